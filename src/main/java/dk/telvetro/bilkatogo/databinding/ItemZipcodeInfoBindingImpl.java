/*
 * Binds a ZipcodeInfo to the zipcode row: it maps the inflated views, records what needs
 * refreshing in mDirtyFlags, and writes the item's showText into txtZipcode. setItem and
 * invalidateAll only set a flag and schedule a rebind. executeBindings later takes and clears the
 * flags under the lock. It writes the text when either the item flag (0x1) or the full-refresh
 * flag (0x2) is set.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.ZipcodeInfo;

public class ItemZipcodeInfoBindingImpl extends ItemZipcodeInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views listed here are found by id instead of by binding tag. btnEditZipcode goes into
        // slot 2 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnEditZipcode, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemZipcodeInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 3-slot array: slot 0 is the root
        // RelativeLayout, slot 1 the zipcode text view and slot 2 the edit button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemZipcodeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags that mapBindings used to find these views are no longer needed, so they are
        // cleared.
        this.mboundView0.setTag(null);
        this.txtZipcode.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the text view is set even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-refresh flag alone. executeBindings
                // treats that flag the same as an item change.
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
        // Only the variable id that setItem also notifies is accepted. Any other id returns false,
        // which tells the caller the variable does not belong to this layout.
        if (3 == variableId) {
            setItem((ZipcodeInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, marks flag 0x1 under the lock, notifies observers and schedules a rebind.
     * The text view changes only when executeBindings runs.
     */
    public void setItem(@Nullable ZipcodeInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field ever reports a change here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags in one locked step. A setItem that arrives during the
            // bind therefore re-marks the flags and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.telvetro.bilkatogo.model.ZipcodeInfo item = mItem;
        android.text.SpannableString itemShowText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemShowText null, and the text view is then cleared.
                if (item != null) {
                    // read item.showText
                    itemShowText = item.getShowText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtZipcode, itemShowText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
