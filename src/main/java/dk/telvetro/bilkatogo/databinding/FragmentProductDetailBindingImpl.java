/*
 * Binds the product detail screen: its list takes its layout manager and adapter from
 * ProductDetailViewModel, and the included skeleton card is handled as a nested binding.
 * setViewModel and invalidateAll set dirty bits and request a rebind; executeBindings clears them,
 * sets the list's manager and adapter when the model bit or full-rebind bit is set, then runs the
 * skeleton's bindings. The skeleton binding also receives the lifecycle owner and is invalidated
 * with this one.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.ProductDetailViewModel;

public class FragmentProductDetailBindingImpl extends FragmentProductDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 3 slots in all; the include sits inside the root in slot 0 and its binding takes slot 2,
        // while the list is slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"item_skeleton_card"},
            new int[] {2},
            new int[] {R.layout.item_skeleton_card});
        // No slots are needed for untagged id-only views, so the id map is left null.
        sViewsWithIds = null;
    }

    public FragmentProductDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentProductDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single local field, slot 0, for the nested skeleton binding; the root
        // itself is parentPdp.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[1]
            , (ItemSkeletonCardBinding) bindings[2]
            );
        this.parentPdp.setTag(null);
        this.rcvPdp.setTag(null);
        // Makes the skeleton a child so it is run through executeBindingsOn here rather than on
        // its own.
        setContainedBinding(this.skeletonPdp);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag mapped to null and means a full rebind; it falls in the 0x6
                // mask, so the list is set again.
                mDirtyFlags = 0x4L;
        }
        skeletonPdp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the skeleton counts as pending for this binding too.
        if (skeletonPdp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted; other ids return false.
        if (8 == variableId) {
            setViewModel((ProductDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ProductDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the view model and is in the 0x6 mask used by executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The skeleton binding follows the same lifecycle owner as this one.
        skeletonPdp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the skeleton; returning true for its field 0 schedules a rebind.
                return onChangeSkeletonPdp((ItemSkeletonCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSkeletonPdp(ItemSkeletonCardBinding SkeletonPdp, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductDetailViewModel viewModel = mViewModel;
        RecyclerView.LayoutManager viewModelGetlayoutmanager = null;
        RecyclerView.Adapter viewModelGetadapter = null;

        // The mask 0x6 covers view model and full rebind; with flags 0x1 alone, from a skeleton
        // change, the model is not read and the list keeps its adapter.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLayoutManager()
                    viewModelGetlayoutmanager = viewModel.getLayoutManager();
                    // read viewModel.getAdapter()
                    viewModelGetadapter = viewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null view model both calls receive null, which leaves the list without a
            // manager or adapter.
            this.rcvPdp.setLayoutManager(viewModelGetlayoutmanager);
            this.rcvPdp.setAdapter(viewModelGetadapter);
        }
        // Runs the skeleton's pending bindings in the same pass.
        executeBindingsOn(skeletonPdp);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): skeletonPdp
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
