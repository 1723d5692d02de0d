/*
 * Declares the binding type for the item_order_product_extra layout. It holds the two text views
 * and the OrderProductExtraItem being shown, and leaves setItem to a concrete subclass. Its static
 * inflate and bind methods reach that subclass through ViewDataBinding with this layout id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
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

import dk.telvetro.bilkatogo.model.OrderProductExtraItem;

public abstract class ItemOrderProductExtraBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtLeft;

  @NonNull
  public final AppCompatTextView txtRight;

  /**
   * Written by the subclass in setItem. It stays null until an item is set, and getItem returns it
   * as is.
   */
  @Bindable
  protected OrderProductExtraItem mItem;

  protected ItemOrderProductExtraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView txtLeft, AppCompatTextView txtRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtLeft = txtLeft;
    this.txtRight = txtRight;
  }

  /**
   * Implementations store the item, mark it dirty and schedule a rebind; null is allowed.
   */
  public abstract void setItem(@Nullable OrderProductExtraItem item);

  @Nullable
  public OrderProductExtraItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemOrderProductExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and when attachToRoot is true the inflated view is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderProductExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderProductExtraBinding>inflateInternal(inflater, dk.telvetro.bilkatogo.R.layout.item_order_product_extra, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderProductExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderProductExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the view is inflated detached, for callers such as adapters
    // that add it later.
    return ViewDataBinding.<ItemOrderProductExtraBinding>inflateInternal(inflater, dk.telvetro.bilkatogo.R.layout.item_order_product_extra, null, false, component);
  }

  public static ItemOrderProductExtraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderProductExtraBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ItemOrderProductExtraBinding)bind(component, view, dk.telvetro.bilkatogo.R.layout.item_order_product_extra);
  }
}
