/*
 * Fills one basket row from a Product. setProduct or invalidateAll sets bit 0x1 or 0x2 of
 * mDirtyFlags and requests a rebind, and executeBindings later takes and clears those bits under
 * the object lock. It then derives every text, drawable and visibility from the product, helped by
 * UtilsKt, ProductUtilsKt and ImageUtilsKt, which also supply the pick-up store id that selects
 * the store data for offers. While deriving, it ORs branch bits into its local copy of the flags,
 * and later steps read some of them to decide whether a dependent lookup is evaluated. Views are
 * written only when bit 0x1 or 0x2 was set.
 */
package dk.telvetro.bilkatogo.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.AlgoliaStoreData;
import dk.telvetro.bilkatogo.model.Product;
import dk.telvetro.bilkatogo.model.uimodel.ProductBasketAmountButtonsView;
import dk.telvetro.bilkatogo.util.BindingAdaptersKt;
import dk.telvetro.bilkatogo.util.ImageUtilsKt;
import dk.telvetro.bilkatogo.util.ProductUtilsKt;
import dk.telvetro.bilkatogo.util.UtilsKt;

import java.util.ArrayList;
import java.util.Map;

public class ItemProductBasketBindingImpl extends ItemProductBasketBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to nest.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that mapBindings finds by id, each with the slot it lands in; the views in slots 0
        // to 15 are the ones whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tableRow, 16);
        sViewsWithIds.put(R.id.voucherContainer, 17);
        sViewsWithIds.put(R.id.unavailableGuideline, 18);
        sViewsWithIds.put(R.id.btnDeleteProduct, 19);
    }

    public ItemProductBasketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into 20 slots, 0 to 19, which the private constructor casts to
        // view types, so the slot numbers there must match the ones used here and in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemProductBasketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because this row observes no fields; slot 0 is the root
        // ConstraintLayout and slots 16 to 19 come from sViewsWithIds.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[19]
            , (Button) bindings[15]
            , (ConstraintLayout) bindings[14]
            , (ImageView) bindings[1]
            , (TableLayout) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[10]
            , (ProductBasketAmountButtonsView) bindings[12]
            , (TableRow) bindings[16]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[13]
            , (Guideline) bindings[18]
            , (AppCompatTextView) bindings[11]
            , (LinearLayout) bindings[17]
            );
        // Clears the tags of the 16 views mapped by slot; the four views found by id keep theirs.
        this.btnComment.setTag(null);
        this.btnSeeAlternativeBasket.setTag(null);
        this.containerSoldOutBasket.setTag(null);
        this.imgProductBasket.setTag(null);
        this.llContainerOffers.setTag(null);
        this.parentProductBasket.setTag(null);
        this.priceViewBasket.setTag(null);
        this.productAmountButtonsView.setTag(null);
        this.txtBeforePrice.setTag(null);
        this.txtOfferBasket.setTag(null);
        this.txtOfferMaxBasket.setTag(null);
        this.txtPlusOfferBasket.setTag(null);
        this.txtProductInfoBasket.setTag(null);
        this.txtProductNameBasket.setTag(null);
        this.txtUnavailable.setTag(null);
        this.unitPriceBasket.setTag(null);
        // Ties this binding to the root view so a later lookup of the binding on that view finds
        // this object.
        setRootTag(root);
        // Forces the first executeBindings to run the full update, even before any product is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing, so a pending 0x1 bit is dropped; both bits
                // lead to the same full recomputation.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is until executeBindings has consumed a pending
            // setProduct or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 7, so a caller can tell the variable was not taken;
        // a non-Product value for id 7 throws ClassCastException in the cast.
        boolean variableSet = true;
        // 7 is the generated id of the "product" variable
        if (7 == variableId) {
            setProduct((Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable Product Product) {
        // Stores the product before raising bit 0x1, then notifies listeners of property 7 and
        // schedules a rebind; there is no equality check, so setting the same product again still
        // causes a full rebind.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered, matching the local field count
        // of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setProduct arriving during this pass sets fresh
        // bits and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the snapshot; the rest of the pass uses this local even if mProduct
        // changes meanwhile.
        Product product = mProduct;
        String productSubBrand = null;
        String productUomPriceText = null;
        int txtBeforePriceVisibility = 0;
        boolean amountGreaterThanOne = false;
        int containerSoldOutVisibility = 0;
        boolean hasStoreData = false;
        boolean noImages = false;
        String offerDescription = null;
        boolean hasOfferDescription = false;
        int txtUnavailableVisibility = 0;
        Drawable btnCommentDrawable = null;
        int btnSeeAlternativeVisibility = 0;
        String beforePriceText = null;
        String productName = null;
        long productNetSubtotal = 0;
        ArrayList<String> productImgGuids = null;
        String productUnavailableReason = null;
        boolean productUnavailable = false;
        AlgoliaStoreData storeData = null;
        String productBrand = null;
        int inStockVisibility = 0;
        int llContainerOffersVisibility = 0;
        boolean productOutOfStock = false;
        String productCpOfferMessage = null;
        int txtPlusOfferVisibility = 0;
        String unitAndUomText = null;
        int commentTintColor = 0;
        String unitPriceText = null;

        // Both 0x1 and 0x2 lead here; with a null product every local keeps its default, for
        // example oos stays 0, which counts as in stock.
        if ((dirtyFlags & 0x3L) != 0) {
            long productNetUnitPrice = 0;
            boolean productHasSimilarProduct = false;
            String productComment = null;
            long productSubTotal = 0;
            String productId = null;
            int productOos = 0;
            String productNetContent = null;
            String productUnits = null;
            Map<String, AlgoliaStoreData> productStoreDataMap = null;
            String productUom = null;

                if (product != null) {
                    productNetUnitPrice = product.getNetUnitPrice();
                    productName = product.getName();
                    productSubBrand = product.getSubBrand();
                    productHasSimilarProduct = product.hasSimilarProduct();
                    productNetSubtotal = product.getNetSubtotal();
                    productStoreDataMap = product.getStoreDataMap();
                    productUom = product.getUom();
                    productUomPriceText = product.getUomPriceText();
                    productImgGuids = product.getImgGuids();
                    productUnavailableReason = product.getUnavailableReason();
                    productComment = product.getComment();
                    productSubTotal = product.getSubTotal();
                    productId = product.getId();
                    productOos = product.getOos();
                    productBrand = product.getBrand();
                    productCpOfferMessage = product.getCpOfferMessage();
                    productNetContent = product.getNetContent();
                    productUnits = product.getUnits();
                }
            // Branch bits above 0x3 record which side each condition took, in the local copy only,
            // and never reach mDirtyFlags; later guards read 0x80, 0x200, 0x800, 0x20000,
            // 0x8000000 and 0x400000000.
            if ((dirtyFlags & 0x3L) != 0) {
                if (productHasSimilarProduct) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            productUnavailable = UtilsKt.isProductUnavailable(product);
            if ((dirtyFlags & 0x3L) != 0) {
                if (productUnavailable) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            String singlePrice = UtilsKt.produceSinglePrice(productNetUnitPrice);
            // Visibility values follow View: 0 is VISIBLE, 4 INVISIBLE, 8 GONE; INVISIBLE keeps
            // the button's space in the row.
            btnSeeAlternativeVisibility = productHasSimilarProduct ? 0 : 4;
            beforePriceText = ProductUtilsKt.getBeforePriceText(productSubTotal);
            boolean hasSubTotal = productSubTotal > 0;
            long amountForProduct = UtilsKt.getAmountForProduct(productId);
            // oos 1 sets the image's out-of-stock flag and oos 0 means in stock; any other value
            // is neither, so the sold-out container shows while the image flag stays false.
            productOutOfStock = productOos == 1;
            boolean inStock = productOos == 0;
            boolean cpOfferMessageEmpty = TextUtils.isEmpty(productCpOfferMessage);
            unitAndUomText = UtilsKt.getUnitAndUomText(productUnits, productUom, productNetContent);
            txtUnavailableVisibility = productUnavailable ? 0 : 8;
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasSubTotal) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (inStock) {
                        dirtyFlags |= 0x222000000L;
                }
                else {
                        dirtyFlags |= 0x111000000L;
                }
            }
            // store data of the current pick-up store
            storeData = productStoreDataMap != null ? productStoreDataMap.get(UtilsKt.getPickUpStoreId()) : null;
            int imgGuidsSize = productImgGuids != null ? productImgGuids.size() : 0;
            // A null comment counts as not empty and gets the blue tint with the insert-comment
            // icon; only an empty string gives the dimmed add-comment icon.
            boolean commentEmpty = productComment != null ? productComment.isEmpty() : false;
            if ((dirtyFlags & 0x3L) != 0) {
                if (commentEmpty) {
                        dirtyFlags |= 0x80002000L;
                }
                else {
                        dirtyFlags |= 0x40001000L;
                }
            }
            // Built even when the unit price ends up hidden, because its visibility is decided
            // later from amount and availability.
            unitPriceText = singlePrice + "/stk";
            txtBeforePriceVisibility = hasSubTotal ? 0 : 8;
            amountGreaterThanOne = amountForProduct > 1;
            // When not in stock, the price, the amount buttons and the comment button keep their
            // space, the offers table collapses and the sold-out container appears.
            inStockVisibility = inStock ? 0 : 4;
            llContainerOffersVisibility = inStock ? 0 : 8;
            containerSoldOutVisibility = inStock ? 4 : 0;
            hasStoreData = storeData != null;
            noImages = imgGuidsSize == 0;
            // Tint and icon are both chosen from commentEmpty, so they always agree.
            commentTintColor = getColorFromResource(btnComment, commentEmpty ? R.color.colorDimmed : R.color.colorPrimaryBlue);
            btnCommentDrawable = AppCompatResources.getDrawable(btnComment.getContext(), commentEmpty ? R.drawable.baseline_add_comment_24 : R.drawable.baseline_insert_comment_24);
            if ((dirtyFlags & 0x3L) != 0) {
                if (amountGreaterThanOne) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (!cpOfferMessageEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasStoreData) {
                        dirtyFlags |= 0x20200L;
                }
                else {
                        dirtyFlags |= 0x10100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (noImages) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            // offerDescription is null whenever storeData is null, which in turn hides the offer
            // text.
            offerDescription = storeData != null ? storeData.getOfferDescription() : null;
            txtPlusOfferVisibility = !cpOfferMessageEmpty ? 0 : 8;
            hasOfferDescription = offerDescription != null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasOfferDescription) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }

        boolean hasOfferDescriptionText = false;
        // Evaluated only for a non-null description, bit 0x8000000; a non-null empty string still
        // hides the offer text.
        if ((dirtyFlags & 0x8000000L) != 0) {
            hasOfferDescriptionText = !TextUtils.isEmpty(offerDescription);
        }
        boolean hasOfferMax = false;
        if ((dirtyFlags & 0x200L) != 0) {
            // Evaluated only when store data exists, bit 0x200; an offer max of 2 gives true,
            // while 0 gives false.
            hasOfferMax = (storeData != null ? storeData.getOfferMax() : 0) > 0;
        }
        String offerMaxDescription = null;
        if ((dirtyFlags & 0x20000L) != 0 && storeData != null) {
            offerMaxDescription = storeData.getOfferMaxDescription();
        }
        boolean showUnitPrice = false;
        // Unit price shows only for an amount above one on an available product: amount 3 and
        // available gives VISIBLE, amount 1 gives INVISIBLE whatever the availability.
        if ((dirtyFlags & 0x80L) != 0) {
            showUnitPrice = !productUnavailable;
        }
        String firstImageGuid = null;
        // Bit 0x400000000 means the guid list is non-empty, so index 0 exists.
        if ((dirtyFlags & 0x400000000L) != 0 && productImgGuids != null) {
            firstImageGuid = getFromList(productImgGuids, 0);
        }

        String txtOfferMaxText = null;
        String imageUrl = null;
        int unitPriceVisibility = 0;
        int txtOfferVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // These resets give the fallback values when the guarding condition was false, since
            // the guarded lookups above were skipped in that case.
            if (!amountGreaterThanOne) {
                showUnitPrice = false;
            }
            if (!hasStoreData) {
                hasOfferMax = false;
            }
            // With no store data the max-offer text becomes an empty string rather than null.
            txtOfferMaxText = hasStoreData ? offerMaxDescription : "";
            if (!hasOfferDescription) {
                hasOfferDescriptionText = false;
            }
            if (noImages) {
                firstImageGuid = null;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (showUnitPrice) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasOfferMax) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasOfferDescriptionText) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            unitPriceVisibility = showUnitPrice ? 0 : 4;
            txtOfferVisibility = hasOfferDescriptionText ? 0 : 8;
            // Receives null when the product has no images.
            imageUrl = ImageUtilsKt.getImageUrlFromGuid(firstImageGuid);
        }

        boolean hasOfferMaxText = false;
        if ((dirtyFlags & 0x800L) != 0) {
            // Reached only when hasOfferMax held, which needs store data; the max text shows only
            // with store data, an offer max above 0 and a non-empty description.
            hasOfferMaxText = !TextUtils.isEmpty(storeData != null ? storeData.getOfferMaxDescription() : offerMaxDescription);
        }
        int txtOfferMaxVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            if (!hasOfferMax) {
                hasOfferMaxText = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasOfferMaxText) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            txtOfferMaxVisibility = hasOfferMaxText ? 0 : 8;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // setImageTintList exists from API 21, so older devices keep the drawable's own
            // colours.
            if(getBuildSdkInt() >= 21) {

                this.btnComment.setImageTintList(Converters.convertColorToColorStateList(commentTintColor));
            }
            ImageViewBindingAdapter.setImageDrawable(this.btnComment, btnCommentDrawable);
            this.btnComment.setVisibility(inStockVisibility);
            this.btnSeeAlternativeBasket.setVisibility(btnSeeAlternativeVisibility);
            this.containerSoldOutBasket.setVisibility(containerSoldOutVisibility);
            // The out-of-stock flag goes to the image adapter along with the url.
            BindingAdaptersKt.setImageWithGlide(this.imgProductBasket, imageUrl, productOutOfStock);
            this.llContainerOffers.setVisibility(llContainerOffersVisibility);
            // The displayed price comes from the net subtotal, not from the unit price.
            BindingAdaptersKt.setPriceText(this.priceViewBasket, productNetSubtotal);
            this.priceViewBasket.setVisibility(inStockVisibility);
            this.productAmountButtonsView.setVisibility(inStockVisibility);
            TextViewBindingAdapter.setText(this.txtBeforePrice, beforePriceText);
            this.txtBeforePrice.setVisibility(txtBeforePriceVisibility);
            TextViewBindingAdapter.setText(this.txtOfferBasket, offerDescription);
            this.txtOfferBasket.setVisibility(txtOfferVisibility);
            TextViewBindingAdapter.setText(this.txtOfferMaxBasket, txtOfferMaxText);
            this.txtOfferMaxBasket.setVisibility(txtOfferMaxVisibility);
            TextViewBindingAdapter.setText(this.txtPlusOfferBasket, productCpOfferMessage);
            this.txtPlusOfferBasket.setVisibility(txtPlusOfferVisibility);
            BindingAdaptersKt.setProductInfoText(this.txtProductInfoBasket, productBrand, productSubBrand, unitAndUomText, productUomPriceText, false);
            TextViewBindingAdapter.setText(this.txtProductNameBasket, productName);
            // The reason text is written even while hidden; it shows only when
            // isProductUnavailable returns true.
            this.txtUnavailable.setVisibility(txtUnavailableVisibility);
            TextViewBindingAdapter.setText(this.txtUnavailable, productUnavailableReason);
            TextViewBindingAdapter.setText(this.unitPriceBasket, unitPriceText);
            this.unitPriceBasket.setVisibility(unitPriceVisibility);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2, and
     * every access shown happens inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
