/*
 * Binds a ViewPagerItem to a zoomable image page. The item's guid and image type give the image
 * URL, and a flag computed from the item's out-of-stock and assortment values is passed along with
 * that URL to setImageWithGlide. setItem and invalidateAll mark bits in mDirtyFlags and schedule a
 * rebind. executeBindings then takes and clears the bits under the lock and recomputes everything
 * when the item bit or the full-refresh bit is set.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.model.ViewPagerItem;

public class PagerImageviewBindingImpl extends PagerImageviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public PagerImageviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots: slot 0 is the ConstraintLayout root and slot 1 the
        // PhotoView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PagerImageviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.image.setTag(null);
        this.pagerImgParent.setTag(null);
        setRootTag(root);
        // Runs one full bind at construction, so the image is set even if no item is ever
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only the full-refresh bit, which executeBindings handles the same way as
                // an item change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
        // Accepts only the id that setItem notifies. Any other id returns false so the caller
        // knows the variable is not handled here.
        if (3 == variableId) {
            setItem((ViewPagerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, marks bit 0x1 under the lock, notifies observers and schedules a rebind.
     * The image updates only when executeBindings runs.
     */
    public void setItem(@Nullable ViewPagerItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a setItem during the
            // bind schedules a new pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when item is null: an out-of-stock count of 0 and a null guid and
        // image type.
        boolean itemProductOos = false;
        boolean itemIsInAssortment = false;
        dk.telvetro.bilkatogo.model.ViewPagerItem item = mItem;
        boolean imageProductOOSimages = false;
        int itemProductOosCount = 0;
        java.lang.String itemGuid = null;
        boolean imageShowOOSImage = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIimageProductOOSimages = false;
        java.lang.String imageItemImageTypeImageUrl = null;
        dk.telvetro.bilkatogo.util.ImageType itemImageType = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.productOos
                    itemProductOosCount = item.getProductOos();
                    // read item.guid
                    itemGuid = item.getGuid();
                    // read item.imageType
                    itemImageType = item.getImageType();
                }


                // read item.productOos == 1
                itemProductOos = (itemProductOosCount) == (1);
                // Bits OR'd into the local dirtyFlags only choose which branches run later in this
                // pass. They are never written back to mDirtyFlags.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (itemProductOos) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // This block runs only when productOos is not 1, and then the assortment value decides.
        // For example, productOos 0 with isInAssortment() returning 1 gives imageProductOOSimages
        // false.
        if ((dirtyFlags & 0x10L) != 0) {

                if (item != null) {
                    // read item.isInAssortment
                    itemIsInAssortment = item.isInAssortment() == 1;
                }


                // read !item.isInAssortment
                imageProductOOSimages = !(itemIsInAssortment);
        }
        // This variable first carries the assortment result into the choice below. It is
        // overwritten with the image-type test at the 0x8 block, and only when imageShowOOSImage
        // is true, so each read gets the value meant for its case.
        androidxDatabindingViewDataBindingSafeUnboxIimageProductOOSimages = androidx.databinding.ViewDataBinding.safeUnbox(imageProductOOSimages);
        if ((dirtyFlags & 0x3L) != 0) {

                // A productOos of 1 forces the out-of-stock case without looking at assortment.
                // The URL is then built from the guid and image type, which are both null for a
                // null item.
                if (itemProductOos) {
                    // read true
                    imageShowOOSImage = true;
                }
                else {
                    // read imageProductOOSimages
                    imageShowOOSImage = androidxDatabindingViewDataBindingSafeUnboxIimageProductOOSimages;
                }
                // read ImageUtilsKt.getImageUrlForType(item.guid,item.imageType)
                imageItemImageTypeImageUrl = dk.telvetro.bilkatogo.util.ImageUtilsKt.getImageUrlForType(itemGuid, itemImageType);
                if ((dirtyFlags & 0x3L) != 0) {
                    if (imageShowOOSImage) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }
        // For example, productOos 1 with image type Normal gives true here, while any other type
        // or a null type gives false.
        if ((dirtyFlags & 0x8L) != 0) {
                // read item.imageType == ImageType.Normal
                androidxDatabindingViewDataBindingSafeUnboxIimageProductOOSimages = (itemImageType) == (dk.telvetro.bilkatogo.util.ImageType.Normal);
        }

        // The final flag is true only when the out-of-stock case applies and the type is Normal. A
        // null item runs the chain as count 0, not in assortment, out-of-stock true, type null, so
        // the flag ends false.
        boolean androidxDatabindingViewDataBindingSafeUnboxIimageProductOOSimages_1 = false;
        if ((dirtyFlags & 0x3L) != 0) {



                // read (imageShowOOSImage) ? (item.imageType == ImageType.Normal) : (false)
                androidxDatabindingViewDataBindingSafeUnboxIimageProductOOSimages_1 = ((imageShowOOSImage) ? (androidxDatabindingViewDataBindingSafeUnboxIimageProductOOSimages) : (false));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Hands the computed URL and flag to setImageWithGlide for the PhotoView.
            dk.telvetro.bilkatogo.util.BindingAdaptersKt.setImageWithGlide(this.image, imageItemImageTypeImageUrl, androidxDatabindingViewDataBindingSafeUnboxIimageProductOOSimages_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
