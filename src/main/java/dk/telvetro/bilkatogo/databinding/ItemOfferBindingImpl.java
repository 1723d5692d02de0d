/*
 * Fills the offer row from an OfferItem. setItem and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, reads msg,
 * type and price, and then colours the offer text and shows or hides the price. The offer text
 * gets one colour pair when the type is OfferType.Offer and another pair for any other type or a
 * null item. The price view is hidden and emptied when there is no price.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;

public class ItemOfferBindingImpl extends ItemOfferBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; all three bound views are found by mapBindings through their
        // tags.
        sViewsWithIds = null;
    }

    public ItemOfferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, slot 2 is the price text and slot 1 is the offer text; this order
        // must match the superclass constructor parameters.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.parentOffer.setTag(null);
        this.txtOfferPriceBasket.setTag(null);
        this.txtOfferTextBasket.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigning 0x2 makes every test against the mask 0x3 in executeBindings pass, so all views
     * are rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only id 3 is handled; other ids return false, and a value that is not an OfferItem fails the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((dk.telvetro.bilkatogo.model.OfferItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * mItem is written before bit 0x1 is set, so the next executeBindings reads the new item.
     */
    @Override
    public void setItem(@Nullable dk.telvetro.bilkatogo.model.OfferItem Item) {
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
            mDirtyFlags = 0;
        }
        dk.telvetro.bilkatogo.model.OfferItem item = mItem;
        java.lang.Long ItemPrice = null;
        java.lang.String customItemMsg2 = null;
        dk.telvetro.bilkatogo.util.OfferType ItemType = null;
        boolean ItemPriceNull = false;
        boolean ItemTypeOfferValue = false;
        int colorForegroundTypeValue = 0;
        int colorBackgroundType = 0;
        int ItemPriceNullIntsafeUnboxItemPrice = 0;
        java.lang.String producedSinglePrice = null;
        java.lang.String priceText = null;

        // Either dirty bit (0x1 from setItem, 0x2 from invalidateAll) triggers a full recompute.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, type and price stay null, so the item counts as "not Offer"
                // and as "no price".
                if (item != null) {
                    // read item.msg
                    customItemMsg2 = item.getMsg();
                    // read item.type
                    ItemType = item.getType();
                    // read item.price
                    ItemPrice = item.getPrice();
                }
                // read [item.type == OfferType.Offer]
                ItemTypeOfferValue = (ItemType) == (dk.telvetro.bilkatogo.util.OfferType.Offer);
                // read [item.price == null]
                ItemPriceNull = (ItemPrice) == (null);

            if((dirtyFlags & 0x3L) != 0) {
                if(ItemTypeOfferValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // Bit 0x10 marks a non-null price and gates the produceSinglePrice call below.
            if((dirtyFlags & 0x3L) != 0) {
                if(ItemPriceNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read [item.type == OfferType.Offer] ? @color/colorPrimaryBlack : @color/colorWhite
            colorForegroundTypeValue = getColorFromResource(this.txtOfferTextBasket, ((ItemTypeOfferValue) ? (R.color.colorPrimaryBlack) : (R.color.colorWhite)));
            // read [item.type == OfferType.Offer] ? @color/colorPrimaryYellow : @color/colorPrimaryBlue
            colorBackgroundType = getColorFromResource(this.txtOfferTextBasket, ((ItemTypeOfferValue) ? (R.color.colorPrimaryYellow) : (R.color.colorPrimaryBlue)));
            // read [item.price == null] ? 8 : 0
            ItemPriceNullIntsafeUnboxItemPrice = ((ItemPriceNull) ? (8) : (0));
        }
            // Reached only when the price is non-null, so safeUnbox never has to turn null into 0
            // here.
            if((dirtyFlags & 0x10L) != 0) {
                // read Utils.produceSinglePrice(safeUnbox(item.price))
                producedSinglePrice = dk.telvetro.bilkatogo.util.UtilsKt.produceSinglePrice(androidx.databinding.ViewDataBinding.safeUnbox(ItemPrice));
            }

            // For example, a null price gives "" as the text and, through the ? 8 : 0 choice
            // above, visibility 8 (View.GONE); a non-null price gives visibility 0 (View.VISIBLE)
            // and the formatted price.
            if ((dirtyFlags & 0x3L) != 0) {
                    // read [item.price == null] ? "" : Utils.produceSinglePrice(safeUnbox(item.price))
                    priceText = ((ItemPriceNull) ? ("") : (producedSinglePrice));
            }
        if ((dirtyFlags & 0x3L) != 0) {

            this.txtOfferPriceBasket.setVisibility(ItemPriceNullIntsafeUnboxItemPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOfferPriceBasket, priceText);
            // The background is a plain colour drawable: colorPrimaryYellow for OfferType.Offer
            // and colorPrimaryBlue otherwise, resolved through txtOfferTextBasket's resources.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.txtOfferTextBasket, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBackgroundType));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOfferTextBasket, customItemMsg2);
            // The text colour pairs with that background: colorPrimaryBlack on Offer and
            // colorWhite otherwise.
            this.txtOfferTextBasket.setTextColor(colorForegroundTypeValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
