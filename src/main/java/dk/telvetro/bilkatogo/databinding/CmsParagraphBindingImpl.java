/*
 * Binds a Paragraph to a LinearLayout that holds one text view, using only the item's hasMarginTop
 * flag. setItem and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * clears them under the lock, turns the flag into a top-margin dimension and a top padding, and
 * applies both to the root layout through BindingAdaptersKt. The paragraph text view gets nothing
 * from the item in this class.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;

public class CmsParagraphBindingImpl extends CmsParagraphBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The text view has no bound value, so it is found by its id into slot 1. Only the root
        // has its tag cleared.
        sViewsWithIds.put(R.id.txtParagraph, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CmsParagraphBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has two slots: 0 is the root LinearLayout and 1 the paragraph text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CmsParagraphBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the margin and padding are applied even without an item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and 0x1 comes from setItem. Either one passes the
                // 0x3 test in executeBindings.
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
        // Variable id 3 matches the id raised in setItem. Any other id returns false.
        if (3 == variableId) {
            setItem((dk.telvetro.bilkatogo.model.uimodel.cms.Paragraph) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null item is accepted and leads to no margin and zero top padding on the next pass.
     */
    public void setItem(@Nullable dk.telvetro.bilkatogo.model.uimodel.cms.Paragraph Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so nothing is observed and this always returns false.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setItem that arrives
            // mid-pass schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.telvetro.bilkatogo.model.uimodel.cms.Paragraph item = mItem;
        float mboundView0RnothingmboundView0RmarginMediumLargeMboundView0RmarginMediumSmall = 0;
        int mboundView0RpaddingTopInteger0Integer24 = 0;
        boolean itemHasMarginTop = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item, hasMarginTop stays false, which selects margin_0dp and a top
                // padding of 0.
                if (item != null) {
                    // read item.hasMarginTop
                    itemHasMarginTop = item.getHasMarginTop();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemHasMarginTop) {
                        // 0x28 sets two branch bits at once, one for each of the two choices that
                        // read hasMarginTop; 0x14 does the same for the false branch.
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }
                // top padding: 24 with a top margin, otherwise 0
                mboundView0RpaddingTopInteger0Integer24 = ((itemHasMarginTop) ? (24) : (0));


                // getDimension returns pixels as a float. For example, true reads margin_24dp and
                // false reads margin_0dp.
                if(itemHasMarginTop) {
                    // read @dimen/margin_24dp
                    mboundView0RnothingmboundView0RmarginMediumLargeMboundView0RmarginMediumSmall = mboundView0.getResources().getDimension(R.dimen.margin_24dp);
                }
                else {
                    // read @dimen/margin_0dp
                    mboundView0RnothingmboundView0RmarginMediumLargeMboundView0RmarginMediumSmall = mboundView0.getResources().getDimension(R.dimen.margin_0dp);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            dk.telvetro.bilkatogo.util.BindingAdaptersKt.setLayoutMarginTop(this.mboundView0, mboundView0RnothingmboundView0RmarginMediumLargeMboundView0RmarginMediumSmall);
            // Margin is applied before padding. Only the second padding argument varies; 16, 24
            // and 16 are fixed. Example: hasMarginTop true passes 16, 24, 24, 16; false passes 16,
            // 0, 24, 16.
            dk.telvetro.bilkatogo.util.BindingAdaptersKt.setCustomPadding(this.mboundView0, 16, mboundView0RpaddingTopInteger0Integer24, 24, 16);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
