/*
 * Declares typed fields for the choose button, the footer and the address list of
 * fragment_hd_address_info, plus a bindable HDAddressInfoViewModel slot whose setter
 * FragmentHdAddressInfoBindingImpl supplies. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads reach
 * ViewDataBinding.bind. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.HDAddressInfoViewModel;

public abstract class FragmentHdAddressInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChoose;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final RecyclerView rcvAddressInfo;

  /**
   * Written by the subclass's setViewModel before it requests a rebind; getViewModel returns it,
   * and it is null until first set.
   */
  @Bindable
  protected HDAddressInfoViewModel mViewModel;

  protected FragmentHdAddressInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChoose, LinearLayout footer, RecyclerView rcvAddressInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChoose = btnChoose;
    this.footer = footer;
    this.rcvAddressInfo = rcvAddressInfo;
  }

  /**
   * A null model is allowed; the subclass then clears the list's adapter and layout manager and
   * makes the choose button do nothing.
   */
  public abstract void setViewModel(@Nullable HDAddressInfoViewModel viewModel);

  @Nullable
  public HDAddressInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHdAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHdAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed unchanged to inflateInternal; the non-deprecated overloads
    // pass the default component here.
    return ViewDataBinding.<FragmentHdAddressInfoBinding>inflateInternal(inflater, R.layout.fragment_hd_address_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHdAddressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHdAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view comes back unattached.
    return ViewDataBinding.<FragmentHdAddressInfoBinding>inflateInternal(inflater, R.layout.fragment_hd_address_info, null, false, component);
  }

  @NonNull
  public static FragmentHdAddressInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHdAddressInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHdAddressInfoBinding)bind(component, view, R.layout.fragment_hd_address_info);
  }
}
