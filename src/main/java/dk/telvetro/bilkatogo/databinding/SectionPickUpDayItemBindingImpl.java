/*
 * Binds a DateTime onto a TextView inside a ConstraintLayout root. Both the shown text and its
 * size come from UtilsKt helper functions that take the whole item. setItem and invalidateAll mark
 * bits 0x1 and 0x2 in mDirtyFlags and request a rebind. executeBindings clears those bits under
 * the lock, then calls getDayFromStringDate and getDateTextSize and applies their results.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.telvetro.bilkatogo.model.DateTime;
import dk.telvetro.bilkatogo.util.UtilsKt;

public class SectionPickUpDayItemBindingImpl extends SectionPickUpDayItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public SectionPickUpDayItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: the root ConstraintLayout at index 0 and the date TextView at index
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SectionPickUpDayItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        // The root is held privately. Its lookup tag and the text view's tag are cleared once both
        // are stored.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDateTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the refresh bit here replaces the all-ones initial value and forces
                // a full first bind.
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
        // Only variable id 3 is handled. Other ids return false without touching the item.
        if (3 == variableId) {
            setItem((DateTime) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable DateTime Item) {
        this.mItem = Item;
        // The item bit is set before scheduling, so the next pass recomputes both helper values.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist with a local field count of 0, so this always declines.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step keeps a change made during binding
            // from being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DateTime item = mItem;
        float uTilsGetDateTextSizeItem = 0f;
        String utilsGetDayFromStringDateItem = null;

        // The item goes to the helpers with no null check, so what a null item shows depends
        // entirely on how those helpers treat null.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read UtilsKt.getDateTextSize(item)
                    uTilsGetDateTextSizeItem = UtilsKt.getDateTextSize(item);
                    // read UtilsKt.getDayFromStringDate(item)
                    utilsGetDayFromStringDateItem = UtilsKt.getDayFromStringDate(item);
        }
        // TextViewBindingAdapter.setTextSize applies the helper's float as pixels, unlike a plain
        // TextView.setTextSize(float) call, which reads it as sp.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.txtDateTime, utilsGetDayFromStringDateItem);
            TextViewBindingAdapter.setTextSize(this.txtDateTime, uTilsGetDateTextSizeItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
