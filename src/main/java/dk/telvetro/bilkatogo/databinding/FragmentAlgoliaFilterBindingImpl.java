/*
 * Implements the filter sheet's binding by copying view-model state into its views. The
 * constructor gathers views into a fifteen-slot array, passes them to the base class and schedules
 * a first bind. setViewModel or invalidateAll set dirty bits under a lock and request a rebind.
 * executeBindings then snapshots and clears those bits, reads the layout manager, adapter,
 * category-sorting switch and property list from the view model, and applies adapter, layout
 * manager and three visibilities in one pass. No observable fields are watched, so the views
 * change only when the view model is set again or everything is invalidated.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;

public class FragmentAlgoliaFilterBindingImpl extends FragmentAlgoliaFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array for views that receive no expression; slots
        // 0 to 4 are not listed and hold the scroll view, category button, properties label,
        // recycler and empty-state view that executeBindings or the root use.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutAlgoliaFilter, 5);
        sViewsWithIds.put(R.id.dragIcon, 6);
        sViewsWithIds.put(R.id.txtFilter, 7);
        sViewsWithIds.put(R.id.txtClearFilter, 8);
        sViewsWithIds.put(R.id.txtSort, 9);
        sViewsWithIds.put(R.id.rgSortFilters, 10);
        sViewsWithIds.put(R.id.btnSortRelevans, 11);
        sViewsWithIds.put(R.id.btnSortCheapest, 12);
        sViewsWithIds.put(R.id.btnSortUOMCheapest, 13);
        sViewsWithIds.put(R.id.btnApplyFilters, 14);
    }
    // views
    private final androidx.core.widget.NestedScrollView scrollView;
    private final android.view.View emptyStateView;

    public FragmentAlgoliaFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size, matching slots 0 to 14 used by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentAlgoliaFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed, which matches onFieldChange always returning false,
        // because nothing observable is subscribed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RadioGroup) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clears the tags on views that have bindings, once they have been mapped into slots.
        this.btnSortCategory.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.emptyStateView = (android.view.View) bindings[4];
        this.emptyStateView.setTag(null);
        this.rcvProperties.setTag(null);
        this.txtProperties.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll schedules the first
        // executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x2, which still passes every 0x3 test in
                // executeBindings, so a full rebind follows.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 is the only one routed to setViewModel; any other id returns false so the
        // caller knows it was not handled, and the value is ignored.
        if (8 == variableId) {
            setViewModel((dk.telvetro.bilkatogo.ui.viewmodel.AlgoliaFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.telvetro.bilkatogo.ui.viewmodel.AlgoliaFilterViewModel ViewModel) {
        // The field is assigned before the bit is set, so a rebind triggered by the flag reads the
        // new model; notifyPropertyChanged(8) tells listeners of that id.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered, so field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a setViewModel that runs during this
        // pass sets fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.telvetro.bilkatogo.ui.viewmodel.AlgoliaFilterViewModel viewModel = mViewModel;
        androidx.recyclerview.widget.StaggeredGridLayoutManager viewModelLayoutManager = null;
        boolean viewModelIncludeCategorySorting = false;
        int emptyStateViewVisibility = 0;
        dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter<dk.telvetro.bilkatogo.model.ProductProperty> viewModelAdapter = null;
        java.util.ArrayList<dk.telvetro.bilkatogo.model.ProductProperty> viewModelProperties = null;
        int btnSortCategoryVisibility = 0;
        java.util.List<dk.telvetro.bilkatogo.model.ProductProperty> adapterItemsJavaUtilListProductProperty = null;
        boolean viewModelPropertiesIsEmpty = false;
        int adapterItemsSize = 0;
        int propertiesIsEmptyViewGONEViewVISIBLE = 0;
        boolean adapterItemsSizeGt0 = false;

        // With a null view model every local keeps its default: adapter and layout manager null,
        // the category button GONE, the properties label VISIBLE and the empty-state view VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.includeCategorySorting
                    viewModelIncludeCategorySorting = viewModel.getIncludeCategorySorting();
                    // read viewModel.properties
                    viewModelProperties = viewModel.getProperties();
                }


            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelIncludeCategorySorting) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                if (viewModelAdapter != null) {
                    // read viewModel.adapter.items
                    adapterItemsJavaUtilListProductProperty = viewModelAdapter.getItems();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read includeCategorySorting ? VISIBLE : GONE
                btnSortCategoryVisibility = (viewModelIncludeCategorySorting) ? android.view.View.VISIBLE : android.view.View.GONE;


                if (viewModelProperties != null) {
                    // read viewModel.properties.isEmpty()
                    viewModelPropertiesIsEmpty = viewModelProperties.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelPropertiesIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.properties.isEmpty() ? View.GONE : View.VISIBLE
                propertiesIsEmptyViewGONEViewVISIBLE = ((viewModelPropertiesIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                if (adapterItemsJavaUtilListProductProperty != null) {
                    // read viewModel.adapter.items.size()
                    adapterItemsSize = adapterItemsJavaUtilListProductProperty.size();
                }


                // read viewModel.adapter.items.size() > 0
                adapterItemsSizeGt0 = (adapterItemsSize) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(adapterItemsSizeGt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.adapter.items.size() > 0 ? View.INVISIBLE : View.VISIBLE
                emptyStateViewVisibility = ((adapterItemsSizeGt0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnSortCategory.setVisibility(btnSortCategoryVisibility);
            this.emptyStateView.setVisibility(emptyStateViewVisibility);
            // The adapter and layout manager are replaced on every pass, so a different model
            // swaps both, and a null model clears both.
            this.rcvProperties.setAdapter(viewModelAdapter);
            this.rcvProperties.setLayoutManager(viewModelLayoutManager);
            this.txtProperties.setVisibility(propertiesIsEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag: 0x1L viewModel changed, 0x2L all invalidated; higher bits record the branches taken
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
