/*
 * Maps the inflated login layout into the binding's fields and wires two click listeners once.
 * Clicks are then forwarded to whichever view model is current at the moment of the click. Pending
 * work is tracked in mDirtyFlags under the object's lock: setters and change notices set bits and
 * request a rebind, and executeBindings takes and clears them in one step. The email row is
 * registered as a contained binding, so invalidation, pending checks, the lifecycle owner and
 * execution are all passed on to it.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.telvetro.bilkatogo.R;

/**
 * Binds fragment_backend_login to a BackendLoginViewModel: the login button sends the typed
 * password to onBackendLogin and the forgotten-password link calls onForgetPasswordClick. The
 * email row is an included item_default_two_line that the fragment fills itself.
 */
public class FragmentBackendLoginBindingImpl extends FragmentBackendLoginBinding implements dk.telvetro.bilkatogo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"item_default_two_line"},
            new int[] {3},
            new int[] {dk.telvetro.bilkatogo.R.layout.item_default_two_line});
        sViewsWithIds = new android.util.SparseIntArray();
        // The password field is found by its id rather than a binding tag and lands in slot 4,
        // which is why the constructor never clears its tag.
        sViewsWithIds.put(R.id.editPassword, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created once in the constructor with source id 1 and attached to the login button on a full
     * rebind. mCallback44 uses source id 2 for the forgotten-password link.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback43;
    @NonNull
    private final android.view.View.OnClickListener mCallback44;

    public FragmentBackendLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array has five slots: 0 is the root LinearLayout, 1 the login button, 2 the
        // forgotten-password text, 3 the included email row and 4 the password field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBackendLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: 0 is the included layoutEmail binding.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (dk.telvetro.bilkatogo.databinding.ItemDefaultTwoLineBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.btnLogin.setTag(null);
        setContainedBinding(this.layoutEmail);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtForgetPassword.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new dk.telvetro.bilkatogo.generated.callback.OnClickListener(this, 1);
        mCallback44 = new dk.telvetro.bilkatogo.generated.callback.OnClickListener(this, 2);
        // Starts with a full rebind, so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flags: 0x1 included binding, 0x2 view model, 0x4 full rebind.
                mDirtyFlags = 0x4L;
        }
        // The included row is invalidated too, so a full rebind refreshes it as well.
        layoutEmail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the email row also counts, so this returns true even when this binding's
        // own flags are clear.
        if (layoutEmail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the id this binding uses for its view model, the same one passed to
        // notifyPropertyChanged. Any other id leaves the binding untouched and returns false.
        if (8 == variableId) {
            setViewModel((dk.telvetro.bilkatogo.ui.viewmodel.BackendLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.telvetro.bilkatogo.ui.viewmodel.BackendLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the view model bit is set, and executeBindings acts on no bit except 0x4. A new
            // view model therefore attaches no listeners; it is simply read at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included row gets the same lifecycle owner, so its observers follow the same owner.
        layoutEmail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEmail((dk.telvetro.bilkatogo.databinding.ItemDefaultTwoLineBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutEmail(dk.telvetro.bilkatogo.databinding.ItemDefaultTwoLineBinding LayoutEmail, int fieldId) {
        // Only field id 0 marks the email row dirty and reports a change; all other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means flags set during a pass wait for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Worked case: after construction the flags are 0x4, so both listeners are set. After
            // setViewModel alone the flags are 0x2, and this block is skipped.
            this.btnLogin.setOnClickListener(mCallback43);
            this.txtForgetPassword.setOnClickListener(mCallback44);
        }
        // Runs whatever the email row has pending, on every pass and regardless of the flags.
        executeBindingsOn(layoutEmail);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        dk.telvetro.bilkatogo.ui.viewmodel.BackendLoginViewModel viewModel = mViewModel;

        // A null view model makes both clicks do nothing.
        switch(sourceId) {
            case 1: {
                // The typed password is read when the button is pressed; an empty one is ignored
                // by onBackendLogin.
                if (viewModel != null) {
                    viewModel.onBackendLogin(editPassword.getText().toString());
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.onForgetPasswordClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
