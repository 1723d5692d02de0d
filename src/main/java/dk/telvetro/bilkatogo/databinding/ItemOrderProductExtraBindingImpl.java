/*
 * Binds an OrderProductExtraItem to a two-text row, with the description on the left and the price
 * on the right, both struck through when the item's strikeThrough flag is set. setItem and
 * invalidateAll raise dirty bits under a lock, and requestRebind schedules executeBindings.
 * executeBindings snapshots and clears those bits, reads the item once and writes both views.
 * There are no observable fields, so only setItem or invalidateAll cause a rebind.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemOrderProductExtraBindingImpl extends ItemOrderProductExtraBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemOrderProductExtraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at 0, txtLeft at 1 and txtRight at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemOrderProductExtraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The root RelativeLayout is held here rather than in the superclass because no expression
        // binds it. Its marker tag is still cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtLeft.setTag(null);
        this.txtRight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with just the invalidate bit 0x2.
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
        // Only id 3, the id setItem notifies, is handled; any other id returns false.
        if (3 == variableId) {
            setItem((dk.telvetro.bilkatogo.model.OrderProductExtraItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable dk.telvetro.bilkatogo.model.OrderProductExtraItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // mItem is set before this bit, so the scheduled rebind sees the new item.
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
            // Snapshotting under the lock lets a concurrent setItem raise a fresh bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPrice = null;
        boolean itemStrikeThrough = false;
        java.lang.String itemDescription = null;
        dk.telvetro.bilkatogo.model.OrderProductExtraItem item = mItem;

        // With a null item the strike flag is false and both texts are null, so a cleared row
        // shows no strike-through.
        if ((dirtyFlags & 0x3L) != 0) {
                // read item != null ? item.strikeThrough : false
                itemStrikeThrough = (((item) != null) ? (item.getStrikeThrough()) : (false));
                // read item != null ? item.description : null
                itemDescription = ((item) != null) ? item.getDescription() : null;
                // read item != null ? item.price : null
                itemPrice = ((item) != null) ? item.getPrice() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // One flag drives both views, so left and right are always struck or unstruck
            // together.
            dk.telvetro.bilkatogo.util.BindingAdaptersKt.setStrike(this.txtLeft, itemStrikeThrough);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLeft, itemDescription);
            dk.telvetro.bilkatogo.util.BindingAdaptersKt.setStrike(this.txtRight, itemStrikeThrough);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRight, itemPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
