/*
 * Connects the welcome layout to a UserWelcomeViewModel through the continue button alone. A click
 * reads the e-mail field's current text and passes it to onContinueWithEmail. No view displays
 * view-model data, so executeBindings has a single task: attaching the click listener when bit 0x2
 * of mDirtyFlags is set. Bit 0x1, set by setViewModel, is recorded but drives no view update. The
 * click handler reads the view model at click time, so a newly set one takes effect on the next
 * click without a rebind.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.generated.callback.OnClickListener;
import dk.telvetro.bilkatogo.ui.viewmodel.UserWelcomeViewModel;

public class FragmentUserWelcomeBindingImpl extends FragmentUserWelcomeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six views have ids but no binding expressions, and mapBindings puts each into the slot
        // given here, 2 to 7. Slots 0 and 1, the root and the button, are found by binding tag
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtWelcomeTitle, 2);
        sViewsWithIds.put(R.id.txtWelcomeInfo, 3);
        sViewsWithIds.put(R.id.containerEmail, 4);
        sViewsWithIds.put(R.id.layoutEmail, 5);
        sViewsWithIds.put(R.id.edtEmail, 6);
        sViewsWithIds.put(R.id.txtWhatIsBilkatogo, 7);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public FragmentUserWelcomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots in total: 0 is the root, 1 the button, and 2 to 7 come from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentUserWelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example,
        // containerEmail is slot 4 but the second argument, and txtWelcomeInfo is slot 3 but the
        // sixth.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (LinearLayout) bindings[4]
            , (TextInputEditText) bindings[6]
            , (TextInputLayout) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[7]
            );
        // Only the root and the button are found by tag, so only their tags are cleared.
        this.parentUserWelcome.setTag(null);
        this.btnContinueWithEmail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough here, since it is the only bit executeBindings tests.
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
        // 8 matches the id that setViewModel passes to notifyPropertyChanged. Any other id is
        // declined with false.
        if (8 == variableId) {
            setViewModel((UserWelcomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable UserWelcomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests 0x1, so the rebind requested below changes no view. The
            // click handler picks up the new model directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read but not used, because the view model is consulted only in the click handler.
        UserWelcomeViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnContinueWithEmail.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                UserWelcomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click before any view model is set is ignored.
                if (viewModelJavaLangObjectNull) {

                    // The text is read at the moment of the click, not cached. String.valueOf
                    // turns the Editable into a plain String; if getText() returned null, it would
                    // give the text "null".
                    viewModel.onContinueWithEmail(String.valueOf(edtEmail.getText()));
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
