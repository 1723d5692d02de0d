/*
 * Binds an OrganisationItem to a row by setting the title text and passing the item's selected
 * flag to the end button through setIsSelected. The start image is mapped only by id and has no
 * bound value. Dirty bits raised by setItem or invalidateAll under a lock make executeBindings
 * read the item once and write both views. No observable fields are tracked.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;

public class ItemOrganisationBindingImpl extends ItemOrganisationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // imgStart has no binding expression, so it is found by id and placed in slot 3.
        sViewsWithIds.put(R.id.imgStart, 3);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemOrganisationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the title at 1, the end button at 2 and the start image at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemOrganisationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts must match the slot numbers above, and the views reach the superclass in its
        // own parameter order, not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the marker tags mapBindings used to find the bound views; imgStart had none
        // because it was found by id.
        this.btnEnd.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the invalidate bit alone.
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
        // Only id 3 is recognised; any other id returns false.
        if (3 == variableId) {
            setItem((dk.telvetro.bilkatogo.model.OrganisationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable dk.telvetro.bilkatogo.model.OrganisationItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Raising this bit after assigning mItem makes the scheduled bind use the new item.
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
        synchronized(this) {
            // Snapshot and clear under the lock, so an update during binding causes another pass
            // rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        boolean itemSelected = false;
        dk.telvetro.bilkatogo.model.OrganisationItem item = mItem;

        // A null item gives a null title and selected false, so an empty row shows the button as
        // unselected.
        if ((dirtyFlags & 0x3L) != 0) {
                // read item != null ? item.title : null
                itemTitle = (((item) != null) ? (item.getTitle()) : (null));
                // read item != null ? item.selected : false
                itemSelected = ((item) != null) ? item.getSelected() : false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            dk.telvetro.bilkatogo.util.BindingAdaptersKt.setIsSelected(this.btnEnd, itemSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
