/*
 * Declares the binding for category_level_recycler_view with its RecyclerView and a bindable item,
 * and leaves setItem and the binding work to its implementation class. The static inflate and bind
 * overloads use the default binding component when none is given. They go through ViewDataBinding,
 * which picks the concrete class for the layout id through the data binding mapper.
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
import dk.telvetro.bilkatogo.model.CategoryLevelList;

/**
 * Binding for the category_level_recycler_view layout: a horizontal list of category levels whose
 * adapter comes from a CategoryLevelList.
 */
public abstract class CategoryLevelRecyclerViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvCategoryLevels;

  /**
   * Written by the implementation's setItem and read back by getItem; null until an item is set.
   */
  @Bindable
  protected CategoryLevelList mItem;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the implementation
   * passes 0.
   */
  protected CategoryLevelRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvCategoryLevels) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvCategoryLevels = rcvCategoryLevels;
  }

  /**
   * Implementations store the item and schedule a rebind that puts its adapter on
   * rcvCategoryLevels.
   */
  public abstract void setItem(@Nullable CategoryLevelList item);

  @Nullable
  public CategoryLevelList getItem() {
    return mItem;
  }

  @NonNull
  public static CategoryLevelRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryLevelRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryLevelRecyclerViewBinding>inflateInternal(inflater, R.layout.category_level_recycler_view, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryLevelRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryLevelRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategoryLevelRecyclerViewBinding>inflateInternal(inflater, R.layout.category_level_recycler_view, null, false, component);
  }

  public static CategoryLevelRecyclerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryLevelRecyclerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper chooses the binding class by the layout id, and the result is cast to this type.
    return (CategoryLevelRecyclerViewBinding)bind(component, view, R.layout.category_level_recycler_view);
  }
}
