/*
 * Declares the abstract binding for the item_order_product layout, which holds one
 * OrderProductItem in mItem and exposes the layout's four text views, a ConstraintLayout and two
 * Barrier helpers. The constructor only stores views that a concrete subclass has already located;
 * setItem is abstract, so pushing an item to the views is that subclass's job. The static inflate
 * and bind factories all route through ViewDataBinding with R.layout.item_order_product, the
 * overloads without a component using DataBindingUtil's default component.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.OrderProductItem;

public abstract class ItemOrderProductBinding extends ViewDataBinding {
  /**
   * Barriers are ConstraintLayout helpers other views align against; this class only exposes them.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierRight;

  /**
   * A ConstraintLayout within the item_order_product layout, not the ViewGroup passed to inflate.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final AppCompatTextView txtProduct;

  @NonNull
  public final AppCompatTextView txtProductAmount;

  @NonNull
  public final AppCompatTextView txtProductPrice;

  @NonNull
  public final AppCompatTextView txtProductStatus;

  @Bindable
  protected OrderProductItem mItem;

  protected ItemOrderProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierBottom, Barrier barrierRight, ConstraintLayout parent,
      AppCompatTextView txtProduct, AppCompatTextView txtProductAmount,
      AppCompatTextView txtProductPrice, AppCompatTextView txtProductStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierBottom = barrierBottom;
    this.barrierRight = barrierRight;
    this.parent = parent;
    this.txtProduct = txtProduct;
    this.txtProductAmount = txtProductAmount;
    this.txtProductPrice = txtProductPrice;
    this.txtProductStatus = txtProductStatus;
  }

  /**
   * Left abstract; getItem only returns whatever mItem currently holds.
   */
  public abstract void setItem(@Nullable OrderProductItem item);

  @Nullable
  public OrderProductItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderProductBinding>inflateInternal(inflater, R.layout.item_order_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOrderProductBinding>inflateInternal(inflater, R.layout.item_order_product, null, false, component);
  }

  public static ItemOrderProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_order_product and casts the returned binding.
    return (ItemOrderProductBinding)bind(component, view, R.layout.item_order_product);
  }
}
