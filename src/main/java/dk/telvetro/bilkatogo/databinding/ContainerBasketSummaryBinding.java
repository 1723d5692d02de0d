/*
 * Holds typed references to the basket summary layout's views and the bound summary item. It also
 * offers static ways to get an instance, either by inflating the layout or by attaching to a view
 * that is already inflated. Every inflate and bind path ends in the data binding library with this
 * layout's resource id, so the returned object is always tied to that layout. setItem is abstract,
 * so a concrete subclass decides how a new item reaches the views; getItem only reads the
 * protected field.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.BasketSummaryContainer;

/**
 * Binding for the container_basket_summary layout: totals, specifications, vouchers and the
 * checkout button, bound from a BasketSummaryContainer.
 */
public abstract class ContainerBasketSummaryBinding extends ViewDataBinding {
  /**
   * View fields are final and are filled once by the constructor, so callers can use them right
   * after inflate or bind without looking them up.
   */
  @NonNull
  public final Button btnGoToCheckout;

  @NonNull
  public final LinearLayout containerSpecifications;

  @NonNull
  public final LinearLayout containerVoucher;

  @NonNull
  public final LinearLayout llSecondaryContainer;

  @NonNull
  public final AppCompatTextView txtCurrency;

  @NonNull
  public final AppCompatTextView txtMomsCurrency;

  @NonNull
  public final AppCompatTextView txtMomsOrder;

  @NonNull
  public final AppCompatTextView txtOrderMomsPrice;

  @NonNull
  public final AppCompatTextView txtOrderTotalPrice;

  @NonNull
  public final AppCompatTextView txtTotalBasket;

  @NonNull
  public final AppCompatTextView txtTotalOrder;

  /**
   * Marked bindable so that a change to it can be reported as a property change; it stays null
   * until an item is stored.
   */
  @Bindable
  protected BasketSummaryContainer mItem;

  /**
   * _localFieldCount tells the base class how many observable fields it must track, and each view
   * must be passed in the order of these parameters.
   */
  protected ContainerBasketSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGoToCheckout,
      LinearLayout containerSpecifications,
      LinearLayout containerVoucher,
      LinearLayout llSecondaryContainer,
      AppCompatTextView txtCurrency,
      AppCompatTextView txtMomsCurrency,
      AppCompatTextView txtMomsOrder,
      AppCompatTextView txtOrderMomsPrice,
      AppCompatTextView txtOrderTotalPrice,
      AppCompatTextView txtTotalBasket,
      AppCompatTextView txtTotalOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoToCheckout = btnGoToCheckout;
    this.containerSpecifications = containerSpecifications;
    this.containerVoucher = containerVoucher;
    this.llSecondaryContainer = llSecondaryContainer;
    this.txtCurrency = txtCurrency;
    this.txtMomsCurrency = txtMomsCurrency;
    this.txtMomsOrder = txtMomsOrder;
    this.txtOrderMomsPrice = txtOrderMomsPrice;
    this.txtOrderTotalPrice = txtOrderTotalPrice;
    this.txtTotalBasket = txtTotalBasket;
    this.txtTotalOrder = txtTotalOrder;
  }

  public abstract void setItem(@Nullable BasketSummaryContainer item);

  @Nullable
  public BasketSummaryContainer getItem() {
    return mItem;
  }

  @NonNull
  public static ContainerBasketSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so most callers need no component
    // argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContainerBasketSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep LayoutInflater's meaning: with attachToRoot false the root only
    // supplies layout parameters, and with true the inflated view is added to it.
    return ViewDataBinding.<ContainerBasketSummaryBinding>inflateInternal(inflater, R.layout.container_basket_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ContainerBasketSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContainerBasketSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a container.
    return ViewDataBinding.<ContainerBasketSummaryBinding>inflateInternal(inflater, R.layout.container_basket_summary, null, false, component);
  }

  public static ContainerBasketSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContainerBasketSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view that is the root of an inflated container_basket_summary
    // layout.
    return (ContainerBasketSummaryBinding)bind(component, view, R.layout.container_basket_summary);
  }
}
