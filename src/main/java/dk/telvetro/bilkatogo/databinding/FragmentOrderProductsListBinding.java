/*
 * Exposes the parent layout and the two lists of fragment_order_products_list, one for filters and
 * one for products, together with a bindable OrderProductsListViewModel. Callers obtain an
 * instance only through the static inflate and bind methods, which hand the layout id to
 * ViewDataBinding and cast what it returns. The overloads without a component use
 * DataBindingUtil's default one.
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
import dk.telvetro.bilkatogo.ui.viewmodel.OrderProductsListViewModel;

/**
 * Base binding for fragment_order_products_list: the filter row and the product grid of an earlier
 * order, with a bindable OrderProductsListViewModel named viewModel.
 */
public abstract class FragmentOrderProductsListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout parentOpl;

  @NonNull
  public final RecyclerView rcvFilters;

  @NonNull
  public final RecyclerView rcvOpl;

  /**
   * Null until setViewModel stores a model; getViewModel reads it back without any check.
   */
  @Bindable
  protected OrderProductsListViewModel mViewModel;

  protected FragmentOrderProductsListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout parentOpl, RecyclerView rcvFilters, RecyclerView rcvOpl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentOpl = parentOpl;
    this.rcvFilters = rcvFilters;
    this.rcvOpl = rcvOpl;
  }

  /**
   * Abstract; the concrete binding owns how a new or null model reaches the two lists.
   */
  public abstract void setViewModel(@Nullable OrderProductsListViewModel viewModel);

  @Nullable
  public OrderProductsListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOrderProductsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderProductsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
    // binding mapped to this layout.
    return ViewDataBinding.<FragmentOrderProductsListBinding>inflateInternal(inflater, R.layout.fragment_order_products_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderProductsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderProductsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller adds getRoot() to a container later.
    return ViewDataBinding.<FragmentOrderProductsListBinding>inflateInternal(inflater, R.layout.fragment_order_products_list, null, false, component);
  }

  public static FragmentOrderProductsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderProductsListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_order_products_list, looking the binding up by
    // layout id.
    return (FragmentOrderProductsListBinding)bind(component, view, R.layout.fragment_order_products_list);
  }
}
