/*
 * Renders an AccountItem into the account row: the badge's initials, tint, text color and
 * visibility, and the title. setItem keeps the item, raises dirty bit 0x1 and requests a rebind.
 * invalidateAll raises bit 0x2 and runs from the constructor, so the views are written at least
 * once even with no item. executeBindings swaps the bits out under the object's lock and, if
 * either bit was set, reads the item once and applies every value together.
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

public class ItemAccountBindingV26Impl extends ItemAccountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the end button is found by id, into bindings slot 3; slots 0 to 2 hold the root and the
    // two text views, which carry binding tags.
    sViewsWithIds.put(R.id.btnEnd, 3);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ItemAccountBindingV26Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemAccountBindingV26Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageButton) bindings[3]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clearing the tags here drops the markers that were used to place these views in the bindings
    // array.
    this.mboundView0.setTag(null);
    this.txtInitials.setTag(null);
    this.txtTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The assignment drops any pending bit 0x1 but keeps the full-invalidation bit, which is
        // enough for executeBindings to rewrite every view.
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
    // Variable id 3 maps to setItem; for any other id nothing changes and false is returned.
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
      // Raised under the lock shared with executeBindings, so the change is picked up by the
      // current or the next pass.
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
      // Reading and zeroing together lets a later setItem raise a new bit and schedule a new pass
      // rather than being cleared unseen.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int item_Background_Color = 0;
    java.lang.String item_Initials = null;
    boolean TextUtilsIsEmptyItem_Initials = false;
    boolean itemIsBusinessAccount = false;
    int temp_item_Title_Initials_Text_Color = 0;
    int item_Initials_Visibility = 0;
    java.lang.String item_Title = null;
    AccountItem item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {

      // A null item leaves the defaults in place. Example: null gives no initials, so the badge is
      // hidden, and no business flag, so it would be light blue with primary-blue text.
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
      // The business flag picks both colors. Business accounts get the primary background and
      // dimmed text; all other accounts get light blue and primary blue, resolved via the
      // resources of txtInitials.
      item_Background_Color = getColorFromResource(txtInitials, itemIsBusinessAccount ? R.color.colorPrimaryBackground : R.color.colorLightBlue);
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

      // The tint call exists only from API 21, so below that the badge background is left as the
      // layout defines it.
      if (getBuildSdkInt() >= 21) {
        txtInitials.setBackgroundTintList(Converters.convertColorToColorStateList(item_Background_Color));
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
