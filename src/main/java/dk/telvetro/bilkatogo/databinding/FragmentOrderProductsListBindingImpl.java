/*
 * Feeds two RecyclerViews from an OrderProductsListViewModel: the filter row and the product list
 * each get a layout manager and an adapter from the model. Setting the model raises bit 0 of
 * mDirtyFlags and requests a rebind. executeBindings then copies and clears the flags under the
 * binding's lock, reads all four values and applies them. Every view in the layout is bound, so no
 * extra id table is needed and mapBindings tracks exactly three slots.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.telvetro.bilkatogo.ui.viewmodel.OrderProductsListViewModel;

public class FragmentOrderProductsListBindingImpl extends FragmentOrderProductsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because all three views carry binding expressions; no unbound view needs an
        // id-to-slot entry.
        sViewsWithIds = null;
    }

    public FragmentOrderProductsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentOrderProductsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout, slot 1 the filter list and slot 2 the product list.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.parentOpl.setTag(null);
        this.rcvFilters.setTag(null);
        this.rcvOpl.setTag(null);
        setRootTag(root);
        // Makes the lists bind once even if setViewModel is never called, which leaves them with
        // no adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the full refresh bit; it falls within the 0x3 mask in
                // executeBindings, so both lists are rebound.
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
            setViewModel((OrderProductsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OrderProductsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Set under the lock before the rebind request, so a pass that is already scheduled
            // still sees the change.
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
        OrderProductsListViewModel viewModel = mViewModel;
        RecyclerView.LayoutManager viewModelGetfilterslayoutmanager = null;
        RecyclerView.Adapter viewModelGetfiltersadapter = null;
        RecyclerView.LayoutManager viewModelGetlayoutmanager = null;
        RecyclerView.Adapter viewModelGetadapter = null;

        // Both the full refresh bit and the model bit lead here; with a null model all four values
        // stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getFiltersLayoutManager()
                    viewModelGetfilterslayoutmanager = viewModel.getFiltersLayoutManager();
                    // read viewModel.getFiltersAdapter()
                    viewModelGetfiltersadapter = viewModel.getFiltersAdapter();
                    // read viewModel.getLayoutManager()
                    viewModelGetlayoutmanager = viewModel.getLayoutManager();
                    // read viewModel.getAdapter()
                    viewModelGetadapter = viewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The filter list and the product list are set independently. A model that returns
            // null for one simply leaves that list without a manager or adapter.
            this.rcvFilters.setLayoutManager(viewModelGetfilterslayoutmanager);
            this.rcvFilters.setAdapter(viewModelGetfiltersadapter);
            this.rcvOpl.setLayoutManager(viewModelGetlayoutmanager);
            this.rcvOpl.setAdapter(viewModelGetadapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
