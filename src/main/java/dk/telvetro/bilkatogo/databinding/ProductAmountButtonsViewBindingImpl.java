/*
 * Binds a Product to amount-control views: the amount text, whether the amount is shown, whether
 * add-to-basket is offered, and whether block info appears. setProduct and invalidateAll mark bits
 * in mDirtyFlags and schedule a rebind. executeBindings takes and clears the bits under the lock.
 * When the product bit or the full-refresh bit is set, it reads the amount, age code and block bit
 * once and derives every visibility from these values and the container's current visibility.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.Product;

public class ProductAmountButtonsViewBindingImpl extends ProductAmountButtonsViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These three views are found by id: the container goes into slot 5, decrease into slot 6
        // and increase into slot 7. They are not found through binding tags, so their tags are not
        // cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.containerAmountButtons, 5);
        sViewsWithIds.put(R.id.btnDecrease, 6);
        sViewsWithIds.put(R.id.btnIncrease, 7);
    }

    public ProductAmountButtonsViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8-slot array holds the root at 0, txtAmountConstant at 1, btnAddToBasket at 2,
        // btnBlockInfo at 3 and txtAmount at 4, and slots 5 to 7 come from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProductAmountButtonsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find the tag-located views.
        this.btnAddToBasket.setTag(null);
        this.btnBlockInfo.setTag(null);
        this.parentProductAmountButtonsView.setTag(null);
        this.txtAmount.setTag(null);
        this.txtAmountConstant.setTag(null);
        setRootTag(root);
        // Runs one full bind at construction, so visibilities and texts are set even without a
        // product.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only the full-refresh bit, which executeBindings handles like a product
                // change.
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
        // Accepts only the id that setProduct notifies. Any other id returns false.
        if (7 == variableId) {
            setProduct((Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the product, marks bit 0x1 under the lock, notifies observers and schedules a rebind.
     * The views update only when executeBindings runs.
     */
    public void setProduct(@Nullable Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setProduct during the bind schedules a
            // fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null product these defaults apply: amount 0, age code 0 and block bit 0, so the
        // amount reads as zero.
        dk.telvetro.bilkatogo.model.Product product = mProduct;
        long productProductAmount = 0L;
        boolean amountEntryIsZero = false;
        boolean amountEntryIsZeroContainerAmountButtonsVisibilityINVISIBLE = false;
        boolean amountEntryIsZeroProductBlocked = false;
        boolean showAddToBasket = false;
        int productAgeCode = 0;
        int productBlockbit = 0;
        boolean productBlocked = false;
        int txtAmountConstantVisibility = 0;
        int btnAddToBasketVisibility = 0;
        java.lang.String amountString = null;
        int btnBlockInfoVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // productBlocked is computed once from isProductBlocked with the age code and
                // block bit, and every later branch reuses it.
                if (product != null) {
                    // read product.blockbit
                    productBlockbit = product.getBlockbit();
                    // read product.productAmount
                    productProductAmount = product.getProductAmount();
                    // read product.ageCode
                    productAgeCode = product.getAgeCode();
                }


                // read product.productAmount == 0
                amountEntryIsZero = (productProductAmount) == (0);
                // read String.valueOf(product.productAmount)
                amountString = java.lang.String.valueOf(productProductAmount);


                // read UtilsKt.isProductBlocked(product.ageCode,product.blockbit)
                productBlocked = dk.telvetro.bilkatogo.util.UtilsKt.isProductBlocked(productAgeCode, productBlockbit);
                // Bits OR'd into the local dirtyFlags only choose branches in this pass. Only 0x8
                // is tested again, and none of them are stored back.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (amountEntryIsZero) {
                            dirtyFlags |= 0x220L;
                    }
                    else {
                            dirtyFlags |= 0x110L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (productBlocked) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read amountEntryIsZero && containerAmountButtons.getVisibility() == View.INVISIBLE
                amountEntryIsZeroContainerAmountButtonsVisibilityINVISIBLE = amountEntryIsZero && (this.containerAmountButtons.getVisibility() == android.view.View.INVISIBLE);
                // read productBlocked ? View.VISIBLE : View.INVISIBLE
                btnBlockInfoVisibility = ((productBlocked) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // Bit 0x8 means the amount is zero and the container is INVISIBLE. The container
                // state is read from the view at bind time and is not observed, so it only counts
                // when a product change or a full refresh runs this pass.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (amountEntryIsZeroContainerAmountButtonsVisibilityINVISIBLE) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }
        // For example, amount 3 with the product not blocked makes txtAmountConstant VISIBLE,
        // while amount 0 or a blocked product makes it INVISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read amountEntryIsZero || productBlocked
                amountEntryIsZeroProductBlocked = amountEntryIsZero || productBlocked;
                if ((dirtyFlags & 0x3L) != 0) {
                    if (amountEntryIsZeroProductBlocked) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read (amountEntryIsZero || productBlocked) ? View.INVISIBLE : View.VISIBLE
                txtAmountConstantVisibility = ((amountEntryIsZeroProductBlocked) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // This only runs when bit 0x8 is set, and otherwise showAddToBasket stays false.
        if ((dirtyFlags & 0x8L) != 0) {
                // read !productBlocked
                showAddToBasket = !(productBlocked);
        }
        // Add-to-basket appears only if the amount is zero, the container is INVISIBLE and the
        // product is not blocked. For example, amount 0, a hidden container and not blocked give
        // VISIBLE. Amount 0 with a blocked product gives INVISIBLE here and VISIBLE for
        // btnBlockInfo.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (amountEntryIsZero && containerAmountButtons.getVisibility() == View.INVISIBLE) ? (!productBlocked) : (false)
                showAddToBasket = ((amountEntryIsZeroContainerAmountButtonsVisibilityINVISIBLE) ? (showAddToBasket) : (false));
                if ((dirtyFlags & 0x3L) != 0) {
                    if (showAddToBasket) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                btnAddToBasketVisibility = ((showAddToBasket) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Both text views receive the same amount string, and txtAmount gets no visibility change.
        // The other views switch to INVISIBLE rather than GONE, so they keep their space in the
        // layout.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnAddToBasket.setVisibility(btnAddToBasketVisibility);
            this.btnBlockInfo.setVisibility(btnBlockInfoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAmount, amountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAmountConstant, amountString);
            this.txtAmountConstant.setVisibility(txtAmountConstantVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
