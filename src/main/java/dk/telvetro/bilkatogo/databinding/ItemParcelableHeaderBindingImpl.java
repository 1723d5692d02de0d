/*
 * Concrete header binding. It copies a ParcelableHeader's text, color and four margin values into
 * its single text view. The flow is the same as in other item bindings: setItem stores the item
 * and sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings clears the bits under the lock
 * and applies all values whenever either bit is set.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.telvetro.bilkatogo.util.BindingAdaptersKt;

public class ItemParcelableHeaderBindingImpl extends ItemParcelableHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The layout has no id-only views or includes, so both tables are null.
        sViewsWithIds = null;
    }

    public ItemParcelableHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough, because the root view is itself the header text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemParcelableHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        this.txtDefaultHeader.setTag(null);
        setRootTag(root);
        // Forces a first pass, so a header with no item still gets null text, color 0 and zero
        // spacing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Both bits fall under the 0x3 mask, so dropping a
                // pending 0x1 changes nothing.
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
        // Id 3 is the item variable. Any other id is reported as not handled.
        if (3 == variableId) {
            setItem((dk.telvetro.bilkatogo.model.ParcelableHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable dk.telvetro.bilkatogo.model.ParcelableHeader Item) {
        // The field is set before the flag and the rebind request, so the coming pass sees the new
        // header.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared in one locked step, so an update made during binding
            // schedules a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int parcelableHeaderMarginStart = 0;
        int parcelableHeaderMarginEnd = 0;
        int parcelableHeaderMarginBottom = 0;
        int parcelableHeaderColor = 0;
        java.lang.String parcelableHeaderText = null;
        dk.telvetro.bilkatogo.model.ParcelableHeader item = mItem;
        int parcelableHeaderMarginTop = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves the text null and the color and every margin at 0.
                if (item != null) {
                    // read item.marginStart
                    parcelableHeaderMarginStart = item.getMarginStart();
                    // read item.marginEnd
                    parcelableHeaderMarginEnd = item.getMarginEnd();
                    // read item.marginBottom
                    parcelableHeaderMarginBottom = item.getMarginBottom();
                    // read item.color
                    parcelableHeaderColor = item.getColor();
                    // read item.text
                    parcelableHeaderText = item.getText();
                    // read item.marginTop
                    parcelableHeaderMarginTop = item.getMarginTop();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.txtDefaultHeader, parcelableHeaderText);
            // The color goes through a project adapter rather than a standard text color setter.
            BindingAdaptersKt.setColor(this.txtDefaultHeader, parcelableHeaderColor);
            // The arguments are ordered start, top, bottom, end, which is not the order in which
            // the header's getters are read. The item's margin values are applied as padding on
            // the text view.
            BindingAdaptersKt.setCustomPadding(this.txtDefaultHeader, parcelableHeaderMarginStart, parcelableHeaderMarginTop, parcelableHeaderMarginBottom, parcelableHeaderMarginEnd);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
