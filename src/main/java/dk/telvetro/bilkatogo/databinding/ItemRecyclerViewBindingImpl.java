/*
 * Connects an ItemList to a RecyclerView. setItem stores the list and sets dirty bit 0x1, and
 * executeBindings installs the list's adapter on rcv whenever bit 0x1 or the full-refresh bit 0x2
 * is pending. mDirtyFlags is the state shared by these calls, and it is read and cleared under
 * synchronized(this).
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.telvetro.bilkatogo.model.ItemList;
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter;

public class ItemRecyclerViewBindingImpl extends ItemRecyclerViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public ItemRecyclerViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Only one view is mapped; the RecyclerView is itself the root at index 0, so rcv and the root
    // are the same view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemRecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[0]
        );
    // Clears the layout tag, marks the root with this binding, and schedules the first bind.
    this.rcv.setTag(null);
    setRootTag(root);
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
    // Id 3 is the only variable, and any other id returns false.
    if (3 == variableId) {
      setItem((ItemList) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ItemList Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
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
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock leaves later setItem calls to set new bits for the next pass.
      mDirtyFlags = 0;
    }
    ItemList item = mItem;
    GenericBindingAdapter itemAdapter = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item the adapter stays null, so setAdapter(null) below removes any adapter
        // rcv had.
        if (item != null) {
          // read item.adapter
          itemAdapter = item.getAdapter();
        }
    }

    if ((dirtyFlags & 0x3L) != 0) {

      this.rcv.setAdapter(itemAdapter);
    }
  }
}
