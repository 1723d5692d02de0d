/*
 * Copies the fields of a MultipleLinesDefaultItem into a title, a subtitle with a maxLines limit,
 * a start image with a tint, and an outlined button with text, stroke color and stroke width.
 * setItem and invalidateAll raise dirty bits under the instance lock. executeBindings snapshots
 * those bits and, when either is set, rereads every item field and writes all of the views. The
 * views themselves are found once, in the constructor, through mapBindings.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;

public class ItemDefaultMultipleLinesBindingImpl extends ItemDefaultMultipleLinesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the separator is registered by id, at slot 5, so mapBindings finds it that way. The
        // other five views are found by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 5);
    }

    public ItemDefaultMultipleLinesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 start image, 2 title, 3 subtitle, 4 button, 5 separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDefaultMultipleLinesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Tags are cleared only for the tagged views. The separator was found by id and is left as
        // it is.
        this.btnMultiLines.setTag(null);
        this.imgStart.setTag(null);
        this.parentItemDefaultMultiLine.setTag(null);
        this.txtSubTitle.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with bit 0x2, which lies within the 0x3
                // mask used when binding.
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
        // Accepts only id 3, the same id that setItem reports. It returns false for any other id.
        if (3 == variableId) {
            setItem((dk.telvetro.bilkatogo.model.MultipleLinesDefaultItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable dk.telvetro.bilkatogo.model.MultipleLinesDefaultItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORed in so that a pending full invalidate is not lost.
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
            // The flags are taken and cleared atomically. Updates made while the views are being
            // written schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBtnText = null;
        java.lang.String itemSubTitle = null;
        dk.telvetro.bilkatogo.model.MultipleLinesDefaultItem item = mItem;
        java.lang.String itemTitle = null;
        int itemBtnStrokeWidth = 0;
        java.lang.Integer itemImageTint = null;
        java.lang.String itemImage = null;
        int itemBtnStrokeColor = 0;
        int itemMaxLines = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, the strings and the tint stay null and the stroke width,
                // stroke color and maxLines stay 0.
                if (item != null) {
                    // read item.btnText
                    itemBtnText = item.getBtnText();
                    // read item.btnStrokeWidth
                    itemBtnStrokeWidth = item.getBtnStrokeWidth();
                    // read item.btnStrokeColor
                    itemBtnStrokeColor = item.getBtnStrokeColor();
                    // read item.subTitle
                    itemSubTitle = item.getSubTitle();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.imageTint
                    itemImageTint = item.getImageTint();
                    // read item.image
                    itemImage = item.getImage();
                    // read item.maxLines
                    itemMaxLines = item.getMaxLines();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnMultiLines, itemBtnText);
                // The stroke color int is wrapped in a single-color ColorStateList. With a null
                // item the color is 0.
                this.btnMultiLines.setStrokeColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemBtnStrokeColor));
                this.btnMultiLines.setStrokeWidth(itemBtnStrokeWidth);
                // The string image and then the Integer tint both go through
                // BindingAdaptersKt.setImageResource on the same view, in this order.
                dk.telvetro.bilkatogo.util.BindingAdaptersKt.setImageResource(this.imgStart, itemImage);
                dk.telvetro.bilkatogo.util.BindingAdaptersKt.setImageResource(this.imgStart, itemImageTint);
                // maxLines is applied before the subtitle text is set. With a null item it
                // receives 0.
                this.txtSubTitle.setMaxLines(itemMaxLines);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubTitle, itemSubTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
