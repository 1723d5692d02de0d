/*
 * Concrete binding for the gift card layout. It maps view ids to slots of a bindings array, passes
 * those views to the parent constructor, and tracks a dirty-flag word. No binding expression is
 * evaluated: executeBindings only clears the flags, and setViewModel stores the view model without
 * scheduling work. The views are therefore driven only from outside, through the public fields.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;

public class FragmentAddGiftCardBsfBindingImpl extends FragmentAddGiftCardBsfBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its index in the array that mapBindings fills. Slot 0 is the root scroll
        // view, so index 10 becomes btnAddGiftCard and index 11 the keyboard.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutErrorMsgContainer, 1);
        sViewsWithIds.put(R.id.txtGiftCarErrorMsg, 2);
        sViewsWithIds.put(R.id.layoutGiftCardContent, 3);
        sViewsWithIds.put(R.id.txtEditTextTitle, 4);
        sViewsWithIds.put(R.id.txtConfirmationText, 5);
        sViewsWithIds.put(R.id.numberCardEditText, 6);
        sViewsWithIds.put(R.id.securityCodeEditText, 7);
        sViewsWithIds.put(R.id.txtCardNumberLimit, 8);
        sViewsWithIds.put(R.id.txtSecurityCodeLimit, 9);
        sViewsWithIds.put(R.id.btnAddGiftCard, 10);
        sViewsWithIds.put(R.id.keyboard, 11);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentAddGiftCardBsfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover the root plus the eleven id-mapped views; there are no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAddGiftCardBsfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no objects, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (dk.telvetro.bilkatogo.util.CustomKeyboard) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's tag is cleared, then setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with the single flag 0x2 and schedules the
        // first pass.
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
        // Stays true from construction until executeBindings runs, because every path that sets
        // flags leaves them nonzero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare, and leaves that variable
        // unset.
        boolean variableSet = true;
        // 8 is the id of the viewModel variable
        if (8 == variableId) {
            setViewModel((dk.telvetro.bilkatogo.ui.viewmodel.AddGiftCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no flag is set and no rebind is requested, since executeBindings
     * reads nothing from the view model.
     */
    public void setViewModel(@Nullable dk.telvetro.bilkatogo.ui.viewmodel.AddGiftCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No objects are observed, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock pairs with the synchronized write in invalidateAll, so
        // hasPendingBindings turns false after this pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
