/*
 * Holds the seventeen views of a product suggestion row and the Product it shows. Static factories
 * inflate R.layout.item_search_suggestion_product or attach to a view already inflated from it,
 * and all of them funnel into ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * one layout id. The views are handed in once through the constructor and never reassigned, so
 * callers may keep references to them. A concrete subclass implements setProduct, which is the
 * only path that changes mProduct; getProduct reads it back.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;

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
import dk.telvetro.bilkatogo.model.uimodel.ProductAmountButtonsView;

/**
 * Binding for the item_search_suggestion_product layout: a product row among the search suggestions.
 */
public abstract class ItemSearchSuggestionProductBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView beforePriceText;

  @NonNull
  public final Button btnSeeAlternative;

  @NonNull
  public final ConstraintLayout containerSoldOut;

  /**
   * Guideline is a layout-only helper of ConstraintLayout. It is exposed as a field like every
   * other view that has an id.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgProductSuggestion;

  @NonNull
  public final LinearLayout llProductSuggestionOffers;

  @NonNull
  public final AppCompatTextView oneLineInfoText;

  @NonNull
  public final TableLayout oneLineProductInfo;

  @NonNull
  public final ConstraintLayout parentProductSuggestion;

  @NonNull
  public final ProductAmountButtonsView productAmountButtonsView;

  @NonNull
  public final AppCompatTextView txtOfferMax;

  @NonNull
  public final AppCompatTextView txtOfferText;

  @NonNull
  public final AppCompatTextView txtPlusOfferText;

  @NonNull
  public final AppCompatTextView txtProductName;

  @NonNull
  public final AppCompatTextView txtSoldOut;

  @NonNull
  public final AppCompatTextView unitText;

  @NonNull
  public final View viewProductAmountClickArea;

  /**
   * Set only through setProduct, which schedules a rebind of the row.
   */
  @Bindable
  protected Product mProduct;

  /**
   * Arguments arrive in alphabetical order of the field names and are stored by position. The
   * subclass must cast its mapped views in exactly this sequence; a swap would either fail a cast
   * or point a field at the wrong view.
   */
  protected ItemSearchSuggestionProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView beforePriceText, Button btnSeeAlternative,
      ConstraintLayout containerSoldOut, Guideline guideline, ImageView imgProductSuggestion,
      LinearLayout llProductSuggestionOffers, AppCompatTextView oneLineInfoText,
      TableLayout oneLineProductInfo, ConstraintLayout parentProductSuggestion,
      ProductAmountButtonsView productAmountButtonsView, AppCompatTextView txtOfferMax,
      AppCompatTextView txtOfferText, AppCompatTextView txtPlusOfferText,
      AppCompatTextView txtProductName, AppCompatTextView txtSoldOut, AppCompatTextView unitText,
      View viewProductAmountClickArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beforePriceText = beforePriceText;
    this.btnSeeAlternative = btnSeeAlternative;
    this.containerSoldOut = containerSoldOut;
    this.guideline = guideline;
    this.imgProductSuggestion = imgProductSuggestion;
    this.llProductSuggestionOffers = llProductSuggestionOffers;
    this.oneLineInfoText = oneLineInfoText;
    this.oneLineProductInfo = oneLineProductInfo;
    this.parentProductSuggestion = parentProductSuggestion;
    this.productAmountButtonsView = productAmountButtonsView;
    this.txtOfferMax = txtOfferMax;
    this.txtOfferText = txtOfferText;
    this.txtPlusOfferText = txtPlusOfferText;
    this.txtProductName = txtProductName;
    this.txtSoldOut = txtSoldOut;
    this.unitText = unitText;
    this.viewProductAmountClickArea = viewProductAmountClickArea;
  }

  /**
   * Accepts null. How a null product is shown is left to the implementing class.
   */
  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    // Returns the stored reference without copying it, and stays null until a product has been
    // set.
    return mProduct;
  }

  @NonNull
  public static ItemSearchSuggestionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchSuggestionProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component parameter is typed Object and is passed to inflateInternal unchanged.
    return ViewDataBinding.<ItemSearchSuggestionProductBinding>inflateInternal(inflater, R.layout.item_search_suggestion_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchSuggestionProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and with attachToRoot false, so the caller must add the returned
    // root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchSuggestionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchSuggestionProductBinding>inflateInternal(inflater, R.layout.item_search_suggestion_product, null, false, component);
  }

  public static ItemSearchSuggestionProductBinding bind(@NonNull View view) {
    // For a view inflated elsewhere. The cast in the overload below assumes the view's layout is
    // item_search_suggestion_product.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchSuggestionProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchSuggestionProductBinding)bind(component, view, R.layout.item_search_suggestion_product);
  }
}
