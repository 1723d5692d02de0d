/*
 * Declares the rlHeader and txtTitle views of the item_dawa_address_wash layout and the
 * CustomerAddressModel they show. Static factories inflate or bind that layout, with the
 * non-deprecated overloads passing DataBindingUtil.getDefaultComponent() to the deprecated ones.
 * setItem is abstract, so a concrete subclass decides how the model reaches the views.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.CustomerAddressModel;

public abstract class ItemDawaAddressWashBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Returned by getItem and assigned by the subclass's setItem; null until an item is set.
   */
  @Bindable
  protected CustomerAddressModel mItem;

  /**
   * Keeps the two views the subclass located; _localFieldCount is the number of observable fields
   * the subclass tracks.
   */
  protected ItemDawaAddressWashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlHeader, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlHeader = rlHeader;
    this.txtTitle = txtTitle;
  }

  public abstract void setItem(@Nullable CustomerAddressModel item);

  @Nullable
  public CustomerAddressModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDawaAddressWashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates under parent, attaching the root only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDawaAddressWashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemDawaAddressWashBinding>inflateInternal(inflater, R.layout.item_dawa_address_wash, parent, attachToParent, component);
  }

  @NonNull
  public static ItemDawaAddressWashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDawaAddressWashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDawaAddressWashBinding>inflateInternal(inflater, R.layout.item_dawa_address_wash, null, false, component);
  }

  public static ItemDawaAddressWashBinding bind(@NonNull View view) {
    // Wraps an existing view from item_dawa_address_wash, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDawaAddressWashBinding bind(@NonNull View view, @Nullable Object component) {
    // The bound result is cast to this type, so view must come from item_dawa_address_wash.
    return (ItemDawaAddressWashBinding)bind(component, view, R.layout.item_dawa_address_wash);
  }
}
