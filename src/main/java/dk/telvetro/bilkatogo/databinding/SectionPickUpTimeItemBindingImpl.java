/*
 * Binds a PickUpInterval item to one text view inside a ConstraintLayout row. setItem stores the
 * item and marks it dirty, and executeBindings later writes the interval text and text size, taken
 * from UtilsKt helpers, onto txtDateTime. Pending work is tracked in mDirtyFlags, a bit set
 * guarded by the binding's own lock: bit 0x1 means the item changed and bit 0x2 means a full
 * invalidate, and either bit triggers the same full rebind.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SectionPickUpTimeItemBindingImpl extends SectionPickUpTimeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SectionPickUpTimeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 is the root layout and slot 1 is the text
        // view passed up to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SectionPickUpTimeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared once the views have been located through them.
        this.mboundView0.setTag(null);
        this.txtDateTime.setTag(null);
        setRootTag(root);
        // mDirtyFlags still holds all ones from its initializer here; invalidateAll narrows it to
        // 0x2 and schedules the first bind.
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
        // Only variable id 3 is accepted, matching the id notified in setItem; any other id
        // returns false and leaves the binding untouched.
        if (3 == variableId) {
            setItem((dk.telvetro.bilkatogo.model.PickUpInterval) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable dk.telvetro.bilkatogo.model.PickUpInterval Item) {
        this.mItem = Item;
        synchronized(this) {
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
            // Flags are copied and cleared in one locked step, so a setItem arriving during this
            // pass sets a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.telvetro.bilkatogo.model.PickUpInterval item = mItem;
        float itemIntervalTextSize = 0f;
        java.lang.String itemIntervalString = null;

        // Mask 0x3 covers both the item bit and the invalidate bit, so either cause recomputes
        // both values from the current item.
        if ((dirtyFlags & 0x3L) != 0) {
                // read item.getIntervalTextSize()
                itemIntervalTextSize = dk.telvetro.bilkatogo.util.UtilsKt.getIntervalTextSize(item);
                // read item.getIntervalString()
                itemIntervalString = dk.telvetro.bilkatogo.util.UtilsKt.getIntervalString(item);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDateTime, itemIntervalString);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.txtDateTime, itemIntervalTextSize);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
