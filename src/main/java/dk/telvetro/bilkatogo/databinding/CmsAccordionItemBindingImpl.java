/*
 * Shows the title of an AccordionItem and reflects its expanded flag in two places: the content
 * view's visibility and the expand image's drawable. setItem stores the item, sets bit 0x1 and
 * requests a rebind. executeBindings snapshots and clears the flags under the lock, reads the
 * item, and writes all three views whenever either bit was set.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the accordion item title, and the content and arrow for its expanded state; the holder
 * sets the content text. Bit 0x1 means the item changed, bit 0x2 means a full rebind.
 */
public class CmsAccordionItemBindingImpl extends CmsAccordionItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The view-id map is null, so every mapped child is found through its binding tag and none
        // by plain id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CmsAccordionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses four slots: 0 is the root layout, 1 the title, 2 the expand image and 3 the content
        // text, in the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CmsAccordionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags on each bound view once mapping is done.
        this.imgExpand.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtContent.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Queues an initial pass so that, before any item is set, the content is hidden and the
        // collapsed arrow is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to exactly 0x2, replacing the all-ones starting value. Any
                // pending 0x1 is absorbed, because executeBindings tests both bits together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 3. Other ids return false.
        if (3 == variableId) {
            setItem((dk.telvetro.bilkatogo.model.uimodel.cms.AccordionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable dk.telvetro.bilkatogo.model.uimodel.cms.AccordionItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires the change under id 3, then requests a rebind. Several setItem calls before the
        // pass just set the same bit again.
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
            // Takes and clears the flags together under the lock, so an update that arrives
            // mid-pass sets new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        boolean itemExpanded = false;
        int itemExpandedViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable itemExpandedImgExpandAndroidDrawableBaselineExpandLess24ImgExpandAndroidDrawableBaselineExpandMore24 = null;
        dk.telvetro.bilkatogo.model.uimodel.cms.AccordionItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves expanded false and title null. That renders as collapsed:
                // content gone, the more-arrow shown and the title cleared.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.expanded
                    itemExpanded = item.getExpanded();
                }


                // read item.expanded ? View.VISIBLE : View.GONE
                itemExpandedViewVISIBLEViewGONE = itemExpanded ? android.view.View.VISIBLE : android.view.View.GONE;
                // read item.expanded ? @drawable/baseline_expand_less_24 : @drawable/baseline_expand_more_24
                itemExpandedImgExpandAndroidDrawableBaselineExpandLess24ImgExpandAndroidDrawableBaselineExpandMore24 = itemExpanded ? androidx.appcompat.content.res.AppCompatResources.getDrawable(imgExpand.getContext(), dk.telvetro.bilkatogo.R.drawable.baseline_expand_less_24) : androidx.appcompat.content.res.AppCompatResources.getDrawable(imgExpand.getContext(), dk.telvetro.bilkatogo.R.drawable.baseline_expand_more_24);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgExpand, itemExpandedImgExpandAndroidDrawableBaselineExpandLess24ImgExpandAndroidDrawableBaselineExpandMore24);
            // Sets only the visibility of the content here, never its text.
            this.txtContent.setVisibility(itemExpandedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
