/*
 * Exposes the address review layout's buttons, drag icon and container. It also holds two
 * ItemDawaAddressWashBinding instances for the current and suggested address rows, both included
 * from one shared item layout. The inflate and bind factories go through ViewDataBinding with
 * R.layout.fragment_address_wash and return the concrete subclass, which wires the buttons to
 * AddressWashViewModel. The view model lives in mViewModel and is set through the abstract
 * setViewModel.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.AddressWashViewModel;

public abstract class FragmentAddressWashBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnEditAddress;

  @NonNull
  public final Button btnUseSuggested;

  /**
   * Child binding for an included row; that row's views and item are reached through it, not
   * through fields here.
   */
  @NonNull
  public final ItemDawaAddressWashBinding currentAddress;

  @NonNull
  public final ImageView dragIcon;

  @NonNull
  public final LinearLayout layoutReviewPickUpTime;

  /**
   * A second instance of the same row binding, kept separate from currentAddress so each row can
   * show a different address.
   */
  @NonNull
  public final ItemDawaAddressWashBinding suggestedAddress;

  /**
   * Null until a view model is set; the subclass reads it when binding and on each click.
   */
  @Bindable
  protected AddressWashViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed objects the subclass registers; the two row
   * bindings are observed this way.
   */
  protected FragmentAddressWashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnEditAddress, Button btnUseSuggested,
      ItemDawaAddressWashBinding currentAddress, ImageView dragIcon,
      LinearLayout layoutReviewPickUpTime, ItemDawaAddressWashBinding suggestedAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnEditAddress = btnEditAddress;
    this.btnUseSuggested = btnUseSuggested;
    this.currentAddress = currentAddress;
    this.dragIcon = dragIcon;
    this.layoutReviewPickUpTime = layoutReviewPickUpTime;
    this.suggestedAddress = suggestedAddress;
  }

  public abstract void setViewModel(@Nullable AddressWashViewModel viewModel);

  @Nullable
  public AddressWashViewModel getViewModel() {
    // Returns the value last stored by setViewModel, or null.
    return mViewModel;
  }

  @NonNull
  public static FragmentAddressWashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload that takes a component, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressWashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddressWashBinding>inflateInternal(inflater, R.layout.fragment_address_wash, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddressWashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressWashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddressWashBinding>inflateInternal(inflater, R.layout.fragment_address_wash, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_address_wash.
   */
  public static FragmentAddressWashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddressWashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from that layout.
    return (FragmentAddressWashBinding)bind(component, view, R.layout.fragment_address_wash);
  }
}
