/*
 * Binds the zipcode bottom sheet layout: a root LinearLayout that holds a drag icon, a title and
 * an included fragment_zipcode binding. The constructor maps the views, registers the included
 * binding as local field 0 and calls invalidateAll, which marks this binding dirty, invalidates
 * the included one and schedules a rebind. Changes inside the included binding come back through
 * onFieldChange. Each executeBindings pass clears the dirty flags and then runs the included
 * binding's pending work. setViewModel stores the view model under flag 0x2, and setLifecycleOwner
 * is passed on so both bindings share one owner.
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

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.ZipcodeViewModel;

public class FragmentZipcodeBsfBindingImpl extends FragmentZipcodeBsfBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: 0 is the root, 1 is the included fragment_zipcode layout, and 2 and
        // 3 are the drag icon and title found by id. The include is declared on the view in slot
        // 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"fragment_zipcode"},
            new int[] {1},
            new int[] {R.layout.fragment_zipcode});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dragIcon, 2);
        sViewsWithIds.put(R.id.title, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentZipcodeBsfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a four-element array using the slot numbers in
        // sIncludes and sViewsWithIds, and the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentZipcodeBsfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the included binding.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (FragmentZipcodeBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the included binding is what makes its changes reach onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.zipcodeFragment);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier bits are dropped and only 0x4
                // stays; that is still non-zero, so hasPendingBindings reports true.
                mDirtyFlags = 0x4L;
        }
        zipcodeFragment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too, because executeBindings
        // runs it.
        if (zipcodeFragment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((ZipcodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ZipcodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // After invalidateAll the flags are 0x4, and setting a view model makes them 0x6 until
            // the next executeBindings resets them to 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        zipcodeFragment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeZipcodeFragment((FragmentZipcodeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeZipcodeFragment(FragmentZipcodeBinding ZipcodeFragment, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only fieldId 0 sets flag 0x1 and returns true; any other field id from
                        // the included binding is ignored.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a setter that runs during the pass
            // marks new work instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ZipcodeViewModel viewModel = mViewModel;
        // Runs the included binding's pending bindings as part of this pass.
        executeBindingsOn(zipcodeFragment);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): zipcodeFragment
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
