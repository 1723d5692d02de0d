/*
 * Binds the delivery-options fragment layout to a HomeDeliveryOptionsViewModel and routes its two
 * button clicks back to that model. The constructor maps six views from the root, creates the
 * click callbacks and marks everything dirty. setViewModel sets bit 0x1 and requests a rebind.
 * executeBindings later takes and clears the dirty bits under the object lock, then gives the
 * RecyclerView the model's layout manager and adapter. Only on a full refresh (bit 0x2) does it
 * also attach the button listeners and set the visibility of the address text. Clicks come back
 * through _internalCallbackOnClick, which picks a view-model method by source id.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.telvetro.bilkatogo.R;

public class FragmentDeliveryOptionsBindingImpl extends FragmentDeliveryOptionsBinding implements dk.telvetro.bilkatogo.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, keyed by id to their slot in the bindings
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // viewTop lands in bindings[5], which the private constructor passes to the superclass as
        // its last view.
        sViewsWithIds.put(R.id.viewTop, 5);
    }
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    /**
     * Source id 1, attached to btnChoose; a click ends in viewModel.saveHDOption().
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback19;
    /**
     * Source id 2, attached to btnCancel; a click ends in viewModel.onCancelButtonClick().
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback20;

    public FragmentDeliveryOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots, indexed 0 to 5, which must match the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDeliveryOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, which is why onFieldChange
        // always returns false. Slots: 4 is btnCancel, 3 is btnChoose, 0 is the NestedScrollView
        // root, 2 is the RecyclerView and 5 is viewTop.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Clears the layout tags used to locate each bound view.
        this.btnCancel.setTag(null);
        this.btnChoose.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.nsvPickUpTime.setTag(null);
        this.rcvDeliveryOption.setTag(null);
        // Stores this binding on the root view so that later lookups from that view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback19 = new dk.telvetro.bilkatogo.generated.callback.OnClickListener(this, 1);
        mCallback20 = new dk.telvetro.bilkatogo.generated.callback.OnClickListener(this, 2);
        // Marks a full refresh and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces the initial all-ones value. Bit 0x2
                // passes both the 0x3 and 0x2 masks, so a full refresh runs every block of
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 8, the same id setViewModel notifies with, is accepted. Any other id returns
        // false, which tells the caller the value was not applied.
        if (8 == variableId) {
            setViewModel((dk.telvetro.bilkatogo.ui.viewmodel.HomeDeliveryOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.telvetro.bilkatogo.ui.viewmodel.HomeDeliveryOptionsViewModel ViewModel) {
        // There is no null check. With a null model the getters are skipped, so the next rebind
        // sets a null layout manager and a null adapter.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing keeps a pending full refresh. After only this call the dirty bits are 0x1, so
            // the listener and visibility block at the 0x2 test is skipped.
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
            // The bits are read and cleared together under the lock, so a change made while
            // binding sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.telvetro.bilkatogo.ui.viewmodel.HomeDeliveryOptionsViewModel viewModel = mViewModel;
        androidx.recyclerview.widget.LinearLayoutManager viewModelGetLayoutManager = null;
        dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter<dk.telvetro.bilkatogo.model.HomeDeliveryOption> viewModelGetAdapter = null;
        int uiUtilsJavaGetDeliveryAddressTextIsEmptyViewMboundView1AndroidViewINVISIBLEViewMboundView1AndroidViewVISIBLE = 0;
        boolean uiUtilsJavaGetDeliveryAddressTextIsEmpty = false;
        java.lang.String uiUtilsJavaGetDeliveryAddressText = null;

        // Either bit 0x1 (model replaced) or bit 0x2 (full refresh) re-reads the layout manager
        // and adapter.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.layoutManager
                    viewModelGetLayoutManager = viewModel.getLayoutManager();
                    // read viewModel.adapter
                    viewModelGetAdapter = viewModel.getAdapter();
                }
        }
        // The address text comes from a static helper, not from the view model, and is read only
        // on a full refresh. A change to it shows only after invalidateAll. isEmpty() requires
        // that the helper never returns null.
        if ((dirtyFlags & 0x2L) != 0) {

                // read dk.telvetro.bilkatogo.util.UtilsKt.getDeliveryAddressText()
                uiUtilsJavaGetDeliveryAddressText = dk.telvetro.bilkatogo.util.UtilsKt.getDeliveryAddressText();
                // read dk.telvetro.bilkatogo.util.UtilsKt.getDeliveryAddressText().isEmpty()
                uiUtilsJavaGetDeliveryAddressTextIsEmpty = uiUtilsJavaGetDeliveryAddressText.isEmpty();
            if((dirtyFlags & 0x2L) != 0) {
                if(uiUtilsJavaGetDeliveryAddressTextIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read dk.telvetro.bilkatogo.util.UtilsKt.getDeliveryAddressText().isEmpty() ? View.INVISIBLE : View.VISIBLE
                uiUtilsJavaGetDeliveryAddressTextIsEmptyViewMboundView1AndroidViewINVISIBLEViewMboundView1AndroidViewVISIBLE = ((uiUtilsJavaGetDeliveryAddressTextIsEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners are set only on a full refresh: btnCancel uses source id 2 and btnChoose
            // uses source id 1.
            this.btnCancel.setOnClickListener(mCallback20);
            this.btnChoose.setOnClickListener(mCallback19);
            this.mboundView1.setVisibility(uiUtilsJavaGetDeliveryAddressTextIsEmptyViewMboundView1AndroidViewINVISIBLEViewMboundView1AndroidViewVISIBLE);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.rcvDeliveryOption.setLayoutManager(viewModelGetLayoutManager);
            this.rcvDeliveryOption.setAdapter(viewModelGetAdapter);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        dk.telvetro.bilkatogo.ui.viewmodel.HomeDeliveryOptionsViewModel viewModel = mViewModel;



        // Unknown source ids fall through and do nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.saveHDOption();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCancelButtonClick();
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
        flag 2 (0x4L): dk.telvetro.bilkatogo.util.UtilsKt.getDeliveryAddressText().isEmpty() ? View.INVISIBLE : View.VISIBLE
        flag 3 (0x8L): dk.telvetro.bilkatogo.util.UtilsKt.getDeliveryAddressText().isEmpty() ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
