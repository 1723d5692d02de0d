/*
 * Declares typed references to the views of the item_product_default layout, plus a nullable
 * Product variable, and the factory methods that create or attach a binding. The inflate overloads
 * inflate R.layout.item_product_default through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil's default component. The class is abstract, so a concrete subclass implements
 * setProduct and receives every view reference through the constructor, which assigns each final
 * field exactly once.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.Product;
import dk.telvetro.bilkatogo.model.uimodel.ProductAmountButtonsView;
import dk.telvetro.bilkatogo.model.uimodel.ViewPagerItemView;
import dk.telvetro.bilkatogo.ui.EnergyRatingView;

/**
 * Binding for the item_product_default layout: the product card of lists and sliders.
 */
public abstract class ItemProductDefaultBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView award;

  /**
   * A Barrier is a virtual helper whose position follows the outermost edge of the views it
   * references. It lays out its neighbours and has no content to bind.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierLeaflet;

  @NonNull
  public final AppCompatTextView blockedByHoliday;

  @NonNull
  public final AppCompatImageButton btnFavorite;

  @NonNull
  public final ImageButton btnSeeAlternative;

  @NonNull
  public final ConstraintLayout containerEnergyLabelIcon;

  @NonNull
  public final ConstraintLayout containerSoldOut;

  @NonNull
  public final EnergyRatingView energyRatingView;

  /**
   * A Guideline is an invisible reference line that other views constrain against. It draws
   * nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView leaflet;

  @NonNull
  public final LinearLayout llEnergyInfo;

  @NonNull
  public final LinearLayout llNameAndInfo;

  @NonNull
  public final RelativeLayout llScale;

  @NonNull
  public final AppCompatTextView offer;

  @NonNull
  public final ConstraintLayout parentItemProduct;

  @NonNull
  public final AppCompatTextView plusOffer;

  @NonNull
  public final AppCompatTextView priceView;

  @NonNull
  public final ProductAmountButtonsView productAmountButtonsView;

  @NonNull
  public final CardView productItemView;

  /**
   * The binding holds only the reference. A RecyclerView shows no items until it is given an
   * adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView rcvProductMarks;

  @NonNull
  public final View separatorItem;

  @NonNull
  public final AppCompatTextView txtBlockedProduct;

  @NonNull
  public final AppCompatTextView txtEnergyDataSheet;

  @NonNull
  public final AppCompatTextView txtOfferDate;

  @NonNull
  public final AppCompatTextView txtOfferMax;

  @NonNull
  public final AppCompatTextView txtProductInfo;

  @NonNull
  public final AppCompatTextView txtProductName;

  @NonNull
  public final AppCompatTextView txtSoldOut;

  @NonNull
  public final ViewPagerItemView viewPagerItem;

  /**
   * Set only through setProduct, which schedules a rebind of the whole card.
   */
  @Bindable
  protected Product mProduct;

  /**
   * The views arrive already resolved from the inflated layout, in the same order as the fields.
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
   */
  protected ItemProductDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView award, Barrier barrierBottom, Barrier barrierLeaflet,
      AppCompatTextView blockedByHoliday, AppCompatImageButton btnFavorite,
      ImageButton btnSeeAlternative, ConstraintLayout containerEnergyLabelIcon,
      ConstraintLayout containerSoldOut, EnergyRatingView energyRatingView, Guideline guideline,
      AppCompatTextView leaflet, LinearLayout llEnergyInfo, LinearLayout llNameAndInfo,
      RelativeLayout llScale, AppCompatTextView offer, ConstraintLayout parentItemProduct,
      AppCompatTextView plusOffer, AppCompatTextView priceView,
      ProductAmountButtonsView productAmountButtonsView, CardView productItemView,
      RecyclerView rcvProductMarks, View separatorItem, AppCompatTextView txtBlockedProduct,
      AppCompatTextView txtEnergyDataSheet, AppCompatTextView txtOfferDate,
      AppCompatTextView txtOfferMax, AppCompatTextView txtProductInfo,
      AppCompatTextView txtProductName, AppCompatTextView txtSoldOut,
      ViewPagerItemView viewPagerItem) {
    // The super call must run before any field is assigned, because Java requires the base
    // constructor to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.award = award;
    this.barrierBottom = barrierBottom;
    this.barrierLeaflet = barrierLeaflet;
    this.blockedByHoliday = blockedByHoliday;
    this.btnFavorite = btnFavorite;
    this.btnSeeAlternative = btnSeeAlternative;
    this.containerEnergyLabelIcon = containerEnergyLabelIcon;
    this.containerSoldOut = containerSoldOut;
    this.energyRatingView = energyRatingView;
    this.guideline = guideline;
    this.leaflet = leaflet;
    this.llEnergyInfo = llEnergyInfo;
    this.llNameAndInfo = llNameAndInfo;
    this.llScale = llScale;
    this.offer = offer;
    this.parentItemProduct = parentItemProduct;
    this.plusOffer = plusOffer;
    this.priceView = priceView;
    this.productAmountButtonsView = productAmountButtonsView;
    this.productItemView = productItemView;
    this.rcvProductMarks = rcvProductMarks;
    this.separatorItem = separatorItem;
    this.txtBlockedProduct = txtBlockedProduct;
    this.txtEnergyDataSheet = txtEnergyDataSheet;
    this.txtOfferDate = txtOfferDate;
    this.txtOfferMax = txtOfferMax;
    this.txtProductInfo = txtProductInfo;
    this.txtProductName = txtProductName;
    this.txtSoldOut = txtSoldOut;
    this.viewPagerItem = viewPagerItem;
  }

  /**
   * Callers set the product here rather than through mProduct, which is protected. A null argument
   * is permitted.
   */
  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    // Returns the last product stored by setProduct, or null if none has been set yet.
    return mProduct;
  }

  @NonNull
  public static ItemProductDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component argument is whatever DataBindingUtil has registered as the default, which is
    // null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it. With attachToRoot true, the view is added to root.
    return ViewDataBinding.<ItemProductDefaultBinding>inflateInternal(inflater, R.layout.item_product_default, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given parent layout parameters. The
    // caller must add it to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload, with a null parent and attachToRoot fixed to false.
    return ViewDataBinding.<ItemProductDefaultBinding>inflateInternal(inflater, R.layout.item_product_default, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemProductDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind looks up the binding class registered for the layout id. The cast
    // narrows its general ViewDataBinding result to this type.
    return (ItemProductDefaultBinding)bind(component, view, R.layout.item_product_default);
  }
}
