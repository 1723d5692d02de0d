/*
 * Declares the binding for the product mark item layout: one ImageView plus a bindable String
 * item, whose setter subclasses supply. Every static inflate and bind helper resolves to the
 * item_product_mark layout, using the default binding component when none is given. Callers
 * therefore get a concrete binding without naming its class.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;

public abstract class ItemProductMarkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgProductMark;

  @Bindable
  protected String mItem;

  protected ItemProductMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgProductMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProductMark = imgProductMark;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static ItemProductMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemProductMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductMarkBinding>inflateInternal(inflater, R.layout.item_product_mark, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemProductMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProductMarkBinding>inflateInternal(inflater, R.layout.item_product_mark, null, false, component);
  }

  @NonNull
  public static ItemProductMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemProductMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_product_mark for the cast to this binding type to
    // hold.
    return (ItemProductMarkBinding)bind(component, view, R.layout.item_product_mark);
  }
}
