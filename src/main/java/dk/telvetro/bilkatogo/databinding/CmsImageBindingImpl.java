/*
 * Binds an ImageContentWidth to a ConstraintLayout that holds an image and a caption. setItem and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock, reads imageUrl, ratio and hasMarginTop, and picks a top-margin
 * dimension. It then hands the values to BindingAdaptersKt helpers for the image and the root
 * layout. The caption is found and exposed, but nothing from the item is written to it.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;

public class CmsImageBindingImpl extends CmsImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The caption carries no bound value, so it is found by its resource id into slot 2. This
        // is why the constructor clears tags only on the image and the root.
        sViewsWithIds.put(R.id.txtCaption, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CmsImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 is the root, 1 the image and 2 the caption.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CmsImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.img.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the margin and image adapters run even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. With 0x1 from setItem it forms the 0x3 mask that
                // executeBindings tests.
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
        // Variable id 3 is the one setItem raises. Other ids return false, and a value of the
        // wrong type fails the cast.
        if (3 == variableId) {
            setItem((dk.telvetro.bilkatogo.model.uimodel.cms.ImageContentWidth) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets the item first, then the dirty bit, then asks for a rebind. Null is accepted.
     */
    public void setItem(@Nullable dk.telvetro.bilkatogo.model.uimodel.cms.ImageContentWidth Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered (count 0), so every call reports no change.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps a concurrent setItem from being
            // lost; it simply triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.telvetro.bilkatogo.model.uimodel.cms.ImageContentWidth item = mItem;
        java.lang.String itemImageUrl = null;
        float mboundView0RnothingmboundView0RmarginMediumLargeMboundView0RmarginMediumSmall = 0;
        String itemRatio = null;
        boolean itemHasMarginTop = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, url and ratio stay null and hasMarginTop stays false. The
                // adapters then receive nulls and the 0dp margin.
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.hasMarginTop
                    itemHasMarginTop = item.getHasMarginTop();
                    // read item.ratio
                    itemRatio = item.getRatio();
                }
            // Only records in the local flag copy which margin branch was taken.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemHasMarginTop) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Example: hasMarginTop true reads margin_24dp and false reads margin_0dp.
                // getDimension returns the size in pixels for the current display, as a float.
                if(itemHasMarginTop) {
                    // read @dimen/margin_24dp
                    mboundView0RnothingmboundView0RmarginMediumLargeMboundView0RmarginMediumSmall = mboundView0.getResources().getDimension(R.dimen.margin_24dp);
                }
                else {
                    // read @dimen/margin_0dp
                    mboundView0RnothingmboundView0RmarginMediumLargeMboundView0RmarginMediumSmall = mboundView0.getResources().getDimension(R.dimen.margin_0dp);
                }
        }
        // All three helpers run whenever either dirty bit is set. The last argument to
        // setImageWithGlide is the constant false, not a value from the item.
        if ((dirtyFlags & 0x3L) != 0) {

            dk.telvetro.bilkatogo.util.BindingAdaptersKt.setConstraintRatio(this.img, itemRatio);
            dk.telvetro.bilkatogo.util.BindingAdaptersKt.setImageWithGlide(this.img, itemImageUrl, false);
            dk.telvetro.bilkatogo.util.BindingAdaptersKt.setLayoutMarginTop(this.mboundView0, mboundView0RnothingmboundView0RmarginMediumLargeMboundView0RmarginMediumSmall);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
