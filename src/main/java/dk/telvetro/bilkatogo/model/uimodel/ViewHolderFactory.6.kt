package dk.telvetro.bilkatogo.model.uimodel

import android.text.Html
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.databinding.CmsImageBinding
import dk.telvetro.bilkatogo.databinding.CmsTwoColumnsBinding
import dk.telvetro.bilkatogo.databinding.CmsVideoBinding
import dk.telvetro.bilkatogo.databinding.ItemDawaAddressSuggestionBinding
import dk.telvetro.bilkatogo.databinding.ItemDefaultMultipleLinesBinding
import dk.telvetro.bilkatogo.databinding.ItemMinimumBuyProgressBinding
import dk.telvetro.bilkatogo.databinding.ItemRecyclerViewBinding
import dk.telvetro.bilkatogo.databinding.ItemShowMoreBinding
import dk.telvetro.bilkatogo.databinding.ItemTimingBannerListBinding
import dk.telvetro.bilkatogo.databinding.ItemVoucherBinding
import dk.telvetro.bilkatogo.databinding.ItemZipcodeInfoBinding
import dk.telvetro.bilkatogo.model.DawaAddressSuggestionItem
import dk.telvetro.bilkatogo.model.ItemList
import dk.telvetro.bilkatogo.model.MinimumBuyProgressItem
import dk.telvetro.bilkatogo.model.MultipleLinesDefaultItem
import dk.telvetro.bilkatogo.model.ShowMoreItem
import dk.telvetro.bilkatogo.model.TimingBannerListItem
import dk.telvetro.bilkatogo.model.ZipcodeInfo
import dk.telvetro.bilkatogo.model.uimodel.cms.ImageContentWidth
import dk.telvetro.bilkatogo.model.uimodel.cms.TwoColumns
import dk.telvetro.bilkatogo.model.uimodel.cms.Video
import dk.telvetro.bilkatogo.ui.BasketPageEvents
import dk.telvetro.bilkatogo.ui.FulfilmentPageEvents
import dk.telvetro.bilkatogo.ui.HDAddressPageEvents
import dk.telvetro.bilkatogo.ui.InspirationPageEvents
import dk.telvetro.bilkatogo.ui.ShoppingPageEvents
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.BasketPageListener
import dk.telvetro.bilkatogo.ui.listener.FulfilmentPageListener
import dk.telvetro.bilkatogo.ui.listener.GeneralPageListener
import dk.telvetro.bilkatogo.ui.listener.HDAddressPageListener
import dk.telvetro.bilkatogo.ui.listener.InspirationPageListener
import dk.telvetro.bilkatogo.ui.listener.ListenerInterface
import dk.telvetro.bilkatogo.ui.listener.ShoppingPageListener
import dk.telvetro.bilkatogo.util.CMSLink
import dk.telvetro.bilkatogo.util.dpToPx

object ViewHolderFactory {

    //<editor-fold desc="Basket ...">

    class ItemZipcodeInfoHolder(private val binding: ItemZipcodeInfoBinding) :
        RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<ZipcodeInfo> {
        override fun bind(
            data: ZipcodeInfo,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            // The listener is checked by type, so a non-fulfilment page listener makes the tap a
            // no-op rather than a crash.
            binding.root.setOnClickListener {
                customPageListener?.apply {
                    if (customPageListener is FulfilmentPageListener) {
                        customPageListener.onFulfilmentEvent(FulfilmentPageEvents.OnZipcodeClick, data)
                    }
                }
            }
        }
    }

    class ItemVoucherHolder(private val binding: ItemVoucherBinding) :
        RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<String> {

        override fun bind(
            data: String,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            // The voucher string itself is passed as the event payload, so it identifies which
            // voucher to remove.
            binding.imgRemove.setOnClickListener {
                customPageListener?.apply {
                    if (customPageListener is BasketPageListener) {
                        customPageListener.onBasketEvent(BasketPageEvents.RemoveVoucher, data)
                    }
                }
            }
        }
    }

    class ItemRecyclerViewHolder(private val binding: ItemRecyclerViewBinding) :
        RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<ItemList> {

        override fun bind(
            data: ItemList,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            // A new LinearLayoutManager is created on every bind; the application context is used
            // so the manager holds no reference to an Activity.
            binding.rcv.layoutManager = LinearLayoutManager(
                B2GApplication.instance.applicationContext,
                RecyclerView.VERTICAL,
                false
            )

        }
    }

    class ItemShowMoreHolder(private val binding: ItemShowMoreBinding) :
        RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<ShowMoreItem> {

        override fun bind(
            data: ShowMoreItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.root.setOnClickListener {
                customPageListener?.apply {
                    if (customPageListener is FulfilmentPageListener) {
                        // No payload is sent; the listener has to know what to load from its own
                        // state.
                        customPageListener.onFulfilmentEvent(FulfilmentPageEvents.OnShowMorePickUps, null)
                    }
                }
            }
        }
    }


    class ItemTwoColumnsHolder(private val binding: CmsTwoColumnsBinding) :
        RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<TwoColumns> {

        override fun bind(
            data: TwoColumns,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {

            binding.item = data
            // The title is set only when present; since holders are recycled, a view bound to an
            // item with no title keeps whatever text the layout or binding left there.
            if (data.hasTitle) {
                binding.txtTitle.text = data.title
            }
            // LinkMovementMethod is what makes clickable spans in a TextView react to taps;
            // without it the links below render but do nothing.
            binding.txtText.movementMethod = LinkMovementMethod.getInstance()
            // Html.fromHtml output ends in trailing newlines from closing block tags such as </p>,
            // so trimEnd drops them to avoid blank space under the text; it is wrapped in
            // SpannableString because spans are swapped below and fromHtml's return type is only a
            // Spanned.
            val text = SpannableString(Html.fromHtml(data.text, Html.FROM_HTML_MODE_LEGACY).trimEnd())
            // Spans are collected up front so the loop can remove and add spans without iterating
            // over a list it is changing.
            val urlSpans = text.getSpans(0, text.length, URLSpan::class.java)
            for (span in urlSpans) {
                val start = text.getSpanStart(span)
                val end = text.getSpanEnd(span)
                val flags = text.getSpanFlags(span)
                val clickableSpan = object : CmsLinkClickSpan(customPageListener, span.url) {}
                // The URLSpan must be removed before the replacement is set on the same range, or
                // both would handle the tap and the default one would open the URL directly
                // instead of going through the page listener.
                text.removeSpan(span)
                // Reusing the original start, end and flags keeps the link over exactly the same
                // characters with the same span behaviour.
                text.setSpan(clickableSpan, start, end, flags)
            }
            binding.txtText.text = text

            if (data.hasButton) {
                // An unknown link type gives an empty string, so the button still fires the click
                // event, just with "".
                val url = when (data.linkType) {
                    CMSLink.EXTERNAL.linkType -> {
                        data.link
                    }
                    // PAGE and INTERNAL both resolve to the page path, which is null when
                    // data.page is null.
                    CMSLink.PAGE.linkType, CMSLink.INTERNAL.linkType -> {
                        data.page?.path
                    }
                    else -> {
                        ""
                    }
                }

                binding.btnAction.setOnClickListener {
                    customPageListener?.apply {
                        if (customPageListener is InspirationPageListener) {
                            customPageListener.onInspirationPageEvent(
                                InspirationPageEvents.OnCMSContentClick,
                                url
                            )
                        } else if (customPageListener is ShoppingPageListener) {
                            customPageListener.onShoppingPageEvent(
                                ShoppingPageEvents.OnCMSContentClick,
                                url
                            )
                        }

                    }
                }
            }
        }
    }

    class ItemImageHolder(private val binding: CmsImageBinding) :
        RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<ImageContentWidth> {

        override fun bind(
            data: ImageContentWidth,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            val caption = data.caption
            // The caption view is only ever made visible here, never hidden, so a recycled holder
            // that once showed a caption keeps it visible for an item without one.
            if (caption != null) {
                val html = Html.fromHtml(caption, Html.FROM_HTML_MODE_LEGACY).trimEnd()
                binding.txtCaption.text = html
                binding.txtCaption.visibility = View.VISIBLE
            }
        }
    }

    class ItemVideoHolder(private val binding: CmsVideoBinding) :
        RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<Video> {

        override fun bind(
            data: Video,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            binding.imgPlayVideo.setOnClickListener {
                customPageListener?.apply {
                    if (customPageListener is InspirationPageListener) {
                        // YouTube takes priority: when both IDs are set only the YouTube event is
                        // sent, and when neither is set the tap does nothing.
                        if (data.youtubeID != null) {
                            customPageListener.onInspirationPageEvent(
                                InspirationPageEvents.OnOpenYoutubeVideo, data.youtubeID
                            )
                        } else if (data.vimeoID != null) {
                            customPageListener.onInspirationPageEvent(
                                InspirationPageEvents.OnOpenVimeoVideo, data.vimeoID
                            )
                        }
                    }
                }
            }
            val caption = data.caption
            if (caption != null) {
                val html = Html.fromHtml(caption, Html.FROM_HTML_MODE_LEGACY).trimEnd()
                binding.txtCaption.text = html
                binding.txtCaption.visibility = View.VISIBLE
            }
        }

    }

    class ItemTimingBannerHolder(private val binding: ItemTimingBannerListBinding) :
        RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<TimingBannerListItem> {

        override fun bind(
            data: TimingBannerListItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            binding.txtDateTime.text = data.bannerTimerText
            // The map is built once per bind, so the click sends the values the item had when it
            // was bound.
            val map = mapOf(
                "date" to data.dateTime,
                "intervalStart" to data.intervalStart,
                "intervalEnd" to data.intervalEnd
            )
            // The listener is cast without a check, so a tap throws if the adapter was given no
            // listener or one that is not a ShoppingPageListener.
            binding.root.setOnClickListener {
                (customPageListener as ShoppingPageListener).onShoppingPageEvent(
                    ShoppingPageEvents.OnTimeBannerItemClick, map
                )
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="OnBoarding...">

    class ItemDawaAddressSuggestionHolder(private val binding: ItemDawaAddressSuggestionBinding) :
        RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<DawaAddressSuggestionItem> {

        override fun bind(
            data: DawaAddressSuggestionItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            binding.root.setOnClickListener {
                // The unchecked cast throws on tap unless the listener is an
                // HDAddressPageListener; it is done inside the click so binding itself never
                // fails.
                val listener = customPageListener as HDAddressPageListener
                // Only the type "complete" counts as a full address; any other value, including
                // null, is treated as a partial suggestion.
                if (data.type == "complete") {
                    listener.onHDAddressEvent(
                        HDAddressPageEvents.OnFullAddressSuggestionItemClick,
                        data.extras
                    )
                } else {
                    listener.onHDAddressEvent(
                        HDAddressPageEvents.OnAddressSuggestionItemClick,
                        data.extras
                    )
                }
            }
        }
    }
    //</editor-fold>

    //<editor - fold desc="Item Multiple Lines with Default Button...">

    class MultipleLineDefaultItemHolder(private val binding: ItemDefaultMultipleLinesBinding) :
        RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<MultipleLinesDefaultItem> {
        override fun bind(
            data: MultipleLinesDefaultItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            // Set margin top
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                0,
                binding.root.context.dpToPx(data.marginTop),
                0,
                0
            )

            // Init button if needed
            data.buttonComponent = binding.btnMultiLines
            data.initButton()

            binding.item = data

            // Set button height
            val params: ViewGroup.LayoutParams = binding.btnMultiLines.layoutParams
            // btnHeight is written as a raw pixel value into layout params, and the params are
            // reassigned so the new height triggers a relayout.
            params.height = data.btnHeight
            binding.btnMultiLines.layoutParams = params

            // On click event
            binding.btnMultiLines.setOnClickListener {
                // Taps are ignored unless the page listener is a BasketPageListener; the item's
                // type tells the basket which row was pressed.
                customPageListener?.apply {
                    if (customPageListener is BasketPageListener) {
                        customPageListener.onBasketEvent(
                            BasketPageEvents.OnMultipleLinesItemClick,
                            data.type
                        )
                    }
                }
            }
        }


    }
    //</editor-fold>

    //<editor-fold desc="Pick up fee">

    class MinimumBuyProgressItemViewHolder(private val binding: ItemMinimumBuyProgressBinding) :
        RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<MinimumBuyProgressItem> {
        override fun bind(
            data: MinimumBuyProgressItem, customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
        }
    }
    //</editor-fold>
}
