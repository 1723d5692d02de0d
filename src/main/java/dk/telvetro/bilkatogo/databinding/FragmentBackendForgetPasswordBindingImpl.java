/*
 * Keeps the SMS info text in step with the view model's infoText LiveData and sends user actions
 * back to the view model. Setting the view model raises bit 0x2, and executeBindings then fetches
 * the LiveData, registers it as observed field 0 and shows its current value. A later value change
 * arrives through onFieldChange as bit 0x1 and triggers the same read. The text watcher and the
 * "try again" listener are installed on a full rebind and look up the current view model only when
 * they fire.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.telvetro.bilkatogo.R;

/**
 * Binds fragment_backend_forget_password to a BackendForgetPasswordViewModel: the info text
 * follows its LiveData, a typed SMS code is sent to onLoginWithPin and "try again" asks for a new
 * code through onForgetPassword.
 */
public class FragmentBackendForgetPasswordBindingImpl extends FragmentBackendForgetPasswordBinding implements dk.telvetro.bilkatogo.generated.callback.OnClickListener.Listener, dk.telvetro.bilkatogo.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only txtSmsCode is looked up by id, in slot 4; slots 0 to 3 hold the root, the info
        // text, the code field and "try again".
        sViewsWithIds.put(R.id.txtSmsCode, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback41;
    @NonNull
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback40;

    public FragmentBackendForgetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 covers slots 0 through 4; the casts pass them in the base constructor's
        // order, not slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBackendForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: 0 is the view model's infoText LiveData.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.editSmsCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtSmsInfo.setTag(null);
        this.txtTryAgain.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new dk.telvetro.bilkatogo.generated.callback.OnClickListener(this, 2);
        // Source ids 1 and 2 are never checked, because each callback reaches a different listener
        // method here.
        mCallback40 = new dk.telvetro.bilkatogo.generated.callback.AfterTextChanged(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flags: 0x1 infoText value, 0x2 view model, 0x4 full rebind.
                mDirtyFlags = 0x4L;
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
        if (8 == variableId) {
            setViewModel((dk.telvetro.bilkatogo.ui.viewmodel.BackendForgetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.telvetro.bilkatogo.ui.viewmodel.BackendForgetPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Raises only bit 0x2; the infoText bit is raised separately when the registered
            // LiveData changes value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed field, so any other id is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInfoText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInfoText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInfoText, int fieldId) {
        // Only fieldId 0 marks the text dirty; any other id leaves the flags unchanged.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.telvetro.bilkatogo.ui.viewmodel.BackendForgetPasswordViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInfoText = null;
        java.lang.String viewModelInfoTextGetValue = null;

        // For example, when the LiveData gets a new string, onFieldChange raises 0x1 and this
        // block reads the value again; a new view model raises 0x2, so the LiveData itself is
        // fetched again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.infoText
                    viewModelInfoText = viewModel.getInfoText();
                }
                // Called even with a null LiveData, so the observer on a previous view model's
                // LiveData is dropped; value updates only reach the view while a lifecycle owner
                // is set on this binding.
                updateLiveDataRegistration(0, viewModelInfoText);


                if (viewModelInfoText != null) {
                    // read viewModel.infoText.getValue()
                    viewModelInfoTextGetValue = viewModelInfoText.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSmsCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback40, (androidx.databinding.InverseBindingListener)null);
            // Both listeners are fixed objects, so they are set only on a full rebind (0x4), and
            // view model changes leave them in place.
            this.txtTryAgain.setOnClickListener(mCallback41);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or a null LiveData value leaves the info text empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSmsInfo, viewModelInfoTextGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        dk.telvetro.bilkatogo.ui.viewmodel.BackendForgetPasswordViewModel viewModel = mViewModel;

        // A new code is asked for with the same email.
        if (viewModel != null) {
            viewModel.onForgetPassword();
        }
    }
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        dk.telvetro.bilkatogo.ui.viewmodel.BackendForgetPasswordViewModel viewModel = mViewModel;

        // The typed code is tried as it is entered; onLoginWithPin ignores an empty one.
        if (viewModel != null) {
            // Runs after every edit, not only when the code is complete; String.valueOf passes on
            // the Editable's current text.
            viewModel.onLoginWithPin(java.lang.String.valueOf(callbackArg_0));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
