/*
 * Binds a ButtonItem to a row that holds a linear layout root, a material button and a separator
 * view. setItem or invalidateAll set bits in mDirtyFlags under a lock and ask for a rebind. The
 * framework later calls executeBindings, which takes and clears the flags, reads the item and
 * resolves colors through the root's context. It then pushes the title, colors, background and
 * separator visibility into the views. Bit 0x1 means the item changed and bit 0x2 means a full
 * refresh. The other bits are set inside executeBindings to choose which color branches are read.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.ButtonItem;

public class ItemButtonWithBackgroundBindingImpl extends ItemButtonWithBackgroundBinding {

    /**
     * There are no included layouts and no id map, so mapBindings finds all three views by their
     * binding tags.
     */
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
    @NonNull
    private final View mboundView2;

    public ItemButtonWithBackgroundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: index 0 is the root layout, 1 is the button and 2 is the
        // separator view, and the private constructor unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemButtonWithBackgroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero, so there are no observable fields to watch and
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            );
        // Each binding tag is cleared once its view is captured, and setRootTag then ties this
        // binding to the root view.
        this.button.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the views show the item or, before any item is set,
        // the null-item defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags rather than ORing into them, which drops any
                // pending item or branch bits. Bit 0x2 alone still passes every 0x3 check in
                // executeBindings, so all views are rewritten.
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
        // Any id other than 3 returns false and leaves the item untouched. A non-null object that
        // is not a ButtonItem throws ClassCastException at the cast.
        boolean variableSet = true;
        // 3 is the variable id of "item"
        if (3 == variableId) {
            setItem((ButtonItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ButtonItem Item) {
        // The field is written before bit 0x1 is set, so the next binding pass, which reads mItem
        // after taking the flags, sees the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires a change for bindable property id 3, the item, and then queues the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a change that arrives during this
        // pass schedules a fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        boolean itemSeparatorVisible = false;
        boolean itemDisabled = false;
        ButtonItem item = mItem;
        int itemButtonColor = 0;
        int itemBackgroundColor = 0;
        int itemTextColor = 0;
        int rootGetContextGetColorItemBackgroundColor = 0;
        int rootGetContextGetColorItemButtonColor = 0;
        int rootGetContextGetColorItemTextColor = 0;
        int itemSeparatorVisibleVIEWGONE = 0;
        int itemDisabledColorColorDimmedItemTextColor = 0;
        int itemDisabledColorColorDimmedItemButtonColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item the title stays null, both booleans stay false and every color
                // id stays 0.
                if (item != null) {
                    // read item.backgroundColor
                    itemBackgroundColor = item.getBackgroundColor();
                    // read item.separatorVisible
                    itemSeparatorVisible = item.getSeparatorVisible();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.disabled
                    itemDisabled = item.isDisabled();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSeparatorVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemDisabled) {
                        // Example: binding a disabled item via setItem starts from 0x1 and becomes
                        // 0x89 here. The 0x40 and 0x4 blocks below are then skipped, and the
                        // dimmed color is used for both the text and the tint.
                        dirtyFlags |= 0x88L;
                }
                else {
                        dirtyFlags |= 0x44L;
                }
            }

                // The item's backgroundColor is used as a color resource id and resolved against
                // the root view's context.
                rootGetContextGetColorItemBackgroundColor = getRoot().getContext().getColor(itemBackgroundColor);
                // read item.separatorVisible ? View.VISIBLE : View.GONE
                itemSeparatorVisibleVIEWGONE = (itemSeparatorVisible) ? View.VISIBLE : View.GONE;
        }
        // button color is only needed when the item is not disabled
        if ((dirtyFlags & 0x40L) != 0) {
                if (item != null) {
                    // read item.buttonColor
                    itemButtonColor = item.getButtonColor();
                }
                // The button color id from the item is resolved to a color value through the
                // context, the same way as the background color.
                rootGetContextGetColorItemButtonColor = getRoot().getContext().getColor(itemButtonColor);
        }
        // text color is only needed when the item is not disabled
        if ((dirtyFlags & 0x4L) != 0) {
                if (item != null) {
                    // read item.textColor
                    itemTextColor = item.getTextColor();
                }
                rootGetContextGetColorItemTextColor = getRoot().getContext().getColor(itemTextColor);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // read item.disabled ? @color/colorDimmed : item.textColor
                itemDisabledColorColorDimmedItemTextColor = (itemDisabled) ? getColorFromResource(button, R.color.colorDimmed) : rootGetContextGetColorItemTextColor;
                // read item.disabled ? @color/colorDimmed : item.buttonColor
                itemDisabledColorColorDimmedItemButtonColor = (itemDisabled) ? getColorFromResource(button, R.color.colorDimmed) : rootGetContextGetColorItemButtonColor;
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // The background tint list is applied only on API 21 and later; on older builds
                // this step is skipped.
                if (getBuildSdkInt() >= 21) {
                    this.button.setBackgroundTintList(Converters.convertColorToColorStateList(itemDisabledColorColorDimmedItemButtonColor));
                }
            // setter for button :: item.title
            TextViewBindingAdapter.setText(this.button, itemTitle);
            // setter for button :: item.textColor
            this.button.setTextColor(itemDisabledColorColorDimmedItemTextColor);
            // setter for mboundView0 :: item.backgroundColor
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(rootGetContextGetColorItemBackgroundColor));
            // setter for mboundView2 :: visible
            this.mboundView2.setVisibility(itemSeparatorVisibleVIEWGONE);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this value with 0x2
     * before any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
