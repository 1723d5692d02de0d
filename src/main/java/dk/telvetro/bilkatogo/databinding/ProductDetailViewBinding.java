/*
 * Declares the typed view holder for the product_detail_view layout and static ways to create it.
 * It holds a reference to each view in the layout, such as price, offers, energy info, amount
 * buttons and the image pager, plus the bound Product that a subclass turns into view state
 * through setProduct. Callers either inflate the layout through one of the inflate overloads or
 * attach to an existing view with bind. Both routes pass a binding component, or the default one,
 * down to ViewDataBinding.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.Product;

/**
 * Concrete behaviour lives in a subclass that implements setProduct and the binding pass. This
 * class only exposes the views and the product getter.
 */
public abstract class ProductDetailViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView addToBasketPdp;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView amountTextPdp;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView award;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrierLeaflet;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView blockProductInfoIcon;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout blockProductInfoLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView blockProductInfoText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView blockedByHoliday;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnDecreasePdp;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnIncreasePdp;

  @NonNull
  public final android.widget.RelativeLayout containerAmountButtonsPdp;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerEnergyLabelIcon;

  @NonNull
  public final dk.telvetro.bilkatogo.ui.EnergyRatingView energyRatingView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView infoProductPdp;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView leaflet;

  @NonNull
  public final android.widget.LinearLayout llEnergyInfo;

  @NonNull
  public final android.widget.RelativeLayout llScale;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView nameProductPdp;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView offer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView offerDate;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout parentProductDetail;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView plusOffer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView priceViewPdp;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcvProductMarks;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtEnergyDataSheet;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtOfferMax;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtSoldOutPdp;

  @NonNull
  public final dk.telvetro.bilkatogo.model.uimodel.ViewPagerItemView viewPagerItemPdp;

  @Bindable
  protected Product mProduct;

  /**
   * Each view argument is stored in the matching final field in the same order as the parameter
   * list. _localFieldCount is handed to ViewDataBinding to size its observable-field tracking.
   */
  protected ProductDetailViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView addToBasketPdp,
      androidx.appcompat.widget.AppCompatTextView amountTextPdp,
      androidx.appcompat.widget.AppCompatTextView award,
      androidx.constraintlayout.widget.Barrier barrierLeaflet,
      androidx.appcompat.widget.AppCompatImageView blockProductInfoIcon,
      androidx.constraintlayout.widget.ConstraintLayout blockProductInfoLayout,
      androidx.appcompat.widget.AppCompatTextView blockProductInfoText,
      androidx.appcompat.widget.AppCompatTextView blockedByHoliday,
      androidx.appcompat.widget.AppCompatImageView btnDecreasePdp,
      androidx.appcompat.widget.AppCompatImageView btnIncreasePdp,
      android.widget.RelativeLayout containerAmountButtonsPdp,
      androidx.constraintlayout.widget.ConstraintLayout containerEnergyLabelIcon,
      dk.telvetro.bilkatogo.ui.EnergyRatingView energyRatingView,
      androidx.appcompat.widget.AppCompatTextView infoProductPdp,
      androidx.appcompat.widget.AppCompatTextView leaflet,
      android.widget.LinearLayout llEnergyInfo, android.widget.RelativeLayout llScale,
      androidx.appcompat.widget.AppCompatTextView nameProductPdp,
      androidx.appcompat.widget.AppCompatTextView offer,
      androidx.appcompat.widget.AppCompatTextView offerDate,
      androidx.constraintlayout.widget.ConstraintLayout parentProductDetail,
      androidx.appcompat.widget.AppCompatTextView plusOffer,
      androidx.appcompat.widget.AppCompatTextView priceViewPdp,
      androidx.recyclerview.widget.RecyclerView rcvProductMarks,
      androidx.appcompat.widget.AppCompatTextView txtEnergyDataSheet,
      androidx.appcompat.widget.AppCompatTextView txtOfferMax,
      androidx.appcompat.widget.AppCompatTextView txtSoldOutPdp,
      dk.telvetro.bilkatogo.model.uimodel.ViewPagerItemView viewPagerItemPdp) {
    // The super call has to come first, and the view fields are only valid after this constructor
    // has finished.
    super(_bindingComponent, _root, _localFieldCount);
    this.addToBasketPdp = addToBasketPdp;
    this.amountTextPdp = amountTextPdp;
    this.award = award;
    this.barrierLeaflet = barrierLeaflet;
    this.blockProductInfoIcon = blockProductInfoIcon;
    this.blockProductInfoLayout = blockProductInfoLayout;
    this.blockProductInfoText = blockProductInfoText;
    this.blockedByHoliday = blockedByHoliday;
    this.btnDecreasePdp = btnDecreasePdp;
    this.btnIncreasePdp = btnIncreasePdp;
    this.containerAmountButtonsPdp = containerAmountButtonsPdp;
    this.containerEnergyLabelIcon = containerEnergyLabelIcon;
    this.energyRatingView = energyRatingView;
    this.infoProductPdp = infoProductPdp;
    this.leaflet = leaflet;
    this.llEnergyInfo = llEnergyInfo;
    this.llScale = llScale;
    this.nameProductPdp = nameProductPdp;
    this.offer = offer;
    this.offerDate = offerDate;
    this.parentProductDetail = parentProductDetail;
    this.plusOffer = plusOffer;
    this.priceViewPdp = priceViewPdp;
    this.rcvProductMarks = rcvProductMarks;
    this.txtEnergyDataSheet = txtEnergyDataSheet;
    this.txtOfferMax = txtOfferMax;
    this.txtSoldOutPdp = txtSoldOutPdp;
    this.viewPagerItemPdp = viewPagerItemPdp;
  }

  /**
   * Implementations are expected to store the product and schedule a rebind. Null is allowed by
   * the annotation, so a subclass has to handle a cleared product.
   */
  public abstract void setProduct(@Nullable Product product);

  /**
   * Returns the last product handed to setProduct, or null if none has been set yet.
   */
  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  /**
   * Inflates product_detail_view into the given parent and attaches it only when attachToRoot is
   * true. It uses the application-wide default binding component.
   */
  @NonNull
  public static ProductDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductDetailViewBinding>inflateInternal(inflater, R.layout.product_detail_view, root, attachToRoot, component);
  }

  @NonNull
  public static ProductDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attachToRoot mean the returned binding's root is detached, and
    // layout params from a parent are not applied.
    return ViewDataBinding.<ProductDetailViewBinding>inflateInternal(inflater, R.layout.product_detail_view, null, false, component);
  }

  /**
   * Wraps a view that already shows product_detail_view, using the default binding component.
   */
  public static ProductDetailViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductDetailViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the bind can be matched to this layout before the result is cast
    // to this type.
    return (ProductDetailViewBinding)bind(component, view, R.layout.product_detail_view);
  }
}
