/*
 * Binds a minimum-buy warning screen to a view model. The screen is a scroll view around a linear
 * layout that holds an OK button and two included item bindings: a two-line location row and a
 * minimum-buy progress item. A long of dirty bits records what changed: 0x1 and 0x2 for the two
 * included bindings, 0x4 for a new view model, and 0x8 for a full invalidation. executeBindings
 * reads and clears these bits, gives the view model's pickup-location and minimum-buy items to the
 * included bindings, and then runs their pending work. Clicks come back through
 * _internalCallbackOnClick, which forwards them to whatever view model is set at click time.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.generated.callback.OnClickListener;
import dk.telvetro.bilkatogo.model.MinimumBuyProgressItem;
import dk.telvetro.bilkatogo.model.TwoLineDefaultItem;
import dk.telvetro.bilkatogo.ui.viewmodel.MinimumBuyWarningViewModel;

public class FragmentMinimumBuyWarningBindingImpl extends FragmentMinimumBuyWarningBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The seven slots match the bindings array that mapBindings fills. The two included
        // layouts sit under the container at slot 1 and are stored in slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"item_default_two_line", "item_minimum_buy_progress"},
            new int[] {3, 4},
            new int[] {R.layout.item_default_two_line,
                R.layout.item_minimum_buy_progress});
        // These views have ids but no expressions. They go into slots 5 and 6, which match the
        // ImageView and LinearLayout casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutReviewPickUpTime, 5);
        sViewsWithIds.put(R.id.dragIcon, 6);
    }
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Source id 2 is used for the OK button. mCallback6 below uses source id 1 for the root of the
     * location row. _internalCallbackOnClick switches on these same ids.
     */
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback6;

    public FragmentMinimumBuyWarningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns an array of seven, with each
        // view or included binding at the index given by the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMinimumBuyWarningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers the two included bindings, numbered 0 for minimumBuy
        // and 1 for location, as the switch in onFieldChange expects.
        super(bindingComponent, root, 2
            , (Button) bindings[2]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[5]
            , (ItemDefaultTwoLineBinding) bindings[3]
            , (ItemMinimumBuyProgressBinding) bindings[4]
            );
        // Clears the tag that data binding used to find this view while mapping.
        this.btnOk.setTag(null);
        setContainedBinding(this.location);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.minimumBuy);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 1);
        // The first pass after construction wires the listeners and passes null items to the
        // included bindings, because no view model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is assigned, not OR'd. Because 0x8 also falls inside the 0xc mask, a full
                // invalidation both wires the listeners and rereads the view model.
                mDirtyFlags = 0x8L;
        }
        // The included bindings are invalidated as well, so that executeBindingsOn in the next
        // pass fully rebinds them.
        location.invalidateAll();
        minimumBuy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts if this binding's own bits are set or if either included binding
            // still has pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (location.hasPendingBindings()) {
            return true;
        }
        if (minimumBuy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the generated id of the viewModel variable. Any other id is ignored, and false is
        // returned.
        if (8 == variableId) {
            setViewModel((MinimumBuyWarningViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting bit 0x4 makes the next pass call the item getters again. notifyPropertyChanged(8)
     * tells observers of this binding that viewModel changed, and requestRebind schedules the
     * pass.
     */
    public void setViewModel(@Nullable MinimumBuyWarningViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        location.setLifecycleOwner(lifecycleOwner);
        minimumBuy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the local fields declared in the constructor. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeMinimumBuy((ItemMinimumBuyProgressBinding) object, fieldId);
            case 1 :
                return onChangeLocation((ItemDefaultTwoLineBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMinimumBuy(ItemMinimumBuyProgressBinding MinimumBuy, int fieldId) {
        // Field id 0 is the whole-object change id. Returning true lets the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies outside both the 0xc and 0x8 masks, so it triggers no view model
                    // read. The included binding refreshes itself through executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLocation(ItemDefaultTwoLineBinding Location, int fieldId) {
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
        // Bits are copied and cleared under the lock, so changes made during this pass set fresh
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass uses a single view model even if setViewModel
        // runs at the same time.
        MinimumBuyWarningViewModel viewModel = mViewModel;
        TwoLineDefaultItem viewModelGetPickupLocation = null;
        MinimumBuyProgressItem viewModelGetMinimumBuy = null;

        // 0xc is 0x4 | 0x8, a new view model or a full invalidation. With a null view model, both
        // items stay null and are passed on as null.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.pickupLocation
                    viewModelGetPickupLocation = viewModel.getPickupLocation();
                    // read viewModel.minimumBuy
                    viewModelGetMinimumBuy = viewModel.getMinimumBuy();
                }
        }
        // Listeners are set only on a full invalidation. They hold no view model state, because
        // the view model is read when the click happens.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnOk.setOnClickListener(mCallback7);
            this.location.getRoot().setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.location.setItem(viewModelGetPickupLocation);
            this.minimumBuy.setItem(viewModelGetMinimumBuy);
        }
        // Included bindings run their own pending work on every pass, whichever bits were set.
        executeBindingsOn(location);
        executeBindingsOn(minimumBuy);
    }
    /**
     * Source id 2 calls onOKClick and source id 1 calls onDeliveryFormClick. An unknown id or a
     * null view model does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MinimumBuyWarningViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onOKClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MinimumBuyWarningViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDeliveryFormClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
