/*
 * Applies a BasketSummaryItem to the summary row: background color, visibility and padding on the
 * container, and text plus a shared color on the title and value. setItem records the item, marks
 * bit 0x1 dirty and requests a rebind. invalidateAll marks bit 0x2, and the constructor calls it
 * so the first pass always writes the views. executeBindings takes and clears the flags under the
 * lock, reads every item property once, then writes all views together.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import dk.telvetro.bilkatogo.model.BasketSummaryItem;
import dk.telvetro.bilkatogo.util.BindingAdaptersKt;
import dk.telvetro.bilkatogo.util.UtilsKt;

public class ItemBasketSummaryBindingImpl extends ItemBasketSummaryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No view is found by id: the container in slot 0, the title in slot 1 and the value in slot 2
    // are all located through their binding tags.
    sViewsWithIds = null;
  }

  public ItemBasketSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemBasketSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    // The mapping tags are cleared once the three views have been placed.
    this.container.setTag(null);
    this.title.setTag(null);
    this.value.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any pending bit 0x1 with bit 0x2; either one makes executeBindings rewrite
        // all views.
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
    // Variable id 3 is routed to setItem; any other id is reported as not set.
    if (3 == variableId) {
      setItem((BasketSummaryItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable BasketSummaryItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // Set under the lock that executeBindings uses to read and clear the flags, so the change
      // reaches the current pass or the next.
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
      // Taking and zeroing the flags in one locked step keeps a setItem made during this pass from
      // being wiped out.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BasketSummaryItem item = mItem;
    int item_BackgroundColor = 0;
    java.lang.String item_FormatedValue = null;
    int item_VerticalTextMargin = 0;
    int item_HorizontalTextMargin = 0;
    java.lang.String item_Title = null;
    boolean itemIsVisible = false;
    int item_SavingsTextColor = 0;

    if ((dirtyFlags & 0x3L) != 0) {

      // Each getter is called once per pass. The background value is a color resource id, turned
      // into a color just below with the container's context.
      if (item != null) {
        // read item.BackgroundColor
        item_BackgroundColor = item.getBackgroundColor();
        // read item.FormatedValue
        item_FormatedValue = item.getValue();
        // read item.VerticalTextMargin
        item_VerticalTextMargin = item.getVerticalTextMargin();
        // read item.Title
        item_Title = item.getTitle();
        // read item.isVisible
        itemIsVisible = item.isVisible();
        // read item.HorizontalTextMargin
        item_HorizontalTextMargin = item.getHorizontalTextMargin();
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (itemIsVisible) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


      //  read item.BackgroundColor
      item_BackgroundColor = container.getContext().getColor(item_BackgroundColor);
      // read UtilsKt.getSavingsTextColor(item.Title)
      item_SavingsTextColor = UtilsKt.getSavingsTextColor(item_Title);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(item_BackgroundColor));
      // Hidden rows use GONE rather than INVISIBLE, so they take no space in the parent.
      this.container.setVisibility(itemIsVisible ? View.VISIBLE : View.GONE);
      // The horizontal margin is passed as the first and last padding arguments and the vertical
      // margin as the two middle ones.
      BindingAdaptersKt.setCustomPadding(this.container, item_HorizontalTextMargin, item_VerticalTextMargin, item_VerticalTextMargin, item_HorizontalTextMargin);
      TextViewBindingAdapter.setText(this.title, item_Title);
      // The title and value share one color, chosen from the title text by getSavingsTextColor.
      this.title.setTextColor(item_SavingsTextColor);
      TextViewBindingAdapter.setText(this.value, item_FormatedValue);
      this.value.setTextColor(item_SavingsTextColor);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
