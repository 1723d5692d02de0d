/*
 * Drives the order history list from an OrderHistoryViewModel. setViewModel records the change as
 * a dirty bit and asks for a rebind; executeBindings later reads the model's layout manager and
 * adapter and installs them on the RecyclerView. mDirtyFlags is the state shared by the two and is
 * guarded by synchronizing on the binding. The constructor maps the inflated tree into an indexed
 * array and calls invalidateAll, so the first bind always runs.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.OrderHistoryViewModel;

public class FragmentOrderHistoryBindingImpl extends FragmentOrderHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression get slots after the bound ones. Slots 0 and 1
        // are the root and the list, and 2 to 4 are the filter row and its two buttons, hence the
        // count of 5 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llOrderFilters, 2);
        sViewsWithIds.put(R.id.btnPrivateFilter, 3);
        sViewsWithIds.put(R.id.btnBusinessFilter, 4);
    }

    public FragmentOrderHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentOrderHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not index order, so bindings[4]
        // comes first and the root at bindings[0] is fourth.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (Button) bindings[3]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
        this.parentOrderHistory.setTag(null);
        this.rcvOrderHistory.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with bit 1 (0x2), which belongs to no variable. Because
                // executeBindings tests 0x3, this alone makes the list rebind from the current
                // model.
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
        // 8 is the id of the viewModel variable, the same id setViewModel announces. Any other id
        // returns false to tell the caller that this layout does not declare it.
        if (8 == variableId) {
            setViewModel((OrderHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OrderHistoryViewModel ViewModel) {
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
        // Takes and clears the flags in one locked step, so a change made during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderHistoryViewModel viewModel = mViewModel;
        RecyclerView.LayoutManager viewModelGetlayoutmanager = null;
        RecyclerView.Adapter viewModelGetadapter = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLayoutManager()
                    viewModelGetlayoutmanager = viewModel.getLayoutManager();
                    // read viewModel.getAdapter()
                    viewModelGetadapter = viewModel.getAdapter();
                }
        }
        // With a null model both values stay null, which detaches any earlier layout manager and
        // adapter from the list.
        if ((dirtyFlags & 0x3L) != 0) {

            this.rcvOrderHistory.setLayoutManager(viewModelGetlayoutmanager);
            this.rcvOrderHistory.setAdapter(viewModelGetadapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
