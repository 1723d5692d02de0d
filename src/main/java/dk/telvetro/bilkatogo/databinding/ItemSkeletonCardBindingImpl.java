/*
 * Sizes the skeleton card's placeholders according to the bound item's type. The constructor maps
 * the layout's views into an eleven-slot array, hands them to the base class and calls
 * invalidateAll. setItem and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then reads and clears those bits under the object lock and applies a top margin
 * and three heights through BindingAdaptersKt.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.util.BindingAdaptersKt;
import dk.telvetro.bilkatogo.util.SkeletonCardItemTypes;

public class ItemSkeletonCardBindingImpl extends ItemSkeletonCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.parentSkeleton, 5);
    sViewsWithIds.put(R.id.guidelineProductName, 6);
    sViewsWithIds.put(R.id.guidelineProductInfo, 7);
    sViewsWithIds.put(R.id.skeletonSeparator, 8);
    sViewsWithIds.put(R.id.skeletonProductPrice, 9);
    sViewsWithIds.put(R.id.skeletonProductButtons, 10);
  }
  /**
   * Bit 0x1 means the item changed and 0x2 means everything is invalid. Starting at -1 makes
   * hasPendingBindings true from construction.
   */
  private long mDirtyFlags = -1L;

  public ItemSkeletonCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is the total slot count: the five tagged views plus the six id-only views in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ItemSkeletonCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[8]
        );
    // These views carried tags that mapBindings used to find them; the tags are cleared once the
    // views are held in fields.
    this.facebookShimmerLayout.setTag(null);
    this.skeletonCardView.setTag(null);
    this.skeletonProductImage.setTag(null);
    this.skeletonProductInfo.setTag(null);
    this.skeletonProductName.setTag(null);
    // Stores this binding on the root view, so DataBindingUtil.getBinding can return it later.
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
    // 3 is the only variable id this binding accepts as its item. Any other id is reported as not
    // set by returning false.
    if (3 == variableId) {
      setItem((dk.telvetro.bilkatogo.model.SkeletonCardItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable dk.telvetro.bilkatogo.model.SkeletonCardItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property 3 before the rebind runs, so callbacks registered on this binding learn
    // that the item changed.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Snapshots and clears the flags in one locked step, so a setItem that races with this pass
    // sets fresh bits and gets another rebind.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    float productNameHeight = 0;
    boolean itemTypeDetail = false;
    float cardMarginTop = 0;
    float productInfoHeight = 0;
    dk.telvetro.bilkatogo.model.SkeletonCardItem item = mItem;
    float productImageHeight = 0;

    // Runs when the item changed or everything was invalidated. Example: if getType() returns
    // Detail, itemTypeDetail is true, so the name and info heights come from margin_20dp, the
    // image height from margin_200dp and the card's top margin from margin_0dp.
    if ((dirtyFlags & 0x3L) != 0) {

            // read item.getType()
            dk.telvetro.bilkatogo.util.SkeletonCardItemTypes itemType = null;
            // A null item leaves itemType null, which is not equal to Detail. A null item
            // therefore gets the non-detail sizes: margin_16dp, margin_128dp and an 8dp-named top
            // margin.
            if (item != null) {
              itemType = item.getType();
            }

            // read (itemType) == (SkeletonCardItemTypes.Detail)
            itemTypeDetail = (itemType) == (SkeletonCardItemTypes.Detail);
        if((dirtyFlags & 0x3L) != 0) {
            if(itemTypeDetail) {
                    dirtyFlags |= 0x2a8L;
            }
            else {
                    dirtyFlags |= 0x154L;
            }
        }

        if (itemTypeDetail) {
                productNameHeight = skeletonProductName.getResources().getDimension(R.dimen.margin_20dp);
        } else {
                productNameHeight = skeletonProductName.getResources().getDimension(R.dimen.margin_16dp);
        }
        if (itemTypeDetail) {
                cardMarginTop = skeletonCardView.getResources().getDimension(R.dimen.margin_0dp);
        } else {
                cardMarginTop = skeletonCardView.getResources().getDimension(R.dimen.margin_8dp);
        }
        if (itemTypeDetail) {
                productInfoHeight = skeletonProductInfo.getResources().getDimension(R.dimen.margin_20dp);
        } else {
                productInfoHeight = skeletonProductInfo.getResources().getDimension(R.dimen.margin_16dp);
        }
        if (itemTypeDetail) {
                productImageHeight = skeletonProductImage.getResources().getDimension(R.dimen.margin_200dp);
        } else {
                productImageHeight = skeletonProductImage.getResources().getDimension(R.dimen.margin_128dp);
        }
    }
    // getDimension returns pixel values already scaled for the device density, so the adapters
    // receive them without further conversion.
    if ((dirtyFlags & 0x3L) != 0) {
        BindingAdaptersKt.setLayoutMarginTop(this.skeletonCardView, cardMarginTop);
        BindingAdaptersKt.setLayoutHeight(this.skeletonProductImage, productImageHeight);
        BindingAdaptersKt.setLayoutHeight(this.skeletonProductInfo, productInfoHeight);
        BindingAdaptersKt.setLayoutHeight(this.skeletonProductName, productNameHeight);
    }
  }
}
