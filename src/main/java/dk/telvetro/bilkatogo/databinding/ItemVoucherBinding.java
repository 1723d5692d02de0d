/*
 * Declares the views and the item variable of the voucher row, with the static entry points that
 * create a binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.item_voucher. bind casts the binding that the base bind finds for a view already
 * inflated from that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements setItem, so the string
 * is stored in mItem there and reaches txtVoucher only when the pending bindings run.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;

/**
 * Binding for the item_voucher layout: one added voucher in the basket with its remove button.
 */
public abstract class ItemVoucherBinding extends ViewDataBinding {
  /**
   * Filled from the view with id imgRemove; nothing in the binding sets a listener on it.
   */
  @NonNull
  public final ImageButton imgRemove;

  @NonNull
  public final AppCompatTextView txtVoucher;

  /**
   * The voucher code shown in the row.
   */
  @Bindable
  protected String mItem;

  protected ItemVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imgRemove, AppCompatTextView txtVoucher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRemove = imgRemove;
    this.txtVoucher = txtVoucher;
  }

  /**
   * Implemented by the subclass, which also marks the row dirty and schedules a rebind.
   */
  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    // Returns the last value passed to setItem, even before the view has been rebound to it.
    return mItem;
  }

  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVoucherBinding>inflateInternal(inflater, R.layout.item_voucher, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVoucherBinding>inflateInternal(inflater, R.layout.item_voucher, null, false, component);
  }

  public static ItemVoucherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVoucherBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVoucherBinding)bind(component, view, R.layout.item_voucher);
  }
}
