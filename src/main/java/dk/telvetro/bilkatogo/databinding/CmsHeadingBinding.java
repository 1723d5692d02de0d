/*
 * Holds typed references to the header and sub-header text views of the heading layout and the
 * Heading item bound to them. The inflate overloads and the bind overloads without a component
 * argument forward to their counterparts with DataBindingUtil's default component. Those
 * counterparts resolve R.layout.cms_heading through ViewDataBinding's inflateInternal or bind.
 * setItem is left abstract, so a subclass decides how an item change reaches the views.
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
import dk.telvetro.bilkatogo.model.uimodel.cms.Heading;

public abstract class CmsHeadingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtHeader;

  @NonNull
  public final AppCompatTextView txtSubHeader;

  /**
   * Current heading. It stays null until setItem runs, and getItem returns it directly.
   */
  @Bindable
  protected Heading mItem;

  protected CmsHeadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView txtHeader, AppCompatTextView txtSubHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtHeader = txtHeader;
    this.txtSubHeader = txtSubHeader;
  }

  /**
   * Implementations store the item and schedule a rebind.
   */
  public abstract void setItem(@Nullable Heading item);

  @Nullable
  public Heading getItem() {
    return mItem;
  }

  @NonNull
  public static CmsHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters, and the caller adds the returned
    // view to its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmsHeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmsHeadingBinding>inflateInternal(inflater, R.layout.cms_heading, root, attachToRoot, component);
  }

  @NonNull
  public static CmsHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmsHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned detached.
    return ViewDataBinding.<CmsHeadingBinding>inflateInternal(inflater, R.layout.cms_heading, null, false, component);
  }

  public static CmsHeadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmsHeadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from cms_heading for the cast to this type to hold.
    return (CmsHeadingBinding)bind(component, view, R.layout.cms_heading);
  }
}
