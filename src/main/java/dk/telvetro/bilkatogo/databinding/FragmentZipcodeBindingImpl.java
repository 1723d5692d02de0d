/*
 * Concrete binding for the zip code form, which has no variables and no expressions. It maps the
 * nine views into the base class fields and otherwise only clears its dirty flag. setVariable
 * declines every id and executeBindings touches no view, so a rebind does no work on the views.
 * Everything the form does on screen comes from code that uses the exposed view fields.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

import dk.telvetro.bilkatogo.R;

public class FragmentZipcodeBindingImpl extends FragmentZipcodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eight views are reached by id, in slots 1 to 8. Only the root, in slot 0, is found by
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtInfo, 1);
        sViewsWithIds.put(R.id.llDigits, 2);
        sViewsWithIds.put(R.id.digitOne, 3);
        sViewsWithIds.put(R.id.digitTwo, 4);
        sViewsWithIds.put(R.id.digitThree, 5);
        sViewsWithIds.put(R.id.digitFour, 6);
        sViewsWithIds.put(R.id.txtError, 7);
        sViewsWithIds.put(R.id.btnContinue, 8);
    }

    public FragmentZipcodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentZipcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow argument order. digitFour is slot 6 but the second argument, and
        // digitOne is slot 3 but the third, because the base constructor takes its fields
        // alphabetically.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[8]
            , (EditText) bindings[6]
            , (EditText) bindings[3]
            , (EditText) bindings[5]
            , (EditText) bindings[4]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[0]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[1]
            );
        // Only the root carries a binding tag, so its tag is the only one cleared.
        this.parentZipcode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 has no view work attached. It only keeps hasPendingBindings
                // true until the next executeBindings.
                mDirtyFlags = 0x1L;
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
        // No variables exist here, so every id is declined and the caller sees false.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag turns hasPendingBindings false; there is nothing else to bind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
