/*
 * Wires an AccountPickerViewModel into the account picker screen. Its adapter fills the
 * organisation list, and a click on the choose button calls onChooseAccountClick. Setting the view
 * model raises bit 0x1 and schedules a rebind; executeBindings then reads the adapter again, and
 * on a full rebind it also installs the click listener. The listener is one fixed object that
 * looks up the current view model at click time, so it never needs replacing when the view model
 * changes.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds fragment_account_picker to an AccountPickerViewModel: the organisation list shows its
 * adapter and the choose button is sent back to it.
 */
public class FragmentAccountPickerBindingImpl extends FragmentAccountPickerBinding implements dk.telvetro.bilkatogo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id, so mapBindings fills 3 slots: 0 is the root layout, 1 is the
        // list and 2 is the button, as the casts below use.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created once with source id 1; since this is the only click listener, the callback never
     * checks that id.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback42;

    public FragmentAccountPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAccountPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.btnChooseAccount.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcvAccountPicker.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new dk.telvetro.bilkatogo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and is the only bit that installs the click listener;
                // 0x1 alone, from setViewModel, only refreshes the adapter.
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
        if (8 == variableId) {
            setViewModel((dk.telvetro.bilkatogo.ui.viewmodel.AccountPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.telvetro.bilkatogo.ui.viewmodel.AccountPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        dk.telvetro.bilkatogo.ui.viewmodel.AccountPickerViewModel viewModel = mViewModel;
        dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter<?> viewModelAdapter = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the adapter stays null and the list is left without an
                // adapter.
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Setting the listener on a full rebind is enough, because the listener reads
            // mViewModel itself when clicked.
            this.btnChooseAccount.setOnClickListener(mCallback42);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.rcvAccountPicker.setAdapter(viewModelAdapter);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        dk.telvetro.bilkatogo.ui.viewmodel.AccountPickerViewModel viewModel = mViewModel;

        // A click made while no view model is set does nothing.
        if (viewModel != null) {
            viewModel.onChooseAccountClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
