/*
 * Declares the data-binding class for the fragment_order_history layout. It holds two filter
 * buttons, a LinearLayout, a RelativeLayout and a RecyclerView, plus a bindable
 * OrderHistoryViewModel. Instances come from the static inflate and bind methods, which pass the
 * layout id to ViewDataBinding and cast the result. setViewModel is abstract, so the subclass
 * decides how the model reaches these views.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.OrderHistoryViewModel;

public abstract class FragmentOrderHistoryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBusinessFilter;

  @NonNull
  public final Button btnPrivateFilter;

  @NonNull
  public final LinearLayout llOrderFilters;

  @NonNull
  public final RelativeLayout parentOrderHistory;

  @NonNull
  public final RecyclerView rcvOrderHistory;

  /**
   * Exposed through getViewModel; only a subclass sets it, and it stays null until setViewModel is
   * called.
   */
  @Bindable
  protected OrderHistoryViewModel mViewModel;

  /**
   * The five views arrive already resolved in the order declared above; the base class gets the
   * binding component, the root and the observable field count.
   */
  protected FragmentOrderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBusinessFilter, Button btnPrivateFilter, LinearLayout llOrderFilters,
      RelativeLayout parentOrderHistory, RecyclerView rcvOrderHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBusinessFilter = btnBusinessFilter;
    this.btnPrivateFilter = btnPrivateFilter;
    this.llOrderFilters = llOrderFilters;
    this.parentOrderHistory = parentOrderHistory;
    this.rcvOrderHistory = rcvOrderHistory;
  }

  public abstract void setViewModel(@Nullable OrderHistoryViewModel viewModel);

  @Nullable
  public OrderHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderHistoryBinding>inflateInternal(inflater, R.layout.fragment_order_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentOrderHistoryBinding>inflateInternal(inflater, R.layout.fragment_order_history, null, false, component);
  }

  public static FragmentOrderHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_order_history.
    return (FragmentOrderHistoryBinding)bind(component, view, R.layout.fragment_order_history);
  }
}
