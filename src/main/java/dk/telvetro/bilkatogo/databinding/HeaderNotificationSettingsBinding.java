/*
 * Declares the header_notification_settings binding type, with public fields for the title and
 * subtitle text and an item field that a subclass sets through setItem. The static inflate and
 * bind overloads all resolve to R.layout.header_notification_settings and cast the result to this
 * type. The component-free overloads use DataBindingUtil.getDefaultComponent(), and the deprecated
 * ones accept an explicit component.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.NotificationSettingsHeader;

/**
 * Base binding for header_notification_settings: the title and text above the notification
 * settings, with a bindable NotificationSettingsHeader named item.
 */
public abstract class HeaderNotificationSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtSubTitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Holds the last value passed to the subclass's setItem, and getItem returns it unchanged,
   * including null.
   */
  @Bindable
  protected NotificationSettingsHeader mItem;

  /**
   * The subclass passes the subtitle before the title, matching this parameter order.
   */
  protected HeaderNotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView txtSubTitle, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  public abstract void setItem(@Nullable NotificationSettingsHeader item);

  @Nullable
  public NotificationSettingsHeader getItem() {
    return mItem;
  }

  @NonNull
  public static HeaderNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root, which must then be non-null.
    return ViewDataBinding.<HeaderNotificationSettingsBinding>inflateInternal(inflater, R.layout.header_notification_settings, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view is returned unattached.
    return ViewDataBinding.<HeaderNotificationSettingsBinding>inflateInternal(inflater, R.layout.header_notification_settings, null, false, component);
  }

  public static HeaderNotificationSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderNotificationSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id rather than by the view's class, so the view must come
    // from header_notification_settings.
    return (HeaderNotificationSettingsBinding)bind(component, view, R.layout.header_notification_settings);
  }
}
