/*
 * Wires the packaging options screen to a PackagingOptionsViewModel. A model change sets bit 0 of
 * mDirtyFlags and requests a rebind, after which executeBindings installs the model's layout
 * manager and adapter on the option list. The save button gets one listener, mCallback1, tied to
 * _internalCallbackOnClick. That method reads mViewModel at click time, so the listener never has
 * to be replaced when the model changes. All flag reads and writes synchronize on the binding.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.generated.callback.OnClickListener;
import dk.telvetro.bilkatogo.ui.viewmodel.PackagingOptionsViewModel;

public class FragmentPackagingOptionsBindingImpl extends FragmentPackagingOptionsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The drag icon and the title have ids but no expressions, so they take slots 3 and 4
        // after the root, list and save button, giving the five slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dragIcon, 3);
        sViewsWithIds.put(R.id.txtTitle, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public FragmentPackagingOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPackagingOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[1]
            , (AppCompatTextView) bindings[4]
            );
        // The superclass has no public field for the root, so the root is kept here in order to
        // clear its tag.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcvPackagingOptions.setTag(null);
        this.btnSaveOption.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs after mCallback1 is built, so the listener exists when the first pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) alone triggers both the list update and the listener attach in
                // executeBindings.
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
        // Id 8 is the viewModel variable, matching the id setViewModel notifies; other ids return
        // false.
        if (8 == variableId) {
            setViewModel((PackagingOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PackagingOptionsViewModel ViewModel) {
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
            // Copies and clears the flags in one locked step, so a change made mid-pass schedules
            // another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PackagingOptionsViewModel viewModel = mViewModel;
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
        if ((dirtyFlags & 0x3L) != 0) {

            this.rcvPackagingOptions.setLayoutManager(viewModelGetlayoutmanager);
            this.rcvPackagingOptions.setAdapter(viewModelGetadapter);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on a full refresh (bit 0x2), not on model changes, since the listener
            // reads the current model itself when clicked.
            this.btnSaveOption.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source id 1 is the one given to mCallback1, so this case handles the save button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                PackagingOptionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // The model is read once into a local, so a concurrent setViewModel cannot make it
                // null between the check and the call. A click with no model does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSaveOptionClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
