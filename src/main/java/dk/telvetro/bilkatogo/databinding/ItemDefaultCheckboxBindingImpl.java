/*
 * Fills the checkbox row from a DefaultCheckboxItem: its selected flag checks the box, and its
 * text and validationText go to the two labels. setItem and invalidateAll set bits in a shared
 * dirty word under the instance lock. executeBindings snapshots and clears that word, and when
 * either bit is set it reads the item and writes all three views.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemDefaultCheckboxBindingImpl extends ItemDefaultCheckboxBinding  {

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
    private final android.widget.RelativeLayout mboundView0;

    public ItemDefaultCheckboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: slot 0 is the root layout, slot 1 the validation message,
        // slot 2 the checkbox and slot 3 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDefaultCheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the constructor arguments differs from the slot order. The validation text
        // comes from slot 1 but is the last argument.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Tags are cleared after mapping, since the views were found through them.
        this.cbDefault.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCheckboxTitle.setTag(null);
        this.txtCheckboxValidationMsg.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the checkbox is set unchecked and the labels are set before
        // an item arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the invalidate bit. It lies inside the
                // 0x3 mask that executeBindings tests.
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
        // Id 3 matches the id passed to notifyPropertyChanged in setItem. Other ids are refused
        // with false.
        if (3 == variableId) {
            setItem((dk.telvetro.bilkatogo.model.DefaultCheckboxItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable dk.telvetro.bilkatogo.model.DefaultCheckboxItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORed, so a pending invalidate survives alongside the item bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered with the binding (the local
        // field count is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is cleared under the lock, so a setItem made during this pass starts
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.telvetro.bilkatogo.model.DefaultCheckboxItem item = mItem;
        boolean itemSelected = false;
        java.lang.String txtCheckboxValidationMsgItemValidationText = null;
        java.lang.String txtCheckboxTitleItemText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the box unchecked and both labels set to null text.
                if (item != null) {
                    // read item.validationText
                    txtCheckboxValidationMsgItemValidationText = item.getValidationText();
                    // read item.selected
                    itemSelected = item.getSelected();
                    // read item.text
                    txtCheckboxTitleItemText = item.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // The three views are always written together, because the only dirty bits both
                // map to the single item.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbDefault, itemSelected);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCheckboxTitle, txtCheckboxTitleItemText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCheckboxValidationMsg, txtCheckboxValidationMsgItemValidationText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
