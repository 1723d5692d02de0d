/*
 * Binds a DawaAddressSuggestionItem to a suggestion row. setItem stores the item, sets dirty bit
 * 0x1 and schedules a rebind, and executeBindings reads hasSubtitle, selected, title and subtitle
 * to fill the views. hasSubtitle chooses between two layouts of the same title: a single-line
 * txtSingleTitle, or txtTitle above txtSubTitle. mDirtyFlags, read and written under the lock on
 * this, is the state shared by setItem, invalidateAll, hasPendingBindings and executeBindings.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.DawaAddressSuggestionItem;
import dk.telvetro.bilkatogo.util.BindingAdaptersKt;

public class ItemDawaAddressSuggestionBindingImpl extends ItemDawaAddressSuggestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // imgStart and containerText carry no binding expression, so their ids are mapped to slots
        // 5 and 6 of the seven-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgStart, 5);
        sViewsWithIds.put(R.id.containerText, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemDawaAddressSuggestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemDawaAddressSuggestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, 1 txtTitle, 2 txtSubTitle, 3 txtSingleTitle and 4
        // btnEnd.
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[4]
            , (RelativeLayout) bindings[6]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        // Clears each bound view's tag once mapBindings has found it.
        this.btnEnd.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtSingleTitle.setTag(null);
        this.txtSubTitle.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Marks all dirty so the first pass fills every view, replacing the all-ones field initial
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask that executeBindings tests, forcing a full
                // rewrite.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings takes its snapshot and clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 3 is known and goes to setItem; other ids return false, and a wrongly typed value
     * throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((DawaAddressSuggestionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, sets bit 0x1 under the lock, reports property 3 as changed and requests a
     * rebind.
     */
    public void setItem(@Nullable DawaAddressSuggestionItem Item) {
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
        // Copying and clearing in one lock means a setItem during binding is picked up by a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemHasSubtitle = false;
        String itemSubTitle = null;
        DawaAddressSuggestionItem item = mItem;
        int itemHasSubtitleInt8 = 0;
        boolean itemSelected = false;
        int itemHasSubtitleInt0 = 0;
        String itemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves hasSubtitle and selected false and both texts null, so the
                // single-line title shows empty and btnEnd is unselected.
                if (item != null) {
                    // read item.hasSubtitle
                    itemHasSubtitle = item.getHasSubtitle();
                    // read item.selected
                    itemSelected = item.getSelected();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.subTitle
                    itemSubTitle = item.getSubTitle();
                }
            // Bits 0x4 to 0x20 record which side of each hasSubtitle choice was taken, as the flag
            // mapping below lists; nothing later in this method tests them.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemHasSubtitle) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Example: hasSubtitle true gives txtSingleTitle 8 (View.GONE) and txtTitle and
            // txtSubTitle 0 (View.VISIBLE); false gives the reverse, so just one title arrangement
            // shows.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemHasSubtitle) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read (item.hasSubtitle) ? (8) : (0)
                itemHasSubtitleInt8 = (itemHasSubtitle) ? (8) : (0);
                // read (item.hasSubtitle) ? (0) : (8)
                itemHasSubtitleInt0 = (itemHasSubtitle) ? (0) : (8);
        }
        // txtSingleTitle and txtTitle both receive the same title, so flipping hasSubtitle shows
        // the current title either way; selected goes to BindingAdaptersKt.setIsSelected on
        // btnEnd.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.setIsSelected(this.btnEnd, itemSelected);
            TextViewBindingAdapter.setText(this.txtSingleTitle, itemTitle);
            this.txtSingleTitle.setVisibility(itemHasSubtitleInt8);
            TextViewBindingAdapter.setText(this.txtSubTitle, itemSubTitle);
            this.txtSubTitle.setVisibility(itemHasSubtitleInt0);
            TextViewBindingAdapter.setText(this.txtTitle, itemTitle);
            this.txtTitle.setVisibility(itemHasSubtitleInt0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.hasSubtitle ? 8 : 0
        flag 3 (0x8L): item.hasSubtitle ? 8 : 0
        flag 4 (0x10L): item.hasSubtitle ? 0 : 8
        flag 5 (0x20L): item.hasSubtitle ? 0 : 8
    flag mapping end*/
}
