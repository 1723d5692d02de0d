/*
 * Gives typed access to the collapsing header, its category and search entries, the content list
 * and the refresh container of fragment_shopping, and holds the ShoppingViewModel that feeds the
 * content list. Instances come from inflate, which inflates the layout, or bind, which attaches to
 * an existing view; both return the binding cast to this type. A subclass implements setViewModel,
 * storing the value in mViewModel and refreshing the list from it. All nine view fields are
 * assigned once in the constructor, and only the content list's contents depend on the view model;
 * the header views are exposed for callers to use directly.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.ShoppingViewModel;

/**
 * Base binding for fragment_shopping: the collapsing header with the category and search entries
 * and, under a pull-to-refresh container, the front page content, with a bindable
 * ShoppingViewModel named viewModel.
 */
public abstract class FragmentShoppingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarShopping;

  @NonNull
  public final AppCompatTextView category;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatImageView iconCategory;

  @NonNull
  public final AppCompatImageView iconSearch;

  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final RelativeLayout rlShoppingHeader;

  @NonNull
  public final AppCompatTextView searchShopping;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Null until setViewModel is first called. getViewModel returns it unchanged.
   */
  @Bindable
  protected ShoppingViewModel mViewModel;

  /**
   * FragmentShoppingBindingImpl passes 0 for _localFieldCount. Every view argument must come from
   * _root's layout, in the order of this parameter list, which differs from the order in which
   * they are found.
   */
  protected FragmentShoppingBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarShopping, AppCompatTextView category, CollapsingToolbarLayout collapsingToolbar, AppCompatImageView iconCategory, AppCompatImageView iconSearch, RecyclerView rcvContent, RelativeLayout rlShoppingHeader, AppCompatTextView searchShopping, SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarShopping = appBarShopping;
    this.category = category;
    this.collapsingToolbar = collapsingToolbar;
    this.iconCategory = iconCategory;
    this.iconSearch = iconSearch;
    this.rcvContent = rcvContent;
    this.rlShoppingHeader = rlShoppingHeader;
    this.searchShopping = searchShopping;
    this.swipeContainer = swipeContainer;
  }

  public abstract void setViewModel(@Nullable ShoppingViewModel viewModel);

  @Nullable
  public ShoppingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. root gives layout parameters, and attachToRoot decides
   * whether the new view joins it.
   */
  @NonNull
  public static FragmentShoppingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShoppingBinding>inflateInternal(inflater, R.layout.fragment_shopping, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the view is detached and its layout parameters are not resolved
   * against a container.
   */
  @NonNull
  public static FragmentShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentShoppingBinding>inflateInternal(inflater, R.layout.fragment_shopping, null, false, component);
  }

  /**
   * Binds a view inflated from fragment_shopping without binding, using the default component.
   */
  public static FragmentShoppingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the generic bind for fragment_shopping and casts the returned binding to this
   * type.
   */
  @Deprecated
  public static FragmentShoppingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShoppingBinding)bind(component, view, R.layout.fragment_shopping);
  }
}
