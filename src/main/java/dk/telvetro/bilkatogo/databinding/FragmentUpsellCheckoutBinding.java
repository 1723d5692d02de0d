/*
 * Gives the upsell checkout layout typed handles to its checkout button and product list, and
 * stores the view model that the concrete subclass pushes into those views. Callers get an
 * instance in one of two ways. inflate builds the view tree and its binding together, and bind
 * attaches to a view tree that already exists. Every overload that takes no component falls back
 * to DataBindingUtil's default component. Only the subclass's setViewModel writes mViewModel, so
 * getViewModel returns null until that call.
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
import com.google.android.material.button.MaterialButton;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.UpsellCheckoutViewModel;

/**
 * Base binding for fragment_upsell_checkout: the suggested products before checkout and the button
 * that goes on to checkout, with a bindable UpsellCheckoutViewModel named viewModel.
 */
public abstract class FragmentUpsellCheckoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnGoToCheckout;

  @NonNull
  public final RecyclerView rcvUpsellCheckout;

  @Bindable
  protected UpsellCheckoutViewModel mViewModel;

  /**
   * Receives the two views the subclass has already found. _localFieldCount goes straight to
   * ViewDataBinding, which sizes its tracking of observed fields from it.
   */
  protected FragmentUpsellCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnGoToCheckout, RecyclerView rcvUpsellCheckout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoToCheckout = btnGoToCheckout;
    this.rcvUpsellCheckout = rcvUpsellCheckout;
  }

  /**
   * Abstract so that the subclass can mark its view model flag dirty and schedule a rebind, as
   * well as store the value.
   */
  public abstract void setViewModel(@Nullable UpsellCheckoutViewModel viewModel);

  @Nullable
  public UpsellCheckoutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUpsellCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpsellCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_upsell_checkout and returns its binding. root and
    // attachToRoot behave as they do in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentUpsellCheckoutBinding>inflateInternal(inflater, R.layout.fragment_upsell_checkout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpsellCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpsellCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attach is false, so the caller must add getRoot() to a view tree
    // itself.
    return ViewDataBinding.<FragmentUpsellCheckoutBinding>inflateInternal(inflater, R.layout.fragment_upsell_checkout, null, false, component);
  }

  public static FragmentUpsellCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpsellCheckoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id makes the returned binding match fragment_upsell_checkout. The cast
    // assumes the view came from that layout.
    return (FragmentUpsellCheckoutBinding)bind(component, view, R.layout.fragment_upsell_checkout);
  }
}
