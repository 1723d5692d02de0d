/*
 * Concrete binding for the door-access layout. It fills the RecyclerView from the view model and
 * turns clicks on the close and continue buttons into view model calls. mDirtyFlags uses bit 0x1
 * for a replaced view model and 0x2 for a full rebind. executeBindings reloads the adapter and
 * layout manager when either bit is set, and attaches the click listeners only on 0x2. Clicks
 * travel from an OnClickListener holding a source id to _internalCallbackOnClick, which reads the
 * current view model at that moment.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.telvetro.bilkatogo.R;

public class FragmentHdDoorAccessBindingImpl extends FragmentHdDoorAccessBinding implements dk.telvetro.bilkatogo.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.dragIcon, 4);
    sViewsWithIds.put(R.id.title, 5);
    // dragIcon, title and message take indexes 4 to 6 of the seven-slot bindings array filled by
    // mapBindings.
    sViewsWithIds.put(R.id.message, 6);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  // listener
  private final android.view.View.OnClickListener mCallback32;
  // listener
  private final android.view.View.OnClickListener mCallback31;

  private long mDirtyFlags = -1L;
  public FragmentHdDoorAccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentHdDoorAccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The index order differs from the parameter order: btnClose comes from bindings[3] and
    // btnContinue from bindings[2].
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    this.btnClose.setTag(null);
    this.btnContinue.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rcvDoorAccessOptions.setTag(null);
    setRootTag(root);
    // listeners
    mCallback32 = new dk.telvetro.bilkatogo.generated.callback.OnClickListener(this, 2);
    mCallback31 = new dk.telvetro.bilkatogo.generated.callback.OnClickListener(this, 1);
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
    // 8 is viewModel's variable id; for any other id nothing is set and false is returned.
    if (8 == variableId) {
      setViewModel((dk.telvetro.bilkatogo.ui.viewmodel.HDDoorAccessViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable dk.telvetro.bilkatogo.ui.viewmodel.HDDoorAccessViewModel ViewModel) {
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
      // Copy and clear under the lock, so flags set during this pass are kept for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Both stay null when the view model is null, so clearing the view model also removes the
    // list's adapter and layout manager.
    androidx.recyclerview.widget.LinearLayoutManager viewModelGetLayoutManager = null;
    dk.telvetro.bilkatogo.ui.viewmodel.HDDoorAccessViewModel viewModel = mViewModel;
    dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter viewModelGetAdapter = null;

    // Example: setViewModel after the first pass leaves 0x1. Since 0x1 & 0x3 is nonzero, the list
    // is rebound; since 0x1 & 0x2 is 0, the listeners are left alone.
    if ((dirtyFlags & 0x3L) != 0) {



            if (viewModel != null) {
              // read viewModel.layoutManager
              viewModelGetLayoutManager = viewModel.getLayoutManager();
              // read viewModel.adapter
              viewModelGetAdapter = viewModel.getAdapter();
            }
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.btnClose.setOnClickListener(mCallback32);
      this.btnContinue.setOnClickListener(mCallback31);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.rcvDoorAccessOptions.setAdapter((dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter<dk.telvetro.bilkatogo.model.PageItem>) viewModelGetAdapter);
      // The layout manager must not already be attached to another RecyclerView, or
      // setLayoutManager throws IllegalArgumentException.
      this.rcvDoorAccessOptions.setLayoutManager(viewModelGetLayoutManager);
    }
  }

  /**
   * The view model is read once, so the null check and the call see the same object; a click
   * without a view model does nothing.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    dk.telvetro.bilkatogo.ui.viewmodel.HDDoorAccessViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    switch(sourceId) {
      case 2: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.onClose();
        }
        break;
      }
      case 1: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.onContinue();
        }
        break;
      }
    }
  }
}
