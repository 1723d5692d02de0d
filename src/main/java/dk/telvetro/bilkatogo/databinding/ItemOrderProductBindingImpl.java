/*
 * Shows one order-product row from an OrderProductItem. The constructor maps the inflated view
 * tree into a seven-slot array and passes the cast views to the superclass. setItem stores the
 * item and raises a dirty bit, and executeBindings later reads the item once and writes the title,
 * prices, quantity line, tag line, strike-through, padding and price gravity onto the views. One
 * dirty-flag word is shared between the setters, which raise bits, and executeBindings, which
 * snapshots and clears it. All access to it is synchronized on this. Any item change or
 * invalidateAll rebinds every view together, with no per-field tracking.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;

public class ItemOrderProductBindingImpl extends ItemOrderProductBinding {

    /**
     * Null means this layout has no nested bound layouts for mapBindings to set up.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two barriers have no binding expressions, so they are found by id and placed in
        // slots 5 and 6, which the constructor then casts to Barrier.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrierBottom, 5);
        sViewsWithIds.put(R.id.barrierRight, 6);
    }

    public ItemOrderProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 must be one more than the highest slot used: slots 0 to 4 come from tagged
        // bound views and slots 5 and 6 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemOrderProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type that mapBindings put at that index, or construction
        // fails with ClassCastException. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // These tags were only markers that let mapBindings locate the bound views. They are reset
        // to null here.
        this.parent.setTag(null);
        this.txtProduct.setTag(null);
        this.txtProductAmount.setTag(null);
        this.txtProductPrice.setTag(null);
        this.txtProductStatus.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Forces a first bind even before any item is set, so the views start from the null-item
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones start value instead of OR-ing into it. Either bit
                // inside mask 0x3 is enough to trigger a full bind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while setItem or invalidateAll has raised a bit that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3, the same id setItem notifies, is accepted. Other ids return false, and a
        // value of the wrong type under id 3 fails on the cast.
        if (3 == variableId) {
            setItem((dk.telvetro.bilkatogo.model.OrderProductItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable dk.telvetro.bilkatogo.model.OrderProductItem Item) {
        // The field is assigned before the dirty bit is raised, so the rebind that the bit
        // triggers reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change immediately, while requestRebind only schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no field change can ever ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setItem arriving during a bind
        // raises a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the item is null: amount 0 leaves the quantity line GONE and
        // the price centred vertically, and a null tag line hides the status text.
        long itemLinePrice = 0;
        long itemUnitPrice = 0;
        long itemAmount = 0;
        java.lang.String itemGetUnitPrice = null;
        java.lang.Boolean itemGetStrikeThrough = null;
        java.lang.String itemGetTagLine2 = null;
        java.lang.String itemTitle = null;
        java.lang.String itemGetLinePrice = null;
        boolean itemChildren = false;
        boolean tagLineNotNull = false;
        java.lang.String itemAmountInline = null;
        int tagLineNotNullViewVISIBLEViewGONE = 0;
        boolean amountIsGreaterOne = false;
        float paddingStart = 0;
        int amountIsGreaterOneAmountGtOneViewVISIBLEViewGONE = 0;
        float paddingTop = 0;
        long itemAmountSafeUnboxItemAmount = 0;
        int priceGravity = 0;
        dk.telvetro.bilkatogo.model.OrderProductItem item = mItem;

        // Example: amount 3, children false and tagLine null give the text "3 x " plus
        // produceSinglePrice(unitPrice), a VISIBLE quantity line, BOTTOM price gravity, a GONE
        // status, start padding margin_16dp and top padding margin_8dp.
        if ((dirtyFlags & 0x3L) != 0) {
                // read item != null ? item.linePrice : 0
                itemLinePrice = ((item) != null) ? item.getLinePrice() : itemLinePrice;
                // read item != null ? item.title : null
                itemTitle = ((item) != null) ? item.getTitle() : itemTitle;
                // read item != null ? item.tagLine : null
                itemGetTagLine2 = ((item) != null) ? item.getTagLine() : itemGetTagLine2;
                // read item != null ? item.unitPrice : 0
                itemUnitPrice = ((item) != null) ? item.getUnitPrice() : itemUnitPrice;
                // read item != null ? item.strikeThrough : null
                itemGetStrikeThrough = ((item) != null) ? item.getStrikeThrough() : itemGetStrikeThrough;
                // read item != null ? item.children : false
                itemChildren = ((item) != null) ? item.isChildren() : itemChildren;
                // read item != null ? item.amount : 0
                itemAmount = ((item) != null) ? item.getAmount() : itemAmount;
        if((dirtyFlags & 0x3L) != 0) {
            if(itemChildren) {
                    dirtyFlags |= 0x28L;
            }
            else {
                    dirtyFlags |= 0x14L;
            }
        }
                // read produceSinglePrice(item.linePrice)
                itemGetLinePrice = dk.telvetro.bilkatogo.util.UtilsKt.produceSinglePrice(itemLinePrice);
                // read item.tagLine != null
                tagLineNotNull = (itemGetTagLine2) != null;
                // read produceSinglePrice(item.unitPrice)
                itemGetUnitPrice = dk.telvetro.bilkatogo.util.UtilsKt.produceSinglePrice(itemUnitPrice);
                // read item.children ? R.dimen.margin_40dp : R.dimen.margin_16dp
                paddingStart = ((itemChildren) ? (parent.getResources().getDimension(R.dimen.margin_40dp)) : (parent.getResources().getDimension(R.dimen.margin_16dp)));
                // read item.children ? R.dimen.margin_0dp : R.dimen.margin_8dp
                paddingTop = ((itemChildren) ? (parent.getResources().getDimension(R.dimen.margin_0dp)) : (parent.getResources().getDimension(R.dimen.margin_8dp)));
                // read item.amount + " x " + produceSinglePrice(item.unitPrice)
                itemAmountInline = itemAmount + " x " + itemGetUnitPrice;
                // read item.amount > 1
                amountIsGreaterOne = (itemAmount) > (1);
                if((dirtyFlags & 0x3L) != 0) {
                    if(tagLineNotNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(amountIsGreaterOne) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read item.tagLine != null ? View.VISIBLE : View.GONE
                tagLineNotNullViewVISIBLEViewGONE = ((tagLineNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // itemAmount is a primitive, so the boxed value passed to safeUnbox is never null
                // and the result equals itemAmount. The gravity test therefore always agrees with
                // the quantity-visibility test.
                itemAmountSafeUnboxItemAmount = androidx.databinding.ViewDataBinding.safeUnbox(itemAmount);
                // read item.amount > 1 ? View.VISIBLE : View.GONE
                amountIsGreaterOneAmountGtOneViewVISIBLEViewGONE = ((amountIsGreaterOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x3L) != 0) {
                if(itemAmountSafeUnboxItemAmount > 1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read item.amount > 1 ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL
            priceGravity = ((itemAmountSafeUnboxItemAmount > 1) ? (android.view.Gravity.BOTTOM) : (android.view.Gravity.CENTER_VERTICAL));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.parent, paddingTop);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.parent, paddingStart);
            // The same strikeThrough value is applied to title, quantity and price, but not to the
            // status text.
            dk.telvetro.bilkatogo.util.BindingAdaptersKt.setStrike(this.txtProduct, itemGetStrikeThrough);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProduct, itemTitle);
            dk.telvetro.bilkatogo.util.BindingAdaptersKt.setStrike(this.txtProductAmount, itemGetStrikeThrough);
            this.txtProductAmount.setVisibility(amountIsGreaterOneAmountGtOneViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProductAmount, itemAmountInline);
            dk.telvetro.bilkatogo.util.BindingAdaptersKt.setStrike(this.txtProductPrice, itemGetStrikeThrough);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProductPrice, itemGetLinePrice);
            // The price sits at the bottom when the quantity line is shown, and is vertically
            // centred when that line is GONE.
            this.txtProductPrice.setGravity(priceGravity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProductStatus, itemGetTagLine2);
            this.txtProductStatus.setVisibility(tagLineNotNullViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
