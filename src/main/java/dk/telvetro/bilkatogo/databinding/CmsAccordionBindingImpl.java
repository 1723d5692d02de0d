/*
 * Fills the accordion header views from the current Accordion and tracks when that work is due.
 * setItem stores the item, sets a dirty bit and requests a rebind. executeBindings later takes and
 * clears the bits under the lock, then writes the title, the subtitle and the subtitle visibility.
 * The recycler view is only located here and is never written.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.telvetro.bilkatogo.R;

/**
 * Updates the accordion title and subtitle from mItem; the holder sets the item list adapter. Bit
 * 0x1 means the item changed, bit 0x2 means a full rebind.
 */
public class CmsAccordionBindingImpl extends CmsAccordionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The recycler view has no bound expression, so it is found by its id and placed in slot 3
        // of the array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rcvAccordionItems, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CmsAccordionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses four slots: 0 is the root layout, 1 the title, 2 the subtitle and 3 the recycler
        // view, matching the order the private constructor reads them in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CmsAccordionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, so nothing observable is watched. That is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the bound views once they have been mapped. The recycler view was
        // found by id, so it is left alone.
        this.mboundView0.setTag(null);
        this.txtSubtitle.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the views reflect the current item, null at this point,
        // before anything else is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing into them, which drops a pending 0x1.
                // Nothing is lost, because the 0x3 mask in executeBindings treats both bits the
                // same way.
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
        // Accepts only id 3. Any other id returns false and leaves the binding unchanged.
        if (3 == variableId) {
            setItem((dk.telvetro.bilkatogo.model.uimodel.cms.Accordion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable dk.telvetro.bilkatogo.model.uimodel.cms.Accordion Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id 3 that setVariable accepts, then requests a rebind.
        // Repeated calls before the pass only set the same bit again.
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
            // Copies and clears the flags in one locked step. A setItem that runs during this pass
            // therefore sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemSubtitle = null;
        boolean itemSubtitleEmpty = false;
        int itemSubtitleEmptyViewGONEViewVISIBLE = 0;
        dk.telvetro.bilkatogo.model.uimodel.cms.Accordion item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, title and subtitle both stay null, so both text views are
                // cleared. The subtitle visibility then depends on what the helper returns for
                // null.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                }


                // read UtilsKt.isStringNullOrEmpty(item.subtitle)
                itemSubtitleEmpty = dk.telvetro.bilkatogo.util.UtilsKt.isStringNullOrEmpty(itemSubtitle);
                // read UtilsKt.isStringNullOrEmpty(item.subtitle) ? View.GONE : View.VISIBLE
                itemSubtitleEmptyViewGONEViewVISIBLE = itemSubtitleEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Either bit rewrites all three properties. For example, after setItem the flags are 0x1,
        // 0x1 & 0x3 is nonzero, and title, subtitle and visibility are all set again.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubtitle, itemSubtitle);
            this.txtSubtitle.setVisibility(itemSubtitleEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
