/*
 * Gives both RecyclerViews on the category screen their layout managers and adapters from the view
 * model. This happens only when the view model is replaced or the whole binding is invalidated.
 * mDirtyFlags holds the reasons: 0x1 for a new view model and 0x2 for a full rebind.
 * executeBindings swaps the flags to zero under the lock, reads all four values in one pass and
 * applies them together; the search field is mapped but never bound.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.telvetro.bilkatogo.R;

/**
 * Binds fragment_category to a CategoryViewModel: the filter list and the page list get their
 * adapters and layout managers.
 */
public class FragmentCategoryBindingImpl extends FragmentCategoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 is filled by looking up this id rather than a binding tag, which is why its tag
        // is never cleared.
        sViewsWithIds.put(R.id.searchCategory, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayout, 1 the filter list, 2 the page list and 3 the
        // search field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, so slot 2 goes to rcvCategory and slot
        // 1 to rcvFilters. Swapping them would cross the two lists.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.SearchView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcvCategory.setTag(null);
        this.rcvFilters.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor calls this, so the first executeBindings sees 0x2 and binds both
                // lists.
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
        // 8 is the view model id that is also passed to notifyPropertyChanged; any other id
        // returns false.
        if (8 == variableId) {
            setViewModel((dk.telvetro.bilkatogo.ui.viewmodel.CategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.telvetro.bilkatogo.ui.viewmodel.CategoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed because the local field count is 0. Changes inside the view model
        // therefore need a new setViewModel or invalidateAll to reach the lists.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.telvetro.bilkatogo.ui.viewmodel.CategoryViewModel viewModel = mViewModel;
        androidx.recyclerview.widget.GridLayoutManager viewModelGetLayoutManager = null;
        dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter<dk.telvetro.bilkatogo.model.PageItem> viewModelAdapter = null;
        androidx.recyclerview.widget.LinearLayoutManager viewModelGetFiltersLayoutManager = null;
        dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter<dk.telvetro.bilkatogo.model.ProductProperty> viewModelFiltersAdapter = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves all four values null, so both lists lose their adapter
                // and layout manager.
                if (viewModel != null) {
                    // read viewModel.getLayoutManager()
                    viewModelGetLayoutManager = viewModel.getLayoutManager();
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.getFiltersLayoutManager()
                    viewModelGetFiltersLayoutManager = viewModel.getFiltersLayoutManager();
                    // read viewModel.filtersAdapter
                    viewModelFiltersAdapter = viewModel.getFiltersAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The page list takes a GridLayoutManager and the filter list a LinearLayoutManager,
            // each from its own getter.
            this.rcvCategory.setLayoutManager(viewModelGetLayoutManager);
            this.rcvCategory.setAdapter(viewModelAdapter);
            this.rcvFilters.setLayoutManager(viewModelGetFiltersLayoutManager);
            this.rcvFilters.setAdapter(viewModelFiltersAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
