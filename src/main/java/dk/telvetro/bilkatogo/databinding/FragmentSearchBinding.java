/*
 * Gives typed access to the search filter list, the result list and their containers in
 * fragment_search, and holds the SearchViewModel that supplies the lists' adapters and layout
 * managers. inflate and bind build or look up the binding for fragment_search and cast it to this
 * type. A subclass implements setViewModel, storing the model in mViewModel and refreshing the
 * lists from it. The view fields are fixed by the constructor, and mViewModel is null until a view
 * model is set.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.SearchViewModel;

/**
 * Base binding for fragment_search: the filter row and the search results, with a bindable
 * SearchViewModel named viewModel.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerSearchAndFilterSearch;

  @NonNull
  public final ConstraintLayout parentSearch;

  @NonNull
  public final RecyclerView rcvSearch;

  @NonNull
  public final RecyclerView rcvSearchFilters;

  /**
   * Null until setViewModel. The binding pass reads it to fill the filter and result lists.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * FragmentSearchBindingImpl passes 0 for _localFieldCount and the root view itself as
   * parentSearch.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout containerSearchAndFilterSearch, ConstraintLayout parentSearch, RecyclerView rcvSearch, RecyclerView rcvSearchFilters) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerSearchAndFilterSearch = containerSearchAndFilterSearch;
    this.parentSearch = parentSearch;
    this.rcvSearch = rcvSearch;
    this.rcvSearchFilters = rcvSearchFilters;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  /**
   * Inflated without a parent, so the result is not attached and root layout parameters are not
   * resolved.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  /**
   * Wraps a view inflated from fragment_search without binding; the default component is used.
   */
  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The generic bind for fragment_search returns its binding, which is cast to this type.
   */
  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
