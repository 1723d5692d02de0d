/*
 * Binds the address review screen to AddressWashViewModel. Each executeBindings pass reads the
 * suggested and current addresses, sets the label of the use-suggested button, shows or hides the
 * suggested row, and pushes both addresses into the two included row bindings. A dirty-flag word
 * decides what a pass redoes: setViewModel, invalidateAll and changes in the row bindings set bits
 * under a lock, and executeBindings snapshots and clears them. Three click listeners share one
 * dispatch method that forwards to the view model by source id. Lifecycle owner, invalidation and
 * pending checks are passed down to both rows.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;

public class FragmentAddressWashBindingImpl extends FragmentAddressWashBinding implements dk.telvetro.bilkatogo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in total. Index 1, the inner LinearLayout, holds two includes of
        // item_dawa_address_wash, whose bindings land in slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"item_dawa_address_wash", "item_dawa_address_wash"},
            new int[] {5, 6},
            new int[] {dk.telvetro.bilkatogo.R.layout.item_dawa_address_wash,
                dk.telvetro.bilkatogo.R.layout.item_dawa_address_wash});
        // Views that are not otherwise bound get id entries here, so the review container and the
        // drag icon take slots 7 and 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(dk.telvetro.bilkatogo.R.id.layoutReviewPickUpTime, 7);
        sViewsWithIds.put(dk.telvetro.bilkatogo.R.id.dragIcon, 8);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public FragmentAddressWashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the nine-slot array, creating the row bindings for the two include
        // slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAddressWashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: 0 is currentAddress and 1 is suggestedAddress, matching
        // the switch in onFieldChange. Slot 5, the first include, becomes suggestedAddress and
        // slot 6 becomes currentAddress.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (dk.telvetro.bilkatogo.databinding.ItemDawaAddressWashBinding) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (dk.telvetro.bilkatogo.databinding.ItemDawaAddressWashBinding) bindings[5]
            );
        // Clears the layout tags these views carried for mapping, so they no longer hold binding
        // markers.
        this.btnCancel.setTag(null);
        this.btnEditAddress.setTag(null);
        this.btnUseSuggested.setTag(null);
        // Registers the row as a child binding so changes in it reach onFieldChange;
        // suggestedAddress is registered the same way below.
        setContainedBinding(this.currentAddress);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.suggestedAddress);
        setRootTag(root);
        // listeners
        mCallback25 = new dk.telvetro.bilkatogo.generated.callback.OnClickListener(this, 2);
        mCallback26 = new dk.telvetro.bilkatogo.generated.callback.OnClickListener(this, 3);
        mCallback24 = new dk.telvetro.bilkatogo.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x8, which also satisfies the 0xc mask. The first pass therefore attaches
        // listeners and binds the addresses even before a view model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, dropping any earlier bits; 0x8 alone is enough
                // because it triggers both branches in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // Rows are invalidated as well, so their own content is redrawn when this binding is.
        suggestedAddress.invalidateAll();
        currentAddress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either row counts, because executeBindings always rebinds both rows at
        // its end.
        if (suggestedAddress.hasPendingBindings()) {
            return true;
        }
        if (currentAddress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the view model's is reported as not set.
        boolean variableSet = true;
        // 8 is the id of the viewModel variable
        if (8 == variableId) {
            setViewModel((dk.telvetro.bilkatogo.ui.viewmodel.AddressWashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.telvetro.bilkatogo.ui.viewmodel.AddressWashViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass read both addresses again from the new view model.
            mDirtyFlags |= 0x4L;
        }
        // Lets callbacks registered on this binding for property 8 see the change before the
        // rebind is queued.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both rows get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.suggestedAddress.setLifecycleOwner(lifecycleOwner);
        this.currentAddress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registration order used in the constructor: 0 is the current
        // row and 1 is the suggested row.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentAddress((dk.telvetro.bilkatogo.databinding.ItemDawaAddressWashBinding) object, fieldId);
            case 1 :
                return onChangeSuggestedAddress((dk.telvetro.bilkatogo.databinding.ItemDawaAddressWashBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means that all properties changed
    private boolean onChangeCurrentAddress(dk.telvetro.bilkatogo.databinding.ItemDawaAddressWashBinding ItemDawaAddressWashCurrentAddress, int fieldId) {
        // Only a whole-binding change is handled; any other fieldId returns false and schedules
        // nothing. For example, a current-row change with fieldId 0 sets 0x1 and returns true, so
        // a rebind runs that only reruns the rows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSuggestedAddress(dk.telvetro.bilkatogo.databinding.ItemDawaAddressWashBinding ItemDawaAddressWashSuggestedAddress, int fieldId) {
        // Same rule for the suggested row, marking bit 0x2.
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
            // Snapshot, then clear, under the lock, so a flag set while this pass runs is kept for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSuggestedAddressAndIsAddressTheSameAddressThisTranslationUseSuggestedAddressViewModelSuggestedAddressBtnUseSuggestedAndroidStringThatIsMyAddressViewModelSuggestedAddressNull = null;
        int viewModelSuggestedAddressNullBtnUseSuggestedAndroidInteger1Vi = 0;
        dk.telvetro.bilkatogo.model.CustomerAddressModel viewModelSuggestedAddress = null;
        // The view model is read once, so both addresses come from the same instance even if
        // setViewModel runs during the pass.
        dk.telvetro.bilkatogo.ui.viewmodel.AddressWashViewModel viewModel = mViewModel;
        dk.telvetro.bilkatogo.model.CustomerAddressModel viewModelCurrentAddress = null;

        // The 0xc mask covers a newly set view model (0x4) and a full invalidation (0x8).
        if ((dirtyFlags & 0xcL) != 0) {



                // With no view model both addresses stay null, so the suggested row is hidden and
                // the label falls back to that_is_my_address.
                if (viewModel != null) {
                    // read viewModel.suggestedAddress
                    viewModelSuggestedAddress = viewModel.getSuggestedAddress();
                    // read viewModel.currentAddress
                    viewModelCurrentAddress = viewModel.getCurrentAddress();
                }


                // read viewModel.suggestedAddress == null
                boolean viewModelSuggestedAddressNull = (viewModelSuggestedAddress) == (null);
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelSuggestedAddressNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.suggestedAddress == null ? @string/that_is_my_address : @string/use_suggested_address
                viewModelSuggestedAddressAndIsAddressTheSameAddressThisTranslationUseSuggestedAddressViewModelSuggestedAddressBtnUseSuggestedAndroidStringThatIsMyAddressViewModelSuggestedAddressNull = ((viewModelSuggestedAddressNull) ? (btnUseSuggested.getResources().getString(R.string.that_is_my_address)) : (btnUseSuggested.getResources().getString(R.string.use_suggested_address)));
                // read viewModel.suggestedAddress == null ? View.GONE : View.VISIBLE
                viewModelSuggestedAddressNullBtnUseSuggestedAndroidInteger1Vi = ((viewModelSuggestedAddressNull) ? (8) : (0));
        }
        // Listeners are attached only on a full invalidation, since they never change after that.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnCancel.setOnClickListener(mCallback26);
            this.btnEditAddress.setOnClickListener(mCallback25);
            this.btnUseSuggested.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnUseSuggested, viewModelSuggestedAddressAndIsAddressTheSameAddressThisTranslationUseSuggestedAddressViewModelSuggestedAddressBtnUseSuggestedAndroidStringThatIsMyAddressViewModelSuggestedAddressNull);
            // Both rows get their item in the same pass as the label and visibility, so all four
            // stay consistent.
            this.currentAddress.setItem(viewModelCurrentAddress);
            this.suggestedAddress.getRoot().setVisibility(viewModelSuggestedAddressNullBtnUseSuggestedAndroidInteger1Vi);
            this.suggestedAddress.setItem(viewModelSuggestedAddress);
        }
        // Each row runs its own pending bindings after this pass, whichever flags were set here.
        executeBindingsOn(suggestedAddress);
        executeBindingsOn(currentAddress);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                dk.telvetro.bilkatogo.ui.viewmodel.AddressWashViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onContinueWithAddress();
                }
                break;
            }
            // Source 2 is the edit address button.
            case 2: {
                // localize variables for thread safety
                // viewModel
                dk.telvetro.bilkatogo.ui.viewmodel.AddressWashViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onEditAddress();
                }
                break;
            }
            // Source 3 is the cancel button.
            case 3: {
                // localize variables for thread safety
                // viewModel
                dk.telvetro.bilkatogo.ui.viewmodel.AddressWashViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCancel();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currentAddress
        flag 1 (0x2L): suggestedAddress
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.suggestedAddress.null ? @string/that_is_my_address : @string/use_suggested_address
        flag 5 (0x20L): viewModel.suggestedAddress.null ? @string/that_is_my_address : @string/use_suggested_address
        flag 6 (0x40L): viewModel.suggestedAddress.null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.suggestedAddress.null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
