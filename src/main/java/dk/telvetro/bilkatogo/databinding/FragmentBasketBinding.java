/*
 * Exposes the basket screen's two views and its view model, with static factories that inflate
 * fragment_basket or wrap a root that is already inflated. All factories reach
 * ViewDataBinding.inflateInternal or bind with that layout id, and the concrete subclass fills the
 * final fields. The view model is stored by the subclass's setViewModel and read back through
 * getViewModel.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.BasketViewModel;

/**
 * Binding for the fragment_basket layout: the basket list inside its parent, which the fragment
 * swaps for the empty-basket view, bound to a BasketViewModel.
 */
public abstract class FragmentBasketBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout parentBasket;

  @NonNull
  public final RecyclerView rcvBasket;

  /**
   * Null until setViewModel is called; getViewModel returns it as it is.
   */
  @Bindable
  protected BasketViewModel mViewModel;

  protected FragmentBasketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout parentBasket,
      RecyclerView rcvBasket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentBasket = parentBasket;
    this.rcvBasket = rcvBasket;
  }

  public abstract void setViewModel(@Nullable BasketViewModel viewModel);

  @Nullable
  public BasketViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBasketBinding>inflateInternal(inflater, R.layout.fragment_basket, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and left unattached, so the caller places getRoot() itself.
    return ViewDataBinding.<FragmentBasketBinding>inflateInternal(inflater, R.layout.fragment_basket, null, false, component);
  }

  public static FragmentBasketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBasketBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a root inflated from fragment_basket, because the base result is cast to
    // this type.
    return (FragmentBasketBinding)bind(component, view, R.layout.fragment_basket);
  }
}
