/*
 * Fills the content card views from a ContentCard item using dirty flags: bit 0x1 marks a new item
 * and bit 0x2 a full invalidation. setItem and invalidateAll set their bits under the object lock
 * and request a rebind. executeBindings later takes and clears the flags in one locked step. When
 * either bit is set, it reads the item's title, description, button text, button flag and image
 * URL and writes them to the views. A null item yields null texts and a hidden button.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.model.uimodel.cms.ContentCard;

public class CmsContentCardBindingImpl extends CmsContentCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set; the constructor's call to invalidateAll narrows it to 0x2 before
   * the first bind.
   */
  private long mDirtyFlags = -1L;

  public CmsContentCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five views are expected. mapBindings gathers them into an array that the private constructor
    // reads by index, with index 0 being the card's root ConstraintLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CmsContentCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        );
    // Tags are cleared once the views have been picked up, and setRootTag ties the root view to
    // this binding.
    this.btnAction.setTag(null);
    this.clContentCard.setTag(null);
    this.imgBanner.setTag(null);
    this.txtSubtitle.setTag(null);
    this.txtTitle.setTag(null);
    setRootTag(root);
    // Schedules the first bind so the views show the item, or the null defaults, before they are
    // drawn.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // 3 is the id of the item variable. Any other id is refused with false, so a caller can tell
    // that the variable does not belong to this layout.
    if (3 == variableId) {
      setItem((ContentCard) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ContentCard Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of the item property are told first, and then a rebind is queued. Repeated setItem
    // calls before the bind only OR into the same 0x1 bit.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there are no observable fields to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset happen together under the lock, so a setItem that arrives during the bind
    // marks the flags again and leads to another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemDescription = null;
    boolean itemHasButton = false;
    int itemHasButtonBtnActionViewVISIBLEBtnActionViewGONE = 0;
    java.lang.String itemButtonText = null;
    dk.telvetro.bilkatogo.model.uimodel.cms.ContentCard item = mItem;
    java.lang.String itemImageUrl = null;
    java.lang.String itemTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item every value keeps its default: null strings and hasButton false.
        if (item != null) {
          // read item.description
          itemDescription = item.getDescription();
          // read item.hasButton
          itemHasButton = item.getHasButton();
          // read item.buttonText
          itemButtonText = item.getButtonText();
          // read item.imageUrl
          itemImageUrl = item.getImageUrl();
          // read item.title
          itemTitle = item.getTitle();
        }
      if((dirtyFlags & 0x3L) != 0) {
        if(itemHasButton) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


        // read item.hasButton ? View.VISIBLE : View.GONE
        itemHasButtonBtnActionViewVISIBLEBtnActionViewGONE = itemHasButton ? View.VISIBLE : View.GONE;
    }
    // Example: after setItem alone, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so all five views
    // are refreshed. With a null item the texts are set from null values and the button is GONE.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAction, itemButtonText);
      this.btnAction.setVisibility(itemHasButtonBtnActionViewVISIBLEBtnActionViewGONE);
      // The URL passed here is null whenever the item is null, and setImageWithGlide handles that
      // case.
      dk.telvetro.bilkatogo.util.BindingAdaptersKt.setImageWithGlide(this.imgBanner, itemImageUrl, false);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubtitle, itemDescription);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, itemTitle);
    }
  }
}
