/*
 * Binds an EditTextViewModel to a form on a RelativeLayout root, which holds a title, a custom
 * edit field, a character-limit label and a custom keyboard. setViewModel and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the lock, works out every view value from the model's page type, and writes the values to the
 * views. Bit 0x1 marks a new view model and bit 0x2 marks a full refresh; the higher bits only
 * record which branches one executeBindings call took.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;

public class FragmentEditTextBindingImpl extends FragmentEditTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Views that have an ID but no bound expression go in slots 5 to 7 of the bindings array.
     * Slots 0 to 4 hold the tagged views that executeBindings writes to.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutEditText, 5);
        sViewsWithIds.put(R.id.btnAddEditedText, 6);
        sViewsWithIds.put(R.id.dialogSnackBar, 7);
    }

    
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentEditTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an 8-slot array, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentEditTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (dk.telvetro.bilkatogo.model.uimodel.CustomEditText) bindings[2]
            , (dk.telvetro.bilkatogo.util.CustomKeyboard) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The tags only let mapBindings find these views, so each one is cleared once the view is
        // in hand.
        this.editTxtInput.setTag(null);
        this.keyboard.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCharLimit.setTag(null);
        this.txtEditTextTitle.setTag(null);
        setRootTag(root);
        // This makes the first pass write every view even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing them, and 0x2 alone still passes the
                // 0x3 test in executeBindings.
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
        // Variable id 8 is the only one accepted, and any other id returns false. The cast throws
        // ClassCastException if the object is not an EditTextViewModel.
        if (8 == variableId) {
            setViewModel((dk.telvetro.bilkatogo.ui.viewmodel.EditTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.telvetro.bilkatogo.ui.viewmodel.EditTextViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers that bindable property 8 changed, then schedules executeBindings.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setViewModel call during this
            // pass sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.telvetro.bilkatogo.ui.viewmodel.EditTextViewModel viewModel = mViewModel;
        java.lang.String viewModelEditTextBSFTitle = null;
        boolean viewModelIsOfTypePersonalCard = false;
        java.lang.String viewModelEditTextBSFHint = null;
        boolean viewModelIsOfTypeVoucher = false;
        boolean viewModelIsOfTypeHDOptions = false;
        int personalCardKeyBoardView = 0;
        boolean viewModelIsOfTypeDoorCode = false;
        int viewModelIsOfTypeCharLimitBool1Count0 = 0;
        int viewModelEditTextBSFMinLines = 0;
        dk.telvetro.bilkatogo.ui.fragment.EditTextBSF.EditTextPageTypes viewModelEditTextPageType = null;

        // With a null view model the page type stays null, so every type comparison below is false
        // and the BSFUtilsKt helpers receive null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.editTextPageType
                    viewModelEditTextPageType = viewModel.getEditTextPageType();
                }


                // read (viewModel.editTextPageType) == (dk.telvetro.bilkatogo.ui.fragment.EditTextBSF.EditTextPageTypes.Voucher)
                viewModelIsOfTypeVoucher = (viewModelEditTextPageType) == (dk.telvetro.bilkatogo.ui.fragment.EditTextBSF.EditTextPageTypes.Voucher);
                // read dk.telvetro.bilkatogo.util.BSFUtilsKt.getEditTextBSFHint(viewModel.editTextPageType)
                viewModelEditTextBSFHint = dk.telvetro.bilkatogo.util.BSFUtilsKt.getEditTextBSFHint(viewModelEditTextPageType);
                // read (viewModel.editTextPageType) == (dk.telvetro.bilkatogo.ui.fragment.EditTextBSF.EditTextPageTypes.PersonalCard)
                viewModelIsOfTypePersonalCard = (viewModelEditTextPageType) == (dk.telvetro.bilkatogo.ui.fragment.EditTextBSF.EditTextPageTypes.PersonalCard);
                // read dk.telvetro.bilkatogo.util.BSFUtilsKt.getEditTextBSFTitle(viewModel.editTextPageType)
                viewModelEditTextBSFTitle = dk.telvetro.bilkatogo.util.BSFUtilsKt.getEditTextBSFTitle(viewModelEditTextPageType);
                // read dk.telvetro.bilkatogo.util.BSFUtilsKt.getEditTextBSFMinLines(viewModel.editTextPageType)
                viewModelEditTextBSFMinLines = dk.telvetro.bilkatogo.util.BSFUtilsKt.getEditTextBSFMinLines(viewModelEditTextPageType);
            // Here bit 0x4 means the page is not a Voucher, and only then does the HDOption
            // comparison run.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsOfTypeVoucher) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so the keyboard shows only on PersonalCard
            // pages.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsOfTypePersonalCard) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (viewModelIsOfTypePersonalCard) ? (0) : (8)
                personalCardKeyBoardView = ((viewModelIsOfTypePersonalCard) ? (0) : (8));
        }

        if ((dirtyFlags & 0x4L) != 0) {

                if (viewModelEditTextPageType != null) {
                    // read (viewModel.editTextPageType) == (dk.telvetro.bilkatogo.ui.fragment.EditTextBSF.EditTextPageTypes.HDOption)
                    viewModelIsOfTypeHDOptions = (viewModelEditTextPageType) == (dk.telvetro.bilkatogo.ui.fragment.EditTextBSF.EditTextPageTypes.HDOption);
                }
        }
        // The HDOptions flag ends up true for HDOption or Voucher pages, because a Voucher forces
        // it true here.
        if((dirtyFlags & 0x3L) != 0) {
            if(viewModelIsOfTypeVoucher) {
                    viewModelIsOfTypeHDOptions = true;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsOfTypeHDOptions) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }


            // read (viewModel.editTextPageType) == (dk.telvetro.bilkatogo.ui.fragment.EditTextBSF.EditTextPageTypes.DoorCode)
            viewModelIsOfTypeDoorCode = (viewModelEditTextPageType) == (dk.telvetro.bilkatogo.ui.fragment.EditTextBSF.EditTextPageTypes.DoorCode);
        // The DoorCode flag likewise ends up true for DoorCode, HDOption or Voucher pages. The
        // char-limit label then gets 4 (View.INVISIBLE) on those three types and 0 (View.VISIBLE)
        // otherwise. For example, a Voucher page leaves the label invisible but still taking
        // space.
        if((dirtyFlags & 0x3L) != 0) {
            if(viewModelIsOfTypeHDOptions) {
                    viewModelIsOfTypeDoorCode = true;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsOfTypeDoorCode) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read (viewModelIsOfTypeDoorCode) ? (4) : (0)
                viewModelIsOfTypeCharLimitBool1Count0 = ((viewModelIsOfTypeDoorCode) ? ((4)) : ((0)));
        }
        // Views are written only when a new model or a full refresh is pending. The hint, minimum
        // lines and title come from BSFUtilsKt helpers keyed on the page type.
        if ((dirtyFlags & 0x3L) != 0) {

            this.editTxtInput.setHint(viewModelEditTextBSFHint);
            this.editTxtInput.setMinLines(viewModelEditTextBSFMinLines);
            this.keyboard.setVisibility(personalCardKeyBoardView);
            this.txtCharLimit.setVisibility(viewModelIsOfTypeCharLimitBool1Count0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEditTextTitle, viewModelEditTextBSFTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
