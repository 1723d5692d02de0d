/*
 * Drives the replacement settings bottom sheet. It wires the close and continue buttons to the
 * view model's onClose and onContinue, and forwards the view model, invalidation, pending-binding
 * checks and lifecycle owner to the included replacement settings binding. The included binding is
 * observed as local field 0, and its changes set bit 0x1. setViewModel sets bit 0x2, and
 * invalidateAll sets bit 0x4. executeBindings installs the click listeners only on a full
 * invalidate, pushes the model to the child on bits 0x2 or 0x4, and always finishes by running the
 * child's pending bindings.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.generated.callback.OnClickListener;
import dk.telvetro.bilkatogo.ui.viewmodel.ReplacementSettingsViewModel;

public class FragmentReplacementSettingsBsfBindingImpl extends FragmentReplacementSettingsBsfBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots. The root, at index 0, includes fragment_replacement_settings, whose
        // binding is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_replacement_settings"},
            new int[] {3},
            new int[] {R.layout.fragment_replacement_settings});
        // Views that carry ids but no expressions are mapped by id: dragIcon to slot 4 and title
        // to slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dragIcon, 4);
        sViewsWithIds.put(R.id.title, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback4;

    public FragmentReplacementSettingsBsfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The resulting array holds 0 the root RelativeLayout, 1 btnContinue, 2 btnClose, 3 the
        // included binding, 4 dragIcon and 5 title; the casts below rely on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentReplacementSettingsBsfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the included binding, so its change notifications arrive at
        // onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (Button) bindings[1]
            , (ImageView) bindings[4]
            , (FragmentReplacementSettingsBinding) bindings[3]
            , (AppCompatTextView) bindings[5]
            );
        this.btnClose.setTag(null);
        this.btnContinue.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child of this one, so it is bound as part of this
        // binding.
        setContainedBinding(this.replacementFragment);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit that re-installs the click listeners, so it must be set
                // for the first pass. The included binding is invalidated too, so both layers
                // redraw.
                mDirtyFlags = 0x4L;
        }
        replacementFragment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The sheet counts as pending while the included list still has work, even when this
        // object's own bits are clear.
        if (replacementFragment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the binding id of the viewModel variable
        if (8 == variableId) {
            setViewModel((ReplacementSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ReplacementSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings forward the new model to the included binding; the
            // click callbacks read mViewModel when they fire, so they see it without rebinding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding is tied to the same lifecycle as the sheet.
        replacementFragment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id is ignored and reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeReplacementFragment((FragmentReplacementSettingsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReplacementFragment(FragmentReplacementSettingsBinding ReplacementFragment, int fieldId) {
        switch (fieldId) {
            // 0 means every property of the included binding changed
            case 0: {
                synchronized(this) {
                        // Bit 0x1 alone skips both blocks in executeBindings, yet schedules a pass
                        // that reaches executeBindingsOn, which updates the included binding.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed together under the lock, so a setViewModel arriving
            // during the pass sets new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplacementSettingsViewModel viewModel = mViewModel;



        // Listeners are fixed objects built once in the constructor, so they are attached only on
        // a full invalidate, for example the 0x4 set by the constructor.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnClose.setOnClickListener(mCallback5);
            this.btnContinue.setOnClickListener(mCallback4);
        }
        // Mask 0x6: flags 0x2 after setViewModel give 0x2 & 0x6 = 2, so the model is forwarded;
        // flags 0x1 give 0 and it is not.
        if ((dirtyFlags & 0x6L) != 0) {

            this.replacementFragment.setViewModel(viewModel);
        }
        // Runs the included binding's pending work inside this pass, so the list reflects the
        // model forwarded just above.
        executeBindingsOn(replacementFragment);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                ReplacementSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The model can be replaced or cleared between binding and the click, so it is
                // copied into a local and checked; a tap with no model does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClose();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                ReplacementSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onContinue();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): replacementFragment
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
