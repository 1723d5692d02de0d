/*
 * Formats a PickUpInterval as "first - second" and writes it to txtDateTime. setItem stores the
 * item and sets bit 0x1 of mDirtyFlags, and invalidateAll sets bit 0x2. executeBindings, run after
 * requestRebind, clears the flags under the lock and redoes the text when either bit was set.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SectionSinglePickUpTimeBindingImpl extends SectionSinglePickUpTimeBinding  {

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

    public SectionSinglePickUpTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: the ConstraintLayout root at 0 and txtDateTime at 1, both found
        // through their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SectionSinglePickUpTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDateTime.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at all ones from its initializer; invalidateAll replaces that with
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
        // Only variable id 3, the same id that setItem notifies, is accepted; other ids return
        // false.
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
            // Because the flags are read and cleared under the lock, an item set during this pass
            // raises its bit again and causes another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.telvetro.bilkatogo.model.PickUpInterval item = mItem;
        java.lang.String itemFirstItemSecondItem = null;
        java.lang.String itemFirst = null;
        java.lang.String itemSecond = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both parts stay null, and Java string concatenation turns them
                // into the text "null - null".
                if (item != null) {
                    // read item.getFirst()
                    itemFirst = item.getFirst();
                    // read item.getSecond()
                    itemSecond = item.getSecond();
                }


                // read item.getFirst() + " " + "-" + " " + item.getSecond()
                itemFirstItemSecondItem = itemFirst + " " + "-" + " " + itemSecond;
        }
        // Example: first "10:00" and second "10:30" give "10:00 - 10:30"; the parts are joined as
        // returned, with no trimming or checks.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDateTime, itemFirstItemSecondItem);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
