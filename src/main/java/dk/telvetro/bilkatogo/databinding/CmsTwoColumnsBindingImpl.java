/*
 * Updates the button, image and title views of a two-column block from the current TwoColumns.
 * setItem stores the item, sets bit 0x1 and requests a rebind. executeBindings snapshots and
 * clears the flags under the lock, then sets the button text and visibility, loads the image and
 * sets the title's visibility. The views themselves come from CmsTwoColumnsBinding, filled in by
 * the private constructor.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.model.uimodel.cms.TwoColumns;

/**
 * Updates the two-column views from mItem; bit 0x1 means the item changed, bit 0x2 means a full
 * rebind. The text itself is set by the holder, which turns its HTML links into page events.
 */
public class CmsTwoColumnsBindingImpl extends CmsTwoColumnsBinding {

  /**
   * No included layouts and no views found only by id: every mapped view carries a binding tag.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with all bits set, which reads as pending, until the constructor's invalidateAll
   * replaces the flags with 2.
   */
  private long mDirtyFlags = -1L;

  public CmsTwoColumnsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five mapped views: root, image, title, text and button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CmsTwoColumnsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot order differs from the argument order. The button is slot 4, the image 1, the text
    // 3 and the title 2.
    super(bindingComponent, root, 0
        , (Button) bindings[4]
        , (ImageView) bindings[1]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        );
    // Clears the tags on all bound views once they have been mapped.
    this.btnAction.setTag(null);
    this.img.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.txtText.setTag(null);
    this.txtTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the flags to exactly 2, the full-rebind bit. Any pending 1 is covered, because
        // executeBindings masks both bits together.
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
    // Accepts only id 3. Any other id returns false and is left for another binding to handle.
    if (3 == variableId) {
      setItem((TwoColumns) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable TwoColumns Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Announces the change under id 3 and then requests a rebind. Repeated calls before the pass
    // only set bit 0x1 again.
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
      // Takes and clears the flags in one locked step, so a setItem during this pass causes a
      // further pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean itemHasTitle = false;
    int itemHasTitleTxtTitleViewVISIBLETxtTitleViewGONE = 0;
    boolean itemHasButton = false;
    int itemHasButtonBtnActionViewVISIBLEBtnActionViewGONE = 0;
    java.lang.String itemButtonText = null;
    dk.telvetro.bilkatogo.model.uimodel.cms.TwoColumns item = mItem;
    java.lang.String itemImageUrl = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves hasTitle and hasButton false and the URL null. The title and button
        // are then GONE, and the image loader is called with a null URL.
        if (item != null) {
          // read item.hasTitle
          itemHasTitle = item.getHasTitle();
          // read item.hasButton
          itemHasButton = item.getHasButton();
          // read item.buttonText
          itemButtonText = item.getButtonText();
          // read item.imageUrl
          itemImageUrl = item.getImageUrl();
        }


        // read item.hasTitle ? View.VISIBLE : View.GONE
        itemHasTitleTxtTitleViewVISIBLETxtTitleViewGONE = itemHasTitle ? View.VISIBLE : View.GONE;
        // read item.hasButton ? View.VISIBLE : View.GONE
        itemHasButtonBtnActionViewVISIBLEBtnActionViewGONE = itemHasButton ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Sets the button text even when the button will be hidden. For example, hasButton false
      // with buttonText set still stores that text, but shows it GONE.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAction, itemButtonText);
      this.btnAction.setVisibility(itemHasButtonBtnActionViewVISIBLEBtnActionViewGONE);
      dk.telvetro.bilkatogo.util.BindingAdaptersKt.setImageWithGlide(this.img, itemImageUrl, false);
      // Sets only the title's visibility here. Neither the title text nor the body text is written
      // by this binding.
      this.txtTitle.setVisibility(itemHasTitleTxtTitleViewVISIBLETxtTitleViewGONE);
    }
  }
}
