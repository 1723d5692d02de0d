/*
 * Fills a highlighted content block from a HighlightedContent item: a title, a subtitle and a
 * RecyclerView whose adapter comes from the item. setItem sets dirty bit 0x1 and invalidateAll
 * sets bit 0x2, each under the object lock, and both request a rebind. executeBindings takes and
 * clears the bits atomically and rereads the item when either is set. It then hides a text whose
 * value is a non-empty-checked empty string and swaps in the item's adapter.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.telvetro.bilkatogo.model.uimodel.cms.HighlightedContent;

public class CmsHighlightedContentBindingImpl extends CmsHighlightedContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Root ConstraintLayout, held here because the base class does not expose it; only its tag is
   * touched.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public CmsHighlightedContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four views are expected: index 0 is the root, 1 the title, 2 the subtitle and 3 the
    // RecyclerView, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CmsHighlightedContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rcvContent.setTag(null);
    this.txtSubtitle.setTag(null);
    this.txtTitle.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 and queues the first bind.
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
    // 3 is the item variable's id; other ids are rejected with false.
    if (3 == variableId) {
      setItem((HighlightedContent) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable HighlightedContent Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Announces the property change, then queues a rebind. Repeated calls before the bind only set
    // the 0x1 bit again.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there is nothing observable to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot and reset are atomic, so a setItem made during binding is kept for the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean itemTitleEmpty = false;
    boolean itemSubtitleEmpty = false;
    java.lang.String itemSubtitle = null;
    int itemTitleEmptyTxtTitleViewGONETxtTitleViewVISIBLE = 0;
    dk.telvetro.bilkatogo.model.uimodel.cms.HighlightedContent item = mItem;
    dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter<dk.telvetro.bilkatogo.model.uimodel.cms.HighlightedContentItem> itemAdapter = null;
    java.lang.String itemTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves the adapter, title and subtitle null.
        if (item != null) {
          // read item.adapter
          itemAdapter = item.getAdapter();
          // read item.title
          itemTitle = item.getTitle();
          // read item.subtitle
          itemSubtitle = item.getSubtitle();
        }
      if((dirtyFlags & 0x3L) != 0) {

        // Null is treated as not empty, so a null title stays VISIBLE and only "" becomes GONE.
        itemTitleEmpty = (itemTitle) == (null)? (false) : itemTitle.isEmpty();
        if(itemTitleEmpty) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {

        // Same rule for the subtitle: null keeps it visible, and an empty string hides it.
        itemSubtitleEmpty = (itemSubtitle) == (null)? (false) : itemSubtitle.isEmpty();
      if((dirtyFlags & 0x3L) != 0) {
        if(itemSubtitleEmpty) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
    }


        // read itemTitle.empty ? View.GONE : View.VISIBLE
        itemTitleEmptyTxtTitleViewGONETxtTitleViewVISIBLE = itemTitleEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
    }

    if ((dirtyFlags & 0x3L) != 0) {

      // Replaces the list adapter each time either bit is set. A null item detaches the current
      // adapter by passing null.
      this.rcvContent.setAdapter(itemAdapter);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubtitle, itemSubtitle);
      this.txtSubtitle.setVisibility(itemSubtitleEmpty?android.view.View.GONE:android.view.View.VISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, itemTitle);
      // Example: with title "" and subtitle null, the title is GONE and the subtitle VISIBLE with
      // its text set from null.
      this.txtTitle.setVisibility(itemTitleEmptyTxtTitleViewGONETxtTitleViewVISIBLE);
    }
  }
}
