package dk.telvetro.bilkatogo.model.uimodel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.databinding.CategoryLevelRecyclerViewBinding
import dk.telvetro.bilkatogo.databinding.CmsAccordionBinding
import dk.telvetro.bilkatogo.databinding.CmsAccordionItemBinding
import dk.telvetro.bilkatogo.databinding.CmsBannerBinding
import dk.telvetro.bilkatogo.databinding.CmsContentCardBinding
import dk.telvetro.bilkatogo.databinding.CmsHeadingBinding
import dk.telvetro.bilkatogo.databinding.CmsHighlightedContentBinding
import dk.telvetro.bilkatogo.databinding.CmsHighlightedContentItemBinding
import dk.telvetro.bilkatogo.databinding.CmsImageBinding
import dk.telvetro.bilkatogo.databinding.CmsParagraphBinding
import dk.telvetro.bilkatogo.databinding.CmsRcvWithContentCardBinding
import dk.telvetro.bilkatogo.databinding.CmsTwoColumnsBinding
import dk.telvetro.bilkatogo.databinding.CmsVideoBinding
import dk.telvetro.bilkatogo.databinding.ContainerBasketSummaryBinding
import dk.telvetro.bilkatogo.databinding.ContainerCheckoutSummaryBinding
import dk.telvetro.bilkatogo.databinding.ContainerVoucherBinding
import dk.telvetro.bilkatogo.databinding.DefaultTextItemBinding
import dk.telvetro.bilkatogo.databinding.HeaderLatestSearchBinding
import dk.telvetro.bilkatogo.databinding.HeaderNotificationSettingsBinding
import dk.telvetro.bilkatogo.databinding.HeaderReplacementSettingsBinding
import dk.telvetro.bilkatogo.databinding.HeaderStoreSelectionBinding
import dk.telvetro.bilkatogo.databinding.ItemAccountBinding
import dk.telvetro.bilkatogo.databinding.ItemBasketSummaryBinding
import dk.telvetro.bilkatogo.databinding.ItemButtonWithBackgroundBinding
import dk.telvetro.bilkatogo.databinding.ItemCategoryBinding
import dk.telvetro.bilkatogo.databinding.ItemContentCardsSeeAllBinding
import dk.telvetro.bilkatogo.databinding.ItemContentOnEnvironmentBinding
import dk.telvetro.bilkatogo.databinding.ItemCrawlerSearchBinding
import dk.telvetro.bilkatogo.databinding.ItemDawaAddressSuggestionBinding
import dk.telvetro.bilkatogo.databinding.ItemDawaAddressWashBinding
import dk.telvetro.bilkatogo.databinding.ItemDefaultCheckboxBinding
import dk.telvetro.bilkatogo.databinding.ItemDefaultMultipleLinesBinding
import dk.telvetro.bilkatogo.databinding.ItemDefaultOneLineBinding
import dk.telvetro.bilkatogo.databinding.ItemDefaultSwitchBinding
import dk.telvetro.bilkatogo.databinding.ItemDefaultTwoLineBinding
import dk.telvetro.bilkatogo.databinding.ItemHdDeliveryOptionBinding
import dk.telvetro.bilkatogo.databinding.ItemImageBinding
import dk.telvetro.bilkatogo.databinding.ItemMinimumBuyProgressBinding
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
import dk.telvetro.bilkatogo.databinding.ItemProductBasketBinding
import dk.telvetro.bilkatogo.databinding.ItemProductCategoryLevelBinding
import dk.telvetro.bilkatogo.databinding.ItemProductDefaultBinding
import dk.telvetro.bilkatogo.databinding.ItemProductMarkBinding
import dk.telvetro.bilkatogo.databinding.ItemProductPropertyBinding
import dk.telvetro.bilkatogo.databinding.ItemProductSafetyMarkBinding
import dk.telvetro.bilkatogo.databinding.ItemRecyclerViewBinding
import dk.telvetro.bilkatogo.databinding.ItemSearchBinding
import dk.telvetro.bilkatogo.databinding.ItemSearchSuggestionProductBinding
import dk.telvetro.bilkatogo.databinding.ItemShowMoreBinding
import dk.telvetro.bilkatogo.databinding.ItemSkeletonCardBinding
import dk.telvetro.bilkatogo.databinding.ItemSliderBinding
import dk.telvetro.bilkatogo.databinding.ItemSliderSeeAllBinding
import dk.telvetro.bilkatogo.databinding.ItemSurveyBinding
import dk.telvetro.bilkatogo.databinding.ItemThumbnailBinding
import dk.telvetro.bilkatogo.databinding.ItemTimingBannerListBinding
import dk.telvetro.bilkatogo.databinding.ItemTwoLineTextBinding
import dk.telvetro.bilkatogo.databinding.ItemVoucherBinding
import dk.telvetro.bilkatogo.databinding.ItemWarningBoxBinding
import dk.telvetro.bilkatogo.databinding.ItemZipcodeInfoBinding
import dk.telvetro.bilkatogo.databinding.PagerImageviewBinding
import dk.telvetro.bilkatogo.databinding.ProductDetailViewBinding
import dk.telvetro.bilkatogo.databinding.RcvTimingBannerBinding
import dk.telvetro.bilkatogo.databinding.SectionHeaderBigBinding
import dk.telvetro.bilkatogo.databinding.SectionHeaderDefaultBinding
import dk.telvetro.bilkatogo.databinding.SectionPdpInfoBinding
import dk.telvetro.bilkatogo.databinding.SectionPickUpDayHeaderBinding
import dk.telvetro.bilkatogo.databinding.SectionPickUpDayItemBinding
import dk.telvetro.bilkatogo.databinding.SectionPickUpTimeItemBinding
import dk.telvetro.bilkatogo.databinding.SectionReceiptContentBinding
import dk.telvetro.bilkatogo.databinding.SectionSinglePickUpTimeBinding
import dk.telvetro.bilkatogo.model.AccountItem
import dk.telvetro.bilkatogo.model.DateTime
import dk.telvetro.bilkatogo.model.DefaultHeaderItem
import dk.telvetro.bilkatogo.model.HeaderItemBig
import dk.telvetro.bilkatogo.model.uimodel.cms.Accordion
import dk.telvetro.bilkatogo.model.uimodel.cms.HighlightedContent
import dk.telvetro.bilkatogo.ui.ProfilePageEvents
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.GeneralPageListener
import dk.telvetro.bilkatogo.ui.listener.ListenerInterface
import dk.telvetro.bilkatogo.ui.listener.ProfilePageListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Holds the nested view holder classes for the list items and the factory that inflates
// the right binding and wraps it in a holder for a given view type.
object ViewHolderFactory {
    /**
     * Binds CMS highlighted content. The binding is public, unlike the other holders here, so code
     * outside the holder can reach its views.
     */
    class HighlightedContentHolder(val binding: CmsHighlightedContentBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<HighlightedContent> {
        override fun bind(
            data: HighlightedContent,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            // Each bind launches a new coroutine in a fresh scope on the main thread. The scope is
            // never cancelled, so a recycled holder can still receive a late bind from a previous
            // item. The binding call runs after bind returns, not inside it.
            CoroutineScope(Dispatchers.Main).launch {
                // The holder itself is passed so the binding extension can refer back to this row
                // while it fills the content.
                binding.bindHighlightedContent(data, this@HighlightedContentHolder)
            }
        }
    }

    /**
     * Hosts a nested RecyclerView for the accordion's items. Its adapter and layout manager are
     * replaced on each bind.
     */
    class AccordionHolder(private val binding: CmsAccordionBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<Accordion> {
        override fun bind(
            data: Accordion,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            // The nested list uses the adapter carried by the Accordion item, so the items' state
            // lives with the data and not with this holder.
            binding.rcvAccordionItems.adapter = data.adapter
            // A new vertical LinearLayoutManager is set on every bind. Changing it to horizontal
            // or to a grid changes how every accordion lays out its items.
            binding.rcvAccordionItems.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
        }
    }

    /**
     * Day header in the pick-up time list, bound to a DateTime.
     */
    class DateHeaderHolder(
        private val binding: SectionPickUpDayHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<DateTime> {
        override fun bind(
            data: DateTime,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            // The header row is made non-clickable on every bind, so touches on a day header do
            // not act like a selectable item.
            itemView.isClickable = false
        }
    }

    /**
     * Default section header. Both listener parameters are ignored.
     */
    class DefaultHeaderHolder(
        private val binding: SectionHeaderDefaultBinding
    ) : RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<DefaultHeaderItem> {
        override fun bind(
            data: DefaultHeaderItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            // Forces the data-binding expressions to run now rather than on the next frame.
            // Without it, a recycled header can briefly show the previous item's text.
            binding.executePendingBindings()
        }
    }

    /**
     * Account row. A click reports OnAccountItemClick with no payload, so the handler cannot tell
     * which AccountItem was tapped.
     */
    class AccountItemHolder(
        private val binding: ItemAccountBinding
    ) : RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<AccountItem> {
        override fun bind(
            data: AccountItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            // The cast assumes the adapter was given a ProfilePageListener. Any other listener
            // type, or a null one, throws when the row is clicked, not when it is bound.
            binding.root.setOnClickListener {
                (customPageListener as ProfilePageListener)
                    .onProfileEvent(ProfilePageEvents.OnAccountItemClick, null)
            }
        }
    }

    /**
     * Big section header. Only the header variable is set, and the listeners are ignored.
     */
    class HeaderBigHolder(
        private val binding: SectionHeaderBigBinding
    ) : RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<HeaderItemBig> {
        override fun bind(
            data: HeaderItemBig,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.header = data
        }
    }

    /**
     * Exists so the factory can build a default product row with orientation. All of its behaviour
     * comes from ProductItemDefaultHolder.
     */
    class ProductHolder(
        binding: ItemProductDefaultBinding,
        isHorizontal: Boolean
    ) : ProductItemDefaultHolder(binding, isHorizontal)

    /**
     * Maps a layout resource id, used as the RecyclerView view type, to a newly inflated binding
     * and its holder. Each branch inflates with attachToRoot false, because the RecyclerView
     * attaches item views itself. isHorizontal only reaches the content-card, default-product and
     * skeleton-card holders, and it defaults to false.
     */
    @Suppress("CyclomaticComplexMethod")
    fun create(
        inflater: LayoutInflater,
        viewType: Int,
        parent: ViewGroup,
        isHorizontal: Boolean = false
    ): RecyclerView.ViewHolder = when (viewType) {
        /**
         * Each view type must equal the layout id that its binding inflates. An adapter that
         * returns a layout id missing from this list silently gets the fallback order row.
         */
        R.layout.category_level_recycler_view -> {
            val binding = CategoryLevelRecyclerViewBinding.inflate(inflater, parent, false)
            CategoryLevelRecyclerViewHolder(binding)
        }
        R.layout.cms_accordion -> {
            val binding = CmsAccordionBinding.inflate(inflater, parent, false)
            AccordionHolder(binding)
        }
        R.layout.cms_accordion_item -> {
            val binding = CmsAccordionItemBinding.inflate(inflater, parent, false)
            AccordionItemHolder(binding)
        }
        R.layout.cms_banner -> {
            val binding = CmsBannerBinding.inflate(inflater, parent, false)
            ItemBannerHolder(binding)
        }
        R.layout.cms_content_card -> {
            val binding = CmsContentCardBinding.inflate(inflater, parent, false)
            // The same content-card layout is shared by horizontal sliders and vertical lists.
            // isHorizontal is what lets the holder tell the two apart.
            ItemContentCardHolder(binding, isHorizontal)
        }
        R.layout.cms_heading -> {
            val binding = CmsHeadingBinding.inflate(inflater, parent, false)
            HeadingHolder(binding)
        }
        R.layout.cms_highlighted_content -> {
            val binding = CmsHighlightedContentBinding.inflate(inflater, parent, false)
            HighlightedContentHolder(binding)
        }
        R.layout.cms_highlighted_content_item -> {
            val binding = CmsHighlightedContentItemBinding.inflate(inflater, parent, false)
            HighlightedContentItemHolder(binding)
        }
        R.layout.cms_image -> {
            val binding = CmsImageBinding.inflate(inflater, parent, false)
            ItemImageHolder(binding)
        }
        R.layout.cms_paragraph -> {
            val binding = CmsParagraphBinding.inflate(inflater, parent, false)
            ParagraphHolder(binding)
        }
        R.layout.cms_rcv_with_content_card -> {
            val binding = CmsRcvWithContentCardBinding.inflate(inflater, parent, false)
            ContentCardSliderHolder(binding)
        }
        R.layout.cms_two_columns -> {
            val binding = CmsTwoColumnsBinding.inflate(inflater, parent, false)
            ItemTwoColumnsHolder(binding)
        }
        R.layout.cms_video -> {
            val binding = CmsVideoBinding.inflate(inflater, parent, false)
            ItemVideoHolder(binding)
        }
        R.layout.container_basket_summary -> {
            val binding = ContainerBasketSummaryBinding.inflate(inflater, parent, false)
            BasketSummaryContainerHolder(binding)
        }
        R.layout.container_checkout_summary -> {
            val binding = ContainerCheckoutSummaryBinding.inflate(inflater, parent, false)
            CheckoutSummaryContainerHolder(binding)
        }
        R.layout.container_voucher -> {
            val binding = ContainerVoucherBinding.inflate(inflater, parent, false)
            ContainerVoucherHolder(binding)
        }
        R.layout.default_text_item -> {
            val binding = DefaultTextItemBinding.inflate(inflater, parent, false)
            DefaultTextItemHolder(binding)
        }
        R.layout.item_minimum_buy_progress -> {
            val binding = ItemMinimumBuyProgressBinding.inflate(inflater, parent, false)
            MinimumBuyProgressItemViewHolder(binding)
        }
        R.layout.item_recycler_view -> {
            val binding = ItemRecyclerViewBinding.inflate(inflater, parent, false)
            ItemRecyclerViewHolder(binding)
        }
        R.layout.pager_imageview -> {
            val binding = PagerImageviewBinding.inflate(inflater, parent, false)
            ProductImageHolder(binding)
        }
        R.layout.header_latest_search -> {
            val binding = HeaderLatestSearchBinding.inflate(inflater, parent, false)
            HeaderLatestSearchHolder(binding)
        }
        R.layout.header_notification_settings -> {
            val binding = HeaderNotificationSettingsBinding.inflate(inflater, parent, false)
            NotificationSettingsHeaderHolder(binding)
        }
        R.layout.header_replacement_settings -> {
            val binding = HeaderReplacementSettingsBinding.inflate(inflater, parent, false)
            ReplacementSettingsHeaderHolder(binding)
        }
        R.layout.header_store_selection -> {
            val binding = HeaderStoreSelectionBinding.inflate(inflater, parent, false)
            StoreSelectionHeaderHolter(binding)
        }
        R.layout.item_account -> {
            val binding = ItemAccountBinding.inflate(inflater, parent, false)
            AccountItemHolder(binding)
        }
        R.layout.item_basket_summary -> {
            val binding = ItemBasketSummaryBinding.inflate(inflater, parent, false)
            ItemBasketSummaryHolder(binding)
        }
        R.layout.item_button_with_background -> {
            val binding = ItemButtonWithBackgroundBinding.inflate(inflater, parent, false)
            ButtonItemViewHolder(binding)
        }
        R.layout.item_category -> {
            val binding = ItemCategoryBinding.inflate(inflater, parent, false)
            CategoryHolder(binding)
        }
        R.layout.item_content_cards_see_all -> {
            val binding = ItemContentCardsSeeAllBinding.inflate(inflater, parent, false)
            ItemContentCardsSeeAllHolder(binding)
        }
        R.layout.item_content_on_environment -> {
            val binding = ItemContentOnEnvironmentBinding.inflate(inflater, parent, false)
            ContentOnEnvironmentHolder(binding)
        }
        R.layout.item_crawler_search -> {
            val binding = ItemCrawlerSearchBinding.inflate(inflater, parent, false)
            SearchCrawlerItemHolder(binding)
        }
        R.layout.item_dawa_address_suggestion -> {
            val binding = ItemDawaAddressSuggestionBinding.inflate(inflater, parent, false)
            ItemDawaAddressSuggestionHolder(binding)
        }
        R.layout.item_dawa_address_wash -> {
            val binding = ItemDawaAddressWashBinding.inflate(inflater, parent, false)
            ItemCustomerAddressHolder(binding)
        }
        R.layout.item_default_checkbox -> {
            val binding = ItemDefaultCheckboxBinding.inflate(inflater, parent, false)
            DefaultCheckboxItemHolder(binding)
        }
        R.layout.item_default_multiple_lines -> {
            val binding = ItemDefaultMultipleLinesBinding.inflate(inflater, parent, false)
            MultipleLineDefaultItemHolder(binding)
        }
        R.layout.item_default_one_line -> {
            val binding = ItemDefaultOneLineBinding.inflate(inflater, parent, false)
            DefaultOneLineItemHolder(binding)
        }
        R.layout.item_default_switch -> {
            val binding = ItemDefaultSwitchBinding.inflate(inflater, parent, false)
            DefaultSwitchItemHolder(binding)
        }
        R.layout.item_default_two_line -> {
            val binding = ItemDefaultTwoLineBinding.inflate(inflater, parent, false)
            DefaultTwoLineItemHolder(binding)
        }
        R.layout.item_hd_delivery_option -> {
            val binding = ItemHdDeliveryOptionBinding.inflate(inflater, parent, false)
            HDOptionItemHolder(binding)
        }
        R.layout.item_image -> {
            val binding = ItemImageBinding.inflate(inflater, parent, false)
            ImageItemHolder(binding)
        }
        R.layout.item_not_available_product -> {
            val binding = ItemNotAvailableProductBinding.inflate(inflater, parent, false)
            NotAvailableProductItemHolder(binding)
        }
        R.layout.item_offer -> {
            val binding = ItemOfferBinding.inflate(inflater, parent, false)
            OfferItemHolder(binding)
        }
        R.layout.item_one_line_text -> {
            val binding = ItemOneLineTextBinding.inflate(inflater, parent, false)
            OneLineTextItemHolder(binding)
        }
        R.layout.item_order -> {
            val binding = ItemOrderBinding.inflate(inflater, parent, false)
            OrderHolder(binding)
        }
        R.layout.item_order_header -> {
            val binding = ItemOrderHeaderBinding.inflate(inflater, parent, false)
            OrderHeaderHolder(binding)
        }
        R.layout.item_order_product -> {
            val binding = ItemOrderProductBinding.inflate(inflater, parent, false)
            OrderProductHolder(binding)
        }
        R.layout.item_order_product_extra -> {
            val binding = ItemOrderProductExtraBinding.inflate(inflater, parent, false)
            OrderProductExtraHolder(binding)
        }
        R.layout.item_organisation -> {
            val binding = ItemOrganisationBinding.inflate(inflater, parent, false)
            OrganisationItemHolder(binding)
        }
        R.layout.item_packaging_option -> {
            val binding = ItemPackagingOptionBinding.inflate(inflater, parent, false)
            PackagingItemHolder(binding)
        }
        R.layout.item_parcelable_header -> {
            val binding = ItemParcelableHeaderBinding.inflate(inflater, parent, false)
            ParcelableHeaderHolder(binding)
        }
        R.layout.item_payment_info -> {
            val binding = ItemPaymentInfoBinding.inflate(inflater, parent, false)
            PaymentInfoItemHolder(binding)
        }
        R.layout.item_product_basket -> {
            val binding = ItemProductBasketBinding.inflate(inflater, parent, false)
            ProductItemBasketHolder(binding)
        }
        R.layout.item_product_category_level -> {
            val binding = ItemProductCategoryLevelBinding.inflate(inflater, parent, false)
            ProductCategoryLevelHolder(binding)
        }
        R.layout.item_product_default -> {
            val binding = ItemProductDefaultBinding.inflate(inflater, parent, false)
            // Default product rows go through ProductHolder so the orientation flag reaches
            // ProductItemDefaultHolder.
            ProductHolder(binding, isHorizontal)
        }
        R.layout.item_product_mark -> {
            val binding = ItemProductMarkBinding.inflate(inflater, parent, false)
            ProductMarkHolder(binding)
        }
        R.layout.item_product_property -> {
            val binding = ItemProductPropertyBinding.inflate(inflater, parent, false)
            ProductPropertyHolder(binding)
        }
        R.layout.item_product_safety_mark -> {
            val binding = ItemProductSafetyMarkBinding.inflate(inflater, parent, false)
            ProductSafetyMarkHolder(binding)
        }
        R.layout.item_search -> {
            val binding = ItemSearchBinding.inflate(inflater, parent, false)
            SearchItemHolder(binding)
        }
        R.layout.item_search_suggestion_product -> {
            val binding = ItemSearchSuggestionProductBinding.inflate(inflater, parent, false)
            SearchSuggestionProductItemHolder(binding)
        }
        R.layout.item_show_more -> {
            val binding = ItemShowMoreBinding.inflate(inflater, parent, false)
            ItemShowMoreHolder(binding)
        }
        R.layout.item_skeleton_card -> {
            val binding = ItemSkeletonCardBinding.inflate(inflater, parent, false)
            // Skeleton placeholders take the same orientation flag, so they can match the cards
            // they stand in for.
            SkeletonCardItemHolder(binding, isHorizontal)
        }
        R.layout.item_slider -> {
            val binding = ItemSliderBinding.inflate(inflater, parent, false)
            SliderHolder(binding)
        }
        R.layout.item_slider_see_all -> {
            val binding = ItemSliderSeeAllBinding.inflate(inflater, parent, false)
            ProductTailHolder(binding)
        }
        R.layout.item_survey -> {
            val binding = ItemSurveyBinding.inflate(inflater, parent, false)
            SurveyItemHolder(binding)
        }
        R.layout.item_thumbnail -> {
            val binding = ItemThumbnailBinding.inflate(inflater, parent, false)
            ThumbnailItemHolder(binding)
        }
        R.layout.item_timing_banner_list -> {
            val binding = ItemTimingBannerListBinding.inflate(inflater, parent, false)
            ItemTimingBannerHolder(binding)
        }
        R.layout.item_two_line_text -> {
            val binding = ItemTwoLineTextBinding.inflate(inflater, parent, false)
            TwoLineTextItemHolder(binding)
        }
        R.layout.item_voucher -> {
            val binding = ItemVoucherBinding.inflate(inflater, parent, false)
            ItemVoucherHolder(binding)
        }
        R.layout.item_warning_box -> {
            val binding = ItemWarningBoxBinding.inflate(inflater, parent, false)
            WarningBoxHolder(binding)
        }
        R.layout.item_zipcode_info -> {
            val binding = ItemZipcodeInfoBinding.inflate(inflater, parent, false)
            ItemZipcodeInfoHolder(binding)
        }
        R.layout.product_detail_view -> {
            val binding = ProductDetailViewBinding.inflate(inflater, parent, false)
            ProductDetailModelViewHolder(binding)
        }
        R.layout.rcv_timing_banner -> {
            val binding = RcvTimingBannerBinding.inflate(inflater, parent, false)
            TimingBannerRecyclerViewHolder(binding)
        }
        R.layout.section_header_big -> {
            val binding = SectionHeaderBigBinding.inflate(inflater, parent, false)
            HeaderBigHolder(binding)
        }
        R.layout.section_header_default -> {
            val binding = SectionHeaderDefaultBinding.inflate(inflater, parent, false)
            DefaultHeaderHolder(binding)
        }
        R.layout.section_pdp_info -> {
            val binding = SectionPdpInfoBinding.inflate(inflater, parent, false)
            ProductInfoSectionHolder(binding)
        }
        R.layout.section_pick_up_day_header -> {
            val binding = SectionPickUpDayHeaderBinding.inflate(inflater, parent, false)
            DateHeaderHolder(binding)
        }
        R.layout.section_pick_up_day_item -> {
            val binding = SectionPickUpDayItemBinding.inflate(inflater, parent, false)
            DateHolder(binding)
        }
        R.layout.section_pick_up_time_item -> {
            val binding = SectionPickUpTimeItemBinding.inflate(inflater, parent, false)
            IntervalHolder(binding)
        }
        R.layout.section_receipt_content -> {
            val binding = SectionReceiptContentBinding.inflate(inflater, parent, false)
            OrderReceiptContentHolder(binding)
        }
        R.layout.section_single_pick_up_time -> {
            val binding = SectionSinglePickUpTimeBinding.inflate(inflater, parent, false)
            IntervalSingleHolder(binding)
        }
        else -> {
            // Unknown view types fall back to an order row instead of throwing, so a layout id
            // with no branch still gets a holder. Unlike every other branch, this inflate has no
            // parent and no attachToRoot flag, so the root's layout params from the XML are not
            // resolved against the RecyclerView.
            val binding = ItemOrderBinding.inflate(inflater)
            OrderHolder(binding)
        }
    }
}
