/*
 * Declares the views and view-model slot of the fulfilment layout, a single address RecyclerView,
 * along with the static factories that create its binding. Each inflate or bind overload without a
 * component passes DataBindingUtil's default component to its deprecated counterpart. That
 * counterpart inflates or binds R.layout.fragment_fulfilment through ViewDataBinding. A subclass
 * supplies setViewModel and the code that writes the model into views.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.FulfilmentViewModel;

public abstract class FragmentFulfilmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvAddress;

  @Bindable
  protected FulfilmentViewModel mViewModel;

  protected FragmentFulfilmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvAddress = rcvAddress;
  }

  public abstract void setViewModel(@Nullable FulfilmentViewModel viewModel);

  @Nullable
  public FulfilmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFulfilmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps any app-wide DataBindingComponent set through
    // DataBindingUtil in effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFulfilmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFulfilmentBinding>inflateInternal(inflater, R.layout.fragment_fulfilment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFulfilmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFulfilmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFulfilmentBinding>inflateInternal(inflater, R.layout.fragment_fulfilment, null, false, component);
  }

  @NonNull
  public static FragmentFulfilmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFulfilmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_fulfilment, the layout id passed here.
    return (FragmentFulfilmentBinding)bind(component, view, R.layout.fragment_fulfilment);
  }
}
