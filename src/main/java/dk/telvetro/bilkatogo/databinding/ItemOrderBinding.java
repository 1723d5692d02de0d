/*
 * Declares the abstract binding for the item_order row: it exposes the six views the row fills,
 * keeps the bound Order in mOrder, and offers static factories that either inflate the layout or
 * attach to an already inflated view. Every factory funnels into ViewDataBinding, which builds the
 * concrete subclass. setOrder is left abstract, so that subclass decides how a new Order reaches
 * the views.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.Order;

public abstract class ItemOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBusiness;

  @NonNull
  public final AppCompatTextView txtOrderCost;

  @NonNull
  public final AppCompatTextView txtOrderId;

  @NonNull
  public final AppCompatTextView txtOrderProductAmount;

  @NonNull
  public final AppCompatTextView txtOrderStatus;

  @NonNull
  public final AppCompatTextView txtPickupTimeLocation;

  @Bindable
  protected Order mOrder;

  /**
   * Receives the views the subclass has already located and stores them; _localFieldCount is the
   * number of observable fields the binding watches and is handed straight to ViewDataBinding.
   */
  protected ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBusiness, AppCompatTextView txtOrderCost, AppCompatTextView txtOrderId,
      AppCompatTextView txtOrderProductAmount, AppCompatTextView txtOrderStatus,
      AppCompatTextView txtPickupTimeLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBusiness = imgBusiness;
    this.txtOrderCost = txtOrderCost;
    this.txtOrderId = txtOrderId;
    this.txtOrderProductAmount = txtOrderProductAmount;
    this.txtOrderStatus = txtOrderStatus;
    this.txtPickupTimeLocation = txtPickupTimeLocation;
  }

  /**
   * ItemOrderBindingImpl stores the value in mOrder and schedules a rebind; null is accepted.
   */
  public abstract void setOrder(@Nullable Order order);

  @Nullable
  public Order getOrder() {
    return mOrder;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, null, false, component);
  }

  public static ItemOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_order and casts the binding that ViewDataBinding
    // returns.
    return (ItemOrderBinding)bind(component, view, R.layout.item_order);
  }
}
