/*
 * Concrete binding for fragment_inspiration_content that pushes the InspirationContentViewModel's
 * adapter and GridLayoutManager into the RecyclerView. Bit 0x1 of a synchronized dirty mask marks
 * a new view model, and bit 0x2 marks a full invalidation. Each setter requests a rebind after
 * updating the mask. executeBindings then snapshots and clears the mask, and it applies the
 * model's values, or nulls for a missing model, whenever either bit was set.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.ui.viewmodel.InspirationContentViewModel;

public class FragmentInspirationContentBindingImpl extends FragmentInspirationContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * All bits set initially so the binding counts as pending from construction until the first
   * executeBindings clears the mask.
   */
  private long mDirtyFlags = -1L;

  public FragmentInspirationContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings gathers the 2 bound views of the layout; there are no includes and no separate
    // id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentInspirationContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields: nothing observable is tracked, matching onFieldChange returning false for
    // every change.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    // Lookup tags are removed from the views after they have been captured.
    this.parentInspiration.setTag(null);
    this.rcvInspiration.setTag(null);
    setRootTag(root);
    // Schedules a complete first bind so the grid is configured without waiting for a view model.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the mask to exactly 0x2, which is enough for executeBindings to redo every view.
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
    // Only id 8 is handled here, by routing to setViewModel; any other id returns false.
    if (8 == variableId) {
      setViewModel((dk.telvetro.bilkatogo.ui.viewmodel.InspirationContentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable InspirationContentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property listeners hear about the change under id 8, then a rebind is requested.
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
    // Snapshot and reset share one lock, so a setViewModel racing with this bind keeps its bit for
    // the following pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel
    dk.telvetro.bilkatogo.ui.viewmodel.InspirationContentViewModel viewModel = mViewModel;
    // viewModel.layoutManager
    androidx.recyclerview.widget.GridLayoutManager viewModelLayoutManager = null;
    // viewModel.adapter
    dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter<dk.telvetro.bilkatogo.model.PageItem> viewModelAdapter = null;

    // Masking with 0x3 picks up either bit; for example, a mask of 0x1 after setViewModel gives
    // 0x1 & 0x3 = 0x1, so the values are re-read.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null view model leaves both locals null, so the RecyclerView's adapter and layout
        // manager are both reset to null.
        if (viewModel != null) {
            // read viewModel.layoutManager
            viewModelLayoutManager = viewModel.getLayoutManager();
            // read viewModel.adapter
            viewModelAdapter = viewModel.getAdapter();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.rcvInspiration.setAdapter(viewModelAdapter);
        this.rcvInspiration.setLayoutManager(viewModelLayoutManager);
    }
  }
}
