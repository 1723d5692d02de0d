/*
 * Binds a ProfileInformationViewModel to the profile information layout, giving its RecyclerView
 * the layout manager and PageItem adapter the model exposes. setViewModel stores the model, sets
 * bit 0x1 and requests a rebind. invalidateAll sets bit 0x2, and the constructor calls it so the
 * first frame is bound. executeBindings clears the bits under the lock and applies both values
 * whenever either bit was set.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dk.telvetro.bilkatogo.model.PageItem;
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter;
import dk.telvetro.bilkatogo.ui.viewmodel.ProfileInformationViewModel;

public class FragmentProfileInformationBindingImpl extends FragmentProfileInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public FragmentProfileInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots: index 0 is the root RelativeLayout and index 1 the RecyclerView. No
        // includes and no id-only views are declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentProfileInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange never has a field to react to and returns
        // false.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
        // Resets the tags used during mapping to null once the views are in fields.
        this.parentProfileInfo.setTag(null);
        this.rcvProfileInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2; a pending 0x1 does not need to survive because
                // executeBindings treats 0x1 and 0x2 the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a pass is queued but has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // False is returned for unknown variable ids, so generic callers can detect a variable
        // this layout lacks.
        boolean variableSet = true;
        // 8 is the binding id of the viewModel variable
        if (8 == variableId) {
            setViewModel((ProfileInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ProfileInformationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any other pending bit. The property change for id 8 is announced before the
            // rebind is scheduled.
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
        // Reading and zeroing under the lock means a concurrent setViewModel sets fresh bits for a
        // later pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileInformationViewModel viewModel = mViewModel;
        LinearLayoutManager viewModelGetLayoutManager = null;
        GenericBindingAdapter<PageItem> viewModelGetAdapter = null;

        // For example, flags 0x1 give 0x1 & 0x3 = 1, which is nonzero, so the getters are read;
        // flags 0 leave the RecyclerView untouched.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both locals null, so the RecyclerView is cleared of its
                // adapter and layout manager.
                if (viewModel != null) {
                    // read viewModel.getLayoutManager()
                    viewModelGetLayoutManager = viewModel.getLayoutManager();
                    // read viewModel.getAdapter()
                    viewModelGetAdapter = viewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.rcvProfileInfo.setAdapter(viewModelGetAdapter);
            this.rcvProfileInfo.setLayoutManager(viewModelGetLayoutManager);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
