/*
 * Binds an HDAddressInfoViewModel to the address info layout: the view model supplies the adapter
 * and layout manager for rcvAddressInfo, and a tap on btnChoose goes to its onChoose. Changes
 * travel through mDirtyFlags: setViewModel sets bit 0 and invalidateAll sets bit 1.
 * executeBindings takes the flags under the lock before applying them. The click listener is made
 * once and attached only on a pass where bit 1 is set.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.generated.callback.OnClickListener;
import dk.telvetro.bilkatogo.model.PageItem;
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter;
import dk.telvetro.bilkatogo.ui.viewmodel.HDAddressInfoViewModel;

public class FragmentHdAddressInfoBindingImpl extends FragmentHdAddressInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // footer gets no binding work of its own; this entry lets mapBindings find it by id and
        // store it in slot 3, which the constructor casts to LinearLayout.
        sViewsWithIds.put(R.id.footer, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback18;
    // bit 0: viewModel changed, bit 1: listeners still to be attached
    private long mDirtyFlags = -1L;

    public FragmentHdAddressInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the RelativeLayout, 1 rcvAddressInfo, 2 btnChoose, 3 footer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHdAddressInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[1]
            );
        this.btnChoose.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcvAddressInfo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new OnClickListener(this, 1);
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
        // Only id 8 is accepted; any other id returns false without changes.
        if (8 == variableId) {
            setViewModel((HDAddressInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HDAddressInfoViewModel ViewModel) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LinearLayoutManager viewModelLayoutManager = null;
        GenericBindingAdapter<PageItem> viewModelAdapter = null;
        HDAddressInfoViewModel viewModel = mViewModel;

        // Flags 0x1 (new view model) and 0x2 (invalidated) both pass this mask, so the list is
        // refreshed in either case; only 0x2 reattaches the listener below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnChoose.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Here the adapter is set before the layout manager; with a null view model both are
            // cleared.
            this.rcvAddressInfo.setAdapter(viewModelAdapter);
            this.rcvAddressInfo.setLayoutManager(viewModelLayoutManager);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        HDAddressInfoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is never checked, so every click that reaches here calls onChoose; with no view
        // model set the tap is ignored.
        if (viewModelJavaLangObjectNull) {


            viewModel.onChoose();
        }
    }
}
