/*
 * Binds a TwoLineDefaultItem onto a two-line row. The row has a title, a subtitle with a line
 * limit, a start image, an end image button with a text label, an overlay view shown when the item
 * is disabled, and a background with a selected state on the root. setItem sets dirty bit 0x1 and
 * invalidateAll sets bit 0x2, and both request a rebind. executeBindings takes and clears the bits
 * under the lock, reads the item's properties, applies fallbacks for a missing colour or
 * background, and writes the results to the views.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.telvetro.bilkatogo.R;

public class ItemDefaultTwoLineBindingImpl extends ItemDefaultTwoLineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // separator and rlEnd are found by id and stored in slots 7 and 8, after the tagged views
        // in slots 0 to 6. This is why mapBindings is given 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator, 7);
        sViewsWithIds.put(R.id.rlEnd, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final android.view.View mboundView6;

    public ItemDefaultTwoLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 4 and 7 to 8 fill the base-class fields. Slots 5 and 6 are kept in the
        // private fields below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemDefaultTwoLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.btnEnd.setTag(null);
        this.imgStart.setTag(null);
        // Slot 5 is the text view that shows item.imageTextEnd next to the end button.
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        // Slot 6 is shown only when the item is disabled.
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.parentItemDefaultTwoLine.setTag(null);
        this.txtSubTitle.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0x2, which executeBindings treats
                // like a new item through its 0x3 mask.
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
        // Only id 3, the item variable, is accepted. Any other id returns false.
        if (3 == variableId) {
            setItem((dk.telvetro.bilkatogo.model.TwoLineDefaultItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable dk.telvetro.bilkatogo.model.TwoLineDefaultItem Item) {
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
            // Taking and clearing the flags together lets a setItem made during this pass schedule
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer itemImageEndTint = null;
        dk.telvetro.bilkatogo.model.TwoLineDefaultItem item = mItem;
        boolean itemSelected = false;
        java.lang.String itemTitle = null;
        java.lang.Integer itemImageTint = null;
        java.lang.String itemImageEnd = null;
        java.lang.String itemImage = null;
        java.lang.Integer itemImageEndSelector = null;
        boolean itemDisabled = false;
        int itemDisabledVisibility = 0;
        int itemMaxLines = 0;
        java.lang.String itemImageTextEnd = null;
        java.lang.String itemSubTitle = null;
        java.lang.Integer itemTextColor = null;
        boolean itemShowImageEnd = false;
        java.lang.Integer itemBackgroundDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Colours, tints, the selector and the background are boxed Integers, so a null
                // item or a missing value stays null. That null is handled at write time below.
                if (item != null) {
                    // read item.imageEndTint
                    itemImageEndTint = item.getImageEndTint();
                    // read item.imageEndSelector
                    itemImageEndSelector = item.getImageEndSelector();
                    // read item.selected
                    itemSelected = item.getSelected();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.imageTint
                    itemImageTint = item.getImageTint();
                    // read item.imageEnd
                    itemImageEnd = item.getImageEnd();
                    // read item.image
                    itemImage = item.getImage();
                    // read item.maxLines
                    itemMaxLines = item.getMaxLines();
                    // read item.imageTextEnd
                    itemImageTextEnd = item.getImageTextEnd();
                    // read item.subTitle
                    itemSubTitle = item.getSubTitle();
                    // read item.disabled
                    itemDisabled = item.getDisabled();
                    itemTextColor = item.getTextColor();
                    itemShowImageEnd = item.getShowImageEnd();
                    itemBackgroundDrawable = item.getBackgroundDrawable();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemDisabled) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.disabled ? View.VISIBLE : View.GONE
                itemDisabledVisibility = itemDisabled ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // On the end button, the selected state is applied first, then the selector drawable,
            // then the image identifier, and finally the tint value.
            dk.telvetro.bilkatogo.util.BindingAdaptersKt.setIsSelected(this.btnEnd, itemSelected);
            dk.telvetro.bilkatogo.util.BindingAdaptersKt.setImageDrawable(this.btnEnd, itemImageEndSelector);
            dk.telvetro.bilkatogo.util.BindingAdaptersKt.setImageResource(this.btnEnd, itemImageEnd);
            dk.telvetro.bilkatogo.util.BindingAdaptersKt.setImageResource(this.btnEnd, itemImageEndTint);
            dk.telvetro.bilkatogo.util.BindingAdaptersKt.setImageResource(this.imgStart, itemImage);
            dk.telvetro.bilkatogo.util.BindingAdaptersKt.setImageResource(this.imgStart, itemImageTint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemImageTextEnd);
            this.mboundView6.setVisibility(itemDisabledVisibility);
            this.txtSubTitle.setMaxLines(itemMaxLines);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubTitle, itemSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, itemTitle);
            // A null textColor, which includes any null item, falls back to
            // R.color.colorPrimaryBlack before the colour is resolved through the root's context.
            this.txtTitle.setTextColor(getRoot().getContext().getColor(itemTextColor != null ? itemTextColor : dk.telvetro.bilkatogo.R.color.colorPrimaryBlack));
            // showImageEnd is false for a null item, so the end button is then GONE.
            this.btnEnd.setVisibility(itemShowImageEnd ? android.view.View.VISIBLE : android.view.View.GONE);
            // A null background id passes 0, which removes any background left from an earlier
            // item.
            getRoot().setBackgroundResource(itemBackgroundDrawable != null ? itemBackgroundDrawable : 0);
            // The selected state is pushed to the root only when a background was set. Without
            // one, the root keeps whatever selected state it already had.
            if (itemBackgroundDrawable != null) getRoot().setSelected(itemSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): item.disabled ? View.VISIBLE : View.GONE (false)
        flag 3 (0x8L): item.disabled ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
