/*
 * Copies every display property of a DefaultTextItem onto the outer layout and its text view in
 * one pass. setItem stores the item, raises bit 0x1 and schedules a rebind. executeBindings then
 * reads all the properties, resolves the colour resource ids against the views, converts the four
 * margins from dp to pixels with dpToPx and applies everything. The item is not observed, so a
 * change inside an existing item shows only after setItem is called again or the binding is
 * invalidated.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Sets the text, colours, gravity, margins and visibility of a DefaultTextItem; the holder re-sets
 * HTML text, underlining and clicks. Bit 0x1 means the item changed, bit 0x2 means a full rebind.
 */
public class DefaultTextItemBindingImpl extends DefaultTextItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id, so the array from mapBindings has only 2 slots: 0 is the
        // outer layout and 1 is the text.
        sViewsWithIds = null;
    }
    // views

    public DefaultTextItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DefaultTextItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.llDefault.setTag(null);
        this.txtDefault.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces any pending bits and lies inside the 0x3 mask, so a full rebind
                // applies every property again.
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
        // Only id 3 is accepted, and it goes to setItem; any other id returns false, which tells
        // the caller the variable does not belong to this layout.
        if (3 == variableId) {
            setItem((dk.telvetro.bilkatogo.model.DefaultTextItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable dk.telvetro.bilkatogo.model.DefaultTextItem Item) {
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
            // Copying and clearing the flags under the lock means an item set during binding
            // queues a new pass instead of being dropped.
            mDirtyFlags = 0;
        }
        // These defaults are what the views get for a null item: no text, gravity 0, colour 0 for
        // both text and background, GONE visibility and zero margins.
        java.lang.String itemText = null;
        int itemGravity = 0;
        int itemBackgroundColor = 0;
        int llDefaultAndroidColorItemBackgroundColor = 0;
        int itemTextColor = 0;
        int txtDefaultAndroidColorItemTextColor = 0;
        boolean itemIsVisible = false;
        int itemIsVisibleViewVISIBLEViewGONE = 0;
        float itemMarginTopDpToPx = 0f;
        float itemMarginBottomDpToPx = 0f;
        float itemMarginStartDpToPx = 0f;
        float itemMarginEndDpToPx = 0f;
        dk.telvetro.bilkatogo.model.DefaultTextItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.text
                    itemText = item.getText();
                    // read item.gravity
                    itemGravity = item.getGravity();
                    // read item.backgroundColor
                    itemBackgroundColor = item.getBackgroundColor();
                    // read item.textColor
                    itemTextColor = item.getTextColor();
                    // read item.isVisible
                    itemIsVisible = item.isVisible();
                    // read the margins, given in dp
                    itemMarginTopDpToPx = dk.telvetro.bilkatogo.util.ExtensionsKt.dpToPx(getRoot().getContext(), (float) item.getMarginTop());
                    itemMarginBottomDpToPx = dk.telvetro.bilkatogo.util.ExtensionsKt.dpToPx(getRoot().getContext(), (float) item.getMarginBottom());
                    itemMarginStartDpToPx = dk.telvetro.bilkatogo.util.ExtensionsKt.dpToPx(getRoot().getContext(), (float) item.getMarginStart());
                    itemMarginEndDpToPx = dk.telvetro.bilkatogo.util.ExtensionsKt.dpToPx(getRoot().getContext(), (float) item.getMarginEnd());
                }


                // read item.isVisible ? View.VISIBLE : View.GONE
                itemIsVisibleViewVISIBLEViewGONE = itemIsVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                // Colours are resource ids, so getColorFromResource runs only for a real item;
                // with a null item both colours stay 0.
                if (item != null) {
                    // read @color/(item.backgroundColor)
                    llDefaultAndroidColorItemBackgroundColor = getColorFromResource(llDefault, itemBackgroundColor);
                    // read @color/(item.textColor)
                    txtDefaultAndroidColorItemTextColor = getColorFromResource(txtDefault, itemTextColor);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Converters turns the colour into a drawable, so a colour of 0 gives a fully
            // transparent background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llDefault, androidx.databinding.adapters.Converters.convertColorToDrawable(llDefaultAndroidColorItemBackgroundColor));
            // For example, an item whose isVisible is false hides the whole row with GONE, so the
            // row takes no space, though its other properties are still applied.
            this.llDefault.setVisibility(itemIsVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDefault, itemText);
            this.txtDefault.setGravity(itemGravity);
            this.txtDefault.setTextColor(txtDefaultAndroidColorItemTextColor);
            // Margins go on the text view, not the outer layout, each as the pixel value computed
            // above.
            dk.telvetro.bilkatogo.util.BindingAdaptersKt.setLayoutMarginTop(this.txtDefault, itemMarginTopDpToPx);
            dk.telvetro.bilkatogo.util.BindingAdaptersKt.setLayoutMarginBottom(this.txtDefault, itemMarginBottomDpToPx);
            dk.telvetro.bilkatogo.util.BindingAdaptersKt.setLayoutMarginStart(this.txtDefault, itemMarginStartDpToPx);
            dk.telvetro.bilkatogo.util.BindingAdaptersKt.setLayoutMarginEnd(this.txtDefault, itemMarginEndDpToPx);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
