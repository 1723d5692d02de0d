/*
 * Binds a BasketSummaryContainer model onto the basket summary layout, which holds a checkout
 * button, price and VAT texts, several show/hide containers and three included item_basket_summary
 * rows. setItem stores the model, raises dirty bit 0x1 and asks for a rebind, while invalidateAll
 * raises bit 0x2 and also invalidates the three child row bindings. executeBindings takes a
 * snapshot of the dirty flags and clears them under the lock, reads each model field once, and
 * derives visibility, colour and text from the paid, confirmation, secondary-payment and voucher
 * state. It then writes those values to the views and runs the child bindings last, so the rows
 * refresh in the same pass.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;

public class ContainerBasketSummaryBindingImpl extends ContainerBasketSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size of 19 matches the slot count later passed to mapBindings. setIncludes on index
        // 0 says the root view holds three item_basket_summary includes, and their bindings fill
        // slots 16, 17 and 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"item_basket_summary", "item_basket_summary", "item_basket_summary"},
            new int[] {16, 17, 18},
            new int[] {R.layout.item_basket_summary, R.layout.item_basket_summary, R.layout.item_basket_summary});
        // No view is found by id alone, so every view below is reached through the layout's tag
        // indexes.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final dk.telvetro.bilkatogo.databinding.ItemBasketSummaryBinding mboundView01;
    @NonNull
    private final dk.telvetro.bilkatogo.databinding.ItemBasketSummaryBinding mboundView02;
    @NonNull
    private final dk.telvetro.bilkatogo.databinding.ItemBasketSummaryBinding mboundView03;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;

    public ContainerBasketSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a 19-slot array. The private constructor
        // then casts each slot by index, so slot numbers must keep matching the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ContainerBasketSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing inside the model is observed. Changes made inside
        // a BasketSummaryContainer only reach the screen after setItem or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // The binding tags that mapBindings used to find each view are cleared once the view is
        // captured in a field.
        this.btnGoToCheckout.setTag(null);
        this.containerSpecifications.setTag(null);
        this.containerVoucher.setTag(null);
        this.llSecondaryContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (dk.telvetro.bilkatogo.databinding.ItemBasketSummaryBinding) bindings[16];
        // This registers the include as a child of this binding, so a rebind request from the row
        // goes through this parent.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (dk.telvetro.bilkatogo.databinding.ItemBasketSummaryBinding) bindings[17];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (dk.telvetro.bilkatogo.databinding.ItemBasketSummaryBinding) bindings[18];
        setContainedBinding(this.mboundView03);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.txtCurrency.setTag(null);
        this.txtMomsCurrency.setTag(null);
        this.txtMomsOrder.setTag(null);
        this.txtOrderMomsPrice.setTag(null);
        this.txtOrderTotalPrice.setTag(null);
        this.txtTotalBasket.setTag(null);
        this.txtTotalOrder.setTag(null);
        // This stores the binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Forces a first pass, so that even with no item set the views start from the null-item
        // defaults computed in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for "everything". Plain assignment is enough because
                // executeBindings treats 0x2 and the item bit 0x1 alike through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        // The rows are invalidated too; otherwise they would keep their old state when only the
        // parent is refreshed.
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding's own flags or any of the three child bindings still has
        // pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the item variable. Any other id returns false and leaves this binding
        // untouched.
        if (3 == variableId) {
            setItem((dk.telvetro.bilkatogo.model.BasketSummaryContainer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable dk.telvetro.bilkatogo.model.BasketSummaryContainer Item) {
        // The field is stored before the dirty bit is raised, so the rebind that follows reads the
        // new model. notifyPropertyChanged(3) then tells listeners of the item property.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same lifecycle owner is passed to each included row so that they follow this
        // binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock means a setItem that arrives during this pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemHasSecondaryPaymentOption = false;
        boolean itemConfirmation = false;
        boolean itemPaid = false;
        boolean notItemPaid = false;
        boolean itemPriceVatNull = false;
        boolean itemGlobalVouchersNotNull = false;
        boolean itemGlobalVouchersSizeAboveZero = false;
        boolean containerVoucherShown = false;
        int itemMinHeight = 0;
        int itemGlobalVouchersSize = 0;
        long itemPrice = 0;
        long unboxedItemPriceVat = 0;
        java.lang.Long itemPriceVat = null;
        java.lang.String itemPriceText = null;
        java.lang.String itemPriceVatText = null;
        java.lang.String btnGoToCheckoutText = null;
        int btnGoToCheckoutColorFromResource = 0;
        int itemHasSecondaryPaymentOptionVISIBLEGONE = 0;
        int itemHasSecondaryPaymentOptionGONEVISIBLE = 0;
        int itemConfirmationGONEVISIBLE = 0;
        int itemPriceVatNullGONEVISIBLE = 0;
        int itemPaidGONEVISIBLE = 0;
        int itemPaidVISIBLEGONE = 0;
        int notItemPaidGONEVISIBLE = 0;
        int itemPaidINVISIBLEVISIBLE = 0;
        int itemPaidVISIBLEINVISIBLE = 0;
        int containerVoucherVisibility = 0;
        java.util.ArrayList<dk.telvetro.bilkatogo.model.GlobalDiscountItem> itemGlobalVouchers = null;
        dk.telvetro.bilkatogo.model.BasketSummaryItem itemProductsLine = null;
        dk.telvetro.bilkatogo.model.BasketSummaryItem itemSavingsLine = null;
        dk.telvetro.bilkatogo.model.BasketSummaryItem itemBilkaPlusSavingsLine = null;
        dk.telvetro.bilkatogo.model.BasketSummaryContainer Item = mItem;

        // Runs on an item change (0x1) or a full invalidate (0x2). With a null item, every read is
        // skipped: booleans stay false, price stays 0 and priceVat stays null, so the button comes
        // out green with go_to_payment text and the VAT price is hidden.
        if ((dirtyFlags & 0x3L) != 0) {

                if (Item != null) {
                    // read item.savingsLine
                    itemSavingsLine = Item.getSavingsLine();
                    // read item.MinHeight
                    itemMinHeight = Item.getMinHeight();
                    // read item.HasSecondaryPaymentOption
                    itemHasSecondaryPaymentOption = Item.getHasSecondaryPaymentOption();
                    // read item.confirmation
                    itemConfirmation = Item.isConfirmation();
                    // read item.priceVat
                    itemPriceVat = Item.getPriceVat();
                    // read item.bilkaPlusSavingsLine
                    itemBilkaPlusSavingsLine = Item.getBilkaPlusSavingsLine();
                    // read item.paid
                    itemPaid = Item.isPaid();
                    // read item.globalVouchers
                    itemGlobalVouchers = Item.getGlobalVouchers();
                    // read item.productsLine
                    itemProductsLine = Item.getProductsLine();
                    // read item.price
                    itemPrice = Item.getPrice();
                }
            // Each condition ORs extra bits into the local copy to record which branch it took;
            // these bits never reach mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemHasSecondaryPaymentOption) {
                        dirtyFlags |= 0x200080L;
                } else {
                        dirtyFlags |= 0x100040L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemConfirmation) {
                        dirtyFlags |= 0x2000000L;
                } else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemPaid) {
                        dirtyFlags |= 0x2882a200L;
                } else {
                        dirtyFlags |= 0x14415100L;
                }
            }

                // read item.HasSecondaryPaymentOption ? VISIBLE : GONE
                itemHasSecondaryPaymentOptionVISIBLEGONE = itemHasSecondaryPaymentOption ? android.view.View.VISIBLE : android.view.View.GONE;
                // read item.HasSecondaryPaymentOption ? GONE : VISIBLE
                itemHasSecondaryPaymentOptionGONEVISIBLE = itemHasSecondaryPaymentOption ? android.view.View.GONE : android.view.View.VISIBLE;
                // read item.confirmation ? GONE : VISIBLE
                itemConfirmationGONEVISIBLE = itemConfirmation ? android.view.View.GONE : android.view.View.VISIBLE;
                // read item.priceVat == null
                itemPriceVatNull = (itemPriceVat) == (null);
                // read item.priceVat
                unboxedItemPriceVat = androidx.databinding.ViewDataBinding.safeUnbox(itemPriceVat);
                // read item.paid ? GONE : VISIBLE
                itemPaidGONEVISIBLE = itemPaid ? android.view.View.GONE : android.view.View.VISIBLE;
                // read !item.paid
                notItemPaid = !itemPaid;
                // read item.paid ? VISIBLE : GONE
                itemPaidVISIBLEGONE = itemPaid ? android.view.View.VISIBLE : android.view.View.GONE;
                // read item.paid ? R.color.colorPrimaryBlue : R.color.colorPrimaryGreen
                btnGoToCheckoutColorFromResource = getColorFromResource(this.btnGoToCheckout, itemPaid ? R.color.colorPrimaryBlue : R.color.colorPrimaryGreen);
                // read item.paid ? R.string.add_all_items_to_cart : R.string.go_to_payment
                btnGoToCheckoutText = itemPaid ? this.btnGoToCheckout.getResources().getString(R.string.add_all_items_to_cart) : this.btnGoToCheckout.getResources().getString(R.string.go_to_payment);
                // read item.paid ? INVISIBLE : VISIBLE
                itemPaidINVISIBLEVISIBLE = itemPaid ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                // read item.paid ? VISIBLE : INVISIBLE
                itemPaidVISIBLEINVISIBLE = itemPaid ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                // read item.globalVouchers != null
                itemGlobalVouchersNotNull = (itemGlobalVouchers) != (null);
                // read produceSinglePrice(item.price)
                itemPriceText = dk.telvetro.bilkatogo.util.UtilsKt.produceSinglePrice(itemPrice);
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemPriceVatNull) {
                            dirtyFlags |= 0x800L;
                    } else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(notItemPaid) {
                            dirtyFlags |= 0x80000L;
                    } else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            // Bit 0x20 is set only when globalVouchers is non-null, and it gates the size() call
            // below so a null list is never dereferenced.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemGlobalVouchersNotNull) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read item.priceVat == null ? GONE : VISIBLE
                itemPriceVatNullGONEVISIBLE = itemPriceVatNull ? android.view.View.GONE : android.view.View.VISIBLE;
                // read produceSinglePrice(item.priceVat)
                itemPriceVatText = dk.telvetro.bilkatogo.util.UtilsKt.produceSinglePrice(unboxedItemPriceVat);
                // read !item.paid ? GONE : VISIBLE
                notItemPaidGONEVISIBLE = notItemPaid ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // For example, a list of 2 vouchers gives size 2 > 0, which is true, so containerVoucher
        // becomes VISIBLE. An empty list gives false, which means GONE. A null list skips this
        // block and leaves the flag false.
        if ((dirtyFlags & 0x20L) != 0) {

                if (itemGlobalVouchers != null) {
                    // read item.globalVouchers.size()
                    itemGlobalVouchersSize = itemGlobalVouchers.size();
                }
                // read item.globalVouchers.size() > 0
                itemGlobalVouchersSizeAboveZero = (itemGlobalVouchersSize) > (0);
        }
        // The non-null check is repeated so that the size result counts only when the list
        // existed.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (item.globalVouchers != null) ? (item.globalVouchers.size() > 0) : false
                containerVoucherShown = itemGlobalVouchersNotNull ? itemGlobalVouchersSizeAboveZero : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(containerVoucherShown) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }
                containerVoucherVisibility = containerVoucherShown ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // All view writes happen in one block under the same mask, so the screen always reflects a
        // single snapshot of the model.
        if ((dirtyFlags & 0x3L) != 0) {

                // The colour resource is resolved against the button and converted to a drawable
                // for the background: colorPrimaryBlue when paid, colorPrimaryGreen when not.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnGoToCheckout, androidx.databinding.adapters.Converters.convertColorToDrawable(btnGoToCheckoutColorFromResource));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnGoToCheckout, btnGoToCheckoutText);
                // The button and mboundView15 share the confirmation visibility, so a confirmation
                // item hides both.
                this.btnGoToCheckout.setVisibility(itemConfirmationGONEVISIBLE);
                dk.telvetro.bilkatogo.util.BindingAdaptersKt.setMinimumHeight(this.containerSpecifications, itemMinHeight);
                this.containerVoucher.setVisibility(containerVoucherVisibility);
                this.llSecondaryContainer.setVisibility(itemHasSecondaryPaymentOptionVISIBLEGONE);
                this.mboundView01.setItem(itemProductsLine);
                this.mboundView02.setItem(itemSavingsLine);
                this.mboundView03.setItem(itemBilkaPlusSavingsLine);
                // mboundView1 and txtTotalBasket mirror each other with INVISIBLE instead of GONE,
                // so the hidden one still keeps its space. When paid, mboundView1 shows and
                // txtTotalBasket is invisible; when unpaid, the reverse.
                this.mboundView1.setVisibility(itemPaidVISIBLEINVISIBLE);
                this.mboundView15.setVisibility(itemConfirmationGONEVISIBLE);
                this.mboundView4.setVisibility(itemHasSecondaryPaymentOptionGONEVISIBLE);
                // This adapter receives the raw long price, while txtOrderTotalPrice below gets
                // the string from produceSinglePrice.
                dk.telvetro.bilkatogo.util.BindingAdaptersKt.setPriceText(this.mboundView7, itemPrice);
                this.mboundView7.setVisibility(itemPaidGONEVISIBLE);
                // The value is GONE when not paid and VISIBLE when paid, so both currency labels
                // and the total price text appear only for paid orders.
                this.txtCurrency.setVisibility(notItemPaidGONEVISIBLE);
                this.txtMomsCurrency.setVisibility(notItemPaidGONEVISIBLE);
                this.txtMomsOrder.setVisibility(itemPaidVISIBLEGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOrderMomsPrice, itemPriceVatText);
                // When priceVat is null, safeUnbox has already turned it into 0, so the text is
                // produceSinglePrice(0), but the view is GONE.
                this.txtOrderMomsPrice.setVisibility(itemPriceVatNullGONEVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOrderTotalPrice, itemPriceText);
                this.txtOrderTotalPrice.setVisibility(notItemPaidGONEVISIBLE);
                this.txtTotalBasket.setVisibility(itemPaidINVISIBLEVISIBLE);
                this.txtTotalOrder.setVisibility(itemPaidVISIBLEGONE);
            // setAllCaps is only called on API 14 and above; on older SDKs txtTotalBasket keeps
            // its layout casing.
            if(getBuildSdkInt() >= 14) {
                // read (txtTotalBasket) setAllCaps(!item.paid)
                this.txtTotalBasket.setAllCaps(notItemPaid);
            }
        }
        // The child passes run outside the mask, after their setItem calls, so new lines bind now
        // and any child-only pending changes are also flushed.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
