/*
 * Binds one Product to the views of a product detail screen. A product passed to setProduct, or to
 * setVariable with id 7, is stored, marks the binding dirty and requests a rebind. executeBindings
 * later derives the texts, visibilities and a margin from that product, its entry for the pick-up
 * store and its energy info. The dirty-flag words are read and cleared under a lock. In
 * executeBindings the low bits 0x1 (product set) and 0x2 (invalidateAll) gate all view updates,
 * while higher bits are OR'd into the local copy only to select the follow-up lookups each branch
 * needs.
 */
package dk.telvetro.bilkatogo.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.AlgoliaAwardModel;
import dk.telvetro.bilkatogo.model.AlgoliaEnergyInfo;
import dk.telvetro.bilkatogo.model.AlgoliaStoreData;
import dk.telvetro.bilkatogo.model.Product;
import dk.telvetro.bilkatogo.util.BindingAdaptersKt;
import dk.telvetro.bilkatogo.util.UtilsKt;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;

public class ProductDetailViewBindingImpl extends ProductDetailViewBinding  {

    /**
     * No included layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are mapped to slots 24 to 30 of the
        // bindings array; slots 0 to 23 are views found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewPagerItemPdp, 24);
        sViewsWithIds.put(R.id.barrierLeaflet, 25);
        sViewsWithIds.put(R.id.rcvProductMarks, 26);
        sViewsWithIds.put(R.id.llEnergyInfo, 27);
        sViewsWithIds.put(R.id.btnDecreasePdp, 28);
        sViewsWithIds.put(R.id.btnIncreasePdp, 29);
        sViewsWithIds.put(R.id.blockProductInfoIcon, 30);
    }
    /**
     * Root layout in slot 0; it is kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bound views without a field in the base class are held here so executeBindings can set them.
     * This one receives the first value of the energy scale range.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    /**
     * Receives the second value of the energy scale range.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView11;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Second flag word. The shown code only ever resets it to zero, but hasPendingBindings still
     * checks it. The all-ones start values of both words are replaced by invalidateAll in the
     * constructor before any binding runs.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and fills a 31-element array with views found by binding tag
     * or through the id table above.
     */
    public ProductDetailViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the views to the superclass in the order of its fields; the 0 is the count of
     * observable fields this binding tracks.
     */
    private ProductDetailViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (dk.telvetro.bilkatogo.ui.EnergyRatingView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (dk.telvetro.bilkatogo.model.uimodel.ViewPagerItemView) bindings[24]
            );
        // Clears the tags that mapBindings used to find each bound view, so the views' tag slots
        // are free for other use.
        this.addToBasketPdp.setTag(null);
        this.amountTextPdp.setTag(null);
        this.award.setTag(null);
        this.blockProductInfoLayout.setTag(null);
        this.blockProductInfoText.setTag(null);
        this.blockedByHoliday.setTag(null);
        this.containerAmountButtonsPdp.setTag(null);
        this.containerEnergyLabelIcon.setTag(null);
        this.energyRatingView.setTag(null);
        this.infoProductPdp.setTag(null);
        this.leaflet.setTag(null);
        this.llScale.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.nameProductPdp.setTag(null);
        this.offer.setTag(null);
        this.offerDate.setTag(null);
        this.parentProductDetail.setTag(null);
        this.plusOffer.setTag(null);
        this.priceViewPdp.setTag(null);
        this.txtEnergyDataSheet.setTag(null);
        this.txtOfferMax.setTag(null);
        this.txtSoldOutPdp.setTag(null);
        // Stores this binding on the root view so that later lookups through the root find it.
        setRootTag(root);
        // Sets bit 0x2, so the first pass runs the full update even before a product is set; with
        // a null product the detail container is hidden.
        invalidateAll();
    }

    /**
     * Assigns the flags instead of OR-ing them, which drops a pending 0x1 bit; this does no harm,
     * since 0x2 on its own triggers the same full update.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while either flag word is non-zero, that is, between a setProduct or
     * invalidateAll call and the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0 || mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than 7, so the caller learns that the variable does not
     * belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id of the "product" variable
        if (7 == variableId) {
            setProduct((dk.telvetro.bilkatogo.model.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored before the lock, and only the flag update is synchronized.
     * requestRebind schedules executeBindings rather than running it at once, so several calls in
     * a row lead to a single pass.
     */
    @Override
    public void setProduct(@Nullable dk.telvetro.bilkatogo.model.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so changes inside a Product after setProduct are not
     * shown until the product is set again or invalidateAll is called.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a setProduct that
        // arrives during binding sets a new bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // The product is read once; every value below comes from this snapshot, even if setProduct
        // runs meanwhile.
        Product product = mProduct;
        AlgoliaAwardModel awardModel = null;
        String productName = null;
        int oos = 0;
        long cpOfferPrice = 0;
        boolean awardsNotNull = false;
        boolean oosIsOne = false;
        boolean hasAmount = false;
        String blockedMessage = null;
        int holidayVisibility = 0;
        String colorCode = null;
        String rating = null;
        int plusOfferVisibility = 0;
        boolean storeDataNull = false;
        boolean storeDataNotNull = false;
        boolean ratingNull = false;
        ArrayList<AlgoliaAwardModel> productAwards = null;
        int offerDateVisibility = 0;
        String offerDateInterval = null;
        int leafletVisibility = 0;
        int blockInfoVisibility = 0;
        String scaleTo = null;
        int parentVisibility = 0;
        long priceUnboxed = 0;
        int energyLabelVisibility = 0;
        int dataSheetVisibility = 0;
        String scale = null;
        int amountButtonsVisibility = 0;
        int scaleVisibility = 0;
        String offerDescription = null;
        String amountText = null;
        String scaleFrom = null;
        boolean productIsNull = false;
        AlgoliaStoreData storeData = null;
        int cpOfferAmount = 0;
        boolean hasMultipromo = false;

        // Runs only when bit 0x1 or 0x2 is set; with no pending change every view update below is
        // skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            Long productPrice = null;
            boolean inLeaflet = false;
            AlgoliaEnergyInfo energyInfo = null;
            boolean productBlockedByHoliday = false;
            Map<String, AlgoliaStoreData> storeDataMap = null;
            int ageCode = 0;
            long productAmount = 0;
            int blockbit = 0;
            boolean cpOffer = false;

            // With a null product the locals keep their defaults of 0, false and null, which the
            // later steps turn into hidden views and empty texts.
            if (product != null) {
                productName = product.getName();
                productAwards = product.getAwards();
                productPrice = product.getPrice();
                offerDateInterval = product.getOfferDateInterval();
                blockbit = product.getBlockbit();
                cpOffer = product.getCpOffer();
                storeDataMap = product.getStoreDataMap();
                cpOfferAmount = product.getCpOfferAmount();
                inLeaflet = product.isInLeaflet();
                oos = product.getOos();
                cpOfferPrice = product.getCpOfferPrice();
                productAmount = product.getProductAmount();
                ageCode = product.getAgeCode();
                energyInfo = product.getEnergyInfo();
                productBlockedByHoliday = product.getBlockedByHoliday();
            }
            // Each branch ORs one of two bit sets into the local flags. Later steps test these
            // bits to decide whether a further lookup is worth doing.
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= cpOffer ? 128L : 64L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= inLeaflet ? Long.MIN_VALUE : 4611686018427387904L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= productBlockedByHoliday ? 8388608L : 4194304L;
            }
            productIsNull = product == null;
            if ((dirtyFlags & 0x3L) != 0) {
                // A non-null product sets bits including 0x1000, 0x10000000000, 0x10000000000000
                // and 0x400000000000000, which allow brand, unit text, unit price text and
                // sub-brand to be read. A null product sets their partner bits, and those texts
                // are forced to "" further down.
                dirtyFlags |= productIsNull ? 585478946674450432L : 292739473337225216L;
            }
            awardsNotNull = productAwards != null;
            // safeUnbox gives 0 for a null price, so the price text is formatted from 0 rather
            // than failing.
            priceUnboxed = ViewDataBinding.safeUnbox(productPrice);
            boolean offerDateEmpty = TextUtils.isEmpty(offerDateInterval);
            // the plus offer is only shown when omnichannel is enabled
            boolean omnichannelEnabled;
            // The feature check runs only for products with a cp offer; together these decide
            // whether the plus offer is visible.
            if (cpOffer) {
                omnichannelEnabled = UtilsKt.isFeatureEnabled("omnichannel");
            } else {
                omnichannelEnabled = false;
            }
            leafletVisibility = inLeaflet ? View.VISIBLE : View.GONE;
            oosIsOne = oos == 1;
            hasAmount = productAmount > 0;
            // Gives "0" when the product is null or has no amount.
            amountText = String.valueOf(productAmount);
            boolean productBlocked = UtilsKt.isProductBlocked(ageCode, blockbit);
            blockedMessage = UtilsKt.getBlockedMessage(ageCode, blockbit, true);
            holidayVisibility = productBlockedByHoliday ? View.VISIBLE : View.GONE;
            parentVisibility = productIsNull ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= awardsNotNull ? 0x200000000000000L : 0x100000000000000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= offerDateEmpty ? 35184372088832L : 17592186044416L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= omnichannelEnabled ? 140737488355328L : 70368744177664L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= oosIsOne ? 0x80000000L : 0x40000000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // A zero amount sets 0x1000000000, the only bit that lets oos != 0 be evaluated
                // below. With an amount above 0 that check is skipped and the flag is forced true
                // later.
                dirtyFlags |= hasAmount ? 2251937252638720L : 1125968626319360L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= productBlocked ? 549755813888L : 274877906944L;
            }
            // store data of the selected pick-up store
            if (storeDataMap != null) {
                // storeData stays null when the map is null or has no entry for the current
                // pick-up store id, and then all offer texts fall back below.
                storeData = storeDataMap.get(UtilsKt.getPickUpStoreId());
            }
            boolean energyValid = false;
            String dataSheet = null;
            Pair<String, String> scaleRange = null;
            // Without energy info, colorCode, rating and scale stay null and energyValid stays
            // false, so the energy container is hidden.
            if (energyInfo != null) {
                colorCode = energyInfo.getColorCode();
                energyValid = energyInfo.isValid();
                rating = energyInfo.getRating();
                dataSheet = energyInfo.getDataSheet();
                scale = energyInfo.getScale();
                scaleRange = energyInfo.getScaleRange();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= energyValid ? 2305843009213693952L : 1152921504606846976L;
            }
            offerDateVisibility = offerDateEmpty ? View.GONE : View.VISIBLE;
            plusOfferVisibility = omnichannelEnabled ? View.VISIBLE : View.GONE;
            // INVISIBLE rather than GONE keeps the space of the amount buttons in the layout when
            // the amount is 0.
            amountButtonsVisibility = hasAmount ? View.VISIBLE : View.INVISIBLE;
            blockInfoVisibility = productBlocked ? View.VISIBLE : View.GONE;
            storeDataNull = storeData == null;
            storeDataNotNull = storeData != null;
            energyLabelVisibility = energyValid ? View.VISIBLE : View.GONE;
            ratingNull = rating == null;
            boolean dataSheetEmpty = TextUtils.isEmpty(dataSheet);
            boolean scaleEmpty = TextUtils.isEmpty(scale);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= storeDataNull ? 36028797021061120L : 18014398510530560L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // A non-null store entry sets 0x200000000 and 0x2000000, the bits that allow
                // offerMaxDescription and offerMax to be read; otherwise both are forced to "" and
                // false below.
                dirtyFlags |= storeDataNotNull ? 8623489024L : 4311744512L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= ratingNull ? 8L : 4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= dataSheetEmpty ? 536870912L : 268435456L;
            }
            String multipromo = null;
            if (storeData != null) {
                multipromo = storeData.getMultipromo();
                offerDescription = storeData.getOfferDescription();
            }
            if (scaleRange != null) {
                scaleFrom = scaleRange.getFirst();
                scaleTo = scaleRange.getSecond();
            }
            dataSheetVisibility = dataSheetEmpty ? View.GONE : View.VISIBLE;
            scaleVisibility = scaleEmpty ? View.GONE : View.VISIBLE;
            // True when multipromo is null or non-empty, and false only for an empty string.
            hasMultipromo = !(multipromo != null ? multipromo.isEmpty() : false);
        }

        String ratingText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null rating becomes "", so a missing rating alone does not stop the energy rating
            // view from being updated.
            ratingText = ratingNull ? "" : rating;
        }
        boolean offerDescriptionEmptyForOffer = false;
        // The bit comes from the storeDataNull check above, so isEmpty runs only when a store
        // entry exists; without one, the flag is forced true later.
        if ((dirtyFlags & 0x40000000000000L) != 0 && offerDescription != null) {
            offerDescriptionEmptyForOffer = offerDescription.isEmpty();
        }
        boolean offerDescriptionEmptyForMargin = false;
        if ((dirtyFlags & 0x100000L) != 0 && offerDescription != null) {
            offerDescriptionEmptyForMargin = offerDescription.isEmpty();
        }
        String subBrand = (dirtyFlags & 0x400000000000000L) != 0 && product != null ? product.getSubBrand() : null;
        String unitAndUomText = null;
        if ((dirtyFlags & 0x10000000000L) != 0) {
            String uom = null;
            String netContent = null;
            String units = null;
            if (product != null) {
                uom = product.getUom();
                netContent = product.getNetContent();
                units = product.getUnits();
            }
            // Reached only when the product is non-null, because the gating bit is set only in
            // that case.
            unitAndUomText = UtilsKt.getUnitAndUomText(units, uom, netContent);
        }
        String uomPriceText = null;
        if ((dirtyFlags & 0x10000000000000L) != 0 && product != null) {
            uomPriceText = product.getUomPriceText();
        }
        // Example: an offerMax of 3 gives true, and an offerMax of 0 or a missing store entry
        // gives false.
        boolean hasOfferMax = (dirtyFlags & 0x2000000L) != 0 && (storeData != null ? storeData.getOfferMax() : 0) > 0;
        int inAssortment = 0;
        boolean notInAssortment = false;
        // Bit 0x40000000 is set only when oos is not 1, so assortment is checked only when oos has
        // not already marked the product as sold out.
        if ((dirtyFlags & 0x40000000L) != 0) {
            if (product != null) {
                inAssortment = product.isInAssortment();
            }
            notInAssortment = inAssortment == 0;
        }
        String offerMaxDescription = null;
        if ((dirtyFlags & 0x200000000L) != 0 && storeData != null) {
            offerMaxDescription = storeData.getOfferMaxDescription();
        }
        String brand = (dirtyFlags & 0x1000L) != 0 && product != null ? product.getBrand() : null;
        boolean hasAwards = (dirtyFlags & 0x200000000000000L) != 0 && (productAwards != null ? productAwards.size() : 0) > 0;
        boolean oosNonZero = (dirtyFlags & 0x1000000000L) != 0 && oos != 0;

        float plusOfferMarginTop = 0.0F;
        int priceVisibility = 0;
        int offerVisibility = 0;
        int soldOutVisibility = 0;
        String offerMaxText = null;
        // Second stage: combines the lazily read values with the conditions above into the final
        // texts and visibilities.
        if ((dirtyFlags & 0x3L) != 0) {
            if (productIsNull) {
                brand = "";
            }
            if (storeDataNull) {
                offerDescriptionEmptyForMargin = true;
            }
            if (!storeDataNotNull) {
                hasOfferMax = false;
            }
            // Example: oos 1 means sold out whatever isInAssortment returns. With oos 0, a return
            // of 0 means sold out, while 1 shows the price.
            boolean soldOut = oosIsOne ? true : notInAssortment;
            offerMaxText = storeDataNotNull ? offerMaxDescription : "";
            if (hasAmount) {
                // From here oosNonZero means the amount is above 0 or oos is non-zero, and either
                // case hides the add-to-basket button below.
                oosNonZero = true;
            }
            if (productIsNull) {
                unitAndUomText = "";
            }
            if (productIsNull) {
                uomPriceText = "";
            }
            if (storeDataNull) {
                offerDescriptionEmptyForOffer = true;
            }
            if (!awardsNotNull) {
                hasAwards = false;
            }
            if (productIsNull) {
                subBrand = "";
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= offerDescriptionEmptyForMargin ? 524288L : 262144L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasOfferMax ? 0x8000000L : 0x4000000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= soldOut ? 562949953423360L : 281474976711680L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= oosNonZero ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= offerDescriptionEmptyForOffer ? 34359738368L : 17179869184L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasAwards ? 0x20L : 0x10L;
            }
            Resources resources = plusOffer.getResources();
            // A plus offer gets the margin_60dp top margin only when a non-empty regular offer
            // description is present above it; otherwise it gets margin_0dp.
            plusOfferMarginTop = resources.getDimension(offerDescriptionEmptyForMargin ? R.dimen.margin_0dp : R.dimen.margin_60dp);
            soldOutVisibility = soldOut ? View.VISIBLE : View.INVISIBLE;
            // Price and sold-out label swap, and INVISIBLE keeps their layout space.
            priceVisibility = soldOut ? View.INVISIBLE : View.VISIBLE;
            offerVisibility = offerDescriptionEmptyForOffer ? View.GONE : View.VISIBLE;
        }
        // Bit 0x100 is set only when the amount is 0 and oos is 0, and then assortment alone
        // decides whether the product can be added.
        if ((dirtyFlags & 0x100L) != 0) {
            notInAssortment = (product != null ? product.isInAssortment() : inAssortment) == 0;
        }
        boolean hasOfferMaxDescription = false;
        if ((dirtyFlags & 0x8000000L) != 0) {
            // Evaluated only when hasOfferMax holds; otherwise it is forced false below, so the
            // max-offer text needs a store entry, an offerMax above 0 and a non-empty description.
            hasOfferMaxDescription = !TextUtils.isEmpty(storeData != null ? storeData.getOfferMaxDescription() : offerMaxDescription);
        }
        AlgoliaAwardModel firstAward = null;
        if ((dirtyFlags & 0x20L) != 0 && productAwards != null) {
            // The first award is fetched only when the list is non-empty, and getFromList returns
            // null for an index out of range.
            firstAward = getFromList(productAwards, 0);
        }
        int addToBasketVisibility = 0;
        int offerMaxVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            if (hasAwards) {
                awardModel = firstAward;
            }
            // Example: with amount 2 the add-to-basket button is hidden and the amount buttons are
            // shown. With amount 0, oos 0 and isInAssortment 1 it is the other way round.
            if (oosNonZero) {
                notInAssortment = true;
            }
            if (!hasOfferMax) {
                hasOfferMaxDescription = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= notInAssortment ? 32768L : 16384L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasOfferMaxDescription ? 131072L : 65536L;
            }
            offerMaxVisibility = hasOfferMaxDescription ? View.VISIBLE : View.GONE;
            addToBasketVisibility = notInAssortment ? View.INVISIBLE : View.VISIBLE;
        }

        // Applies all derived values to the views in one place, still only for a product change or
        // a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {
            this.addToBasketPdp.setVisibility(addToBasketVisibility);
            TextViewBindingAdapter.setText(this.amountTextPdp, amountText);
            BindingAdaptersKt.setAwardText(this.award, awardModel, true);
            this.blockProductInfoLayout.setVisibility(blockInfoVisibility);
            TextViewBindingAdapter.setText(this.blockProductInfoText, blockedMessage);
            this.blockedByHoliday.setVisibility(holidayVisibility);
            this.containerAmountButtonsPdp.setVisibility(amountButtonsVisibility);
            this.containerEnergyLabelIcon.setVisibility(energyLabelVisibility);
            // Skipped when colorCode or scale is null, and the view then keeps whatever rating it
            // showed before. The 56.0F value is passed as it stands.
            if (ratingText != null && colorCode != null && scale != null) BindingAdaptersKt.setEnergyRatingData(this.energyRatingView, ratingText, colorCode, scale, 56.0F);
            // Brand, sub-brand and the two unit texts are "" for a null product, so no stale
            // product info remains.
            BindingAdaptersKt.setProductInfoText(this.infoProductPdp, brand, subBrand, unitAndUomText, uomPriceText, true);
            this.leaflet.setVisibility(leafletVisibility);
            this.llScale.setVisibility(scaleVisibility);
            TextViewBindingAdapter.setText(this.mboundView10, scaleFrom);
            TextViewBindingAdapter.setText(this.mboundView11, scaleTo);
            TextViewBindingAdapter.setText(this.nameProductPdp, productName);
            this.offer.setVisibility(offerVisibility);
            // The regular offer and the plus offer both receive the same hasMultipromo value; the
            // plus offer text is built from the cp offer amount and price.
            BindingAdaptersKt.setOfferText(this.offer, offerDescription, hasMultipromo);
            TextViewBindingAdapter.setText(this.offerDate, offerDateInterval);
            this.offerDate.setVisibility(offerDateVisibility);
            this.parentProductDetail.setVisibility(parentVisibility);
            this.plusOffer.setVisibility(plusOfferVisibility);
            // Applies the margin resolved from the dimension resources above, so it changes
            // whenever the offer description appears or disappears.
            BindingAdaptersKt.setLayoutMarginTop(this.plusOffer, plusOfferMarginTop);
            BindingAdaptersKt.setOfferText(this.plusOffer, Integer.valueOf(cpOfferAmount), Long.valueOf(cpOfferPrice), hasMultipromo);
            BindingAdaptersKt.setPriceText(this.priceViewPdp, priceUnboxed);
            this.priceViewPdp.setVisibility(priceVisibility);
            this.txtEnergyDataSheet.setVisibility(dataSheetVisibility);
            TextViewBindingAdapter.setText(this.txtOfferMax, offerMaxText);
            this.txtOfferMax.setVisibility(offerMaxVisibility);
            this.txtSoldOutPdp.setVisibility(soldOutVisibility);
        }
    }

}
