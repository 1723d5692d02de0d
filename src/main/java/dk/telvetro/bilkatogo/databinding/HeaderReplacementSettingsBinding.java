/*
 * Declares the header_replacement_settings binding type: public title and subtitle fields, an item
 * field set by a subclass, and static factories. Each inflate overload reaches inflateInternal
 * with R.layout.header_replacement_settings, and each bind overload casts the binding found for
 * that layout id. Calls without a component fall back to DataBindingUtil.getDefaultComponent().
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
import dk.telvetro.bilkatogo.model.ReplacementSettingsHeader;

/**
 * Base binding for header_replacement_settings: the title and text above the replacement
 * settings, with a bindable ReplacementSettingsHeader named item. The bottom sheet has its own
 * title, so the header hides its title there.
 */
public abstract class HeaderReplacementSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtSubTitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Stores the ReplacementSettingsHeader given to setItem; getItem returns it as is.
   */
  @Bindable
  protected ReplacementSettingsHeader mItem;

  /**
   * Both views are final, so a maintainer cannot swap them after construction.
   */
  protected HeaderReplacementSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView txtSubTitle, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  public abstract void setItem(@Nullable ReplacementSettingsHeader item);

  @Nullable
  public ReplacementSettingsHeader getItem() {
    return mItem;
  }

  @NonNull
  public static HeaderReplacementSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderReplacementSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated view to root at once.
    return ViewDataBinding.<HeaderReplacementSettingsBinding>inflateInternal(inflater, R.layout.header_replacement_settings, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderReplacementSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderReplacementSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached view because the parent is null and attachToRoot is false.
    return ViewDataBinding.<HeaderReplacementSettingsBinding>inflateInternal(inflater, R.layout.header_replacement_settings, null, false, component);
  }

  public static HeaderReplacementSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderReplacementSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is built, and the cast expects a subtype of this class.
    return (HeaderReplacementSettingsBinding)bind(component, view, R.layout.header_replacement_settings);
  }
}
