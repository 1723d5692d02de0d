/*
 * Connects an HDAddressViewModel to the address RecyclerView. setViewModel and invalidateAll raise
 * bits in mDirtyFlags and request a rebind. executeBindings then clears the bits under the lock,
 * fetches the layout manager and adapter from the view model and installs both on rcvHDAddress. No
 * listeners or observed fields are involved, so a rebind happens only when the view model is
 * replaced or everything is invalidated.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dk.telvetro.bilkatogo.model.PageItem;
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter;
import dk.telvetro.bilkatogo.ui.viewmodel.HDAddressViewModel;

public class FragmentHdAddressBindingImpl extends FragmentHdAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // bit 0: viewModel changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public FragmentHdAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 becomes parentSearch and slot 1 rcvHDAddress.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentHdAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
        this.parentSearch.setTag(null);
        this.rcvHDAddress.setTag(null);
        setRootTag(root);
        // Sets bit 1 so the first executeBindings always runs the 0x3-masked block, installing the
        // view model's objects or nulls.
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
        // Only id 8 is accepted; for any other id nothing changes and false is returned.
        if (8 == variableId) {
            setViewModel((HDAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HDAddressViewModel ViewModel) {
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
        GenericBindingAdapter<PageItem> viewModelAdapter = null;
        LinearLayoutManager viewModelLayoutManager = null;
        HDAddressViewModel viewModel = mViewModel;

        // Either bit triggers a reread: flags 0x2 after invalidateAll give 0x2 & 0x3 = 2, and
        // flags 0x1 after setViewModel give 1. With a null view model both values stay null, so
        // the RecyclerView receives a null layout manager and adapter.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both are set again on every pass that reaches here, even when the view model returns
            // the same objects as before.
            this.rcvHDAddress.setLayoutManager(viewModelLayoutManager);
            this.rcvHDAddress.setAdapter(viewModelAdapter);
        }
    }
}
