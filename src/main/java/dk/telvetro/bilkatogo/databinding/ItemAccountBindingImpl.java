/*
 * Pushes an AccountItem onto the account row: the initials badge text, colors and visibility, and
 * the title text. setItem stores the item, sets dirty bit 0x1 and schedules a rebind.
 * invalidateAll sets bit 0x2, and the constructor calls it, so the first pass always renders, even
 * before any item is set. executeBindings later takes and clears the bits under the object's lock,
 * reads the item once, and writes the views when either bit is set.
 */
package dk.telvetro.bilkatogo.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.AccountItem;

public class ItemAccountBindingImpl extends ItemAccountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The end button has no bound expression, so it is located by its id into bindings slot 3; the
    // root and the two text views fill slots 0 to 2.
    sViewsWithIds.put(R.id.btnEnd, 3);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ItemAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageButton) bindings[3]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // The root and text views carry the tags used to map them; those tags are cleared now that
    // mapping is done.
    this.mboundView0.setTag(null);
    this.txtInitials.setTag(null);
    this.txtTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the flags, leaving only bit 0x2, which executeBindings treats
        // the same as an item change.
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
    // Only variable id 3 is handled; any other id returns false so the caller learns this layout
    // has no such variable.
    if (3 == variableId) {
      setItem((AccountItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable AccountItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // The bit is set under the same lock executeBindings uses, so a pass running now either sees
      // it or leaves it for the next pass.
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
      // Copying and zeroing in one locked step means a setItem arriving during this pass sets a
      // fresh bit and triggers another rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String item_Initials = null;
    boolean itemIsBusinessAccount = false;
    java.lang.String item_Title = null;
    AccountItem item = mItem;
    boolean TextUtilsIsEmptyItem_Initials = false;
    int temp_item_Background_Color = 0;
    int temp_item_Title_Initials_Text_Color = 0;
    int item_Initials_Visibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {

      // With a null item every read keeps its default. Example: a null item gives empty badge
      // text, a light-blue tint, primary-blue text and View.INVISIBLE.
      if (item != null) {
        // read item.Initials
        item_Initials = item.getInitials();
        // read item.Title
        item_Title = item.getTitle();
        // read item.isBusiness
        itemIsBusinessAccount = item.isBusiness();
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (itemIsBusinessAccount) {
            dirtyFlags |= 0x28L;
        }
        else {
            dirtyFlags |= 0x14L;
        }
      }


      // read TextUtils.isEmpty(item.Initials)
      TextUtilsIsEmptyItem_Initials = TextUtils.isEmpty(item_Initials);
      // Business accounts get the primary background tint and dimmed text; every other account
      // gets light blue with primary-blue text. Both colors are resolved through the resources of
      // txtInitials.
      temp_item_Background_Color = getColorFromResource(txtInitials, itemIsBusinessAccount ? R.color.colorPrimaryBackground : R.color.colorLightBlue);
      temp_item_Title_Initials_Text_Color = getColorFromResource(txtInitials, itemIsBusinessAccount ? R.color.colorDimmed : R.color.colorPrimaryBlue);
      if ((dirtyFlags & 0x3L) != 0) {
        if(TextUtilsIsEmptyItem_Initials) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }
      // without initials the badge keeps its space but is not shown
      item_Initials_Visibility = TextUtilsIsEmptyItem_Initials ? View.INVISIBLE : View.VISIBLE;
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // setBackgroundTintList needs API 21, so on older devices the badge tint is simply not
      // changed.
      if (getBuildSdkInt() >= 21) {
        txtInitials.setBackgroundTintList(Converters.convertColorToColorStateList(temp_item_Background_Color));

      }
      TextViewBindingAdapter.setText(this.txtInitials, item_Initials);
      this.txtInitials.setTextColor(temp_item_Title_Initials_Text_Color);
      this.txtInitials.setVisibility(item_Initials_Visibility);
      TextViewBindingAdapter.setText(this.txtTitle, item_Title);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
