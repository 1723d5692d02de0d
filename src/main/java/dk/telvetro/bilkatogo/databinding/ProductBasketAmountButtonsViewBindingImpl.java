/*
 * Binds a product's basket amount to a row of amount controls: an add-to-basket button, two amount
 * text views and the amount buttons container. Setting a product, or invalidating everything, sets
 * bits in a dirty mask under a lock and requests a rebind. executeBindings later takes that mask,
 * reads the product amount once and pushes text and visibility to the views. Views are located
 * through a seven-slot array: slots 4 to 6 come from the id table below, the lower slots from the
 * layout's tagged views.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;

public class ProductBasketAmountButtonsViewBindingImpl extends ProductBasketAmountButtonsViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the seven-entry bindings array filled by mapBindings, so
     * containerAmountButtons lands in slot 4 and the decrease and increase buttons in slots 5 and
     * 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.containerAmountButtons, 4);
        sViewsWithIds.put(R.id.btnDecrease, 5);
        sViewsWithIds.put(R.id.btnIncrease, 6);
    }

    public ProductBasketAmountButtonsViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super means no observable local fields are tracked, which is why
     * onFieldChange never has work to do.
     */
    private ProductBasketAmountButtonsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views, so the tags no longer carry
        // that value once binding starts.
        this.btnAddToBasket.setTag(null);
        this.parentProductAmountButtonsView.setTag(null);
        this.txtAmount.setTag(null);
        this.txtAmountConstant.setTag(null);
        setRootTag(root);
        // Forces a first executeBindings even when no product is ever set, so the views start from
        // the amount-zero state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for "everything"; together with the product bit 0x1 it forms the
                // 0x3 mask that executeBindings tests, so either bit alone triggers a full rebind.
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
        // Variable id 7 is the product; any other id is ignored and reported back as false, so a
        // caller can tell the variable does not belong to this layout.
        if (7 == variableId) {
            setProduct((dk.telvetro.bilkatogo.model.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable dk.telvetro.bilkatogo.model.Product Product) {
        // The field is written before the dirty bit is set, so a rebind that sees bit 0x1 also
        // sees the new product.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered with this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under the same lock that setters use, so a product set
        // while binding is in progress sets a fresh bit and causes another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.telvetro.bilkatogo.model.Product product = mProduct;
        java.lang.String productProductAmountToString = null;
        int productProductAmountInt0Int4Int0 = 0;
        int btnAddToBasketVisibility = 0;
        long productProductAmount = 0;
        boolean productProductAmountInt0 = false;
        boolean showAddToBasket = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null product is treated like an amount of 0: the text becomes "0" and the
                // zero-amount visibility rules apply.
                if (product != null) {
                    // read product.productAmount
                    productProductAmount = product.getProductAmount();
                }


                // read (product.productAmount == 0)
                productProductAmountInt0 = (productProductAmount) == (0L);
                // read String.valueOf(product.productAmount)
                productProductAmountToString = java.lang.String.valueOf(productProductAmount);
            if((dirtyFlags & 0x3L) != 0) {
                if(productProductAmountInt0) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }


                // read (product.productAmount == 0) ? 4 : 0
                productProductAmountInt0Int4Int0 = ((productProductAmountInt0) ? (4) : (0));

                // the add button is only shown when nothing is in the basket and the amount buttons are invisible
                showAddToBasket = productProductAmountInt0 && this.containerAmountButtons.getVisibility() == 4;
            if((dirtyFlags & 0x3L) != 0) {
                if(showAddToBasket) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // With amount 0 and an invisible container the add button is VISIBLE (0). With
                // amount 2 it is INVISIBLE (4) whatever the container's state.
                btnAddToBasketVisibility = ((showAddToBasket) ? (0) : (4));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.btnAddToBasket.setVisibility(btnAddToBasketVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAmount, productProductAmountToString);
            this.txtAmountConstant.setVisibility(productProductAmountInt0Int4Int0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAmountConstant, productProductAmountToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
