/*
 * Binds a CheckoutSummaryContainer onto the checkout footer layout. setItem stores the model,
 * raises bit 0x1 and requests a rebind. executeBindings then reads totalPrice, placeAndTime,
 * hasSecondaryPaymentOption and businessPayment once and writes the two texts and four
 * visibilities. Nothing inside the model is observed, so updates need a new setItem or
 * invalidateAll.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;

public class ContainerCheckoutSummaryBindingImpl extends ContainerCheckoutSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views are found by id and given slots 6 to 8 so the base class can expose
        // them; executeBindings never writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llSecondaryContainer, 6);
        sViewsWithIds.put(R.id.btnShipOrderAndPay, 7);
        sViewsWithIds.put(R.id.txtInvalidCard, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    public ContainerCheckoutSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 9 slots: 0 to 5 are tagged views in the layout, and 6 to 8 come from the id
        // map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ContainerCheckoutSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root view, exposed as llFooter.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Only the tagged views have a binding tag to clear; the id-mapped views are left as they
        // are.
        this.llFooter.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.txtCheckoutFooterPlace.setTag(null);
        this.txtCheckoutFooterPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for "everything" and falls under the 0x3 mask that
                // executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included layouts, so only this binding's own flags decide the result.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the item variable; any other id returns false.
        if (3 == variableId) {
            setItem((dk.telvetro.bilkatogo.model.CheckoutSummaryContainer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable dk.telvetro.bilkatogo.model.CheckoutSummaryContainer Item) {
        // The model is stored before the bit is raised, so the scheduled pass reads it.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a setItem that arrives during
            // this pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTotalPrice = null;
        java.lang.String itemPlaceAndTime = null;
        boolean itemHasSecondaryPaymentOption = false;
        boolean itemBusinessPayment = false;
        int itemHasSecondaryPaymentOptionGONEVISIBLE = 0;
        int itemHasSecondaryPaymentOptionVISIBLEGONE = 0;
        int itemBusinessPaymentVISIBLEGONE = 0;
        int itemBusinessPaymentGONEVISIBLE = 0;
        dk.telvetro.bilkatogo.model.CheckoutSummaryContainer Item = mItem;

        // A null item leaves both strings null and both booleans false, so both texts are set to
        // null, txtCheckoutFooterPrice and mboundView5 show, and mboundView2 and mboundView4 are
        // hidden.
        if ((dirtyFlags & 0x3L) != 0) {

                if (Item != null) {
                    // read item.totalPrice
                    itemTotalPrice = Item.getTotalPrice();
                    // read item.HasSecondaryPaymentOption
                    itemHasSecondaryPaymentOption = Item.getHasSecondaryPaymentOption();
                    // read item.businessPayment
                    itemBusinessPayment = Item.isBusinessPayment();
                    // read item.placeAndTime
                    itemPlaceAndTime = Item.getPlaceAndTime();
                }
            // These OR operations only mark the chosen branches in the local copy; mDirtyFlags is
            // not changed.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemHasSecondaryPaymentOption) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemBusinessPayment) {
                        dirtyFlags |= 0x220L;
                } else {
                        dirtyFlags |= 0x110L;
                }
            }

                // read item.HasSecondaryPaymentOption ? GONE : VISIBLE
                itemHasSecondaryPaymentOptionGONEVISIBLE = itemHasSecondaryPaymentOption ? android.view.View.GONE : android.view.View.VISIBLE;
                // read item.HasSecondaryPaymentOption ? VISIBLE : GONE
                itemHasSecondaryPaymentOptionVISIBLEGONE = itemHasSecondaryPaymentOption ? android.view.View.VISIBLE : android.view.View.GONE;
                // read item.businessPayment ? VISIBLE : GONE
                itemBusinessPaymentVISIBLEGONE = itemBusinessPayment ? android.view.View.VISIBLE : android.view.View.GONE;
                // read item.businessPayment ? GONE : VISIBLE
                itemBusinessPaymentGONEVISIBLE = itemBusinessPayment ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // Example: with hasSecondaryPaymentOption true and businessPayment false, mboundView2 is
        // VISIBLE, txtCheckoutFooterPrice is GONE, mboundView4 is GONE and mboundView5 is VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (mboundView2) setVisibility(item.HasSecondaryPaymentOption ? VISIBLE : GONE)
                this.mboundView2.setVisibility(itemHasSecondaryPaymentOptionVISIBLEGONE);
                // read (mboundView4) setVisibility(item.businessPayment ? VISIBLE : GONE)
                this.mboundView4.setVisibility(itemBusinessPaymentVISIBLEGONE);
                // read (mboundView5) setVisibility(item.businessPayment ? GONE : VISIBLE)
                this.mboundView5.setVisibility(itemBusinessPaymentGONEVISIBLE);
                // read (txtCheckoutFooterPlace) setText(item.placeAndTime)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCheckoutFooterPlace, itemPlaceAndTime);
                // read (txtCheckoutFooterPrice) setText(item.totalPrice)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCheckoutFooterPrice, itemTotalPrice);
                // read (txtCheckoutFooterPrice) setVisibility(item.HasSecondaryPaymentOption ? GONE : VISIBLE)
                this.txtCheckoutFooterPrice.setVisibility(itemHasSecondaryPaymentOptionGONEVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
