/*
 * Shows a title, a message and a confirm button whose texts come from a GenericInformViewModel,
 * plus an undo button and a drag icon held by the base class. setViewModel and invalidateAll raise
 * bits in mDirtyFlags and request a rebind. executeBindings later takes the bits, reads the three
 * strings from the view model and writes them to the views. Both click listeners are built once in
 * the constructor and attached only on a pass with bit 1 set. Each listener routes back through
 * _internalCallbackOnClick by its numeric id to the view model's cancel or confirm handler.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.generated.callback.OnClickListener;
import dk.telvetro.bilkatogo.ui.viewmodel.GenericInformViewModel;

public class FragmentGenericInfoObjectBindingImpl extends FragmentGenericInfoObjectBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // dragIcon is never touched by executeBindings; this entry only lets mapBindings find it
        // by id and place it in slot 5, which the private constructor casts to ImageView.
        sViewsWithIds.put(R.id.dragIcon, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView1;
    @NonNull
    private final AppCompatTextView mboundView2;
    @NonNull
    private final Button mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback11;
    // bit 0: viewModel changed, bit 1: listeners still to be attached
    private long mDirtyFlags = -1L;

    public FragmentGenericInfoObjectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array (indices 0 to 5) from the root's view tree, and the
        // private constructor reads each slot by its fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentGenericInfoObjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (ImageView) bindings[5]
            );
        this.btnUndo.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 2);
        mCallback11 = new OnClickListener(this, 1);
        // Leaves bit 1 set, so the first executeBindings both attaches the listeners and fills the
        // texts, even if no view model is ever set.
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
        // Only variable id 8 is recognised; any other id changes nothing and returns false.
        if (8 == variableId) {
            setViewModel((GenericInformViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GenericInformViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0 is set, so the next pass refreshes the texts but skips the listeners:
            // flags 0x1 give 0x1 & 0x3 = 1 (texts applied) and 0x1 & 0x2 = 0 (listeners not
            // reattached).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 is passed to the base class and no fields are observed, so
        // there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the same lock setViewModel uses, so a view model
            // set after this point raises bit 0 again and schedules another pass instead of being
            // lost.
            mDirtyFlags = 0;
        }
        String viewModelInfoObjectButtonText = null;
        String viewModelInfoObjectTitle = null;
        GenericInformViewModel viewModel = mViewModel;
        String viewModelInfoObjectMessage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the three strings stay null and the views get null text.
                if (viewModel != null) {
                    // read viewModel.infoObjectButtonText
                    viewModelInfoObjectButtonText = viewModel.getInfoObjectButtonText();
                    // read viewModel.infoObjectTitle
                    viewModelInfoObjectTitle = viewModel.getInfoObjectTitle();
                    // read viewModel.infoObjectMessage
                    viewModelInfoObjectMessage = viewModel.getInfoObjectMessage();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnUndo.setOnClickListener(mCallback12);
            this.mboundView3.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelInfoObjectTitle);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelInfoObjectMessage);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelInfoObjectButtonText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        GenericInformViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click while no view model is set does nothing, and a source id other than 1 or 2 is
        // ignored.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCancelClick();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onConfirmClick();
                }
                break;
            }
        }
    }
}
