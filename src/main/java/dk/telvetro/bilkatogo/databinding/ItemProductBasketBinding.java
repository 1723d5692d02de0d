/*
 * Exposes the views of the item_product_basket layout as final fields and holds the Product that a
 * concrete subclass binds into them. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_product_basket, so
 * callers get their binding from data binding for that layout and never call the constructor.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(). Callers change the
 * product through setProduct, which the subclass implements, and read it back through getProduct.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.Product;
import dk.telvetro.bilkatogo.model.uimodel.ProductBasketAmountButtonsView;

/**
 * Abstract because the view lookup and the mapping from product to views live in a subclass; this
 * type fixes only the set of view fields and the factory entry points.
 */
public abstract class ItemProductBasketBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnComment;

  @NonNull
  public final ImageButton btnDeleteProduct;

  @NonNull
  public final Button btnSeeAlternativeBasket;

  @NonNull
  public final ConstraintLayout containerSoldOutBasket;

  @NonNull
  public final ImageView imgProductBasket;

  @NonNull
  public final TableLayout llContainerOffers;

  @NonNull
  public final ConstraintLayout parentProductBasket;

  @NonNull
  public final AppCompatTextView priceViewBasket;

  @NonNull
  public final ProductBasketAmountButtonsView productAmountButtonsView;

  @NonNull
  public final TableRow tableRow;

  @NonNull
  public final AppCompatTextView txtBeforePrice;

  @NonNull
  public final AppCompatTextView txtOfferBasket;

  @NonNull
  public final AppCompatTextView txtOfferMaxBasket;

  @NonNull
  public final AppCompatTextView txtPlusOfferBasket;

  @NonNull
  public final AppCompatTextView txtProductInfoBasket;

  @NonNull
  public final AppCompatTextView txtProductNameBasket;

  @NonNull
  public final AppCompatTextView txtUnavailable;

  @NonNull
  public final Guideline unavailableGuideline;

  @NonNull
  public final AppCompatTextView unitPriceBasket;

  @NonNull
  public final LinearLayout voucherContainer;

  /**
   * The product shown in this row; it is written by the subclass in setProduct and returned as
   * stored by getProduct, so it stays null until a product is set.
   */
  @Bindable
  protected Product mProduct;

  /**
   * Each view arrives already looked up from the inflated layout and goes into a final field, so
   * the references never change for the life of the binding; _localFieldCount is only forwarded to
   * ViewDataBinding.
   */
  protected ItemProductBasketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnComment, ImageButton btnDeleteProduct, Button btnSeeAlternativeBasket,
      ConstraintLayout containerSoldOutBasket, ImageView imgProductBasket, TableLayout llContainerOffers,
      ConstraintLayout parentProductBasket, AppCompatTextView priceViewBasket,
      ProductBasketAmountButtonsView productAmountButtonsView, TableRow tableRow,
      AppCompatTextView txtBeforePrice, AppCompatTextView txtOfferBasket, AppCompatTextView txtOfferMaxBasket,
      AppCompatTextView txtPlusOfferBasket, AppCompatTextView txtProductInfoBasket,
      AppCompatTextView txtProductNameBasket, AppCompatTextView txtUnavailable,
      Guideline unavailableGuideline, AppCompatTextView unitPriceBasket, LinearLayout voucherContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComment = btnComment;
    this.btnDeleteProduct = btnDeleteProduct;
    this.btnSeeAlternativeBasket = btnSeeAlternativeBasket;
    this.containerSoldOutBasket = containerSoldOutBasket;
    this.imgProductBasket = imgProductBasket;
    this.llContainerOffers = llContainerOffers;
    this.parentProductBasket = parentProductBasket;
    this.priceViewBasket = priceViewBasket;
    this.productAmountButtonsView = productAmountButtonsView;
    this.tableRow = tableRow;
    this.txtBeforePrice = txtBeforePrice;
    this.txtOfferBasket = txtOfferBasket;
    this.txtOfferMaxBasket = txtOfferMaxBasket;
    this.txtPlusOfferBasket = txtPlusOfferBasket;
    this.txtProductInfoBasket = txtProductInfoBasket;
    this.txtProductNameBasket = txtProductNameBasket;
    this.txtUnavailable = txtUnavailable;
    this.unavailableGuideline = unavailableGuideline;
    this.unitPriceBasket = unitPriceBasket;
    this.voucherContainer = voucherContainer;
  }

  /**
   * This is the only way to change mProduct from outside; the annotation allows null, which clears
   * the product the row shows.
   */
  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  /**
   * Parent and attachToRoot follow LayoutInflater: root may be null, and when attachToRoot is true
   * the inflated row is added to root.
   */
  @NonNull
  public static ItemProductBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemProductBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_product_basket and returns its binding typed as this class, with the
    // component passed on as given.
    return ViewDataBinding.<ItemProductBasketBinding>inflateInternal(inflater,
        R.layout.item_product_basket, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static ItemProductBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemProductBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProductBasketBinding>inflateInternal(inflater, R.layout.item_product_basket, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from R.layout.item_product_basket instead of inflating
   * a new one.
   */
  @NonNull
  public static ItemProductBasketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemProductBasketBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so data binding can match the view to this layout's binding; the result
    // is cast back to this type.
    return (ItemProductBasketBinding)bind(component, view, R.layout.item_product_basket);
  }
}
