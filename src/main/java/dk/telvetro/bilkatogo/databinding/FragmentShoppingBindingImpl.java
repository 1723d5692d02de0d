/*
 * Concrete binding for fragment_shopping whose only dynamic behaviour is putting the view model's
 * layout manager and adapter on the content list. The root CoordinatorLayout and the content list
 * are found by binding tag, and the eight header and container views are found through a fixed
 * id-to-slot table. Construction clears the tags and forces an initial pass. setViewModel or
 * invalidateAll marks the binding dirty and requests a rebind, and executeBindings swaps out the
 * dirty bits under the lock and applies the two values, or nulls when there is no view model. The
 * header views are never written here.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.ShoppingViewModel;

public class FragmentShoppingBindingImpl extends FragmentShoppingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 9 go to the views found by id, so the slot order here decides which cast in
        // the constructor receives which view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarShopping, 2);
        sViewsWithIds.put(R.id.collapsingToolbar, 3);
        sViewsWithIds.put(R.id.rlShoppingHeader, 4);
        sViewsWithIds.put(R.id.iconCategory, 5);
        sViewsWithIds.put(R.id.category, 6);
        sViewsWithIds.put(R.id.searchShopping, 7);
        sViewsWithIds.put(R.id.iconSearch, 8);
        sViewsWithIds.put(R.id.swipeContainer, 9);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;

    public FragmentShoppingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0 is the root and 1 the content list, both tagged, and 2 to 9 are filled from
        // the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentShoppingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (AppCompatTextView) bindings[6]
            , (CollapsingToolbarLayout) bindings[3]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[8]
            , (RecyclerView) bindings[1]
            , (RelativeLayout) bindings[4]
            , (AppCompatTextView) bindings[7]
            , (SwipeRefreshLayout) bindings[9]
            );
        // The binding tag is cleared on the two tagged views only; the id-mapped ones have none.
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcvContent.setTag(null);
        setRootTag(root);
        // The initial 0x2 bit guarantees a first pass that sets the content list, with nulls if no
        // view model exists yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2. The 0x3 test in the pass matches it just as it
                // matches 0x1, so a dropped viewModel bit changes nothing.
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
        // Only id 8 is handled; other ids yield false. Passing a non-ShoppingViewModel under id 8
        // throws ClassCastException.
        if (8 == variableId) {
            setViewModel((ShoppingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ShoppingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Taken under the lock that executeBindings uses to swap the bits, so a concurrent
            // pass cannot silently clear this change.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told first; the content list is updated later by the rebind
        // requested on the next line.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so updates inside the view model do not trigger a pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After the swap, hasPendingBindings reports false, and any setViewModel during the
            // rest of the pass sets new bits for another pass.
            mDirtyFlags = 0;
        }
        // Read once so the layout manager and adapter come from the same view model.
        ShoppingViewModel viewModel = mViewModel;
        RecyclerView.LayoutManager viewModelGetlayoutmanager = null;
        RecyclerView.Adapter viewModelGetadapter = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model, both locals remain null and the content list is left
                // without a layout manager or adapter.
                if (viewModel != null) {
                    // read viewModel.getLayoutManager()
                    viewModelGetlayoutmanager = viewModel.getLayoutManager();
                    // read viewModel.getAdapter()
                    viewModelGetadapter = viewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Set on every pass that has any dirty bit, since both bits that can be set are
            // covered by the 0x3 mask.
            this.rcvContent.setLayoutManager(viewModelGetlayoutmanager);
            this.rcvContent.setAdapter(viewModelGetadapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
