/*
 * Gives typed access to the filter list, product list, pull-to-refresh container and their parent
 * in fragment_product_list, and holds the view model that supplies the lists' adapters and layout
 * managers. Instances come from inflate or bind, which inflate or look up the layout's binding and
 * cast it to this type. The subclass's setViewModel stores the model in mViewModel and schedules
 * the views to be refreshed from it. The view fields never change after construction, while
 * mViewModel is null until setViewModel is called.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.ProductListViewModel;

/**
 * Base binding for fragment_product_list: the filter row and, under a pull-to-refresh container,
 * the product grid, with a bindable ProductListViewModel named viewModel.
 */
public abstract class FragmentProductListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout parentPlp;

  @NonNull
  public final RecyclerView rcvFilters;

  @NonNull
  public final RecyclerView rcvPlp;

  @NonNull
  public final SwipeRefreshLayout swipeContainerPlp;

  /**
   * Null until setViewModel; getViewModel returns it as is, and the binding pass reads it to fill
   * both lists.
   */
  @Bindable
  protected ProductListViewModel mViewModel;

  /**
   * FragmentProductListBindingImpl passes 0 for _localFieldCount, since it watches no observable
   * fields. The four views come from the already inflated layout.
   */
  protected FragmentProductListBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout parentPlp, RecyclerView rcvFilters, RecyclerView rcvPlp, SwipeRefreshLayout swipeContainerPlp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentPlp = parentPlp;
    this.rcvFilters = rcvFilters;
    this.rcvPlp = rcvPlp;
    this.swipeContainerPlp = swipeContainerPlp;
  }

  public abstract void setViewModel(@Nullable ProductListViewModel viewModel);

  @Nullable
  public ProductListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. If attachToRoot is true, the inflated view is added to
   * root as LayoutInflater would do.
   */
  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root view's XML layout parameters are not
   * resolved against a container.
   */
  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, null, false, component);
  }

  /**
   * Binds a view inflated from fragment_product_list without binding, using the default component.
   */
  public static FragmentProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of the generic bind for fragment_product_list is cast to this type.
   */
  @Deprecated
  public static FragmentProductListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProductListBinding)bind(component, view, R.layout.fragment_product_list);
  }
}
