/*
 * Declares the typed view fields and the bindable view model slot for the fragment_hd_address
 * layout; setViewModel is left to a subclass such as FragmentHdAddressBindingImpl. Every static
 * inflate overload ends in ViewDataBinding.inflateInternal and every bind overload in
 * ViewDataBinding.bind, each with that layout id. Overloads without a component use
 * DataBindingUtil's default component.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.HDAddressViewModel;

public abstract class FragmentHdAddressBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout parentSearch;

  @NonNull
  public final RecyclerView rcvHDAddress;

  /**
   * Holds the last view model given to setViewModel and is returned by getViewModel; null until
   * one is set.
   */
  @Bindable
  protected HDAddressViewModel mViewModel;

  protected FragmentHdAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout parentSearch, RecyclerView rcvHDAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentSearch = parentSearch;
    this.rcvHDAddress = rcvHDAddress;
  }

  /**
   * FragmentHdAddressBindingImpl stores the model and requests a rebind rather than updating the
   * views at once.
   */
  public abstract void setViewModel(@Nullable HDAddressViewModel viewModel);

  @Nullable
  public HDAddressViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHdAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHdAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflateInternal, which decides whether the new view is
    // added to root.
    return ViewDataBinding.<FragmentHdAddressBinding>inflateInternal(inflater, R.layout.fragment_hd_address, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHdAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHdAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root view is detached.
    return ViewDataBinding.<FragmentHdAddressBinding>inflateInternal(inflater, R.layout.fragment_hd_address, null, false, component);
  }

  @NonNull
  public static FragmentHdAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHdAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHdAddressBinding)bind(component, view, R.layout.fragment_hd_address);
  }
}
