/*
 * Fills the not-available product row from a Product using dirty flags. setItem and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings later copies and clears those bits
 * under the object lock, reads every needed Product field in one pass, derives visibilities, the
 * image URL and the info text, and writes all views. A null item leaves every text null, treats
 * the image list as empty and hides the alternative button. The constructor finds the views once
 * through mapBindings, using the id table in sViewsWithIds for the two views that have no binding
 * expression.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemNotAvailableProductBindingImpl extends ItemNotAvailableProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the guideline and the delete button are found by resource id; 6 and 7 are their slots
     * in the bindings array that the private constructor casts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(dk.telvetro.bilkatogo.R.id.unavailableGuideline, 6);
        sViewsWithIds.put(dk.telvetro.bilkatogo.R.id.btnDeleteNotAvailableProduct, 7);
    }

    /**
     * mapBindings walks the root and fills an array of 8 views, slots 0 to 7, which the private
     * constructor then casts to the typed fields.
     */
    public ItemNotAvailableProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemNotAvailableProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, slots 1 to 5 are the views whose tags are cleared
        // below, and 6 and 7 come from sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            );
        // Clearing the tags removes the markers mapBindings matched on; the delete button and the
        // guideline are left alone because they were found by id.
        this.btnFindAlternative.setTag(null);
        this.imgNotAvailableProduct.setTag(null);
        this.parentNotAvailableProduct.setTag(null);
        this.txtNotAvailableProductName.setTag(null);
        this.txtNotAvailableProductUom.setTag(null);
        this.txtUnavailable.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can find it.
        setRootTag(root);
        // Forces a first bind, which runs with a null item until setItem is called.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x2; because executeBindings tests the mask 0x3, this recomputes
     * every view even when the item has not changed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit set by setItem or invalidateAll has not yet been taken by
     * executeBindings.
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

    /**
     * Accepts only variable id 3 and routes it to setItem; any other id returns false so a generic
     * caller can tell the value was ignored. A value that is not a Product makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((dk.telvetro.bilkatogo.model.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item before setting bit 0x1, so executeBindings, which reads mItem after taking
     * the flags, sees the new value.
     */
    @Override
    public void setItem(@Nullable dk.telvetro.bilkatogo.model.Product Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id 3 that setVariable accepts, then schedules the
        // rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (local field count 0), so no field change needs
     * handling.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setItem that arrives during binding
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemHasSimilarProduct = false;
        java.lang.String itemUomPriceText = null;
        java.lang.String itemUnits = null;
        java.util.ArrayList<java.lang.String> itemImgGuids = null;
        java.lang.String itemUom = null;
        java.lang.String itemSubBrand = null;
        java.lang.String itemUnavailableReason = null;
        java.lang.String itemBrand = null;
        java.lang.String itemNetContent = null;
        java.lang.String itemName = null;
        dk.telvetro.bilkatogo.model.Product item = mItem;
        int itemImgGuidsSize = 0;
        boolean itemUnavailableReasonNull = false;
        boolean itemImgGuidsSizeZero = false;
        boolean itemUnavailableReasonEmpty = false;
        java.lang.String itemImgGuidsGet0 = null;
        java.lang.String imageUrl = null;
        java.lang.String unitAndUomText = null;
        int btnFindAlternativeVisibility = 0;
        int txtUnavailableVisibility = 0;

        // setItem (0x1) and invalidateAll (0x2) both fall under the mask 0x3, so either one
        // recomputes every value below.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all reads are skipped: the strings stay null, the image list
                // counts as size 0 and hasSimilarProduct stays false.
                if (item != null) {
                    // read item.uomPriceText
                    itemUomPriceText = item.getUomPriceText();
                    // read item.units
                    itemUnits = item.getUnits();
                    // read item.imgGuids
                    itemImgGuids = item.getImgGuids();
                    // read item.uom
                    itemUom = item.getUom();
                    // read item.subBrand
                    itemSubBrand = item.getSubBrand();
                    // read item.unavailableReason
                    itemUnavailableReason = item.getUnavailableReason();
                    // read item.brand
                    itemBrand = item.getBrand();
                    // read item.NetContent
                    itemNetContent = item.getNetContent();
                    // read item.hasSimilarProduct
                    itemHasSimilarProduct = item.hasSimilarProduct();
                    // read item.name
                    itemName = item.getName();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(itemHasSimilarProduct) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read item.imgGuids.size()
                itemImgGuidsSize = (itemImgGuids) != null ? itemImgGuids.size() : 0;
                // read item.unavailableReason == null
                itemUnavailableReasonNull = (itemUnavailableReason) == (null);
                // read item.imgGuids.size() == 0
                itemImgGuidsSizeZero = (itemImgGuidsSize) == (0);
                // read Utils.getUnitAndUomText(item.units, item.uom, item.NetContent)
                unitAndUomText = dk.telvetro.bilkatogo.util.UtilsKt.getUnitAndUomText(itemUnits, itemUom, itemNetContent);
                // read item.hasSimilarProduct ? View.VISIBLE : View.INVISIBLE
                btnFindAlternativeVisibility = ((itemHasSimilarProduct) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));


                // Bit 0x10 is set only for a non-null reason, so the isEmpty call below never runs
                // on null.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemUnavailableReasonNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // Bit 0x40 is set only for a list with at least one entry; for example, two guids
                // give size 2, so 0x40 is set and get(0) picks the first guid.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemImgGuidsSizeZero) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        if((dirtyFlags & 0x10L) != 0) {

                if (itemUnavailableReason != null) {
                    // read item.unavailableReason.isEmpty()
                    itemUnavailableReasonEmpty = itemUnavailableReason.isEmpty();
                }
        }
        if((dirtyFlags & 0x40L) != 0) {

                if (itemImgGuids != null) {
                    // read item.imgGuids.get(0)
                    itemImgGuidsGet0 = getFromList(itemImgGuids, 0);
                }
        }

        // The reason line is GONE when the reason is null or "", and VISIBLE for any other text.
        // An empty or missing image list passes null to getImageUrlFromGuid.
        if ((dirtyFlags & 0x3L) != 0) {
                // read item.unavailableReason == null || item.unavailableReason.isEmpty() ? View.GONE : View.VISIBLE
                txtUnavailableVisibility = ((itemUnavailableReasonNull || itemUnavailableReasonEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ImageUtils.getImageUrlFromGuid(item.imgGuids.size() == 0 ? null : item.imgGuids.get(0))
                imageUrl = dk.telvetro.bilkatogo.util.ImageUtilsKt.getImageUrlFromGuid(((itemImgGuidsSizeZero) ? (null) : (itemImgGuidsGet0)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // INVISIBLE rather than GONE, so the button keeps its space in the layout when there
            // is no similar product.
            this.btnFindAlternative.setVisibility(btnFindAlternativeVisibility);
            dk.telvetro.bilkatogo.util.BindingAdaptersKt.setImageWithGlide(this.imgNotAvailableProduct, imageUrl, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNotAvailableProductName, itemName);
            dk.telvetro.bilkatogo.util.BindingAdaptersKt.setProductInfoText(this.txtNotAvailableProductUom, itemBrand, itemSubBrand, unitAndUomText, itemUomPriceText, false);
            this.txtUnavailable.setVisibility(txtUnavailableVisibility);
            // The text is set even while the view is hidden, so a null reason clears any text left
            // from an earlier item.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUnavailable, itemUnavailableReason);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
