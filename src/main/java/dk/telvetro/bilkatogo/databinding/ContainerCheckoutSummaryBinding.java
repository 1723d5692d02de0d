/*
 * Declares the view fields and the model slot for the container_checkout_summary layout, together
 * with the static factories that create it. Each inflate overload goes through
 * ViewDataBinding.inflateInternal with that layout id, and bind attaches to a view that already
 * exists. The concrete subclass fills the final view fields through the constructor and implements
 * setItem, while getItem returns whatever setItem last stored.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.CheckoutSummaryContainer;

public abstract class ContainerCheckoutSummaryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnShipOrderAndPay;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llSecondaryContainer;

  @NonNull
  public final AppCompatTextView txtCheckoutFooterPlace;

  @NonNull
  public final AppCompatTextView txtCheckoutFooterPrice;

  @NonNull
  public final AppCompatTextView txtInvalidCard;

  @Bindable
  protected CheckoutSummaryContainer mItem;

  /**
   * _localFieldCount is the number of observed fields; the concrete class passes 0, so the model
   * is not watched for internal changes.
   */
  protected ContainerCheckoutSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnShipOrderAndPay, LinearLayout llFooter, LinearLayout llSecondaryContainer,
      AppCompatTextView txtCheckoutFooterPlace, AppCompatTextView txtCheckoutFooterPrice,
      AppCompatTextView txtInvalidCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShipOrderAndPay = btnShipOrderAndPay;
    this.llFooter = llFooter;
    this.llSecondaryContainer = llSecondaryContainer;
    this.txtCheckoutFooterPlace = txtCheckoutFooterPlace;
    this.txtCheckoutFooterPrice = txtCheckoutFooterPrice;
    this.txtInvalidCard = txtInvalidCard;
  }

  public abstract void setItem(@Nullable CheckoutSummaryContainer item);

  @Nullable
  public CheckoutSummaryContainer getItem() {
    return mItem;
  }

  @NonNull
  public static ContainerCheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overload with no component uses DataBindingUtil's default component. attachToRoot true
    // adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContainerCheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContainerCheckoutSummaryBinding>inflateInternal(inflater, R.layout.container_checkout_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ContainerCheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContainerCheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<ContainerCheckoutSummaryBinding>inflateInternal(inflater, R.layout.container_checkout_summary, null, false, component);
  }

  @NonNull
  public static ContainerCheckoutSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContainerCheckoutSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from
    // container_checkout_summary.
    return (ContainerCheckoutSummaryBinding)bind(component, view, R.layout.container_checkout_summary);
  }
}
