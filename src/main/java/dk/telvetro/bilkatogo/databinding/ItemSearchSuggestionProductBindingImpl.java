/*
 * Binds one Product to a search-suggestion row, setting its name, price, brand line, unit text,
 * image, offer labels and stock-dependent visibilities. setProduct stores the product, marks it
 * dirty and requests a rebind, and executeBindings later reads the product and writes every view
 * in one pass. The long mDirtyFlags is the only shared state and is guarded by synchronized
 * blocks: bit 0x1 means a new product and bit 0x2 means invalidateAll. Higher bits are set only in
 * a local copy during a pass, to record which branch each derived condition took so later steps
 * fetch only the values that branch needs.
 */
package dk.telvetro.bilkatogo.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.AlgoliaStoreData;
import dk.telvetro.bilkatogo.model.Product;
import dk.telvetro.bilkatogo.model.uimodel.ProductAmountButtonsView;
import dk.telvetro.bilkatogo.util.BindingAdaptersKt;
import dk.telvetro.bilkatogo.util.ImageUtilsKt;
import dk.telvetro.bilkatogo.util.ProductUtilsKt;
import dk.telvetro.bilkatogo.util.UtilsKt;

import java.util.ArrayList;
import java.util.Map;

public class ItemSearchSuggestionProductBindingImpl extends ItemSearchSuggestionProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Lists views that have an id but no binding expression, with their slot in the bindings
        // array; mapBindings puts the table, guideline and sold-out text into slots 15 to 17,
        // which the private constructor then casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.oneLineProductInfo, 15);
        sViewsWithIds.put(R.id.guideline, 16);
        sViewsWithIds.put(R.id.txtSoldOut, 17);
    }
    @NonNull
    private final AppCompatTextView mboundView10;

    public ItemSearchSuggestionProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the length of the bindings array (slots 0 to 17), matching the highest index cast
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemSearchSuggestionProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; none are observed, which is why
        // onFieldChange always returns false. Each index must match the slot mapBindings filled,
        // or the cast fails or the wrong view gets bound.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[9]
            , (Button) bindings[14]
            , (ConstraintLayout) bindings[13]
            , (Guideline) bindings[16]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[6]
            , (AppCompatTextView) bindings[3]
            , (TableLayout) bindings[15]
            , (ConstraintLayout) bindings[0]
            , (ProductAmountButtonsView) bindings[11]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[4]
            , (View) bindings[12]
            );
        // Tags are cleared once the views have been mapped, so they no longer carry the lookup
        // tags from the layout.
        this.beforePriceText.setTag(null);
        this.btnSeeAlternative.setTag(null);
        this.containerSoldOut.setTag(null);
        this.imgProductSuggestion.setTag(null);
        this.llProductSuggestionOffers.setTag(null);
        // The price text view has no public field and is kept only here; executeBindings sets its
        // price and visibility.
        this.mboundView10 = (AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.oneLineInfoText.setTag(null);
        this.parentProductSuggestion.setTag(null);
        this.productAmountButtonsView.setTag(null);
        this.txtOfferMax.setTag(null);
        this.txtOfferText.setTag(null);
        this.txtPlusOfferText.setTag(null);
        this.txtProductName.setTag(null);
        this.unitText.setTag(null);
        this.viewProductAmountClickArea.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views show their defaults before any product is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, because executeBindings tests the mask 0x3, which
                // covers both this bit and the 0x1 set by setProduct.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending. The all-ones initial value of the field is
            // replaced with 0x2 in the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the product variable id, the same one passed to notifyPropertyChanged; any other id
        // leaves the binding unchanged and returns false.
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
        // Only the flag update is synchronized; the field itself is written outside the lock.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means a setProduct that arrives
            // mid-pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Product product = mProduct;
        String productName = null;
        String productBrand = null;
        String productSubBrand = null;
        String productUomPriceText = null;
        Map<String, AlgoliaStoreData> productStoreDataMap = null;
        ArrayList<String> productImgGuids = null;
        AlgoliaStoreData storeData = null;
        long priceUnboxed = 0;
        boolean brandEmpty = false;
        boolean notSuggestion = false;
        boolean soldOut = false;
        boolean hasStoreData = false;
        boolean noImages = false;
        String beforePriceString = null;
        String unitAndUomText = null;
        int containerSoldOutVisibility = 0;
        int plusOfferVisibility = 0;
        int seeAlternativeVisibility = 0;
        int offersVisibility = 0;
        int beforePriceVisibility = 0;
        int inStockVisibility = 0;
        int clickAreaVisibility = 0;

        // Runs only when 0x1 or 0x2 is set. With a null product every value keeps its default:
        // productOos 0 counts as in stock, the price is 0 and the row is not a suggestion, so the
        // offers layout is GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            // The store id is read once for the before-price lookup; storeData and the later
            // lookups call getPickUpStoreId again.
            String pickUpStoreId = UtilsKt.getPickUpStoreId();
            Long productPrice = null;
            boolean productCpOffer = false;
            boolean productHasSimilarProduct = false;
            boolean productIsSuggestion = false;
            String productUnits = null;
            String productUom = null;
            int productOos = 0;
            String productNetContent = null;

                if (product != null) {
                    productName = product.getName();
                    productPrice = product.getPrice();
                    productCpOffer = product.getCpOffer();
                    productSubBrand = product.getSubBrand();
                    productHasSimilarProduct = product.hasSimilarProduct();
                    productStoreDataMap = product.getStoreDataMap();
                    productUom = product.getUom();
                    productUomPriceText = product.getUomPriceText();
                    productIsSuggestion = product.isSuggestion();
                    productImgGuids = product.getImgGuids();
                    productOos = product.getOos();
                    productBrand = product.getBrand();
                    productNetContent = product.getNetContent();
                    productUnits = product.getUnits();
                }

                // The branch bits written from here on go only into the local dirtyFlags, never
                // back to mDirtyFlags, and they gate lazy lookups later in this same pass.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(productCpOffer) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(productHasSimilarProduct) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(productIsSuggestion) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

            // safeUnbox turns a null price into 0, which setPriceText then receives.
            priceUnboxed = ViewDataBinding.safeUnbox(productPrice);
            // the plus-offer label is only shown for CP offers when omnichannel is on
            boolean omnichannelEnabled = false;
            if(productCpOffer) {
                    omnichannelEnabled = UtilsKt.isFeatureEnabled("omnichannel");
            }
            // INVISIBLE keeps the button's space in the layout, whereas GONE would let the row
            // collapse.
            seeAlternativeVisibility = productHasSimilarProduct ? View.VISIBLE : View.INVISIBLE;
            offersVisibility = productIsSuggestion ? View.VISIBLE : View.GONE;
            notSuggestion = !productIsSuggestion;
            // Only 1 means sold out and only 0 means in stock. With oos 2, the price and amount
            // buttons become INVISIBLE and the sold-out container shows, yet the image adapter
            // still gets soldOut false.
            soldOut = productOos == 1;
            boolean inStock = productOos == 0;
            brandEmpty = UtilsKt.isStringNullOrEmpty(productBrand);
            unitAndUomText = UtilsKt.getUnitAndUomText(productUnits, productUom, productNetContent);

                if ((dirtyFlags & 0x3L) != 0) {
                    if(omnichannelEnabled) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(notSuggestion) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(inStock) {
                            // One branch sets several bits at once, one for each visibility that
                            // depends on stock state.
                            dirtyFlags |= 0x820800000L;
                    }
                    else {
                            dirtyFlags |= 0x410400000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    // Bit 0x80000000 is the only route to the sub-brand check further down. When a
                    // brand is present, subBrandEmpty stays false, so brandAndSubBrandEmpty is
                    // false.
                    if(brandEmpty) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }

            AlgoliaStoreData beforePriceStoreData = null;
            if (productStoreDataMap != null) {
                // Both entries come from the pick-up store id: beforePriceStoreData feeds the
                // before-price and storeData feeds the offer-max values.
                beforePriceStoreData = productStoreDataMap.get(pickUpStoreId);
                storeData = productStoreDataMap.get(UtilsKt.getPickUpStoreId());
            }
            int imgGuidsSize = 0;
            if (productImgGuids != null) {
                imgGuidsSize = productImgGuids.size();
            }
            plusOfferVisibility = omnichannelEnabled ? View.VISIBLE : View.GONE;
            inStockVisibility = inStock ? View.VISIBLE : View.INVISIBLE;
            clickAreaVisibility = inStock ? View.VISIBLE : View.GONE;
            containerSoldOutVisibility = inStock ? View.INVISIBLE : View.VISIBLE;
            hasStoreData = storeData != null;
            // noImages decides whether the first guid is fetched (bit 0x1000000000) or the image
            // URL is built from null.
            noImages = imgGuidsSize == 0;

                if ((dirtyFlags & 0x3L) != 0) {
                    if(hasStoreData) {
                            dirtyFlags |= 0x88000L;
                    }
                    else {
                            dirtyFlags |= 0x44000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(noImages) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }

            long beforePrice = 0;
            if (beforePriceStoreData != null) {
                beforePrice = beforePriceStoreData.getBeforePrice();
            }
            // A missing store entry gives a before-price of 0, which hides the text. For example,
            // an entry with beforePrice 1995 makes it visible, showing whatever getBeforePriceText
            // returns for 1995.
            beforePriceString = ProductUtilsKt.getBeforePriceText(beforePrice);
            boolean noBeforePrice = beforePrice == 0;
            beforePriceVisibility = noBeforePrice ? View.GONE : View.VISIBLE;

                if ((dirtyFlags & 0x3L) != 0) {
                    if(noBeforePrice) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
        }

        boolean subBrandEmpty = false;
        // The sub-brand is checked only when the brand is empty, so brandAndSubBrandEmpty needs
        // both to be empty.
        if ((dirtyFlags & 0x80000000L) != 0) {
            subBrandEmpty = UtilsKt.isStringNullOrEmpty(productSubBrand);
        }
        boolean hasOfferMax = false;
        // Bit 0x8000 belongs to the hasStoreData branch (0x88000), so offerMax is read only when
        // the store entry exists.
        if ((dirtyFlags & 0x8000L) != 0) {
            hasOfferMax = (storeData != null ? storeData.getOfferMax() : 0) > 0;
        }
        String offerMaxDescription = null;
        if ((dirtyFlags & 0x80000L) != 0) {
            if (storeData != null) {
                offerMaxDescription = storeData.getOfferMaxDescription();
            }
        }
        AlgoliaStoreData pickUpStoreData = null;
        boolean noPickUpStoreData = false;
        // Bit 0x40 comes from the suggestion branch, so the pick-up entry is looked up only for
        // suggestions.
        if ((dirtyFlags & 0x40L) != 0) {
            if (productStoreDataMap != null) {
                pickUpStoreData = productStoreDataMap.get(UtilsKt.getPickUpStoreId());
            }
            noPickUpStoreData = pickUpStoreData == null;
        }
        String firstImgGuid = null;
        // Bit 0x1000000000 is set only when the list has at least one guid, so index 0 exists.
        if ((dirtyFlags & 0x1000000000L) != 0) {
            if (productImgGuids != null) {
                firstImgGuid = getFromList(productImgGuids, 0);
            }
        }

        String imageUrl = null;
        String offerMaxText = null;
        boolean hasBrandInfo = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // A row that is not a suggestion is treated as having no pick-up data, which later
            // hides the offer text whatever the store map holds.
            if(notSuggestion) {
                    noPickUpStoreData = true;
            }
            if(!hasStoreData) {
                    hasOfferMax = false;
            }
            // Without a store entry, the offer-max text becomes an empty string rather than null.
            offerMaxText = hasStoreData ? offerMaxDescription : "";
            boolean brandAndSubBrandEmpty = brandEmpty && subBrandEmpty;
            // With no images, the guid is forced to null before the URL is built.
            if(noImages) {
                    firstImgGuid = null;
            }

                if ((dirtyFlags & 0x3L) != 0) {
                    if(noPickUpStoreData) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(hasOfferMax) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(brandAndSubBrandEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

            hasBrandInfo = !brandAndSubBrandEmpty;
            imageUrl = ImageUtilsKt.getImageUrlFromGuid(firstImgGuid);
        }
        else {
            // These resets matter only for the flag-gated steps below, since the views are written
            // only under the same 0x3 test.
            noPickUpStoreData = false;
            hasOfferMax = false;
        }

        boolean showOfferMax = false;
        if ((dirtyFlags & 0x20000L) != 0) {
            // Bit 0x20000 is set only when offerMax > 0. For example, offerMax 3 with an empty
            // description still gives showOfferMax false, so both a positive limit and some text
            // are required.
            showOfferMax = !TextUtils.isEmpty(storeData != null ? storeData.getOfferMaxDescription() : offerMaxDescription);
        }
        boolean offerDescriptionEmpty = false;
        // Bit 0x100 means pick-up data exists. A null description leaves offerDescriptionEmpty
        // false, so the offer text stays visible.
        if ((dirtyFlags & 0x100L) != 0) {
            if (productStoreDataMap != null) {
                pickUpStoreData = productStoreDataMap.get(UtilsKt.getPickUpStoreId());
            }
            String offerDescription = null;
            if (pickUpStoreData != null) {
                offerDescription = pickUpStoreData.getOfferDescription();
            }
            if (offerDescription != null) {
                offerDescriptionEmpty = offerDescription.isEmpty();
            }
        }

        int offerTextVisibility = 0;
        int offerMaxVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            if(noPickUpStoreData) {
                    // As a result, the offer text shows only for a suggestion whose pick-up entry
                    // has a non-empty or null description.
                    offerDescriptionEmpty = true;
            }
            if(!hasOfferMax) {
                    showOfferMax = false;
            }

                if ((dirtyFlags & 0x3L) != 0) {
                    if(offerDescriptionEmpty) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(showOfferMax) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

            offerTextVisibility = offerDescriptionEmpty ? View.GONE : View.VISIBLE;
            offerMaxVisibility = showOfferMax ? View.VISIBLE : View.GONE;
        }

        // All views are written together, only when 0x1 or 0x2 was set; branch bits alone never
        // reach here.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.beforePriceText, beforePriceString);
            this.beforePriceText.setVisibility(beforePriceVisibility);
            this.btnSeeAlternative.setVisibility(seeAlternativeVisibility);
            this.containerSoldOut.setVisibility(containerSoldOutVisibility);
            // soldOut is passed so the image adapter can render an oos value of 1 differently.
            BindingAdaptersKt.setImageWithGlide(this.imgProductSuggestion, imageUrl, soldOut);
            this.llProductSuggestionOffers.setVisibility(offersVisibility);
            BindingAdaptersKt.setPriceText(this.mboundView10, priceUnboxed);
            this.mboundView10.setVisibility(inStockVisibility);
            BindingAdaptersKt.setBrandAndSubBrand(this.oneLineInfoText, productBrand, productSubBrand);
            this.productAmountButtonsView.setVisibility(inStockVisibility);
            TextViewBindingAdapter.setText(this.txtOfferMax, offerMaxText);
            this.txtOfferMax.setVisibility(offerMaxVisibility);
            this.txtOfferText.setVisibility(offerTextVisibility);
            this.txtPlusOfferText.setVisibility(plusOfferVisibility);
            TextViewBindingAdapter.setText(this.txtProductName, productName);
            // hasBrandInfo tells the unit-text adapter whether either brand or sub-brand has text.
            BindingAdaptersKt.setUomAndUomPriceText(this.unitText, unitAndUomText, productUomPriceText, hasBrandInfo);
            this.viewProductAmountClickArea.setVisibility(clickAreaVisibility);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before any
     * bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
