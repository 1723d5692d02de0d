/*
 * Binds a DefaultHeaderItem onto a single text view that is also the layout root, setting its
 * text, background color, text color, text size and padding from the item. setItem or
 * invalidateAll records a bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits under the lock and, if any are set, reads every item value and pushes all
 * of them to the view at once. Bit 0x1 means the item changed and 0x2 means a full refresh, so the
 * mask 0x3 catches both.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.DefaultHeaderItem;
import dk.telvetro.bilkatogo.util.BindingAdaptersKt;

public class SectionHeaderDefaultBindingImpl extends SectionHeaderDefaultBinding  {

    /**
     * Null tells mapBindings there are no included layouts and no extra id-only views to collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SectionHeaderDefaultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 makes mapBindings return a one-slot array, with the root text view at index
        // 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SectionHeaderDefaultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[0]
            );
        // Clears the tag mapBindings used to locate the view, now that the view is held in a
        // field.
        this.txtDefaultHeader.setTag(null);
        // Stores this binding on the root view, so a later bind or DataBindingUtil lookup returns
        // this instance instead of building a new one.
        setRootTag(root);
        // Runs last so that every view field is assigned before the first bind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR: it replaces the all-ones starting value
                // with the single refresh bit, which executeBindings handles the same as an item
                // change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or any setItem until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the same id setItem notifies. Any other id returns false, so the caller knows
        // this layout has no such variable.
        if (3 == variableId) {
            setItem((DefaultHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable DefaultHeaderItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the lock before requestRebind, so the scheduled pass sees it.
            // The view itself is not touched inside this call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, because the local field count passed to super is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together means a setItem arriving while binding runs sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DefaultHeaderItem item = mItem;
        String itemText = null;
        int itemMarginEnd = 0;
        int itemMarginBottom = 0;
        float textSize = 0f;
        int contextColorItemBackgroundColor = 0;
        int itemBackgroundColor = 0;
        int itemMarginTop = 0;
        int itemColor = 0;
        boolean itemTextIsEmpty = false;
        int itemMarginStart = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item the values keep their defaults: null text, zero colors and zero
                // padding.
                if (item != null) {
                    // read item.backgroundColor
                    itemBackgroundColor = item.getBackgroundColor();
                    // read item.marginTop
                    itemMarginTop = item.getTopMargin();
                    // read item.marginEnd
                    itemMarginEnd = item.getMarginEnd();
                    // read item.marginBottom
                    itemMarginBottom = item.getBottomMargin();
                    // read item.marginStart
                    itemMarginStart = item.getHorizontalMargin();
                    // read item.color
                    itemColor = item.getColor();
                    // read item.text
                    itemText = item.getText();
                }


                // read context.getColor(item.backgroundColor)
                contextColorItemBackgroundColor = getRoot().getContext().getColor(itemBackgroundColor);
                // read item.text == ""
                itemTextIsEmpty = "".equals(itemText);
            // itemTextIsEmpty decides the size below. Example: text "" gives true, so
            // text_size_0sp is used. Any other text, null included, gives false and
            // text_size_12sp.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemTextIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.text == "" ? @dimen/text_size_0sp : @dimen/text_size_12sp
                textSize = txtDefaultHeader.getResources().getDimension(itemTextIsEmpty ? R.dimen.text_size_0sp : R.dimen.text_size_12sp);
        }
        // getDimension yields pixels, and TextViewBindingAdapter.setTextSize applies the value as
        // pixels. setCustomPadding takes start, top, bottom and end in that order, with start read
        // from getHorizontalMargin.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.txtDefaultHeader, itemText);
            ViewBindingAdapter.setBackground(this.txtDefaultHeader, Converters.convertColorToDrawable(contextColorItemBackgroundColor));
            BindingAdaptersKt.setColor(this.txtDefaultHeader, itemColor);
            TextViewBindingAdapter.setTextSize(this.txtDefaultHeader, textSize);
            BindingAdaptersKt.setCustomPadding(this.txtDefaultHeader, itemMarginStart, itemMarginTop, itemMarginBottom, itemMarginEnd);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
