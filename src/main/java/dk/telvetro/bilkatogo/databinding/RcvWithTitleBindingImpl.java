/*
 * Turns one ProductGroup into a list adapter, a title, separator state, top padding and the
 * included content header. setItem sets bit 0x2 and invalidateAll sets bit 0x4 in mDirtyFlags, and
 * each requests a rebind; a change event from the nested header binding sets bit 0x1.
 * executeBindings snapshots and clears the flags, recomputes the view values only when 0x2 or 0x4
 * is set, then always flushes the nested header's own bindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner also act on the header binding, so the two stay in step.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import dk.telvetro.bilkatogo.BR;
import dk.telvetro.bilkatogo.R;

public class RcvWithTitleBindingImpl extends RcvWithTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The root, slot 0, includes item_content_on_environment, and that layout's binding lands in
    // slot 4 of the five-slot mapped array.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"item_content_on_environment"},
        new int[] {4},
        new int[] {R.layout.item_content_on_environment});
    sViewsWithIds = null;
  }

  public RcvWithTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns slots 0 to 4: container, title, separator, list and the included header
    // binding, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private RcvWithTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is passed because the included header binding is observed as local field 0.
    super(bindingComponent, root, 1
        , (dk.telvetro.bilkatogo.databinding.ItemContentOnEnvironmentBinding) bindings[4]
        , (android.widget.RelativeLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.ProgressBar) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // Registers the header as a contained binding so its change events reach onFieldChange.
    setContainedBinding(this.containerHeader);
    this.parentProductGroup.setTag(null);
    this.rcvGroup.setTag(null);
    this.separatorComponent.setTag(null);
    this.txtGroupTitle.setTag(null);
    // Clears the tags mapBindings used, then links the root back to this binding.
    setRootTag(root);
    // Forces the first full bind of both this binding and its header.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x4, which the 0x6 mask in executeBindings accepts.
        mDirtyFlags = 0x4L;
    }
    // The header is invalidated too, so a full rebind here also redraws it.
    containerHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The header's pending work counts as this binding's work, because executeBindings flushes it.
    if (containerHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 3 is the item id, the same one setItem notifies; any other id is refused with false.
    if (3 == variableId) {
      setItem((dk.telvetro.bilkatogo.model.ProductGroup) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable dk.telvetro.bilkatogo.model.ProductGroup Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x2 marks the item as changed.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the header binding observes with the same lifecycle.
    containerHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is the header registered through setContainedBinding.
      case 0 :
        return onChangeContainerHeader((dk.telvetro.bilkatogo.databinding.ItemContentOnEnvironmentBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContainerHeader(dk.telvetro.bilkatogo.databinding.ItemContentOnEnvironmentBinding ContainerHeader, int fieldId) {
    switch (fieldId) {
      // Only a whole-object change counts. It sets bit 0x1, which on its own skips the item block
      // and leads only to executeBindingsOn for the header; other field ids are ignored.
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a setItem during binding triggers a fresh pass
      // instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    dk.telvetro.bilkatogo.model.ProductGroup item = mItem;
    boolean loading = false;
    dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter<dk.telvetro.bilkatogo.model.ProductTile> itemAdapter = null;
    int separatorComponentVisibility = 0;
    boolean itemContentOnEnvironmentEqualsNull = false;
    dk.telvetro.bilkatogo.model.ContentOnEnvironmentItem itemContentOnEnvironment = null;
    int containerHeaderVisibility = 0;
    java.lang.String groupTitle = null;
    boolean groupTitleEmpty = false;
    boolean groupTitleNotEmpty = false;
    boolean showGroupTitle = false;
    int txtGroupTitleVisibility = 0;
    float parentProductGroupComputedPaddingTop = 0f;

    // Runs for setItem (0x2) or invalidateAll (0x4); a null item leaves adapter, content and title
    // null and loading false.
    if ((dirtyFlags & 0x6L) != 0) {



        if (item != null) {
          // read item.adapter
          itemAdapter = item.getAdapter();
          // read item.contentOnEnvironment
          itemContentOnEnvironment = item.getContentOnEnvironment();
          // read item.title
          groupTitle = item.getTitle();
          // read item.loading
          loading = item.getLoading();
        }
        // While the group is loading the separator becomes INVISIBLE, which keeps its space,
        // rather than GONE.
        if((dirtyFlags & 0x6L) != 0) {
          if(loading) {
                dirtyFlags |= 0x100L;
          }
          else {
                dirtyFlags |= 0x80L;
          }
        }


        // read item.contentOnEnvironment == null
        itemContentOnEnvironmentEqualsNull = (itemContentOnEnvironment) == (null);
      // read item.loading ? View.INVISIBLE : View.VISIBLE
      separatorComponentVisibility = ((loading) ? (View.INVISIBLE) : (View.VISIBLE));
        // The header is GONE when contentOnEnvironment is null; the 0x410 bits raised in that case
        // include 0x10, which enables the title emptiness check below.
        if((dirtyFlags & 0x6L) != 0) {
          if(itemContentOnEnvironmentEqualsNull) {
                dirtyFlags |= 0x410L;
          }
          else {
                dirtyFlags |= 0x208L;
          }
        }
      // read item.contentOnEnvironment == null ? View.GONE : View.VISIBLE
      containerHeaderVisibility = ((itemContentOnEnvironmentEqualsNull) ? (View.GONE) : (View.VISIBLE));
    }
    // Runs only in the no-header case flagged above; a null title leaves groupTitleEmpty false, so
    // it still counts as not empty.
    if ((dirtyFlags & 0x10L) != 0) {

        if (groupTitle != null) {
          // read item.title.isEmpty()
          groupTitleEmpty = groupTitle.isEmpty();
        }
      // read !item.title.isEmpty()
      groupTitleNotEmpty = !groupTitleEmpty;
    }
    // Example: a null header with title "Fruit" gives showGroupTitle true, a VISIBLE title and
    // margin_24dp top padding; a non-null header gives false, a GONE title and margin_0dp whatever
    // the title is.
    if ((dirtyFlags & 0x6L) != 0) {

        // the title is only shown when there is no content header and the title is not empty
        showGroupTitle = itemContentOnEnvironmentEqualsNull ? groupTitleNotEmpty : false;
        if((dirtyFlags & 0x6L) != 0) {
          if(showGroupTitle) {
                dirtyFlags |= 0x1040L;
          }
          else {
                dirtyFlags |= 0x820L;
          }
        }
      txtGroupTitleVisibility = ((showGroupTitle) ? (View.VISIBLE) : (View.GONE));
      parentProductGroupComputedPaddingTop = showGroupTitle ? (parentProductGroup.getResources().getDimension(R.dimen.margin_24dp)) : (parentProductGroup.getResources().getDimension(R.dimen.margin_0dp));
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // The header is hidden through its root view, and its item is set even when that item is
      // null.
      this.containerHeader.getRoot().setVisibility(containerHeaderVisibility);
      this.containerHeader.setItem(itemContentOnEnvironment);
      androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.parentProductGroup, parentProductGroupComputedPaddingTop);
      this.rcvGroup.setAdapter(itemAdapter);
      this.separatorComponent.setVisibility(separatorComponentVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGroupTitle, groupTitle);
      this.txtGroupTitle.setVisibility(txtGroupTitleVisibility);
    }
    // Runs on every pass, even when only bit 0x1 was set, so the header's own changes are applied
    // here.
    executeBindingsOn(containerHeader);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
