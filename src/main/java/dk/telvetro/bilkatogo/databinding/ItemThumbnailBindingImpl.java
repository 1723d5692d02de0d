/*
 * Fills a thumbnail card from a ThumbnailItem. The item's guid is turned into an image url for
 * Glide, and the selected flag picks the card's background colour. setItem and invalidateAll set
 * bits in mDirtyFlags and request a rebind; executeBindings takes and clears those bits under the
 * lock and then writes both views. Either bit causes the same full recomputation.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.ThumbnailItem;
import dk.telvetro.bilkatogo.util.BindingAdaptersKt;
import dk.telvetro.bilkatogo.util.ImageUtilsKt;

/**
 * Binds a ThumbnailItem: the image loaded from its guid, and the card colour that marks the selected
 * thumbnail.
 */
public class ItemThumbnailBindingImpl extends ItemThumbnailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemThumbnailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the CardView root and index 1 the ImageView, matching
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemThumbnailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (CardView) bindings[0]
            );
        this.imgThumbnail.setTag(null);
        this.thumbnailItemView.setTag(null);
        setRootTag(root);
        // Sets the 0x2 flag so the first rebind draws the card before any item is set. With no
        // item, that first pass gives a white card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 3 is accepted. Other ids return false and leave the item untouched.
        if (3 == variableId) {
            setItem((ThumbnailItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ThumbnailItem Item) {
        // The item is stored before the flag is raised, so the rebind reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so this never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags in one locked block means a setItem made during
            // binding raises new bits. That item is handled in the next pass rather than lost.
            mDirtyFlags = 0;
        }

        ThumbnailItem item = mItem;
        String itemGuid = null;
        boolean itemSelected = false;
        String imageUrl = null;
        int cardColor = 0;

        // 0x3 tests both flags. For example, after setItem the flags are 0x1, and 0x1 & 0x3 = 1,
        // so the whole block runs.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item loads no image; Glide is only asked for a url built from a guid.
                if (item != null) {
                    // read item.guid
                    itemGuid = item.getGuid();
                    // read item.selected
                    itemSelected = item.getSelected();
                    // read ImageUtils.getImageUrlFromGuid(item.guid)
                    imageUrl = ImageUtilsKt.getImageUrlFromGuid(itemGuid);
                }
                // read item.selected ? @color/colorPrimaryBlue : @color/colorWhite
                cardColor = getColorFromResource(this.thumbnailItemView, ((itemSelected) ? (R.color.colorPrimaryBlue) : (R.color.colorWhite)));
        }
        // Both views are always written together. The url, null for a null item, goes to
        // setImageWithGlide with false as its third argument. The colour resolved above becomes
        // the card background: colorPrimaryBlue when itemSelected is true, and colorWhite when it
        // is false or the item is null.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.setImageWithGlide(this.imgThumbnail, imageUrl, false);
            this.thumbnailItemView.setCardBackgroundColor(cardColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
