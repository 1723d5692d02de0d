/*
 * Connects a voucher container's list adapter to the voucher RecyclerView and binds nothing else.
 * Setting the container raises a dirty bit and schedules a rebind, and the later executeBindings
 * pass reads the adapter and puts it on the list. The container itself is not observed, so a new
 * adapter inside it shows only after the container is set again or everything is invalidated.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.VoucherContainer;

/**
 * Puts the voucher container's adapter on the voucher list; bit 0x1 means the container changed,
 * bit 0x2 means a full rebind. The header views are static and only looked up by id.
 */
public class ContainerVoucherBindingImpl extends ContainerVoucherBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views needed only by id get fixed slots 2 to 6 in the array that mapBindings fills; slot 0
    // is the root and slot 1 the voucher list.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 2);
    sViewsWithIds.put(R.id.imgStart, 3);
    sViewsWithIds.put(R.id.txtTitle, 4);
    sViewsWithIds.put(R.id.txtSubTitle, 5);
    sViewsWithIds.put(R.id.btnEnd, 6);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings reports work before the constructor's
   * invalidateAll replaces the flags.
   */
  private long mDirtyFlags = -1L;

  public ContainerVoucherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 7 covers slots 0 through 6, so a new view given a slot needs a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ContainerVoucherBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 observed fields, which matches onFieldChange ignoring every change; the casts
    // follow the base constructor's parameter order, not slot order.
    super(bindingComponent, root, 0
        , (AppCompatImageButton) bindings[6]
        , (RelativeLayout) bindings[2]
        , (AppCompatImageView) bindings[3]
        , (RecyclerView) bindings[1]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rcvVouchers.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all bits with 0x2 instead of adding to them; 0x2 lies inside the 0x3 mask, so
        // the next pass reads the adapter again even if no container was ever set.
        mDirtyFlags = 2L;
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
    // Id 9 is the voucherContainer variable; other ids return false.
    if (9 == variableId) {
      setVoucherContainer((VoucherContainer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVoucherContainer(@Nullable VoucherContainer VoucherContainer) {
    this.mVoucherContainer = VoucherContainer;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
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
      // The flags are copied and cleared under the lock, so a container set during the pass raises
      // a fresh bit and queues another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    dk.telvetro.bilkatogo.model.VoucherContainer voucherContainer = mVoucherContainer;
    dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter<?> voucherContainerAdapter = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (voucherContainer != null) {
          // read voucherContainer.adapter
          voucherContainerAdapter = voucherContainer.getAdapter();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // With a null container the adapter stays null and the list loses its adapter.
      this.rcvVouchers.setAdapter(voucherContainerAdapter);
    }
  }
}
