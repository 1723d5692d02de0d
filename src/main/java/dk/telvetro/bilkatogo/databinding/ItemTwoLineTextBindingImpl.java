/*
 * Writes a TwoLineTextItem's title, subtitle and separator visibility into the row's views.
 * setItem stores the item, raises flag 0x1 and requests a rebind, while invalidateAll raises 0x2.
 * executeBindings copies and clears the flags under the object's lock and, when either flag is
 * set, recomputes and writes all three values. The boolean separatorVisibility is turned into
 * View.VISIBLE or View.GONE here, not in the model.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.telvetro.bilkatogo.model.TwoLineTextItem;

/**
 * Binds a TwoLineTextItem: title, subtitle and the separator, which shows only when the item asks for it.
 */
public class ItemTwoLineTextBindingImpl extends ItemTwoLineTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ItemTwoLineTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the LinearLayout root, 1 is txtTitle, 2 is txtSubTitle and 3 is the
        // separator. The casts below pass them to the superclass constructor in its alphabetical
        // parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTwoLineTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        // The root has no field in the superclass, so it is held here privately so that its tag
        // can be cleared.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.separator.setTag(null);
        this.txtSubTitle.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first pass runs even without an item; that pass hides the separator and
        // passes null texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 3 is accepted, and other ids return false and change nothing. A value that is
        // not a TwoLineTextItem fails the cast.
        if (3 == variableId) {
            setItem((TwoLineTextItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable TwoLineTextItem Item) {
        // The item is stored before the flag is raised, so the scheduled pass reads it.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step keeps a setItem made during binding
            // from being lost; it is bound in the next pass.
            mDirtyFlags = 0;
        }

        TwoLineTextItem item = mItem;
        String itemTitle = null;
        String itemSubTitle = null;
        // Defaults to false, so a null item hides the separator.
        boolean itemSeparatorVisibility = false;
        int itemSeparatorVisibilityViewVISIBLEViewGONE = 0;

        // Mask 0x3 covers both flags. For example, separatorVisibility true gives View.VISIBLE,
        // while false or a null item gives View.GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.subTitle
                    itemSubTitle = item.getSubTitle();
                    // read item.separatorVisibility
                    itemSeparatorVisibility = item.getSeparatorVisibility();
                }
                // read item.separatorVisibility ? View.VISIBLE : View.GONE
                itemSeparatorVisibilityViewVISIBLEViewGONE = itemSeparatorVisibility ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The separator's visibility is set before the texts, and all three views are written
            // on every pass.
            this.separator.setVisibility(itemSeparatorVisibilityViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.txtSubTitle, itemSubTitle);
            TextViewBindingAdapter.setText(this.txtTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
