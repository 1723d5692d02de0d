/*
 * Binds a ReplacementSettingsViewModel to the replacement settings list by passing the model's
 * LinearLayoutManager and PageItem adapter to the RecyclerView. A model set through setViewModel
 * marks bit 0x1, and invalidateAll marks bit 0x2. Both paths call requestRebind, and
 * executeBindings applies the values when either bit is set. When this layout is included by the
 * bottom sheet binding, that parent calls setViewModel, invalidateAll and hasPendingBindings on
 * this object and runs its pending bindings within the parent's own pass.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dk.telvetro.bilkatogo.model.PageItem;
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter;
import dk.telvetro.bilkatogo.ui.viewmodel.ReplacementSettingsViewModel;

public class FragmentReplacementSettingsBindingImpl extends FragmentReplacementSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public FragmentReplacementSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2-slot array returned by mapBindings puts the root ConstraintLayout at index 0 and
        // the RecyclerView at index 1; nothing is included and no id map is used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentReplacementSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are registered, matching the onFieldChange that returns
        // false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
        // Once mapped, the views' binding tags are reset to null.
        this.parentReplacementSettings.setTag(null);
        this.rcvReplacementSettings.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 discards a pending 0x1 without effect on the result, because
                // executeBindings checks the combined mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The including bottom sheet binding also relies on this answer in its own
            // hasPendingBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids yield false, which lets a generic setter see that this layout lacks
        // the variable.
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
            // OR preserves a pending full-refresh bit; notifyPropertyChanged then reports property
            // id 8 before the rebind is queued.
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
        // Copying and zeroing the bits in one locked step keeps a concurrent setViewModel from
        // being lost; it will schedule its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplacementSettingsViewModel viewModel = mViewModel;
        LinearLayoutManager viewModelGetLayoutManager = null;
        GenericBindingAdapter<PageItem> viewModelGetAdapter = null;

        // Flags 0x2 from invalidateAll give 0x2 & 0x3 = 2, so the getters run even when no model
        // change happened.
        if ((dirtyFlags & 0x3L) != 0) {



                // If no model is set, both values stay null and the RecyclerView loses any adapter
                // and layout manager it had.
                if (viewModel != null) {
                    // read viewModel.getLayoutManager()
                    viewModelGetLayoutManager = viewModel.getLayoutManager();
                    // read viewModel.getAdapter()
                    viewModelGetAdapter = viewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.rcvReplacementSettings.setAdapter(viewModelGetAdapter);
            this.rcvReplacementSettings.setLayoutManager(viewModelGetLayoutManager);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
