/*
 * Pushes the current TimingBannerList into the banner's container and list whenever a rebind is
 * flushed. setItem and invalidateAll each record a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, derives adapter,
 * visibility and padding from the item, and applies them to both views. No observable fields are
 * tracked, so changes inside the item appear only after setItem or invalidateAll is called again.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;

public class RcvTimingBannerBindingImpl extends RcvTimingBannerBinding {

  /**
   * With no includes and no id-only views, mapBindings finds the two views by their binding tags
   * alone.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public RcvTimingBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills two slots: index 0 holds the root container and index 1 holds the list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private RcvTimingBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    // Clears the tags mapBindings used to find the views; setRootTag then links the root view back
    // to this binding.
    this.parentAvailableTime.setTag(null);
    this.rcvAvailableTime.setTag(null);
    setRootTag(root);
    // Forces a full first bind: invalidateAll replaces the all-ones initial flags with 0x2, which
    // the 0x3 mask in executeBindings accepts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending item bit is folded into this full-rebind bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means executeBindings still has work to do.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 3 is the id this binding uses for item, the same id setItem notifies; any other id is
    // refused with false.
    if (3 == variableId) {
      setItem((dk.telvetro.bilkatogo.model.TimingBannerList) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable dk.telvetro.bilkatogo.model.TimingBannerList Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 marks the item as changed; listeners are notified before the rebind is scheduled.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields, no change event is expected and none leads to a rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and clears the flags under the lock, so a setItem arriving during binding sets
      // fresh bits for a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    dk.telvetro.bilkatogo.model.TimingBannerList item = mItem;
    dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter itemAdapter = null;
    boolean itemVisible = false;
    int itemVisibility = 0;
    float timingBannerParentComputedMarginLeft = 0f;

    // Example: after setItem alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so values are
    // recomputed; with a null item the adapter stays null, the list goes GONE and the padding uses
    // margin_0dp.
    if ((dirtyFlags & 0x3L) != 0) {



        if (item != null) {
          // read item.adapter
          itemAdapter = item.getAdapter();
        }


        if (item != null) {
          // read item.visible
          itemVisible = item.isVisible();
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(itemVisible) {
                dirtyFlags |= 0x28L;
          }
          else {
                dirtyFlags |= 0x14L;
          }
        }
      // read item.visible ? View.VISIBLE : View.GONE
      itemVisibility = itemVisible ? View.VISIBLE : View.GONE;
      // read item.visible ? @dimen/margin_8dp : @dimen/margin_0dp
      timingBannerParentComputedMarginLeft = (((itemVisible) ? (parentAvailableTime.getResources().getDimension(R.dimen.margin_8dp)) : (parentAvailableTime.getResources().getDimension(R.dimen.margin_0dp))));
    }
    // Applies all three values in one pass; the container's padding goes through
    // setPaddingHorizontalCustom, so a visible list gets margin_8dp.
    if ((dirtyFlags & 0x3L) != 0) {

      dk.telvetro.bilkatogo.util.BindingAdaptersKt.setPaddingHorizontalCustom(this.parentAvailableTime, timingBannerParentComputedMarginLeft);
      this.rcvAvailableTime.setAdapter(itemAdapter);
      this.rcvAvailableTime.setVisibility(itemVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
