/*
 * Binds a HighlightedContentItem to a ConstraintLayout row that holds title, subtitle and link
 * text views, plus a LinearLayout container that is found by its id. setItem and invalidateAll
 * each set a bit in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits under the object's lock, reads title, subtitle and isLinkVisible from the item, and writes
 * text and visibility to the three text views. The item is the only bound variable, so no
 * observable fields are tracked.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;

public class CmsHighlightedContentItemBindingImpl extends CmsHighlightedContentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only imgContainer is located by its resource id, into slot 4 of the bindings array. It
        // is passed to the base class but gets no values from the item.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgContainer, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CmsHighlightedContentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: 0 is the root layout, 1 the title, 2 the subtitle, 3 the link
        // and 4 the container, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CmsHighlightedContentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared on the root and the three bound text views once mapping is done. The
        // container is not in this list.
        this.mboundView0.setTag(null);
        this.txtLink.setTag(null);
        this.txtSubtitle.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every bound view even if setItem is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. executeBindings tests the mask 0x3, so either this
                // bit or setItem's 0x1 rewrites all views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set, including the all-ones start value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3, the same id setItem raises through notifyPropertyChanged, is
        // handled. Any other id returns false and changes nothing. A value of the wrong type fails
        // the cast with a ClassCastException.
        if (3 == variableId) {
            setItem((dk.telvetro.bilkatogo.model.uimodel.cms.HighlightedContentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item before setting bit 0x1, so the scheduled pass reads the new value. A null
     * item is accepted and empties the views' data on that pass.
     */
    public void setItem(@Nullable dk.telvetro.bilkatogo.model.uimodel.cms.HighlightedContentItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was built with zero local fields, so no field is ever observed and this
        // reports no change for any id.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setItem that arrives while
            // binding runs sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.telvetro.bilkatogo.model.uimodel.cms.HighlightedContentItem item = mItem;
        java.lang.String itemSubtitle = null;
        java.lang.String itemTitle = null;
        boolean itemIsLinkVisible = false;
        boolean itemSubtitleIsEmpty = false;
        int itemIsLinkVisibleViewVISIBLEViewGONE = 0;
        int itemSubtitleIsEmptyViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, title and subtitle stay null and isLinkVisible stays false.
                // The link is then GONE, and the subtitle, being null rather than empty, stays
                // VISIBLE.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.isLinkVisible
                    itemIsLinkVisible = item.isLinkVisible();
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Records in the local flag copy which branch of the visibility choice was taken.
                if(itemIsLinkVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read item.isLinkVisible ? View.VISIBLE : View.GONE
                itemIsLinkVisibleViewVISIBLEViewGONE = ((itemIsLinkVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read item.subtitle.isEmpty()
                itemSubtitleIsEmpty = itemSubtitle != null ? itemSubtitle.isEmpty() : false;
            // Example: subtitle "" gives isEmpty true and hides txtSubtitle; "Sale" or null gives
            // false and shows it.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSubtitleIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read item.subtitle.isEmpty() ? View.GONE : View.VISIBLE
                itemSubtitleIsEmptyViewGONEViewVISIBLE = ((itemSubtitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // All four writes run together whenever either dirty bit is set. There is no per-property
        // bit, so a new title also rewrites both visibilities.
        if ((dirtyFlags & 0x3L) != 0) {

            this.txtLink.setVisibility(itemIsLinkVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubtitle, itemSubtitle);
            this.txtSubtitle.setVisibility(itemSubtitleIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
