/*
 * Concrete binding for fragment_product_list that assigns the view model's filter adapter and
 * layout manager to the filter list, and its product adapter and layout manager to the product
 * list. Construction finds two lists and the root by binding tag and the refresh container and
 * parent by id, then forces a first binding pass. setViewModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings swaps the bits out under the lock and, when
 * any of the two bits is set, reads all four values from the view model, or uses null when there
 * is none. The refresh container and parent are never written here.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.ProductListViewModel;

public class FragmentProductListBindingImpl extends FragmentProductListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding tag are located by id and placed at fixed slots: the refresh
        // container at 3 and its parent at 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeContainerPlp, 3);
        sViewsWithIds.put(R.id.parentPlp, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentProductListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 is the root LinearLayout, 1 the filter list and 2 the product list, all found
        // by tag, and 3 and 4 are found by id from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentProductListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[4]
            , (RecyclerView) bindings[1]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the tagged views have their tags cleared; the two views found by id carry no
        // binding tag.
        this.mboundView0.setTag(null);
        this.rcvFilters.setTag(null);
        this.rcvPlp.setTag(null);
        setRootTag(root);
        // Queues the first pass with the invalidate bit set, so the lists are assigned even before
        // any view model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2. Since the pass tests 0x3, this still
                // reloads everything from the current view model.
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
        // Id 8 is the only variable this layout declares. Other ids return false, and a wrong
        // object type under id 8 fails the cast.
        if (8 == variableId) {
            setViewModel((ProductListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ProductListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Under the same lock as executeBindings, so the bit cannot be cleared by a pass that
            // read the old view model.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners about the change before the views are refreshed by the
        // requested rebind.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing in the view model can trigger a rebind by itself;
        // callers must call setViewModel or invalidateAll again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing keeps hasPendingBindings false during the pass, and any bit set
            // meanwhile causes a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once so all four getters are called on one consistent view model.
        ProductListViewModel viewModel = mViewModel;
        RecyclerView.LayoutManager viewModelGetfilterslayoutmanager = null;
        RecyclerView.Adapter viewModelGetfiltersadapter = null;
        RecyclerView.LayoutManager viewModelGetlayoutmanager = null;
        RecyclerView.Adapter viewModelGetadapter = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // If there is no view model, all four locals remain null and the lists are cleared
                // of adapters and layout managers.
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

            // Either bit (0x1 after setViewModel, 0x2 after invalidateAll) leads here, so every
            // pass reassigns all four values.
            this.rcvFilters.setLayoutManager(viewModelGetfilterslayoutmanager);
            this.rcvFilters.setAdapter(viewModelGetfiltersadapter);
            this.rcvPlp.setLayoutManager(viewModelGetlayoutmanager);
            this.rcvPlp.setAdapter(viewModelGetadapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
