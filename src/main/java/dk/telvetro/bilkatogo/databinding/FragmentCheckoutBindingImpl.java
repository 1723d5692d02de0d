/*
 * Gives the checkout list the layout manager and adapter that its view model supplies, whenever
 * the view model is replaced or the binding is fully invalidated. mDirtyFlags records the reason:
 * 0x1 for a new view model and 0x2 for a full rebind. executeBindings reads and clears the flags
 * under the lock, then reads the two getters and applies them. No observable fields are tracked,
 * so the list changes only through these two paths.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds fragment_checkout to a CheckoutViewModel: the checkout list gets its adapter and layout
 * manager.
 */
public class FragmentCheckoutBindingImpl extends FragmentCheckoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout and 1 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcvCheckout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor sets this, so the first pass binds the list even when there is
                // no view model.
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
        // 8 is the view model id that is also passed to notifyPropertyChanged; other ids return
        // false.
        if (8 == variableId) {
            setViewModel((dk.telvetro.bilkatogo.ui.viewmodel.CheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.telvetro.bilkatogo.ui.viewmodel.CheckoutViewModel ViewModel) {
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
        dk.telvetro.bilkatogo.ui.viewmodel.CheckoutViewModel viewModel = mViewModel;
        androidx.recyclerview.widget.LinearLayoutManager viewModelGetLayoutManager = null;
        dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter<dk.telvetro.bilkatogo.model.PageItem> viewModelAdapter = null;

        // Mask 0x3 covers both reasons: invalidateAll gives 0x2 and setViewModel gives 0x1, and
        // either one leads to the getters being read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model both values stay null, and the list is left without an
                // adapter or layout manager.
                if (viewModel != null) {
                    // read viewModel.getLayoutManager()
                    viewModelGetLayoutManager = viewModel.getLayoutManager();
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.rcvCheckout.setLayoutManager(viewModelGetLayoutManager);
            this.rcvCheckout.setAdapter(viewModelAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
