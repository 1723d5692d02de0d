/*
 * Exposes the single text view of the item_product_category_level layout and holds the
 * CategoryLevelItem that a subclass binds into it. Every inflate and bind factory goes through
 * ViewDataBinding with R.layout.item_product_category_level, and the overloads without a component
 * use DataBindingUtil.getDefaultComponent(). Callers change the bound item only through setItem.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.CategoryLevelItem;

public abstract class ItemProductCategoryLevelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView categoryLevelItem;

  /**
   * Null until setItem is called; getItem returns it as stored.
   */
  @Bindable
  protected CategoryLevelItem mItem;

  /**
   * The text view arrives already looked up from the inflated layout and stays fixed for the life
   * of the binding.
   */
  protected ItemProductCategoryLevelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView categoryLevelItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryLevelItem = categoryLevelItem;
  }

  /**
   * The annotation allows null, which clears the bound item.
   */
  public abstract void setItem(@Nullable CategoryLevelItem item);

  @Nullable
  public CategoryLevelItem getItem() {
    return mItem;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; the single-argument overload
   * below inflates with no parent at all.
   */
  @NonNull
  public static ItemProductCategoryLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemProductCategoryLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductCategoryLevelBinding>inflateInternal(inflater,
        R.layout.item_product_category_level, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductCategoryLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemProductCategoryLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProductCategoryLevelBinding>inflateInternal(inflater, R.layout.item_product_category_level, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.item_product_category_level instead of inflating
   * again.
   */
  @NonNull
  public static ItemProductCategoryLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemProductCategoryLevelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemProductCategoryLevelBinding)bind(component, view, R.layout.item_product_category_level);
  }
}
