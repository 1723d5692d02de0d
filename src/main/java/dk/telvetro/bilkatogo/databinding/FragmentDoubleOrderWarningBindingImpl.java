/*
 * Binds the double-order-warning layout to a DoubleOrderWarningViewModel, including the
 * pick-up-time row through a nested ItemDefaultTwoLineBinding. Four dirty bits drive rebinds: 0x1
 * when the pick-up item LiveData changes, 0x2 when the nested binding changes, 0x4 when the model
 * is replaced and 0x8 for a full refresh. executeBindings re-reads only what the set bits cover,
 * re-registers the LiveData observer and pushes values to views. It finishes by running the nested
 * binding. Four click callbacks with ids 1 to 4 come back through _internalCallbackOnClick to the
 * model.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDoubleOrderWarningBindingImpl extends FragmentDoubleOrderWarningBinding implements dk.telvetro.bilkatogo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 9 slots. The LinearLayout at slot 1 includes item_default_two_line, whose
        // binding is placed at slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"item_default_two_line"},
            new int[] {6},
            new int[] {dk.telvetro.bilkatogo.R.layout.item_default_two_line});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids only; they fill slots 7 and 8.
        sViewsWithIds.put(dk.telvetro.bilkatogo.R.id.layoutReviewPickUpTime, 7);
        sViewsWithIds.put(dk.telvetro.bilkatogo.R.id.dragIcon, 8);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Source id 3, attached to btnEdit.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback29;
    /**
     * Source id 4, attached to btnCancel.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback30;
    /**
     * Source id 1, attached to the root of the pick-up-time row.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Source id 2, attached to btnGoToPayment.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback28;

    public FragmentDoubleOrderWarningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDoubleOrderWarningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields: slot 0 is the model's pickUpTimeItem LiveData and slot 1 is
        // the nested pickUpTime binding. They match the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (dk.telvetro.bilkatogo.databinding.ItemDefaultTwoLineBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.btnCancel.setTag(null);
        this.btnEdit.setTag(null);
        this.btnGoToPayment.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of the included row, whose bindings are then run from
        // executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.pickUpTime);
        this.txtWarningMessage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new dk.telvetro.bilkatogo.generated.callback.OnClickListener(this, 3);
        mCallback30 = new dk.telvetro.bilkatogo.generated.callback.OnClickListener(this, 4);
        mCallback27 = new dk.telvetro.bilkatogo.generated.callback.OnClickListener(this, 1);
        mCallback28 = new dk.telvetro.bilkatogo.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is inside the 0xf, 0xd, 0xc and 0x8 masks, so a full refresh re-runs
                // every block.
                mDirtyFlags = 0x8L;
        }
        // The nested row is invalidated too, so its own views also refresh.
        pickUpTime.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested row also counts, because it runs inside this binding's pass.
        if (pickUpTime.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((dk.telvetro.bilkatogo.ui.viewmodel.DoubleOrderWarningViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.telvetro.bilkatogo.ui.viewmodel.DoubleOrderWarningViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xc, so a new model re-reads the pick-up item and the
            // warning message. It is outside 0x8, so listeners are not reattached.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that LiveData inside the nested row is observed with the same
        // lifecycle.
        pickUpTime.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration or to the
        // constructor's field count.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPickUpTimeItem((androidx.lifecycle.MutableLiveData<dk.telvetro.bilkatogo.model.TwoLineDefaultItem>) object, fieldId);
            case 1 :
                return onChangePickUpTime((dk.telvetro.bilkatogo.databinding.ItemDefaultTwoLineBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPickUpTimeItem(androidx.lifecycle.MutableLiveData<dk.telvetro.bilkatogo.model.TwoLineDefaultItem> ViewModelPickUpTimeItem, int fieldId) {
        // fieldId 0 is a whole-object change. Other field ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: the LiveData emits, so the bits are 0x1. 0x1&0xd is nonzero, so the
                    // item is re-read and set on the row. 0x1&0xc and 0x1&0x8 are zero, so the
                    // text and listeners are left alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePickUpTime(dk.telvetro.bilkatogo.databinding.ItemDefaultTwoLineBinding PickUpTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is outside 0xd, 0xc and 0x8, so it leads to a pass that only reaches
                    // executeBindingsOn.
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        dk.telvetro.bilkatogo.ui.viewmodel.DoubleOrderWarningViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<dk.telvetro.bilkatogo.model.TwoLineDefaultItem> viewModelPickUpTimeItem = null;
        dk.telvetro.bilkatogo.model.TwoLineDefaultItem viewModelPickUpTimeItemGetValue = null;
        android.text.Spanned viewModelWarningMessage = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pickUpTimeItem
                        viewModelPickUpTimeItem = viewModel.getPickUpTimeItem();
                    }
                    // Called even when the model is null. Slot 0 then tracks the current LiveData
                    // or none, and the old one no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelPickUpTimeItem);


                    if (viewModelPickUpTimeItem != null) {
                        // read viewModel.pickUpTimeItem.getValue()
                        viewModelPickUpTimeItemGetValue = viewModelPickUpTimeItem.getValue();
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.warningMessage
                        viewModelWarningMessage = viewModel.getWarningMessage();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnCancel.setOnClickListener(mCallback30);
            this.btnEdit.setOnClickListener(mCallback29);
            this.btnGoToPayment.setOnClickListener(mCallback28);
            this.pickUpTime.getRoot().setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives null when the model, its LiveData or the LiveData's value is absent.
            this.pickUpTime.setItem(viewModelPickUpTimeItemGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The Spanned message keeps its styling; a null model gives null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtWarningMessage, viewModelWarningMessage);
        }
        // This runs last, so the nested row binds the item that was set just above.
        executeBindingsOn(pickUpTime);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        dk.telvetro.bilkatogo.ui.viewmodel.DoubleOrderWarningViewModel viewModel = mViewModel;

        switch(sourceId) {
            case 1: {
                // tapping the pick-up time row edits the order
                if (viewModel != null) {
                    viewModel.onEditButtonClick();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.onGoToPaymentButtonClick();
                }
                break;
            }
            // btnEdit calls the same method as the pick-up-time row in case 1.
            case 3: {
                if (viewModel != null) {
                    viewModel.onEditButtonClick();
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    viewModel.onCancelButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
