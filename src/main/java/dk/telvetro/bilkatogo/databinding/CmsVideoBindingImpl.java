/*
 * Loads the preview image of a Video and tracks when that needs doing. setItem stores the item,
 * sets bit 0x1 and requests a rebind. executeBindings snapshots and clears the flags under the
 * lock and passes the preview URL to the image loader. The play button and the caption are mapped
 * by id but never written here.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.telvetro.bilkatogo.R;

/**
 * Loads the video preview image; the holder handles the play button and the caption. Bit 0x1 means
 * the item changed, bit 0x2 means a full rebind.
 */
public class CmsVideoBindingImpl extends CmsVideoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views have no bound expression, so they are found by id, the play button in
        // slot 2 and the caption in slot 3.
        sViewsWithIds.put(R.id.imgPlayVideo, 2);
        sViewsWithIds.put(R.id.txtCaption, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CmsVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses four slots: 0 is the root layout, 1 the preview image, 2 the play button and 3 the
        // caption.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CmsVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Only the preview carries a binding tag to clear. The views found by id are left as they
        // are.
        this.imgPreview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass, which calls the loader with a null URL because no item has been
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to exactly 0x2. This is enough, because either bit triggers the
                // same single write.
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
        // Accepts only id 3. Other ids return false.
        if (3 == variableId) {
            setItem((dk.telvetro.bilkatogo.model.uimodel.cms.Video) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable dk.telvetro.bilkatogo.model.uimodel.cms.Video Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires the change under id 3 and then asks for a rebind.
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
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears in one locked step, so a setItem that arrives mid-pass sets a
            // fresh bit for another pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemPreviewImageUrl = null;
        dk.telvetro.bilkatogo.model.uimodel.cms.Video item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the URL null, and that null is still handed to the loader.
                if (item != null) {
                    // read item.previewImageUrl
                    itemPreviewImageUrl = item.getPreviewImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            dk.telvetro.bilkatogo.util.BindingAdaptersKt.setImageWithGlide(this.imgPreview, itemPreviewImageUrl, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
