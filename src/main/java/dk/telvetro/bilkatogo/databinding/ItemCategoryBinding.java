/*
 * Declares the typed binding for the item_category layout: five view references, the bound
 * Category variable, and static factories that either inflate the layout or bind an existing view.
 * A subclass supplies setItem and fills the view fields through the protected constructor. inflate
 * and bind go through ViewDataBinding, using DataBindingUtil's default component unless one is
 * passed.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.Category;

public abstract class ItemCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnCategory;

  @NonNull
  public final AppCompatTextView emojiCategory;

  @NonNull
  public final ImageView imgCategory;

  @NonNull
  public final RelativeLayout parentItemCategory;

  @NonNull
  public final AppCompatTextView txtCategoryName;

  /**
   * Written by the subclass's setItem and read back by getItem and by the binding pass.
   */
  @Bindable
  protected Category mItem;

  /**
   * Stores views that the subclass has already located; the local field count goes to the base
   * class for its observable-field tracking.
   */
  protected ItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnCategory, AppCompatTextView emojiCategory, ImageView imgCategory,
      RelativeLayout parentItemCategory, AppCompatTextView txtCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCategory = btnCategory;
    this.emojiCategory = emojiCategory;
    this.imgCategory = imgCategory;
    this.parentItemCategory = parentItemCategory;
    this.txtCategoryName = txtCategoryName;
  }

  public abstract void setItem(@Nullable Category item);

  @Nullable
  public Category getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, and the generic call returns its binding typed as
    // this class.
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout root gets no layout params from a container and is
    // not attached anywhere.
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, null, false, component);
  }

  public static ItemCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns, so the view must be the root of an
    // item_category layout for the cast to hold.
    return (ItemCategoryBinding)ViewDataBinding.bind(component, view, R.layout.item_category);
  }
}
