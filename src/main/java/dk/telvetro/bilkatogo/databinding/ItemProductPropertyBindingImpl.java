/*
 * Implements the product property row binding: setItem records a ProductProperty and marks it
 * dirty, and executeBindings later copies its fields into the five views in one pass. mDirtyFlags
 * is the state shared between them, guarded by synchronized(this); bit 0x1 means the item changed,
 * bit 0x2 means everything is invalid, and each pass clears it. From the item's type, selection
 * and flags, the pass derives icon visibility, the background drawable, the count text and the
 * count visibility.
 */
package dk.telvetro.bilkatogo.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.ProductProperty;
import dk.telvetro.bilkatogo.util.BindingAdaptersKt;

public class ItemProductPropertyBindingImpl extends ItemProductPropertyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the constructor's
   * invalidateAll narrows the flags to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemProductPropertyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five views are mapped, and the private constructor casts indexes 0 to 4 to the types it
    // expects, with the LinearLayout root at 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemProductPropertyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[0]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        );
    // Clears the tags mapBindings used to find each view, tags the root with this binding, and
    // requests the first bind.
    this.imgProperty.setTag(null);
    this.imgPropertyExtra.setTag(null);
    this.llFilter.setTag(null);
    this.txtProperty.setTag(null);
    this.txtPropertyCount.setTag(null);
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
    // Only variable id 3 is routed to setItem, and any other id returns false with nothing
    // changed. A value that is not a ProductProperty under id 3 throws ClassCastException.
    boolean variableSet = true;
    if (3 == variableId) {
      setItem((ProductProperty) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ProductProperty Item) {
    // Stores the item, sets bit 0x1 under the lock, notifies listeners registered for id 3, and
    // schedules a binding pass.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field exists and no field change triggers a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Snapshots and clears the flags under the lock, so a setItem arriving during the pass sets
    // fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int itemPropertyCount = 0;
    boolean itemIsIconVisible = false;
    boolean itemOrganicCombined = false;
    int itemType = 0;
    boolean itemTypeInt0 = false;
    boolean itemTypeInt2 = false;
    boolean itemTypeNotInt0 = false;
    boolean itemTypeInt0OrInt2 = false;
    boolean itemSelectedAndTyped = false;
    String propertyCountOpen = null;
    String propertyCountText = null;
    String itemPropertyShowName = null;
    // When item is null, every local keeps its default: count 0, type 0, false flags and null
    // strings. The row then shows text "(0)" with both images, the count and the selected
    // background absent.
    ProductProperty item = mItem;
    String itemIconID = null;
    String itemIconIDExtra = null;
    boolean itemIsPropertySelected = false;
    int itemIsIconVisibleViewVISIBLEViewGONE = 0;
    int itemOrganicCombinedViewVISIBLEViewGONE = 0;
    int itemTypeInt0OrInt2ViewGONEViewVISIBLE = 0;
    Drawable llFilterBackground = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (item != null) {
          // read item.propertyCount
          itemPropertyCount = item.getPropertyCount();
          // read item.propertyShowName
          itemPropertyShowName = item.getPropertyShowName();
          // read item.isIconVisible
          itemIsIconVisible = item.isIconVisible();
          // read item.isOrganicCombined
          itemOrganicCombined = item.isOrganicCombined();
          // read item.type
          itemType = item.getType();
          // read item.iconID
          itemIconID = item.getIconID();
          // read item.iconIDExtra
          itemIconIDExtra = item.getIconIDExtra();
          // read item.isPropertySelected
          itemIsPropertySelected = item.isPropertySelected();
        }
      // Bits from 0x4 upward exist only in this local copy and record which branch each condition
      // took. Of these, only 0x800 and 0x1000 are tested later to skip work.
      if((dirtyFlags & 0x3L) != 0) {
        if(itemIsIconVisible) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(itemOrganicCombined) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(itemIsPropertySelected) {
            dirtyFlags |= 0x800L;
        }
        else {
            dirtyFlags |= 0x400L;
        }
      }


        // read ("(") + (item.propertyCount)
        propertyCountOpen = ("(") + (itemPropertyCount);


        // read item.isIconVisible ? View.VISIBLE : View.GONE
        itemIsIconVisibleViewVISIBLEViewGONE = itemIsIconVisible ? View.VISIBLE : View.GONE;
        // read item.isOrganicCombined ? View.VISIBLE : View.GONE
        itemOrganicCombinedViewVISIBLEViewGONE = itemOrganicCombined ? View.VISIBLE : View.GONE;
        // read item.type == 0
        itemTypeInt0 = (itemType) == (0);
      if((dirtyFlags & 0x3L) != 0) {
        if(itemTypeInt0) {
            dirtyFlags |= 0x2000L;
        }
        else {
            dirtyFlags |= 0x1000L;
        }
      }


      // read (("(") + (item.propertyCount)) + (")")
      propertyCountText = (propertyCountOpen) + (")");
    }

    // type == 2 is evaluated only when type is not 0 (bit 0x1000). When type is 0 it stays false,
    // and itemTypeInt0 already makes the OR true.
    if ((dirtyFlags & 0x1000L) != 0) {
        // read item.type == 2
        itemTypeInt2 = (itemType) == (2);
    }
    // type != 0 is computed only for a selected item (bit 0x800). For an unselected item it is
    // never read, because itemSelectedAndTyped short-circuits on selection.
    if ((dirtyFlags & 0x800L) != 0) {
        // read item.type != 0
        itemTypeNotInt0 = (itemType) != (0);
    }

    if ((dirtyFlags & 0x3L) != 0) {

        // the selected background applies only to a selected property of a non-zero type
        itemSelectedAndTyped = itemIsPropertySelected ? itemTypeNotInt0 : false;
        // the count is hidden for types 0 and 2
        itemTypeInt0OrInt2 = itemTypeInt0 ? true : itemTypeInt2;
        if((dirtyFlags & 0x3L) != 0) {
            if(itemSelectedAndTyped) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
      if((dirtyFlags & 0x3L) != 0) {
        if(itemTypeInt0OrInt2) {
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x100L;
        }
      }


      // Example: a selected property of type 2 with count 5 gets background_property_selected, a
      // hidden count and the text "(5)". The same property unselected, or with type 0, gets
      // background_color_separator.
      llFilterBackground = AppCompatResources.getDrawable(llFilter.getContext(), itemSelectedAndTyped ? R.drawable.background_property_selected : R.drawable.background_color_separator);
      itemTypeInt0OrInt2ViewGONEViewVISIBLE = itemTypeInt0OrInt2 ? View.GONE : View.VISIBLE;
    }

    if ((dirtyFlags & 0x3L) != 0) {

      BindingAdaptersKt.setImgSource(this.imgProperty, itemIconID);
      this.imgProperty.setVisibility(itemIsIconVisibleViewVISIBLEViewGONE);
      this.imgPropertyExtra.setVisibility(itemOrganicCombinedViewVISIBLEViewGONE);
      BindingAdaptersKt.setImgSource(this.imgPropertyExtra, itemIconIDExtra);
      ViewBindingAdapter.setBackground(this.llFilter, llFilterBackground);
      TextViewBindingAdapter.setText(this.txtProperty, itemPropertyShowName);
      this.txtPropertyCount.setVisibility(itemTypeInt0OrInt2ViewGONEViewVISIBLE);
      // The count text is set even while its view is GONE.
      TextViewBindingAdapter.setText(this.txtPropertyCount, propertyCountText);
    }
  }
}
