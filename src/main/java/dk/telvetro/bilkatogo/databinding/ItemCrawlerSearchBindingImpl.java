/*
 * Binds a SearchCrawlerItem to the item_crawler_search views. setItem stores the item, sets dirty
 * bit 0x1 and requests a rebind, and executeBindings copies title, image and button text into the
 * views. mDirtyFlags, guarded by this, is shared by setItem, invalidateAll, hasPendingBindings and
 * executeBindings. All four views are located by mapBindings from the layout alone, since no id
 * map is supplied.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.telvetro.bilkatogo.model.SearchCrawlerItem;
import dk.telvetro.bilkatogo.util.BindingAdaptersKt;

public class ItemCrawlerSearchBindingImpl extends ItemCrawlerSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemCrawlerSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCrawlerSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root RelativeLayout, so parentItemSearch is the root view itself; slots 1
        // to 3 are imgStart, txtTitle and btnSearchCrawler.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (AppCompatTextView) bindings[2]
            );
        // Clears each bound view's tag once it has been located.
        this.btnSearchCrawler.setTag(null);
        this.imgStart.setTag(null);
        this.parentItemSearch.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with bit 0x2, so the first pass fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask that executeBindings tests, so all views are
                // rewritten on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings takes and clears the pending bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 3 is known here and goes to setItem; any other id returns false, and a value of the
     * wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((SearchCrawlerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, marks bit 0x1 under the lock, reports property 3 as changed and schedules
     * executeBindings.
     */
    public void setItem(@Nullable SearchCrawlerItem Item) {
        this.mItem = Item;
        synchronized(this) {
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
        // Copies and clears the bits in one lock, so a setItem made during binding starts a new
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String mItemTitle = null;
        SearchCrawlerItem item = mItem;
        String itemImage = null;
        String itemBtnText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the title, image and button text stay null, and those nulls are
                // written to the views below.
                if (item != null) {
                    // read item.title
                    mItemTitle = item.getTitle();
                    // read item.image
                    itemImage = item.getImage();
                    // read item.btnText
                    itemBtnText = item.getBtnText();
                }
        }
        // Every view is written together; the image string goes to
        // BindingAdaptersKt.setImageResource for imgStart.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.btnSearchCrawler, itemBtnText);
            BindingAdaptersKt.setImageResource(this.imgStart, itemImage);
            TextViewBindingAdapter.setText(this.txtTitle, mItemTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
