/*
 * Copies the image string of an ImageItem into the single image view through the shared image
 * adapter. setItem marks the item bit and requests a rebind. executeBindings later reads the
 * string, using null when the item is null, and passes it on. All pending work is tracked in
 * mDirtyFlags, guarded by this object's lock.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.model.ImageItem;
import dk.telvetro.bilkatogo.util.BindingAdaptersKt;

public class ItemImageBindingImpl extends ItemImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the LinearLayout root and 1 is the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (ImageView) bindings[1]
        );
        this.image.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Marking everything dirty here means the first pass binds even if setItem is never
        // called, which gives the image a null source.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites any earlier bits with 0x2. Nothing is lost, because executeBindings
            // tests 0x3 and treats both bits alike.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the "item" binding variable id
        if (3 == variableId) {
            // Id 3 is the only variable this layout accepts. A value that is not an ImageItem
            // fails the cast.
            setItem((ImageItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ImageItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock lets a setItem that lands mid-pass set new bits and schedule
            // another rebind.
            mDirtyFlags = 0;
        }
        dk.telvetro.bilkatogo.model.ImageItem item = mItem;
        java.lang.String itemImage = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves itemImage null, and that null is handed to the adapter.
                if (item != null) {
                    // read item.image
                    itemImage = item.getImage();
                }

        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.setImgSource(this.image, itemImage);
        }
    }
}
