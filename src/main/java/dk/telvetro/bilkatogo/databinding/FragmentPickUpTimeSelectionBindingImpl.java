/*
 * Binds the pick-up time screen: it maps the layout's views, including the included two-line item
 * as a nested binding, and pushes the view model's adapters, layout managers, days list height and
 * item into them. The delivery-option container is shown only while the model's
 * isFulfillmentButtonVisible LiveData holds true. setViewModel, the LiveData observer and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the bits and updates only the views that depend on them. Three clickable views route
 * through listeners with source ids 1 to 3 back to _internalCallbackOnClick, which calls the
 * current view model.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.generated.callback.OnClickListener;
import dk.telvetro.bilkatogo.model.TwoLineDefaultItem;
import dk.telvetro.bilkatogo.ui.viewmodel.PickUpTimeSelectionViewModel;
import dk.telvetro.bilkatogo.util.BindingAdaptersKt;

public class FragmentPickUpTimeSelectionBindingImpl extends FragmentPickUpTimeSelectionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 12 slots in all; the include sits inside the view in slot 1, containerDeliveryOption,
        // and its binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1,
            new String[] {"item_default_two_line"},
            new int[] {6},
            new int[] {R.layout.item_default_two_line});
        // Views that have an id but no expressions get slots 7 to 11, after the tagged views in 0
        // to 5 and the include in 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dragIcon, 7);
        sViewsWithIds.put(R.id.txtTitle, 8);
        sViewsWithIds.put(R.id.txtDatesInfo, 9);
        sViewsWithIds.put(R.id.txtHoursTitle, 10);
        sViewsWithIds.put(R.id.containerInfo, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    public FragmentPickUpTimeSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPickUpTimeSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local fields: slot 0 for the nested deliveryOption binding and
        // slot 1 for the isFulfillmentButtonVisible LiveData; note btnCancel comes from slot 5 and
        // btnSaveDate from slot 4.
        super(bindingComponent, root, 2
            , (MaterialButton) bindings[5]
            , (MaterialButton) bindings[4]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[11]
            , (ItemDefaultTwoLineBinding) bindings[6]
            , (ImageView) bindings[7]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[3]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.containerDeliveryOption.setTag(null);
        this.rcvDays.setTag(null);
        this.rcvHours.setTag(null);
        this.btnSaveDate.setTag(null);
        this.btnCancel.setTag(null);
        // Registers the included binding as a child, so its rebinds are run by this binding's
        // executeBindings through executeBindingsOn.
        setContainedBinding(this.deliveryOption);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the flag mapped to null and means a full rebind; it is covered by every
                // mask in executeBindings, so with flags 0x8 the visibility, adapters, item and
                // listeners are all set.
                mDirtyFlags = 0x8L;
        }
        // The nested item is invalidated too, or its views would keep stale values after a full
        // rebind.
        deliveryOption.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included item counts as pending for this binding as well.
        if (deliveryOption.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (8 == variableId) {
            setViewModel((PickUpTimeSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PickUpTimeSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks the view model; it falls in the 0xc mask, so adapters, item and visibility
            // are recomputed but the listeners are not attached again.
            mDirtyFlags |= 0x4L;
        }
        // Tells any callbacks registered on this binding that property 8 changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its own observers follow the fragment's
        // lifecycle.
        deliveryOption.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 0 for the nested binding, 1 for the
        // LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeDeliveryOption((ItemDefaultTwoLineBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsFulfillmentButtonVisible((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeliveryOption(ItemDefaultTwoLineBinding DeliveryOption, int fieldId) {
        switch (fieldId) {
            // Returning true for field 0 makes the base class schedule a rebind; any other field
            // id is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsFulfillmentButtonVisible(MutableLiveData<Boolean> ViewModelIsFulfillmentButtonVisible, int fieldId) {
        // A LiveData change sets only 0x2, so the next pass recomputes the container's visibility
        // and leaves adapters and listeners alone.
        if (fieldId == 0) {
            synchronized(this) {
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
            // Flags are taken and cleared under the lock, so a change that arrives during the pass
            // sets a fresh bit and causes another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Works from a local copy, so a concurrent setViewModel cannot swap the model halfway
        // through the pass.
        PickUpTimeSelectionViewModel viewModel = mViewModel;
        RecyclerView.Adapter viewModelDaysAdapter = null;
        RecyclerView.LayoutManager viewModelDaysLayoutManager = null;
        float viewModelRecyclerViewHeightDays = 0f;
        RecyclerView.Adapter viewModelHoursAdapter = null;
        RecyclerView.LayoutManager viewModelHoursLayoutManager = null;
        TwoLineDefaultItem viewModelTwoLineDefaultItem = null;
        MutableLiveData<Boolean> viewModelIsFulfillmentButtonVisible = null;
        Boolean viewModelIsFulfillmentButtonVisibleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsFulfillmentButtonVisibleGetValue = false;
        int viewModelIsFulfillmentButtonVisibleViewVISIBLEViewGONE = 0;

        // The mask is 0xe: LiveData value, view model or full rebind. With flags 0x2 alone the
        // inner 0xc block is skipped, and the null locals it leaves are never applied because they
        // are used only under 0xc.
        if ((dirtyFlags & (0x2L | 0xcL)) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.daysAdapter
                        viewModelDaysAdapter = viewModel.getDaysAdapter();
                        // read viewModel.daysLayoutManager
                        viewModelDaysLayoutManager = viewModel.getDaysLayoutManager();
                        // read viewModel.recyclerViewHeightDays
                        viewModelRecyclerViewHeightDays = viewModel.getRecyclerViewHeightDays();
                        // read viewModel.hoursAdapter
                        viewModelHoursAdapter = viewModel.getHoursAdapter();
                        // read viewModel.hoursLayoutManager
                        viewModelHoursLayoutManager = viewModel.getHoursLayoutManager();
                        // read viewModel.twoLineDefaultItem
                        viewModelTwoLineDefaultItem = viewModel.getTwoLineDefaultItem();
                    }
            }

                // The LiveData is fetched again on every such pass, so the registration below
                // always follows the current view model.
                if (viewModel != null) {
                    // read viewModel.isFulfillmentButtonVisible()
                    viewModelIsFulfillmentButtonVisible = viewModel.isFulfillmentButtonVisible();
                }
                // Moves the observer in slot 1 to this LiveData, or drops it when the model or its
                // LiveData is null.
                updateLiveDataRegistration(1, viewModelIsFulfillmentButtonVisible);


                if (viewModelIsFulfillmentButtonVisible != null) {
                    // read viewModel.isFulfillmentButtonVisible().getValue()
                    viewModelIsFulfillmentButtonVisibleGetValue = viewModelIsFulfillmentButtonVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFulfillmentButtonVisible().getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsFulfillmentButtonVisibleGetValue = ViewDataBinding.safeUnbox(viewModelIsFulfillmentButtonVisibleGetValue);

                // read safeUnbox(viewModel.isFulfillmentButtonVisible().getValue()) ? View.VISIBLE : View.GONE
                viewModelIsFulfillmentButtonVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsFulfillmentButtonVisibleGetValue) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & (0x2L | 0xcL)) != 0) {

            this.containerDeliveryOption.setVisibility(viewModelIsFulfillmentButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null view model every one of these receives null, and the days height
            // receives 0f.
            this.deliveryOption.setItem(viewModelTwoLineDefaultItem);
            this.rcvDays.setAdapter(viewModelDaysAdapter);
            this.rcvDays.setLayoutManager(viewModelDaysLayoutManager);
            BindingAdaptersKt.setLayoutHeight(this.rcvDays, viewModelRecyclerViewHeightDays);
            this.rcvHours.setAdapter(viewModelHoursAdapter);
            this.rcvHours.setLayoutManager(viewModelHoursLayoutManager);
        }
        // Listeners are attached only on a full rebind; they need no refresh when the model
        // changes because they read mViewModel at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.containerDeliveryOption.setOnClickListener(mCallback1);
            this.btnSaveDate.setOnClickListener(mCallback2);
            this.btnCancel.setOnClickListener(mCallback3);
        }
        // Runs the included item's pending bindings in the same pass, after its item has just been
        // set.
        executeBindingsOn(deliveryOption);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                PickUpTimeSelectionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onStoreClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                PickUpTimeSelectionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Passes the clicked view, btnSaveDate, through to the view model.
                    viewModel.saveDeliveryDate(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                PickUpTimeSelectionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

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
        flag 0 (0x1L): deliveryOption
        flag 1 (0x2L): viewModelIsFulfillmentButtonVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
