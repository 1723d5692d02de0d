/*
 * Declares the abstract binding for the item_order_header layout: the two text views it fills, the
 * OrderHeader held in mOrderHeader, and static factories that inflate the layout or attach to an
 * existing view. Each factory delegates to ViewDataBinding, which builds the concrete subclass,
 * and that subclass implements setOrderHeader to push a new header to the views.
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
import dk.telvetro.bilkatogo.model.OrderHeader;

public abstract class ItemOrderHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtOrderIdInfo;

  @NonNull
  public final AppCompatTextView txtOrderStatus;

  @Bindable
  protected OrderHeader mOrderHeader;

  /**
   * Keeps the views found by the subclass; the local field count passes through to ViewDataBinding
   * unchanged.
   */
  protected ItemOrderHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView txtOrderIdInfo, AppCompatTextView txtOrderStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtOrderIdInfo = txtOrderIdInfo;
    this.txtOrderStatus = txtOrderStatus;
  }

  /**
   * ItemOrderHeaderBindingImpl stores the header in mOrderHeader and queues a rebind; null is
   * accepted.
   */
  public abstract void setOrderHeader(@Nullable OrderHeader orderHeader);

  @Nullable
  public OrderHeader getOrderHeader() {
    return mOrderHeader;
  }

  @NonNull
  public static ItemOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderHeaderBinding>inflateInternal(inflater, R.layout.item_order_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root gets no container layout parameters and is not attached.
    return ViewDataBinding.<ItemOrderHeaderBinding>inflateInternal(inflater, R.layout.item_order_header, null, false, component);
  }

  public static ItemOrderHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view inflated from item_order_header and casts the returned binding to this type.
    return (ItemOrderHeaderBinding)bind(component, view, R.layout.item_order_header);
  }
}
