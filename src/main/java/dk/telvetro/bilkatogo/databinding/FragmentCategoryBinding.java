/*
 * Exposes the category screen's search field, filter list and page list along with its view model.
 * Static factories inflate fragment_category or wrap a root that is already inflated. Each factory
 * ends in ViewDataBinding.inflateInternal or bind with that layout id, and the subclass created
 * there fills the final fields through the protected constructor.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.CategoryViewModel;

/**
 * Binding for the fragment_category layout: the search field, the filter chips and the category
 * page list, bound to a CategoryViewModel.
 */
public abstract class FragmentCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvCategory;

  @NonNull
  public final RecyclerView rcvFilters;

  /**
   * Found by id rather than a binding tag, and the binding sets nothing on it.
   */
  @NonNull
  public final SearchView searchCategory;

  /**
   * Written only by the subclass's setViewModel, which also schedules the rebind that attaches
   * both lists.
   */
  @Bindable
  protected CategoryViewModel mViewModel;

  protected FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvCategory,
      RecyclerView rcvFilters,
      SearchView searchCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvCategory = rcvCategory;
    this.rcvFilters = rcvFilters;
    this.searchCategory = searchCategory;
  }

  public abstract void setViewModel(@Nullable CategoryViewModel viewModel);

  @Nullable
  public CategoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a root that is not attached to any parent.
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, null, false, component);
  }

  public static FragmentCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a root inflated from fragment_category, because the base result is cast to
    // this type.
    return (FragmentCategoryBinding)bind(component, view, R.layout.fragment_category);
  }
}
