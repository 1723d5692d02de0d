/*
 * Writes the banner's image, its overlay and its margins from the current Banner. setItem stores
 * the item, sets bit 0x1 and requests a rebind. executeBindings then snapshots and clears the
 * flags under the lock, works out whether any overlay applies, and updates both images and the
 * margins whenever either bit is set.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Loads the banner image, sets its overlay and applies the banner margins; bit 0x1 means the item
 * changed, bit 0x2 means a full rebind.
 */
public class CmsBannerBindingImpl extends CmsBannerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CmsBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses three slots: 0 is the root FrameLayout, 1 the banner image and 2 the overlay image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CmsBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the tags on the bound views after mapping.
        this.imgBanner.setTag(null);
        this.imgOverlay.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues a first pass. With no item yet, the overlay is hidden and both margins are 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to exactly 0x2. A pending 0x1 needs no keeping, since both bits
                // lead to the same full write.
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
        // Accepts only id 3. For any other id it returns false without changing anything.
        if (3 == variableId) {
            setItem((dk.telvetro.bilkatogo.model.uimodel.cms.Banner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable dk.telvetro.bilkatogo.model.uimodel.cms.Banner Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under id 3, the same id setVariable accepts, then requests a rebind.
        notifyPropertyChanged(3);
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
            // Reads and clears the flags in one locked step, so a setItem during the pass gets a
            // later pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImageUrl = null;
        java.lang.String itemOverlayType = null;
        boolean overlayTypeNone = false;
        java.lang.String overlayTypeNoneNullItemOverlayType = null;
        int overlayTypeNoneViewGONEViewVISIBLE = 0;
        int itemMarginTop = 0;
        int itemMarginBottom = 0;
        dk.telvetro.bilkatogo.model.uimodel.cms.Banner item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a null item, the URL and overlay type stay null and both margins stay 0.
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.overlayType
                    itemOverlayType = item.getOverlayType();
                    // read item.marginTop
                    itemMarginTop = item.getMarginTop();
                    // read item.marginBottom
                    itemMarginBottom = item.getMarginBottom();
                }


                // read item.overlayType == OverlayType.None.value (a null item counts as no overlay)
                overlayTypeNone = (itemOverlayType) == (null) || itemOverlayType.equals(dk.telvetro.bilkatogo.model.OverlayType.None.getValue());
                // read overlayTypeNone ? null : item.overlayType
                overlayTypeNoneNullItemOverlayType = overlayTypeNone ? null : itemOverlayType;
                // read overlayTypeNone ? View.GONE : View.VISIBLE
                overlayTypeNoneViewGONEViewVISIBLE = overlayTypeNone ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image is loaded with the same false flag on every pass, whatever the item.
            dk.telvetro.bilkatogo.util.BindingAdaptersKt.setImageWithGlide(this.imgBanner, itemImageUrl, false);
            // Sets the overlay image before its visibility, but both are written on every pass, so
            // the order between them changes nothing visible.
            dk.telvetro.bilkatogo.util.BindingAdaptersKt.setOverlayImage(this.imgOverlay, overlayTypeNoneNullItemOverlayType);
            this.imgOverlay.setVisibility(overlayTypeNoneViewGONEViewVISIBLE);
            // The margins are already in pixels. They go on the image, whose frame always gives
            // it margin layout params, also when the layout is inflated without a parent.
            dk.telvetro.bilkatogo.util.BindingAdaptersKt.setLayoutMarginTop(this.imgBanner, itemMarginTop);
            dk.telvetro.bilkatogo.util.BindingAdaptersKt.setLayoutMarginBottom(this.imgBanner, itemMarginBottom);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
