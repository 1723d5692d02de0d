/*
 * Declares the holder for an offer row in the basket, with a root layout, a price text and an
 * offer text, and keeps the bound OfferItem in mItem. inflate builds the item_offer layout and
 * bind wraps a view that is already inflated; the overloads without a component argument use
 * DataBindingUtil's default component. The concrete subclass implements setItem and decides how
 * the item reaches the views.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.OfferItem;

public abstract class ItemOfferBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout parentOffer;

  @NonNull
  public final AppCompatTextView txtOfferPriceBasket;

  @NonNull
  public final AppCompatTextView txtOfferTextBasket;

  /**
   * Last OfferItem passed to setItem, or null before the first call; getItem returns it unchanged.
   */
  @Bindable
  protected OfferItem mItem;

  /**
   * The argument order must match the order in which the subclass casts its bindings array slots.
   */
  protected ItemOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout parentOffer, AppCompatTextView txtOfferPriceBasket,
      AppCompatTextView txtOfferTextBasket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentOffer = parentOffer;
    this.txtOfferPriceBasket = txtOfferPriceBasket;
    this.txtOfferTextBasket = txtOfferTextBasket;
  }

  /**
   * Implementations must store the item in mItem and schedule a rebind.
   */
  public abstract void setItem(@Nullable OfferItem item);

  @Nullable
  public OfferItem getItem() {
    return mItem;
  }

  /**
   * attachToRoot false lets root supply layout parameters without adding the row to it.
   */
  @NonNull
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOfferBinding>inflateInternal(inflater, R.layout.item_offer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOfferBinding>inflateInternal(inflater, R.layout.item_offer, null, false, component);
  }

  /**
   * Wraps an existing view from item_offer; the component overload casts the lookup result to this
   * type.
   */
  public static ItemOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfferBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOfferBinding)bind(component, view, R.layout.item_offer);
  }
}
