/*
 * Fills the order header row from an OrderHeader: a status label and an HTML-formatted order line.
 * setOrderHeader stores the header, sets dirty bit 0 and requests a rebind; executeBindings then
 * works through the dirty bits in stages, so each resource string is formatted only for the case
 * that applies. isConfirmation picks the confirmation header and hides the status; otherwise
 * isMuahOrder picks between the muah and the ordinary detail header. All state shared between the
 * setter and the binding pass sits in mDirtyFlags, accessed under a lock on the binding.
 */
package dk.telvetro.bilkatogo.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.OrderHeader;
import dk.telvetro.bilkatogo.util.UtilsKt;

public class ItemOrderHeaderBindingImpl extends ItemOrderHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemOrderHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: index 0 is the RelativeLayout root, 1 the order id line and 2 the
        // status label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemOrderHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared once each view has been located.
        this.txtOrderIdInfo.setTag(null);
        this.txtOrderStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone lies inside the 0x3 mask, so the next pass recomputes everything.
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
        // 5 is the id of the "orderHeader" variable
        if (5 == variableId) {
            // Id 5 is the orderHeader variable; any other type passed under that id fails the
            // cast.
            setOrderHeader((dk.telvetro.bilkatogo.model.OrderHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderHeader(@Nullable dk.telvetro.bilkatogo.model.OrderHeader OrderHeader) {
        this.mOrderHeader = OrderHeader;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the bindable orderHeader property before the rebind is queued.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so bits raised during this pass schedule a fresh
            // one.
            mDirtyFlags = 0;
        }
        OrderHeader orderHeader = mOrderHeader;
        boolean orderHeaderIsMuahOrder = false;
        Spanned txtOrderIdInfoText = null;
        java.lang.String orderHeaderOrderStatus = null;
        boolean orderHeaderIsConfirmation = false;
        int orderStatusBackgroundColor = 0;
        int orderStatusTextColor = 0;
        int orderHeaderIsConfirmationViewGONEViewVISIBLE = 0;
        java.lang.String orderHeaderOrderId = null;
        Spanned confirmationHeaderText = null;
        Spanned muahDetailHeaderText = null;
        Spanned detailHeaderText = null;
        Spanned orderHeaderIsMuahOrderText = null;

        // Only a new header or a full invalidation reads it; a null header leaves isConfirmation
        // false and the status text null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (orderHeader != null) {
                    // read orderHeader.orderStatus
                    orderHeaderOrderStatus = orderHeader.getOrderStatus();
                    // read orderHeader.isConfirmation
                    orderHeaderIsConfirmation = orderHeader.isConfirmation();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    // Confirmation sets 0x20 and 0x80, otherwise 0x10 and 0x40; these choose which
                    // header branches below run.
                    if(orderHeaderIsConfirmation) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                // read getBackgroundColorBasedOnStatus(orderHeader.orderStatus)
                orderStatusBackgroundColor = UtilsKt.getBackgroundColorBasedOnStatus(orderHeaderOrderStatus);
                // read getTextColorBasedOnStatus(orderHeader.orderStatus)
                orderStatusTextColor = UtilsKt.getTextColorBasedOnStatus(orderHeaderOrderStatus);
                // read orderHeader.isConfirmation ? View.GONE : View.VISIBLE
                orderHeaderIsConfirmationViewGONEViewVISIBLE = ((orderHeaderIsConfirmation) ? (View.GONE) : (View.VISIBLE));
        }
        // Stage two: 0x20 formats the confirmation header; 0x10 reads isMuahOrder and sets 0x8 for
        // a muah order or 0x4 otherwise.
        if ((dirtyFlags & 0x30L) != 0) {
                if ((dirtyFlags & 0x20L) != 0) {
                    // The order id is read here and fed to String.format on the confirmation
                    // header resource, and Html.fromHtml turns the result into styled text.
                    if (orderHeader != null) {
                        // read orderHeader.orderId
                        orderHeaderOrderId = orderHeader.getOrderId();
                    }
                    // read Html.fromHtml(String.format(@string/order_confirmation_header, orderHeader.orderId))
                    confirmationHeaderText = Html.fromHtml(java.lang.String.format(txtOrderIdInfo.getResources().getString(R.string.order_confirmation_header), orderHeaderOrderId));
                }
                if ((dirtyFlags & 0x10L) != 0) {
                    if (orderHeader != null) {
                        // read orderHeader.isMuahOrder
                        orderHeaderIsMuahOrder = orderHeader.isMuahOrder();
                    }
                    if((dirtyFlags & 0x10L) != 0) {
                        if(orderHeaderIsMuahOrder) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }
                }
        }
        // Stage three formats one detail header, reading the order id again because this path is
        // reached only when the confirmation branch did not run.
        if ((dirtyFlags & 0xcL) != 0) {
                if (orderHeader != null) {
                    // read orderHeader.orderId
                    orderHeaderOrderId = orderHeader.getOrderId();
                }
                if ((dirtyFlags & 0x8L) != 0) {
                    // read Html.fromHtml(String.format(@string/muah_order_detail_header, orderHeader.orderId))
                    muahDetailHeaderText = Html.fromHtml(java.lang.String.format(txtOrderIdInfo.getResources().getString(R.string.muah_order_detail_header), orderHeaderOrderId));
                }
                if ((dirtyFlags & 0x4L) != 0) {
                    // read Html.fromHtml(String.format(@string/order_detail_header, orderHeader.orderId))
                    detailHeaderText = Html.fromHtml(java.lang.String.format(txtOrderIdInfo.getResources().getString(R.string.order_detail_header), orderHeaderOrderId));
                }
        }
        // Example: not a confirmation and a muah order gives bits 0x10, 0x40 and 0x8, so the muah
        // detail header is chosen here and used below.
        if ((dirtyFlags & 0x10L) != 0) {
                // read orderHeader.isMuahOrder ? muah detail header : detail header
                orderHeaderIsMuahOrderText = ((orderHeaderIsMuahOrder) ? (muahDetailHeaderText) : (detailHeaderText));
        }
        // For a confirmation, orderHeaderIsMuahOrderText stays null but is not selected.
        if ((dirtyFlags & 0x3L) != 0) {
                // read orderHeader.isConfirmation ? confirmation header : detail header
                txtOrderIdInfoText = ((orderHeaderIsConfirmation) ? (confirmationHeaderText) : (orderHeaderIsMuahOrderText));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All views update together, and only when bits 0 or 1 were set.
            TextViewBindingAdapter.setText(this.txtOrderIdInfo, txtOrderIdInfoText);
            TextViewBindingAdapter.setText(this.txtOrderStatus, orderHeaderOrderStatus);
            this.txtOrderStatus.setTextColor(orderStatusTextColor);
            // The status label is hidden for confirmations and shown otherwise.
            this.txtOrderStatus.setVisibility(orderHeaderIsConfirmationViewGONEViewVISIBLE);
            // Background tint lists need API 21; older builds keep the default tint.
            if (getBuildSdkInt() >= 21) {
                this.txtOrderStatus.setBackgroundTintList(Converters.convertColorToColorStateList(orderStatusBackgroundColor));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderHeader
        flag 1 (0x2L): null
        flag 2 (0x4L): orderHeader.isMuahOrder ? muah_order_detail_header : order_detail_header
        flag 3 (0x8L): orderHeader.isMuahOrder ? muah_order_detail_header : order_detail_header
        flag 4 (0x10L): orderHeader.isConfirmation ? order_confirmation_header : detail header
        flag 5 (0x20L): orderHeader.isConfirmation ? order_confirmation_header : detail header
        flag 6 (0x40L): orderHeader.isConfirmation ? View.GONE : View.VISIBLE
        flag 7 (0x80L): orderHeader.isConfirmation ? View.GONE : View.VISIBLE
    flag mapping end*/
}
