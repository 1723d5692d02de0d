/*
 * Binds one Order onto the seven tagged views of the item_order row. setOrder records the order,
 * marks it dirty and requests a rebind; the framework later calls executeBindings, which snapshots
 * and clears the dirty bits, reads each needed Order field once, derives texts, visibilities,
 * colours and a margin, and pushes them to the views in one block. mDirtyFlags is the state every
 * method shares, guarded by synchronizing on the binding itself. Bits 0 and 1 mean the order
 * changed or everything is invalid; the higher bits record which branch of each conditional
 * expression was taken.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.CompanyModel;
import dk.telvetro.bilkatogo.model.Order;
import dk.telvetro.bilkatogo.model.OrderPickUpZone;
import dk.telvetro.bilkatogo.util.BindingAdaptersKt;
import dk.telvetro.bilkatogo.util.UtilsKt;

public class ItemOrderBindingImpl extends ItemOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so mapBindings finds views purely by their
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the number of tagged views in the layout; mapBindings returns them in an array
        // indexed by tag number, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields; the array maps index 5 to the image, 1 to cost, 3 to id, 2
        // to product amount, 6 to status and 4 to the pickup text, while index 0 is the
        // RelativeLayout root.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Each view's tag is cleared after lookup, so the tags used to find views do not stay on
        // them.
        this.imgBusiness.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtOrderCost.setTag(null);
        this.txtOrderId.setTag(null);
        this.txtOrderProductAmount.setTag(null);
        this.txtOrderStatus.setTag(null);
        this.txtPickupTimeLocation.setTag(null);
        // Stores this binding on the root so later bind calls on the same view can find it.
        setRootTag(root);
        // Forces a first full bind; this replaces the all-ones initial flag value with just bit 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: bit 1 alone lies inside the 0x3 mask that
                // executeBindings tests, so every derived value is recomputed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings to consult, so any set bit means work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the "order" variable
        if (4 == variableId) {
            // The cast throws ClassCastException if a caller passes something other than an Order
            // under id 4.
            setOrder((dk.telvetro.bilkatogo.model.Order) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable dk.telvetro.bilkatogo.model.Order Order) {
        // Written before the dirty bit is raised, so the pass requested below reads this order.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs listeners of the bindable order property; it does not touch the views itself.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then clear under the lock: a setOrder arriving during this pass sets bits
            // afresh and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Order order = mOrder;
        java.lang.String orderOrderDisplayedStatus = null;
        int orderIsMuahOrderViewGONEViewVISIBLE = 0;
        int orderStatusTextColor = 0;
        int orderStatusBackgroundColor = 0;
        float txtOrderStatusMarginStart = 0f;
        java.lang.String orderHistoryDeliveryInfo = null;
        java.lang.String txtOrderProductAmountText = null;
        java.lang.String txtOrderIdText = null;
        boolean orderIsMuahOrder = false;
        int orderOrganisationViewGONEViewVISIBLE = 0;
        java.lang.String txtOrderCostText = null;

        // Bits 0 or 1 mean the order was replaced or all bindings invalidated; only then are the
        // order's fields read. With a null order every local keeps its default, so the image is
        // hidden, the amount text is built from 0, the price from 0 and the status margin is 16dp.
        if ((dirtyFlags & 0x3L) != 0) {
            long orderTotalProductAmount = 0;
            java.lang.String orderOrderId = null;
            CompanyModel orderOrganisation = null;
            java.lang.String orderDeliveryMessage = null;
            OrderPickUpZone orderPickUpZone = null;
            java.lang.String orderPickUpZoneString = null;
            boolean orderPickUpZoneHomeDelivery = false;
            java.lang.String orderPickUpZoneRecipientName = null;

                if (order != null) {
                    // read order.totalProductAmount
                    orderTotalProductAmount = order.getTotalProductAmount();
                    // read order.isMuahOrder()
                    orderIsMuahOrder = order.isMuahOrder();
                    // read order.orderId
                    orderOrderId = order.getOrderId();
                    // read order.organisation
                    orderOrganisation = order.getOrganisation();
                    // read order.deliveryMessage
                    orderDeliveryMessage = order.getDeliveryMessage();
                    // read order.pickUpZone
                    orderPickUpZone = order.getPickUpZone();
                    // read order.pickUpZoneString
                    orderPickUpZoneString = order.getPickUpZoneString();
                    // read order.orderDisplayedStatus
                    orderOrderDisplayedStatus = order.getOrderDisplayedStatus();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    // Records the branch taken on isMuahOrder: 0x20 and 0x200 for a muah order,
                    // 0x10 and 0x100 otherwise; 0x100 later gates the price lookup.
                    if(orderIsMuahOrder) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }

                // read (order.totalProductAmount)+(" ")
                txtOrderProductAmountText = (orderTotalProductAmount) + (" ");
                // read order.isMuahOrder() ? View.GONE : View.VISIBLE
                orderIsMuahOrderViewGONEViewVISIBLE = ((orderIsMuahOrder) ? (View.GONE) : (View.VISIBLE));
                // read ("#")+(order.orderId)
                txtOrderIdText = ("#") + (orderOrderId);
                // read order.organisation == null
                boolean orderOrganisationJavaLangObjectNull = (orderOrganisation) == (null);
                // read getTextColorBasedOnStatus(order.orderDisplayedStatus)
                orderStatusTextColor = UtilsKt.getTextColorBasedOnStatus(orderOrderDisplayedStatus);
                // read getBackgroundColorBasedOnStatus(order.orderDisplayedStatus)
                orderStatusBackgroundColor = UtilsKt.getBackgroundColorBasedOnStatus(orderOrderDisplayedStatus);
                if((dirtyFlags & 0x3L) != 0) {
                    // Same pattern for the organisation check: 0x8 and 0x80 when it is null, 0x4
                    // and 0x40 when present.
                    if(orderOrganisationJavaLangObjectNull) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x40L;
                    }
                }

                // Without a pick-up zone, home delivery stays false and the recipient name null
                // when handed to getOrderHistoryDeliveryInfo.
                if (orderPickUpZone != null) {
                    // read order.pickUpZone.homeDelivery
                    orderPickUpZoneHomeDelivery = orderPickUpZone.getHomeDelivery();
                    // read order.pickUpZone.recipientName
                    orderPickUpZoneRecipientName = orderPickUpZone.getRecipientName();
                }

                // read ((order.totalProductAmount)+(" "))+(@string/items)
                txtOrderProductAmountText = (txtOrderProductAmountText) + (txtOrderProductAmount.getResources().getString(R.string.items));
                // read order.organisation == null ? View.GONE : View.VISIBLE
                orderOrganisationViewGONEViewVISIBLE = ((orderOrganisationJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
                // read order.organisation == null ? @dimen/margin_16dp : @dimen/margin_6dp
                txtOrderStatusMarginStart = txtOrderStatus.getResources().getDimension((orderOrganisationJavaLangObjectNull) ? (R.dimen.margin_16dp) : (R.dimen.margin_6dp));
                // read getOrderHistoryDeliveryInfo(order.deliveryMessage, order.pickUpZoneString, order.pickUpZone.homeDelivery, order.pickUpZone.recipientName)
                orderHistoryDeliveryInfo = UtilsKt.getOrderHistoryDeliveryInfo(orderDeliveryMessage, orderPickUpZoneString, orderPickUpZoneHomeDelivery, orderPickUpZoneRecipientName);
                // read (((order.totalProductAmount)+(" "))+(@string/items))+(" ")
                txtOrderProductAmountText = (txtOrderProductAmountText) + (" ");
                // Finished text example: a total of 3 gives "3 ", then the items string, then a
                // space and a bullet, i.e. "3 <items> •".
                txtOrderProductAmountText = (txtOrderProductAmountText) + ("\u2022");
        }
        // The price is formatted only for non-muah orders, since only that branch set 0x100;
        // packedPrice is boxed for producePriceToString and is 0 when order is null.
        if ((dirtyFlags & 0x100L) != 0) {
                long orderPackedPrice = 0;
                if (order != null) {
                    // read order.packedPrice
                    orderPackedPrice = order.getPackedPrice();
                }

                // read producePriceToString(Long.valueOf(order.packedPrice), " kr.")
                txtOrderCostText = UtilsKt.producePriceToString(java.lang.Long.valueOf(orderPackedPrice), " kr.");
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // read order.isMuahOrder() ? @string/muah : producePriceToString(Long.valueOf(order.packedPrice), " kr.")
                if (orderIsMuahOrder) {
                    // Muah orders show the muah string in place of a price; for other orders the
                    // text formatted above stays.
                    txtOrderCostText = txtOrderCost.getResources().getString(R.string.muah);
                }
        }
        else {
                // Reached only when bits 0 and 1 are clear, in which case the final block is
                // skipped and this value is never used.
                txtOrderCostText = null;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Views are written only when bits 0 or 1 were set; the branch bits alone never reach
            // this block.
            this.imgBusiness.setVisibility(orderOrganisationViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.txtOrderCost, txtOrderCostText);
            TextViewBindingAdapter.setText(this.txtOrderId, txtOrderIdText);
            TextViewBindingAdapter.setText(this.txtOrderProductAmount, txtOrderProductAmountText);
            this.txtOrderProductAmount.setVisibility(orderIsMuahOrderViewGONEViewVISIBLE);
            // The margin is a pixel value from getDimension, applied through the project's binding
            // adapter.
            BindingAdaptersKt.setLayoutMarginStart(this.txtOrderStatus, txtOrderStatusMarginStart);
            TextViewBindingAdapter.setText(this.txtOrderStatus, orderOrderDisplayedStatus);
            this.txtOrderStatus.setTextColor(orderStatusTextColor);
            TextViewBindingAdapter.setText(this.txtPickupTimeLocation, orderHistoryDeliveryInfo);
            // setBackgroundTintList needs API 21, so older builds keep the status label's default
            // background tint.
            if (getBuildSdkInt() >= 21) {
                this.txtOrderStatus.setBackgroundTintList(Converters.convertColorToColorStateList(orderStatusBackgroundColor));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
        flag 2 (0x4L): order.organisation == null ? View.GONE : View.VISIBLE
        flag 3 (0x8L): order.organisation == null ? View.GONE : View.VISIBLE
        flag 4 (0x10L): order.isMuahOrder() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): order.isMuahOrder() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): order.organisation == null ? @dimen/margin_16dp : @dimen/margin_6dp
        flag 7 (0x80L): order.organisation == null ? @dimen/margin_16dp : @dimen/margin_6dp
        flag 8 (0x100L): order.isMuahOrder() ? @string/muah : producePriceToString(Long.valueOf(order.packedPrice), " kr.")
        flag 9 (0x200L): order.isMuahOrder() ? @string/muah : producePriceToString(Long.valueOf(order.packedPrice), " kr.")
    flag mapping end*/
}
