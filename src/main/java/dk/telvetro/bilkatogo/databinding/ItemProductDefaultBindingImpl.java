/*
 * Binds one Product to the views of a product card. The constructor fills an indexed view array
 * from the inflated layout. setProduct or invalidateAll sets low bits in mDirtyFlags and asks for
 * a rebind. executeBindings then takes and clears that mask, derives texts, visibilities and a
 * margin from the product, its energy info and the store data for the pick-up store, and writes
 * the views only when bit 0 or bit 1 was set. Higher bits only record which way a condition went,
 * so some lookups run only in the branch that needs them. Visibility values are the View constants
 * 0 (visible), 4 (invisible) and 8 (gone).
 */
package dk.telvetro.bilkatogo.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.AlgoliaAwardModel;
import dk.telvetro.bilkatogo.model.AlgoliaEnergyInfo;
import dk.telvetro.bilkatogo.model.AlgoliaStoreData;
import dk.telvetro.bilkatogo.model.Product;
import dk.telvetro.bilkatogo.model.uimodel.ProductAmountButtonsView;
import dk.telvetro.bilkatogo.model.uimodel.ViewPagerItemView;
import dk.telvetro.bilkatogo.ui.EnergyRatingView;
import dk.telvetro.bilkatogo.util.BindingAdaptersKt;
import dk.telvetro.bilkatogo.util.UtilsKt;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;

public class ItemProductDefaultBindingImpl extends ItemProductDefaultBinding  {

    /**
     * Null because no other binding layouts are included in this card.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression get fixed slots 21 to 31 in the array that
        // mapBindings fills. Slots 0 to 20 hold the bound views, whose tags the constructor
        // clears. The constructor reads these same indices, so both must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parentItemProduct, 21);
        sViewsWithIds.put(R.id.viewPagerItem, 22);
        sViewsWithIds.put(R.id.barrierLeaflet, 23);
        sViewsWithIds.put(R.id.rcvProductMarks, 24);
        sViewsWithIds.put(R.id.barrierBottom, 25);
        sViewsWithIds.put(R.id.llEnergyInfo, 26);
        sViewsWithIds.put(R.id.llNameAndInfo, 27);
        sViewsWithIds.put(R.id.separatorItem, 28);
        sViewsWithIds.put(R.id.guideline, 29);
        sViewsWithIds.put(R.id.productAmountButtonsView, 30);
        sViewsWithIds.put(R.id.txtSoldOut, 31);
    }
    /**
     * The base binding has no field for these two scale text views, so this class keeps them
     * itself. They show the first and second parts of the energy scale range.
     */
    @NonNull
    private final AppCompatTextView mboundView10;
    @NonNull
    private final AppCompatTextView mboundView11;

    /**
     * 32 is the size of the view array, covering slots 0 to 31.
     */
    public ItemProductDefaultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ItemProductDefaultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a view by its slot: slot 0 is the root card (productItemView) and slots
        // 21 to 31 come from sViewsWithIds. A slot holding another view type fails here with a
        // ClassCastException. The 0 is the count of observed local fields; there are none, which
        // is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[5]
            , (Barrier) bindings[25]
            , (Barrier) bindings[23]
            , (AppCompatTextView) bindings[4]
            , (AppCompatImageButton) bindings[6]
            , (ImageButton) bindings[20]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[19]
            , (EnergyRatingView) bindings[8]
            , (Guideline) bindings[29]
            , (AppCompatTextView) bindings[3]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[27]
            , (RelativeLayout) bindings[9]
            , (AppCompatTextView) bindings[1]
            , (ConstraintLayout) bindings[21]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[18]
            , (ProductAmountButtonsView) bindings[30]
            , (CardView) bindings[0]
            , (RecyclerView) bindings[24]
            , (View) bindings[28]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[31]
            , (ViewPagerItemView) bindings[22]
            );
        // The tags only let mapBindings place each bound view in its slot. Clearing them leaves
        // the views with no leftover tag.
        this.award.setTag(null);
        this.blockedByHoliday.setTag(null);
        this.btnFavorite.setTag(null);
        this.btnSeeAlternative.setTag(null);
        this.containerEnergyLabelIcon.setTag(null);
        this.containerSoldOut.setTag(null);
        this.energyRatingView.setTag(null);
        this.leaflet.setTag(null);
        this.llScale.setTag(null);
        this.mboundView10 = (AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.offer.setTag(null);
        this.plusOffer.setTag(null);
        this.priceView.setTag(null);
        this.productItemView.setTag(null);
        this.txtBlockedProduct.setTag(null);
        this.txtEnergyDataSheet.setTag(null);
        this.txtOfferDate.setTag(null);
        this.txtOfferMax.setTag(null);
        this.txtProductInfo.setTag(null);
        this.txtProductName.setTag(null);
        // Stores this binding on the root view so that a later bind call for the same view can
        // find it.
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the all-ones start value or any pending bit 0
                // is replaced by bit 1 alone. executeBindings treats both bits alike through the
                // 0x3 mask, so either one causes a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any non-zero mask counts as pending, including the all-ones value held before the
     * constructor calls invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7 is accepted, which is the id setProduct also reports through
        // notifyPropertyChanged. Any other id returns false and changes nothing. A value that is
        // not a Product under id 7 throws ClassCastException.
        if (7 == variableId) {
            setProduct((Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable Product product) {
        // Only the dirty mask is guarded by the lock; the field itself is written outside it.
        // requestRebind schedules executeBindings for later instead of running it now.
        this.mProduct = product;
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
        long dirtyFlags;
        // Taking and clearing the mask under the lock means a setProduct that arrives during this
        // pass sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Product product = mProduct;
        // Bits 0 and 1 are the only inputs set from outside. If both are clear, nothing is derived
        // and no view is written.
        long productDirty = dirtyFlags & 0x3L;
        Pair<String, String> plusOfferText;
        int hasAwards;
        int outOfStock;
        String blockedMessage;
        int blockedByHolidayVisibility;
        String colorCode;
        String rating;
        int plusOfferVisibility;
        int storeDataMissing;
        int storeDataPresent;
        int ratingMissing;
        String offerDateInterval;
        int seeAlternativeVisibility;
        boolean favoriteIcon;
        int leafletVisibility;
        String scaleSecond;
        long price;
        int blockedProductVisibility;
        int energyLabelVisibility;
        int dataSheetVisibility;
        String scale;
        int scaleVisibility;
        String offerDescription;
        String uomPriceText;
        String brand;
        ArrayList<AlgoliaAwardModel> awards;
        String subBrand;
        String netContent;
        String scaleFirst;
        AlgoliaStoreData storeData;
        String name;
        int offerDateVisibility;
        boolean hasMultipromo;

        if (productDirty != 0) {
            Long priceBoxed;
            String productType;
            boolean inLeaflet;
            AlgoliaEnergyInfo energyInfo;
            boolean productBlockedByHoliday;
            Map<String, AlgoliaStoreData> storeDataMap;
            int oos;
            int ageCode;
            int blockbit;
            boolean cpOffer;
                // With a null product every input falls back to false, 0 or null. For example, the
                // leaflet, holiday and offer-date views all end up gone, and the price becomes 0.
                if (product != null) {
                    name = product.getName();
                    awards = product.getAwards();
                    priceBoxed = product.getPrice();
                    offerDateInterval = product.getOfferDateInterval();
                    blockbit = product.getBlockbit();
                    cpOffer = product.getCpOffer();
                    subBrand = product.getSubBrand();
                    productType = product.getProductType();
                    storeDataMap = product.getStoreDataMap();
                    uomPriceText = product.getUomPriceText();
                    favoriteIcon = product.getFavoriteIcon();
                    inLeaflet = product.isInLeaflet();
                    oos = product.getOos();
                    brand = product.getBrand();
                    ageCode = product.getAgeCode();
                    plusOfferText = product.getPlusOfferText();
                    energyInfo = product.getEnergyInfo();
                    productBlockedByHoliday = product.getBlockedByHoliday();
                    netContent = product.getNetContent();
                } else {
                    oos = 0;
                    ageCode = 0;
                    favoriteIcon = false;
                    inLeaflet = false;
                    productBlockedByHoliday = false;
                    storeDataMap = null;
                    uomPriceText = null;
                    brand = null;
                    plusOfferText = null;
                    name = null;
                    awards = null;
                    priceBoxed = null;
                    offerDateInterval = null;
                    subBrand = null;
                    productType = null;
                    energyInfo = null;
                    netContent = null;
                    blockbit = 0;
                    cpOffer = false;
                }
            // Inside this block (dirtyFlags & 0x3) is always non-zero, so each of these tests
            // passes. The bits they OR in only record which way a condition went. Of these,
            // 0x1000, 0x80000, 0x1000000, 0x8000000 and 0x20000000000 are read further down to
            // gate lookups.
            if (productDirty != 0) {
                dirtyFlags |= cpOffer ? 128L : 64L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= inLeaflet ? 35184372088832L : 17592186044416L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= productBlockedByHoliday ? 131072L : 65536L;
            }
                hasAwards = awards != null ? 1 : 0;
                // safeUnbox turns a null boxed price into 0.
                price = ViewDataBinding.safeUnbox(priceBoxed);
                boolean offerDateEmpty = TextUtils.isEmpty(offerDateInterval);
                boolean omnichannelEnabled;
                // The feature flag is looked up only for cpOffer products, and plusOffer is shown
                // only when both cpOffer and the flag hold. For example, cpOffer false gives
                // plusOfferVisibility 8 without any flag lookup.
                if (cpOffer) {
                    omnichannelEnabled = UtilsKt.isFeatureEnabled("omnichannel");
                } else {
                    omnichannelEnabled = false;
                }
                leafletVisibility = inLeaflet ? 0 : 8;
                // Only oos exactly 1 counts as out of stock. Any other value leaves the sold-out
                // decision to the assortment check below.
                outOfStock = oos == 1 ? 1 : 0;
                // The blocked test and its message both come from ageCode and blockbit. The
                // message is set on txtBlockedProduct even when that view stays gone.
                boolean productBlocked = UtilsKt.isProductBlocked(ageCode, blockbit);
                blockedMessage = UtilsKt.getBlockedMessage(ageCode, blockbit, false);
                blockedByHolidayVisibility = productBlockedByHoliday ? 0 : 8;
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasAwards != 0) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= offerDateEmpty ? 34359738368L : 17179869184L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= omnichannelEnabled ? 137438953472L : 68719476736L;
            }
            // 0x1000000 is set only when the product is not out of stock. It gates the
            // isInAssortment call below, so an oos product never makes that call.
            if ((dirtyFlags & 0x3L) != 0) {
                if (outOfStock != 0) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= productBlocked ? 2147483648L : 1073741824L;
            }
                // A null or empty product type gives length 0, which hides the see-alternative
                // button (visibility 8).
                int productTypeLength = productType != null ? productType.length() : 0;
                // A missing map, or a map with no entry for the pick-up store id, leaves storeData
                // null. A null storeData later hides the offer description and the offer max
                // views.
                if (storeDataMap != null) {
                    // store data for the currently chosen pick-up store
                    storeData = storeDataMap.get(UtilsKt.getPickUpStoreId());
                } else {
                    storeData = null;
                }
                boolean energyInfoValid;
                String dataSheet;
                Pair<String, String> scaleRange;
                // Without energy info, the label icon is gone and colorCode and scale stay null.
                // The energy rating view is then not updated at all.
                if (energyInfo != null) {
                    colorCode = energyInfo.getColorCode();
                    energyInfoValid = energyInfo.isValid();
                    rating = energyInfo.getRating();
                    dataSheet = energyInfo.getDataSheet();
                    scale = energyInfo.getScale();
                    scaleRange = energyInfo.getScaleRange();
                } else {
                    energyInfoValid = false;
                    colorCode = null;
                    scaleRange = null;
                    rating = null;
                    dataSheet = null;
                    scale = null;
                }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= energyInfoValid ? 8796093022208L : 4398046511104L;
            }
                offerDateVisibility = offerDateEmpty ? 8 : 0;
                plusOfferVisibility = omnichannelEnabled ? 0 : 8;
                blockedProductVisibility = productBlocked ? 0 : 8;
                int productTypeEmpty = productTypeLength == 0 ? 1 : 0;
                // Both flags are kept because they drive separate paths. A missing store forces
                // offerDescriptionEmpty to true; a present store gates the offer max lookups.
                storeDataMissing = storeData == null ? 1 : 0;
                storeDataPresent = storeData != null ? 1 : 0;
                energyLabelVisibility = energyInfoValid ? 0 : 8;
                ratingMissing = rating == null ? 1 : 0;
                boolean dataSheetEmpty = TextUtils.isEmpty(dataSheet);
                boolean scaleEmpty = TextUtils.isEmpty(scale);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= productTypeEmpty != 0 ? 8589934592L : 4294967296L;
            }
            // 0x1000 is set only when store data exists, and it lets the offer description be
            // checked below.
            if ((dirtyFlags & 0x3L) != 0) {
                if (storeDataMissing != 0) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // With store data this sets 0x80000 and 0x8000000, which gate the offerMax and
                // offerMaxDescription reads below.
                dirtyFlags |= storeDataPresent != 0 ? 134742016L : 67371008L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= ratingMissing != 0 ? 8L : 4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= dataSheetEmpty ? 8388608L : 4194304L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= scaleEmpty ? 140737488355328L : 70368744177664L;
            }
                String multipromo;
                if (storeData != null) {
                    multipromo = storeData.getMultipromo();
                    offerDescription = storeData.getOfferDescription();
                } else {
                    multipromo = null;
                    offerDescription = null;
                }
                if (scaleRange != null) {
                    scaleFirst = scaleRange.getFirst();
                    scaleSecond = scaleRange.getSecond();
                } else {
                    scaleSecond = null;
                    scaleFirst = null;
                }
                seeAlternativeVisibility = productTypeEmpty != 0 ? 8 : 0;
                dataSheetVisibility = dataSheetEmpty ? 8 : 0;
                scaleVisibility = scaleEmpty ? 8 : 0;
                // This is false only for an empty multipromo string. A null multipromo, including
                // the case of no store data, yields true.
                hasMultipromo = !(multipromo != null ? multipromo.isEmpty() : false);
        } else {
            plusOfferVisibility = 0;
            hasAwards = 0;
            outOfStock = 0;
            blockedByHolidayVisibility = 0;
            offerDateVisibility = 0;
            storeDataMissing = 0;
            storeDataPresent = 0;
            ratingMissing = 0;
            seeAlternativeVisibility = 0;
            favoriteIcon = false;
            leafletVisibility = 0;
            blockedProductVisibility = 0;
            energyLabelVisibility = 0;
            dataSheetVisibility = 0;
            scaleVisibility = 0;
            hasMultipromo = false;
            price = 0L;
            scaleFirst = null;
            storeData = null;
            offerDescription = null;
            blockedMessage = null;
            colorCode = null;
            name = null;
            awards = null;
            plusOfferText = null;
            brand = null;
            subBrand = null;
            netContent = null;
            uomPriceText = null;
            rating = null;
            offerDateInterval = null;
            scaleSecond = null;
            scale = null;
        }

        long bindDirty = dirtyFlags & 0x3L;
        String ratingText;
        if (bindDirty != 0) {
            // A null rating becomes "", so ratingText is never null during a rebind. Whether the
            // energy rating view is updated then rests on colorCode and scale alone.
            ratingText = ratingMissing != 0 ? "" : rating;
        } else {
            ratingText = null;
        }
        boolean offerDescriptionEmpty;
        // 0x1000 means store data is present. Without store data this stays false here and is
        // forced to true further down.
        if ((dirtyFlags & 0x1000L) != 0 && offerDescription != null) {
            offerDescriptionEmpty = offerDescription.isEmpty();
        } else {
            offerDescriptionEmpty = false;
        }
        int hasOfferMax;
        // For example, offerMax 2 gives hasOfferMax 1, while 0 or a negative value gives 0.
        if ((dirtyFlags & 0x80000L) != 0 && (storeData != null ? storeData.getOfferMax() : 0) > 0) {
            hasOfferMax = 1;
        } else {
            hasOfferMax = 0;
        }
        int soldOut;
        // Reached only when the product is not out of stock. A product whose isInAssortment
        // returns 0 is shown as sold out, the same as oos 1.
        if ((dirtyFlags & 0x1000000L) != 0 && (product != null ? product.isInAssortment() : 0) == 0) {
            soldOut = 1;
        } else {
            soldOut = 0;
        }
        String offerMaxDescription;
        if ((dirtyFlags & 0x8000000L) != 0 && storeData != null) {
            offerMaxDescription = storeData.getOfferMaxDescription();
        } else {
            offerMaxDescription = null;
        }
        int hasAwardItems;
        // The list must be both non-null and non-empty before its first item is used.
        if ((dirtyFlags & 0x20000000000L) != 0 && (awards != null ? awards.size() : 0) > 0) {
            hasAwardItems = 1;
        } else {
            hasAwardItems = 0;
        }
        int offerVisibility;
        float plusOfferMarginTop;
        int priceVisibility;
        int soldOutVisibility;
        String offerMaxText;
        if (bindDirty != 0) {
                // These overrides cover the cases whose lookups were skipped above. No store data
                // means no offer description and no offer max, and oos 1 means sold out without an
                // assortment check.
                if (storeDataMissing != 0) {
                    offerDescriptionEmpty = true;
                }
                if (storeDataPresent == 0) {
                    hasOfferMax = 0;
                }
                if (outOfStock != 0) {
                    soldOut = 1;
                }
                if (storeDataPresent != 0) {
                    offerMaxText = offerMaxDescription;
                } else {
                    // Without store data the offer max text becomes "" rather than null.
                    offerMaxText = "";
                }
                if (hasAwards == 0) {
                    hasAwardItems = 0;
                }
            if (bindDirty != 0) {
                dirtyFlags |= offerDescriptionEmpty ? 536903680L : 268451840L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasOfferMax != 0) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= soldOut != 0 ? 549755814400L : 274877907200L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasAwardItems != 0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // For example, store data with a non-empty description makes the offer visible and
                // gives plusOffer a top margin of margin_64dp. No store data hides the offer and
                // uses margin_8dp instead.
                offerVisibility = offerDescriptionEmpty ? 8 : 0;
                Resources resources;
                int marginRes;
                if (offerDescriptionEmpty) {
                    resources = plusOffer.getResources();
                    marginRes = R.dimen.margin_8dp;
                } else {
                    resources = plusOffer.getResources();
                    marginRes = R.dimen.margin_64dp;
                }
                // getDimension returns the size in pixels for the current display density.
                plusOfferMarginTop = resources.getDimension(marginRes);
                // The price and the sold-out label swap places. When sold out, the label is
                // visible and the price is invisible (4), so the price keeps its layout space.
                // Otherwise the label is invisible and the price is visible.
                priceVisibility = 4;
                soldOutVisibility = soldOut != 0 ? 0 : 4;
                if (soldOut == 0) {
                    priceVisibility = 0;
                }
        } else {
            plusOfferMarginTop = 0.0f;
            priceVisibility = 0;
            offerVisibility = 0;
            soldOutVisibility = 0;
            offerMaxText = null;
            hasAwardItems = 0;
            hasOfferMax = 0;
        }
        boolean showOfferMax;
        if ((dirtyFlags & 0x200000L) != 0) {
            // This bit is set only when hasOfferMax is 1, which requires store data, so the
            // description is read from storeData here.
            showOfferMax = !TextUtils.isEmpty(storeData != null ? storeData.getOfferMaxDescription() : offerMaxDescription);
        } else {
            showOfferMax = false;
        }
        AlgoliaAwardModel firstAward;
        if ((dirtyFlags & 0x20L) != 0 && awards != null) {
            // Only the first award in the list is ever shown.
            firstAward = getFromList(awards, 0);
        } else {
            firstAward = null;
        }
        long offerMaxDirty = dirtyFlags & 0x3L;
        AlgoliaAwardModel awardModel;
        int offerMaxVisibility;
        if (offerMaxDirty != 0) {
                // The award view gets the first award only when the list has items, and null
                // otherwise.
                awardModel = hasAwardItems != 0 ? firstAward : null;
                // The offer max line needs both offerMax above 0 and a non-empty description. For
                // example, offerMax 3 with an empty description stays gone (8).
                if (hasOfferMax == 0) {
                    showOfferMax = false;
                }
            if (offerMaxDirty != 0) {
                dirtyFlags |= showOfferMax ? 2048L : 1024L;
            }
                offerMaxVisibility = showOfferMax ? 0 : 8;
        } else {
            awardModel = null;
            offerMaxVisibility = 0;
        }
        // Every view write happens together, and only after a product change or a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.setAwardText(this.award, awardModel, false);
            this.blockedByHoliday.setVisibility(blockedByHolidayVisibility);
            this.btnSeeAlternative.setVisibility(seeAlternativeVisibility);
            this.containerEnergyLabelIcon.setVisibility(energyLabelVisibility);
            this.containerSoldOut.setVisibility(soldOutVisibility);
            // If colorCode or scale is null the call is skipped, and the energy rating view keeps
            // its previous state.
            if (ratingText != null && colorCode != null && scale != null) BindingAdaptersKt.setEnergyRatingData(this.energyRatingView, ratingText, colorCode, scale, 40.0f);
            this.leaflet.setVisibility(leafletVisibility);
            this.llScale.setVisibility(scaleVisibility);
            TextViewBindingAdapter.setText(this.mboundView10, scaleFirst);
            TextViewBindingAdapter.setText(this.mboundView11, scaleSecond);
            this.offer.setVisibility(offerVisibility);
            BindingAdaptersKt.setOfferText(this.offer, offerDescription, hasMultipromo);
            this.plusOffer.setVisibility(plusOfferVisibility);
            BindingAdaptersKt.setLayoutMarginTop(this.plusOffer, plusOfferMarginTop);
            BindingAdaptersKt.setPlusOfferText(this.plusOffer, plusOfferText, hasMultipromo);
            BindingAdaptersKt.setPriceText(this.priceView, price);
            this.priceView.setVisibility(priceVisibility);
            TextViewBindingAdapter.setText(this.txtBlockedProduct, blockedMessage);
            this.txtBlockedProduct.setVisibility(blockedProductVisibility);
            this.txtEnergyDataSheet.setVisibility(dataSheetVisibility);
            TextViewBindingAdapter.setText(this.txtOfferDate, offerDateInterval);
            this.txtOfferDate.setVisibility(offerDateVisibility);
            TextViewBindingAdapter.setText(this.txtOfferMax, offerMaxText);
            this.txtOfferMax.setVisibility(offerMaxVisibility);
            BindingAdaptersKt.setProductInfoText(this.txtProductInfo, brand, subBrand, netContent, uomPriceText, false);
            TextViewBindingAdapter.setText(this.txtProductName, name);
            // setActivated exists from API 11. The favourite button's activated state mirrors
            // favoriteIcon.
            if(getBuildSdkInt() >= 11) {
                        this.btnFavorite.setActivated(favoriteIcon);
            }
        }
    }

    // bit 0 (0x1L): product changed, bit 1 (0x2L): full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
