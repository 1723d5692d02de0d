/*
 * Applies an OrderDetailViewModel to the single RecyclerView by copying the model's layout manager
 * and order adapter into it whenever dirty flags are set. setViewModel and invalidateAll raise
 * bits under the instance lock and request a rebind; executeBindings reads and clears the bits
 * before it sets the values. Bit 0x1 means the view model changed and bit 0x2 means a full
 * invalidation.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dk.telvetro.bilkatogo.model.PageItem;
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter;
import dk.telvetro.bilkatogo.ui.viewmodel.OrderDetailViewModel;

public class FragmentOrderDetailBindingImpl extends FragmentOrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers one view, the RecyclerView, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
        this.rcvOrderDetail.setTag(null);
        setRootTag(root);
        // Sets the flag word to 0x2, so the first scheduled bind runs even though the model stays
        // null until setViewModel is called.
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
        // Any nonzero flag counts as pending; the read takes the same lock as the writes in
        // invalidateAll, setViewModel and executeBindings.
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
        // Id 8 goes to setViewModel; any other id leaves the binding unchanged and returns false.
        if (8 == variableId) {
            setViewModel((OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and there is no field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a concurrent setViewModel raise a new bit
            // that triggers another pass; after one setViewModel the copy is 0x3.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LinearLayoutManager viewModelLayoutManager = null;
        OrderDetailViewModel viewModel = mViewModel;
        GenericBindingAdapter<PageItem> viewModelOrderAdapter = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The layout manager comes from the layoutManager() method, the adapter from
                // getOrderAdapter; with a null model both stay null.
                if (viewModel != null) {
                    // read viewModel.layoutManager()
                    viewModelLayoutManager = viewModel.layoutManager();
                    // read viewModel.orderAdapter
                    viewModelOrderAdapter = viewModel.getOrderAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Sets the layout manager before the adapter; with a null view model both are set to
            // null.
            this.rcvOrderDetail.setLayoutManager(viewModelLayoutManager);
            this.rcvOrderDetail.setAdapter(viewModelOrderAdapter);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
