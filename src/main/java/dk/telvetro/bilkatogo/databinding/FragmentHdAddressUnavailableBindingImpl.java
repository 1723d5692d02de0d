/*
 * Concrete binding for the address-unavailable layout that turns three button clicks into view
 * model calls. Each button gets a callback object carrying a source id from 1 to 3. A click comes
 * back through _internalCallbackOnClick, which calls the matching view model method. mDirtyFlags
 * records pending work: bit 0x1 means the view model was replaced, and bit 0x2 means everything
 * must be rebound. executeBindings acts only on 0x2, attaching the listeners, because the view
 * model is read when a click happens rather than when views are bound.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.telvetro.bilkatogo.R;

public class FragmentHdAddressUnavailableBindingImpl extends FragmentHdAddressUnavailableBinding implements dk.telvetro.bilkatogo.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // dragIcon is placed at index 4 of the five-slot bindings array that mapBindings fills in the
    // constructor.
    sViewsWithIds.put(R.id.dragIcon, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.Button mboundView1;
  // listener
  private final android.view.View.OnClickListener mCallback14;
  // listener
  private final android.view.View.OnClickListener mCallback15;
  // listener
  private final android.view.View.OnClickListener mCallback13;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;
  public FragmentHdAddressUnavailableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentHdAddressUnavailableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[3]
        , (android.widget.ImageView) bindings[4]
        );
    this.btnOpenEmailForm.setTag(null);
    this.btnUndo.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.Button) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback14 = new dk.telvetro.bilkatogo.generated.callback.OnClickListener(this, 2);
    mCallback15 = new dk.telvetro.bilkatogo.generated.callback.OnClickListener(this, 3);
    mCallback13 = new dk.telvetro.bilkatogo.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flags are assigned rather than OR-ed, so a pending 0x1 is dropped. Nothing is lost,
        // because 0x1 alone triggers no work in executeBindings.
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
    // 8 is the variable id of viewModel; any other id is rejected by returning false.
    if (8 == variableId) {
      setViewModel((dk.telvetro.bilkatogo.ui.viewmodel.UnAvailableHDAddressViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable dk.telvetro.bilkatogo.ui.viewmodel.UnAvailableHDAddressViewModel ViewModel) {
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
      // Flags are copied and cleared under the lock, so a setViewModel that arrives during binding
      // sets bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    dk.telvetro.bilkatogo.ui.viewmodel.UnAvailableHDAddressViewModel viewModel = mViewModel;
    // Example: after the first pass, setViewModel leaves dirtyFlags at 0x1. Since 0x1 & 0x2 is 0,
    // the listeners attached earlier stay in place.
    if ((dirtyFlags & 0x2L) != 0) {
      this.btnOpenEmailForm.setOnClickListener(mCallback14);
      this.btnUndo.setOnClickListener(mCallback15);
      this.mboundView1.setOnClickListener(mCallback13);
    }
  }

  /**
   * mViewModel is read once into a local, so the null check and the call use the same object. A
   * click with no view model, or with an unknown source id, does nothing.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    dk.telvetro.bilkatogo.ui.viewmodel.UnAvailableHDAddressViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    switch(sourceId) {
      case 2: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.onGetNotifiedForZipcodeClick();
        }
        break;
      }
      case 3: {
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




          viewModel.onSelectAnotherDeliveryForm();
        }
        break;
      }
    }
  }
}
