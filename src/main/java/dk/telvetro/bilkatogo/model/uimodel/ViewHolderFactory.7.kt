package dk.telvetro.bilkatogo.model.uimodel

import android.graphics.Paint
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.databinding.CmsParagraphBinding
import dk.telvetro.bilkatogo.databinding.HeaderNotificationSettingsBinding
import dk.telvetro.bilkatogo.databinding.ItemNotAvailableProductBinding
import dk.telvetro.bilkatogo.databinding.ItemOfferBinding
import dk.telvetro.bilkatogo.databinding.ItemOneLineTextBinding
import dk.telvetro.bilkatogo.databinding.ItemOrderBinding
import dk.telvetro.bilkatogo.databinding.ItemOrderHeaderBinding
import dk.telvetro.bilkatogo.databinding.ItemOrderProductBinding
import dk.telvetro.bilkatogo.databinding.ItemOrderProductExtraBinding
import dk.telvetro.bilkatogo.databinding.ItemOrganisationBinding
import dk.telvetro.bilkatogo.databinding.ItemPackagingOptionBinding
import dk.telvetro.bilkatogo.databinding.ItemParcelableHeaderBinding
import dk.telvetro.bilkatogo.databinding.ItemPaymentInfoBinding
import dk.telvetro.bilkatogo.databinding.SectionReceiptContentBinding
import dk.telvetro.bilkatogo.model.NotificationSettingsHeader
import dk.telvetro.bilkatogo.model.OfferItem
import dk.telvetro.bilkatogo.model.OneLineTextItem
import dk.telvetro.bilkatogo.model.Order
import dk.telvetro.bilkatogo.model.OrderHeader
import dk.telvetro.bilkatogo.model.OrderProductExtraItem
import dk.telvetro.bilkatogo.model.OrderProductItem
import dk.telvetro.bilkatogo.model.OrderReceiptContent
import dk.telvetro.bilkatogo.model.OrganisationItem
import dk.telvetro.bilkatogo.model.PackagingOption
import dk.telvetro.bilkatogo.model.ParcelableHeader
import dk.telvetro.bilkatogo.model.PaymentInfoItem
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.uimodel.cms.Paragraph
import dk.telvetro.bilkatogo.ui.AccountPickerPageEvents
import dk.telvetro.bilkatogo.ui.NotAvailableProductsPageEvent
import dk.telvetro.bilkatogo.ui.OrderDetailPageEvents
import dk.telvetro.bilkatogo.ui.OrderHistoryPageEvents
import dk.telvetro.bilkatogo.ui.PackagingOptionsPageEvents
import dk.telvetro.bilkatogo.ui.ProfileInformationPageEvents
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.AccountPickerPageListener
import dk.telvetro.bilkatogo.ui.listener.GeneralPageListener
import dk.telvetro.bilkatogo.ui.listener.ListenerInterface
import dk.telvetro.bilkatogo.ui.listener.NotAvailableProductsPageListener
import dk.telvetro.bilkatogo.ui.listener.OrderDetailPageListener
import dk.telvetro.bilkatogo.ui.listener.OrderHistoryPageListener
import dk.telvetro.bilkatogo.ui.listener.PackagingOptionsPageListener
import dk.telvetro.bilkatogo.ui.listener.ProductListener
import dk.telvetro.bilkatogo.ui.listener.ProfileInformationPageListener
import dk.telvetro.bilkatogo.util.underline

// Nested view holders that bind list item models to their layouts and wire up their click handling.

class ViewHolderFactory {


// region ViewHolders
class OneLineTextItemHolder(private val binding: ItemOneLineTextBinding): RecyclerView.ViewHolder(binding.root),
    GenericBindingAdapter.Binder<OneLineTextItem> {

    override fun bind(data: OneLineTextItem, customPageListener: ListenerInterface?, generalPageListener: GeneralPageListener?) {
        binding.item = data
        // OR-ing the flag keeps any paint flags already set and only adds underlining. Because the
        // flag is never cleared, the underline persists on recycled views.
        binding.txtOneLineItem.paintFlags = binding.txtOneLineItem.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Clicks only do something on pages whose listener is a ProfileInformationPageListener.
        // Elsewhere the row is clickable but inert.
        binding.root.setOnClickListener {
            if (customPageListener is ProfileInformationPageListener) {
                customPageListener.onProfileInformationEvent(
                    ProfileInformationPageEvents.EditPersonalCard,
                    ""
                )
            }
        }
    }
}
class OrderHolder(private val binding: ItemOrderBinding): RecyclerView.ViewHolder(binding.root),
    GenericBindingAdapter.Binder<Order> {

    override fun bind(data: Order, customPageListener: ListenerInterface?, generalPageListener: GeneralPageListener?) {
        binding.order = data
        // This forces the binding to apply immediately, so the row shows this order before layout
        // instead of on the next frame.
        binding.executePendingBindings()
        // The unchecked cast throws ClassCastException on click if the listener is not an
        // OrderHistoryPageListener, including when it is null.
        binding.root.setOnClickListener {
            (customPageListener as OrderHistoryPageListener).onOrderHistoryEvent(
                OrderHistoryPageEvents.OrderClick,
                data.orderId
            )
        }
    }
}
class OrganisationItemHolder(private val binding: ItemOrganisationBinding): RecyclerView.ViewHolder(binding.root),
    GenericBindingAdapter.Binder<OrganisationItem> {

    override fun bind(data: OrganisationItem, customPageListener: ListenerInterface?, generalPageListener: GeneralPageListener?) {
        binding.item = data
        binding.root.setOnClickListener {
            if (customPageListener is AccountPickerPageListener) {
                customPageListener.onAccountEvent(
                    AccountPickerPageEvents.OnSelectOrganisation,
                    adapterPosition
                )
            }
        }
    }

}
class PackagingItemHolder(private val binding: ItemPackagingOptionBinding): RecyclerView.ViewHolder(binding.root),
    GenericBindingAdapter.Binder<PackagingOption> {

    override fun bind(data: PackagingOption, customPageListener: ListenerInterface?, generalPageListener: GeneralPageListener?) {
        binding.item = data
        binding.root.setOnClickListener {
            // Disabled options swallow the click and send no event.
            if (!data.disabled){
                (customPageListener as PackagingOptionsPageListener).onPackagingOptionEvent(
                    PackagingOptionsPageEvents.OnOptionSelect,
                    data.id
                )
            }

        }
    }
}
class NotificationSettingsHeaderHolder(private val binding: HeaderNotificationSettingsBinding):
    RecyclerView.ViewHolder(binding.root),GenericBindingAdapter.Binder<NotificationSettingsHeader> {
    override fun bind(
        data: NotificationSettingsHeader,
        customPageListener: ListenerInterface?,
        generalPageListener: GeneralPageListener?
    ) {
        binding.item = data
    }
}
class PaymentInfoItemHolder(private val binding: ItemPaymentInfoBinding): RecyclerView.ViewHolder(binding.root),
    GenericBindingAdapter.Binder<PaymentInfoItem> {
    override fun bind(data: PaymentInfoItem, customPageListener: ListenerInterface?, generalPageListener: GeneralPageListener?) {
    }
}
class OrderProductExtraHolder(private val binding: ItemOrderProductExtraBinding) : RecyclerView.ViewHolder(binding.root),
    GenericBindingAdapter.Binder<OrderProductExtraItem> {

    override fun bind(
        data: OrderProductExtraItem,
        customPageListener: ListenerInterface?,
        generalPageListener: GeneralPageListener?
    ) {
        binding.item = data
    }

}
class OrderProductHolder(private val binding: ItemOrderProductBinding) : RecyclerView.ViewHolder(binding.root),
    GenericBindingAdapter.Binder<OrderProductItem> {

    override fun bind(
        data: OrderProductItem,
        customPageListener: ListenerInterface?,
        generalPageListener: GeneralPageListener?
    ) {
        binding.item = data
    }

}
class NotAvailableProductItemHolder(private val binding: ItemNotAvailableProductBinding) :
    RecyclerView.ViewHolder(binding.root),
    GenericBindingAdapter.Binder<Product> {
    override fun bind(
        data: Product,
        customPageListener: ListenerInterface?,
        generalPageListener: GeneralPageListener?
    ) {
        binding.item = data
        binding.btnDeleteNotAvailableProduct.setOnClickListener {
            (customPageListener as NotAvailableProductsPageListener).onNotAvailableProductsEvent(
                NotAvailableProductsPageEvent.OnDeleteProduct,
                data
            )
        }
        binding.btnFindAlternative.setOnClickListener {
            (generalPageListener as ProductListener).onProductEvent(
                Product.ProductEvents.OnSeeSimilar,
                arrayOf(
                    data.productType,
                    data.name,
                    data.id
                )
            )
        }
    }

}
//endregion
class OfferItemHolder(private val binding: ItemOfferBinding): RecyclerView.ViewHolder(binding.root),
    GenericBindingAdapter.Binder<OfferItem> {
    override fun bind(
        data: OfferItem,
        customPageListener: ListenerInterface?,
        generalPageListener: GeneralPageListener?
    ) {
        binding.item = data
        // A promocode takes priority over cpOfferId. A value of 0 counts the same as absent for
        // both.
        if (data.promocode != null && data.promocode != 0L){
            // For example, promocode 42 gives the option "multipromos:42".
            val option = "multipromos:" + data.promocode
            binding.txtOfferTextBasket.setOnClickListener {
                (generalPageListener as ProductListener).onProductEvent(
                    Product.ProductEvents.OnOfferClick,
                    arrayOf(option, data.msg)
                )
            }
            binding.txtOfferTextBasket.underline(data.msg)
        }
        else if (data.cpOfferId != null && data.cpOfferId != 0L){
            val option = "cpOfferId:" + data.cpOfferId
            binding.txtOfferTextBasket.setOnClickListener {
                (generalPageListener as ProductListener).onProductEvent(
                    Product.ProductEvents.OnOfferClick,
                    arrayOf(option, data.msg)
                )
            }
            binding.txtOfferTextBasket.underline(data.msg)
        }
        else{
            // Clearing the listener stops a recycled view from keeping the offer click of a
            // previous item. The underline applied earlier is not cleared here.
            binding.txtOfferTextBasket.setOnClickListener (null)
        }

    }
}
class OrderHeaderHolder(private val binding: ItemOrderHeaderBinding): RecyclerView.ViewHolder(binding.root),
    GenericBindingAdapter.Binder<OrderHeader> {
    override fun bind(
        data: OrderHeader,
        customPageListener: ListenerInterface?,
        generalPageListener: GeneralPageListener?
    ) {
        binding.orderHeader = data
    }
}
class ParcelableHeaderHolder(private val binding: ItemParcelableHeaderBinding): RecyclerView.ViewHolder(binding.root),
    GenericBindingAdapter.Binder<ParcelableHeader> {
    override fun bind(
        data: ParcelableHeader,
        customPageListener: ListenerInterface?,
        generalPageListener: GeneralPageListener?
    ) {
        binding.item = data
    }
}
class OrderReceiptContentHolder(private val binding: SectionReceiptContentBinding) : RecyclerView.ViewHolder(binding.root),
    GenericBindingAdapter.Binder<OrderReceiptContent> {

    override fun bind(
        data: OrderReceiptContent,
        customPageListener: ListenerInterface?,
        generalPageListener: GeneralPageListener?
    ) {
        // LinkMovementMethod is what delivers taps to ClickableSpans in a TextView. Without it,
        // the pick-up address span never receives clicks.
        binding.pickUpInfoHtml.movementMethod = LinkMovementMethod.getInstance()
        binding.item = data
        // When orderAddress is null, pickUpInfoHtml.text is not set here, so the text comes only
        // from the data binding on item.
        if (data.orderAddress != null)
        {
            // Both !! on orderAddress re-read the property after the null check. Smart cast does
            // not apply to another object's property, so the check alone does not make it non-null
            // here.
            val startIndex = data.pickUpInfo.indexOf(data.orderAddress!!)
            val endIndex = startIndex + data.orderAddress!!.length
            // indexOf returns -1 when the address is absent from pickUpInfo. In that case endIndex
            // is meaningless and must not be used, so no spans are set and the plain text is
            // shown.
            if (startIndex > -1)
            {
                val spannable = SpannableString(data.pickUpInfo)
                // This dims the first orderAddress.length characters from index 0, whether or not
                // the address starts there. Example: with pickUpInfo "Pick up at Main St 1" and
                // address "Main St 1", characters 0..9 are dimmed and 11..20 are coloured blue.
                spannable.setSpan(ForegroundColorSpan(B2GApplication.instance.applicationContext.getColor(R.color.colorDimmed)),0,data.orderAddress!!.length, 0)
                spannable.setSpan(ForegroundColorSpan(B2GApplication.instance.applicationContext.getColor(R.color.colorPrimaryBlue)),startIndex,endIndex, 0)
                val pickUpClickSpan=PickUpAddressSpan(customPageListener,data)
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the click region from growing if text is inserted
                // at either edge of the address.
                spannable.setSpan(pickUpClickSpan,startIndex,endIndex,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.pickUpInfoHtml.text = spannable
            }
            else{
                binding.pickUpInfoHtml.text = data.pickUpInfo
            }

        }
        // The YouTube event is only sent when the listener is an OrderDetailPageListener.
        binding.imgPlayYoutube.setOnClickListener {
            if (customPageListener is OrderDetailPageListener) {
                customPageListener.onOrderDetailEvent(
                    OrderDetailPageEvents.OpenYoutube,
                    data.youtubeLink
                )
            }
        }
    }

}
class ParagraphHolder(private val binding: CmsParagraphBinding) : RecyclerView.ViewHolder(binding.root),
    GenericBindingAdapter.Binder<Paragraph>{

    override fun bind(data: Paragraph, customPageListener: ListenerInterface?, generalPageListener: GeneralPageListener?) {
        binding.item = data
        // LinkMovementMethod is required for the replaced link spans to respond to taps.
        binding.txtParagraph.movementMethod = LinkMovementMethod.getInstance()
        val spanned = Html.fromHtml(data.text, Html.FROM_HTML_MODE_LEGACY)
        // Drop trailing whitespace and control characters only
        val trimmedSpanned = spanned.trimEnd { it <= ' ' }
        val spannedString = SpannableString(trimmedSpanned)
        // Spans are collected before the loop starts. Removing and adding spans inside the loop
        // therefore does not change the array being walked.
        val spans = spannedString.getSpans(0, spannedString.length, URLSpan::class.java)
        spans.forEach {urlSpan->
            val spanStart = spannedString.getSpanStart(urlSpan)
            val spanEnd = spannedString.getSpanEnd(urlSpan)
            val spanFlags = spannedString.getSpanFlags(urlSpan)
            val url = urlSpan.url
            spannedString.removeSpan(urlSpan)
            // Each URLSpan is swapped for a LinkClickSpan over the same range with the same flags.
            // Link taps then go to the page listener instead of the default URL handling.
            spannedString.setSpan(LinkClickSpan(customPageListener,url), spanStart, spanEnd, spanFlags)
        }
        binding.txtParagraph.text=spannedString
    }


}
}
