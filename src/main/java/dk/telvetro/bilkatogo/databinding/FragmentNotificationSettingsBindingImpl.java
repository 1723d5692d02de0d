/*
 * Applies a NotificationSettingsViewModel to the settings list: on each rebind it gives the
 * RecyclerView the model's adapter and layout manager. Its state is one dirty-flag word guarded by
 * the instance lock. setViewModel and invalidateAll raise bits and request a rebind, and
 * executeBindings takes and clears them before it sets the values. Bit 0x1 marks a new view model
 * and bit 0x2 a full invalidation.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dk.telvetro.bilkatogo.model.PageItem;
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter;
import dk.telvetro.bilkatogo.ui.viewmodel.NotificationSettingsViewModel;

public class FragmentNotificationSettingsBindingImpl extends FragmentNotificationSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentNotificationSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views into the array, the ConstraintLayout at index 0 and the
        // RecyclerView at index 1; the include and id maps are null, so there is nothing else to
        // collect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
        // Clears the tags mapBindings read, tags the root with this binding, then schedules the
        // first full bind.
        this.parentNotificationSettings.setTag(null);
        this.rcvNotificationSettings.setTag(null);
        setRootTag(root);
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
        // Only variable id 8 is handled; any other id returns false, so the caller knows it was
        // not accepted.
        if (8 == variableId) {
            setViewModel((NotificationSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NotificationSettingsViewModel ViewModel) {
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
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setViewModel call made while
            // bindings run raises a fresh bit and triggers another pass instead of being lost.
            // Example: after construction and one setViewModel the word is 0x2 | 0x1 = 0x3; it is
            // read here and reset to 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LinearLayoutManager viewModelLayoutManager = null;
        NotificationSettingsViewModel viewModel = mViewModel;
        GenericBindingAdapter<PageItem> viewModelAdapter = null;

        // Mask 0x3 covers both bits, so either a new model or a full invalidation reloads both
        // values.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model both locals stay null, so the RecyclerView gets a null
                // adapter and a null layout manager.
                if (viewModel != null) {
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.rcvNotificationSettings.setAdapter(viewModelAdapter);
            this.rcvNotificationSettings.setLayoutManager(viewModelLayoutManager);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2 before any
     * bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
