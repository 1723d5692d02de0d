/*
 * Concrete binding for fragment_product_images that copies the view model's two adapters and the
 * thumbnail layout manager into the pager and the thumbnail list. The constructor finds the three
 * tagged views, clears their tags and marks everything dirty, so the first binding pass always
 * runs. setViewModel and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the instance lock and applies the view
 * model's values, or nulls when there is no view model. No observable fields are watched, so the
 * views change only when the view model is set again or invalidateAll is called.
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
import androidx.viewpager2.widget.ViewPager2;

import dk.telvetro.bilkatogo.ui.viewmodel.ProductImagesViewModel;

public class FragmentProductImagesBindingImpl extends FragmentProductImagesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nothing is included and no view is looked up by id, so all three views are found through
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentProductImagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots: index 0 is the root LinearLayout, 1 is the pager and 2 is the
        // thumbnail list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentProductImagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ViewPager2) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The binding tags used to locate the views are no longer needed once the views are held
        // in fields.
        this.mboundView0.setTag(null);
        this.pagerImages.setTag(null);
        this.rcvThumbnails.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so that the first pass assigns the views even if setViewModel is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them, which drops a pending 0x1. The 0x3
                // mask in executeBindings still matches 0x2, so the view model is read anyway.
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
        // Only id 8 is accepted and routed to setViewModel; any other id returns false and leaves
        // the binding unchanged. A value of another type under id 8 throws ClassCastException.
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((ProductImagesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ProductImagesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Starting from 0, this gives 0x1, which the 0x3 mask in executeBindings picks up.
            mDirtyFlags |= 0x1L;
        }
        // Listeners learn of the new value at once, while the views are only updated in the rebind
        // requested next.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered for observation, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A setViewModel arriving during this
            // pass then sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all three values come from the same view model even if setViewModel runs
        // meanwhile.
        ProductImagesViewModel viewModel = mViewModel;
        RecyclerView.LayoutManager viewModelGetthumbnailslayoutmanager = null;
        RecyclerView.Adapter viewModelGetthumbnailsadapter = null;
        RecyclerView.Adapter viewModelImagesAdapter = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model the locals stay null, so both views drop their previous
                // adapter and the list drops its layout manager.
                if (viewModel != null) {
                    // read viewModel.getThumbnailsLayoutManager()
                    viewModelGetthumbnailslayoutmanager = viewModel.getThumbnailsLayoutManager();
                    // read viewModel.getThumbnailsAdapter()
                    viewModelGetthumbnailsadapter = viewModel.getThumbnailsAdapter();
                    // read viewModel.getImagesAdapter()
                    viewModelImagesAdapter = viewModel.getImagesAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.rcvThumbnails.setLayoutManager(viewModelGetthumbnailslayoutmanager);
            this.rcvThumbnails.setAdapter(viewModelGetthumbnailsadapter);
            this.pagerImages.setAdapter(viewModelImagesAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
