/*
 * Binds a Category to a category row made of an image button, an emoji text, an image, the parent
 * relative layout and a name text. setItem or invalidateAll mark mDirtyFlags under a lock and
 * request a rebind. executeBindings later takes and clears the flags, reads the category once, and
 * writes the text, colors, image source, visibilities and the name's start margin. The image and
 * emoji views are shown as alternatives depending on isImageVisible, and the name margin follows
 * the same choice.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.Category;
import dk.telvetro.bilkatogo.util.BindingAdaptersKt;

public class ItemCategoryBindingImpl extends ItemCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id map, all five views are found through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slots are: 0 the parent layout, 1 the image, 2 the emoji text, 3 the name text and 4
        // the image button. The private constructor passes them on in the base constructor's
        // parameter order, not in slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (AppCompatTextView) bindings[3]
            );
        // Each binding tag is cleared once its view is captured, and setRootTag then links the
        // root view to this binding.
        this.btnCategory.setTag(null);
        this.emojiCategory.setTag(null);
        this.imgCategory.setTag(null);
        this.parentItemCategory.setTag(null);
        this.txtCategoryName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, which alone satisfies every 0x3 test in
                // executeBindings, so a full refresh rewrites all views.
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
        // 3 is the variable id of "item"
        if (3 == variableId) {
            setItem((Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Category Item) {
        // The item is stored before bit 0x1 is set, so the next pass reads the new category.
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
            // The flags are copied and reset inside the lock, so anything marked after this point
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        int itemCategoryTextColor = 0;
        java.lang.String itemEmoji = null;
        boolean itemImageVisible = false;
        boolean itemImageVisible1 = false;
        Category item = mItem;
        int itemBackgroundColor = 0;
        int itemButtonTextColor = 0;
        java.lang.String itemImgSource = null;
        int imgCategoryVISIBLEVIEWGONE = 0;
        int emojiCategoryGONEVIEWVISIBLE = 0;
        float txtCategoryNameMarginDimenMargin16dpDimenMargin18dp = 0f;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item the name, emoji and image source stay null, all colors stay 0,
                // and both visibility locals stay false, so the image is hidden and the emoji is
                // shown.
                if (item != null) {
                    // read item.backgroundColor
                    itemBackgroundColor = item.getBackgroundColor();
                    // read item.categoryTextColor
                    itemCategoryTextColor = item.getCategoryTextColor();
                    // read item.emoji
                    itemEmoji = item.getEmoji();
                    // read item.name
                    itemName = item.getName();
                    // read item.imgSource
                    itemImgSource = item.getImgSource();
                    // read item.isImageVisible()
                    itemImageVisible = item.isImageVisible();
                    // read item.isImageVisible()
                    itemImageVisible1 = item.isImageVisible();
                    // read item.buttonTextColor
                    itemButtonTextColor = item.getButtonTextColor();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Bits 0x4 and 0x8 record which branch the image visibility took, and 0xa0 or 0x50
                // do the same for the emoji and margin choices. Only the 0x3 bits gate the view
                // writes below.
                if(itemImageVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Example: with isImageVisible true, the image is VISIBLE, the emoji is GONE and the
            // name margin is margin_16dp. With false, the image is GONE, the emoji is VISIBLE and
            // the margin is margin_18dp.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemImageVisible1) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }

                // read item.isImageVisible() ? View.VISIBLE : View.GONE
                imgCategoryVISIBLEVIEWGONE = (itemImageVisible) ? View.VISIBLE : View.GONE;
                // read item.isImageVisible() ? View.GONE : View.VISIBLE
                emojiCategoryGONEVIEWVISIBLE = (itemImageVisible1) ? View.GONE : View.VISIBLE;
                // read item.isImageVisible() ? @dimen/margin_16dp : @dimen/margin_18dp
                txtCategoryNameMarginDimenMargin16dpDimenMargin18dp = (itemImageVisible1) ? txtCategoryName.getResources().getDimension(R.dimen.margin_16dp) : txtCategoryName.getResources().getDimension(R.dimen.margin_18dp);
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // The button's image tint uses buttonTextColor and is applied only on API 21 or
                // later. The colors in this block are passed straight to the views as color
                // values, without a lookup through the context.
                if (getBuildSdkInt() >= 21) {
                    this.btnCategory.setImageTintList(Converters.convertColorToColorStateList(itemButtonTextColor));
                }
                // setter for emojiCategory :: item.emoji
                TextViewBindingAdapter.setText(this.emojiCategory, itemEmoji);
                // setter for emojiCategory :: item.categoryTextColor
                this.emojiCategory.setTextColor(itemCategoryTextColor);
                // setter for emojiCategory :: visible
                this.emojiCategory.setVisibility(emojiCategoryGONEVIEWVISIBLE);
                // setter for imgCategory :: item.imgSource
                BindingAdaptersKt.setImgSource(this.imgCategory, itemImgSource);
                // setter for imgCategory :: visible
                this.imgCategory.setVisibility(imgCategoryVISIBLEVIEWGONE);
                // setter for parentItemCategory :: item.backgroundColor
                ViewBindingAdapter.setBackground(this.parentItemCategory, Converters.convertColorToDrawable(itemBackgroundColor));
                // setter for txtCategoryName :: item.isImageVisible() ? @dimen/margin_16dp : @dimen/margin_18dp
                BindingAdaptersKt.setCustomMarginStart(this.txtCategoryName, txtCategoryNameMarginDimenMargin16dpDimenMargin18dp);
                // setter for txtCategoryName :: item.name
                TextViewBindingAdapter.setText(this.txtCategoryName, itemName);
                // setter for txtCategoryName :: item.categoryTextColor
                this.txtCategoryName.setTextColor(itemCategoryTextColor);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this value with 0x2
     * before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
