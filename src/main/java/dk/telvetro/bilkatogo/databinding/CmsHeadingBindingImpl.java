/*
 * Binds a Heading item to a header text, an optional sub-header, and the top margin and padding of
 * the root RelativeLayout. It uses the same dirty-flag scheme as the other CMS bindings. Bit 0x1
 * is set by setItem and bit 0x2 by a full invalidation, both under the lock, and executeBindings
 * consumes them together. Values that depend on the item are refreshed when either bit is set,
 * while the fixed padding is applied only when 0x2 is set.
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

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.uimodel.cms.Heading;

public class CmsHeadingBindingImpl extends CmsHeadingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Root layout, kept here because the base class exposes only the two text views. It receives the
   * top margin and the padding.
   */
  @NonNull
  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public CmsHeadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three views are expected: index 0 is the root, 1 the header text and 2 the sub-header text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CmsHeadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.txtHeader.setTag(null);
    this.txtSubHeader.setTag(null);
    setRootTag(root);
    // Sets 0x2, so the first bind also applies the padding.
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
    // Only id 3, the item variable, is accepted; any other id returns false.
    if (3 == variableId) {
      setItem((Heading) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable Heading Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // The property change is announced before the rebind is queued. Several calls before the bind
    // collapse into the single 0x1 bit.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields, so field changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags in one locked step means a setItem that runs during the bind
    // re-marks the flags for a later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean itemHasMarginTop = false;
    boolean itemSubHeaderEmpty = false;
    float mboundView0AndroidDimenMarginTop0dpMboundView0AndroidDimenMarginTop24dp = 0f;
    java.lang.String itemHeader = null;
    dk.telvetro.bilkatogo.model.uimodel.cms.Heading item = mItem;
    java.lang.String itemSubHeader = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves hasMarginTop false and both strings null.
        if (item != null) {
          // read item.hasMarginTop
          itemHasMarginTop = item.getHasMarginTop();
          // read item.header
          itemHeader = item.getHeader();
          // read item.subHeader
          itemSubHeader = item.getSubHeader();
        }
      if((dirtyFlags & 0x3L) != 0) {
        if(itemHasMarginTop) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
        if((dirtyFlags & 0x3L) != 0) {

          // Only a non-null empty string counts as empty. Null gives false, which leaves the
          // sub-header visible, while "" hides it.
          itemSubHeaderEmpty = (itemSubHeader) == (null)? (false) : itemSubHeader.isEmpty();
          if((dirtyFlags & 0x3L) != 0) {
            if(itemSubHeaderEmpty) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
          }
        }


        // read itemHasMarginTop ? @dimen/margin_24dp : @dimen/margin_0dp
        mboundView0AndroidDimenMarginTop0dpMboundView0AndroidDimenMarginTop24dp = itemHasMarginTop ? (mboundView0.getResources().getDimension(R.dimen.margin_24dp)) : (mboundView0.getResources().getDimension(R.dimen.margin_0dp));
    }
    // The margin chosen above comes from the margin_24dp dimen when hasMarginTop is true and from
    // margin_0dp otherwise. It is read through the root's Resources, so the value is already in
    // pixels.
    if ((dirtyFlags & 0x3L) != 0) {

      dk.telvetro.bilkatogo.util.BindingAdaptersKt.setLayoutMarginTop(this.mboundView0, mboundView0AndroidDimenMarginTop0dpMboundView0AndroidDimenMarginTop24dp);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtHeader, itemHeader);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubHeader, itemSubHeader);
      this.txtSubHeader.setVisibility(itemSubHeaderEmpty?android.view.View.GONE:android.view.View.VISIBLE);
    }
    // Example: invalidateAll leaves 0x2, so the padding 16, 24, 24, 16 is applied together with
    // the texts. A later setItem leaves only 0x1, which refreshes the texts and margin but skips
    // the padding, because 0x1 & 0x2 is 0.
    if ((dirtyFlags & 0x2L) != 0) {

      dk.telvetro.bilkatogo.util.BindingAdaptersKt.setCustomPadding(this.mboundView0, 16, 24, 24, 16);
    }
  }
}
