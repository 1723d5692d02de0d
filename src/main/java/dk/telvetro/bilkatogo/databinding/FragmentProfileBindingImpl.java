/*
 * Connects a ProfileViewModel to the profile layout by installing the view model's
 * LinearLayoutManager and its GenericBindingAdapter of PageItem on the menu RecyclerView.
 * setViewModel stores the model, sets a dirty bit and calls requestRebind, which schedules
 * executeBindings. executeBindings reads and clears the bits under the instance lock, then writes
 * the RecyclerView. The constructor calls invalidateAll, so the first pass runs even when no view
 * model has been set.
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
import dk.telvetro.bilkatogo.ui.viewmodel.ProfileViewModel;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree into a 2-slot array: slot 0 is the root
        // ConstraintLayout and slot 1 the RecyclerView. sIncludes and sViewsWithIds are both null,
        // so no included layouts or id-only views are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields; nothing is observed here, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
        // Clears the tags that marked these views for binding, now that they have been mapped.
        this.parentProfile.setTag(null);
        this.rcvProfileMenu.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1. That is harmless because
                // executeBindings tests 0x3, and 0x2 alone passes that test.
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
        // Reports false for any id other than 8, so a caller setting variables by id can tell this
        // layout does not declare that variable.
        boolean variableSet = true;
        // 8 is the binding id of the viewModel variable
        if (8 == variableId) {
            setViewModel((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll; either bit refreshes the RecyclerView.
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
        // Snapshot and clear happen together under the lock, so a setViewModel that races with
        // this pass sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileViewModel viewModel = mViewModel;
        LinearLayoutManager viewModelGetLayoutManager = null;
        GenericBindingAdapter<PageItem> viewModelGetAdapter = null;

        // Mask 0x3 covers both bits. Flags 0x1 after setViewModel or 0x2 after invalidateAll enter
        // the block; flags 0 skip all view work.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model both locals stay null, so the RecyclerView gets a null
                // adapter and layout manager, replacing any it had.
                if (viewModel != null) {
                    // read viewModel.getLayoutManager()
                    viewModelGetLayoutManager = viewModel.getLayoutManager();
                    // read viewModel.getAdapter()
                    viewModelGetAdapter = viewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.rcvProfileMenu.setAdapter(viewModelGetAdapter);
            this.rcvProfileMenu.setLayoutManager(viewModelGetLayoutManager);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
