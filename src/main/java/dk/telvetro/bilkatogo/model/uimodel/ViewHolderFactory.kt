/*
 * Turns RecyclerView view types into holders and fills each holder from its model. The view type
 * given to create is a layout resource id; create inflates the matching data binding against the
 * parent without attaching it, and wraps it in the holder class for that layout. Every holder
 * implements GenericBindingAdapter.Binder, so bind receives the row's model, a page-specific
 * listener and a general listener. Bind pushes the model into the binding, adjusts views the
 * layout does not set, and wires click handlers that send events, positions or model fields to
 * whichever listener interface the page supplied. Several models are handed view references during
 * bind, such as buttons or validation labels, so code holding the model can reach this row's views
 * later.
 */
package dk.telvetro.bilkatogo.model.uimodel

import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.doOnAttach
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.application.B2GApplication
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
import dk.telvetro.bilkatogo.databinding.ItemEnergiLabelBinding
import dk.telvetro.bilkatogo.databinding.ItemHdDeliveryOptionBinding
import dk.telvetro.bilkatogo.databinding.ItemImageBinding
import dk.telvetro.bilkatogo.databinding.ItemMinimumBuyProgressBinding
import dk.telvetro.bilkatogo.databinding.ItemMultiPdpInfoBinding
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
import dk.telvetro.bilkatogo.databinding.ItemPdpInfoThreeColumnsBinding
import dk.telvetro.bilkatogo.databinding.ItemProductBasketBinding
import dk.telvetro.bilkatogo.databinding.ItemProductCategoryLevelBinding
import dk.telvetro.bilkatogo.databinding.ItemProductDefaultBinding
import dk.telvetro.bilkatogo.databinding.ItemProductMarkBinding
import dk.telvetro.bilkatogo.databinding.ItemProductPropertyBinding
import dk.telvetro.bilkatogo.databinding.ItemProductSafetyMarkBinding
import dk.telvetro.bilkatogo.databinding.ItemRecyclerViewBinding
import dk.telvetro.bilkatogo.databinding.ItemSafetyIconsBinding
import dk.telvetro.bilkatogo.databinding.ItemSearchBinding
import dk.telvetro.bilkatogo.databinding.ItemSearchSuggestionProductBinding
import dk.telvetro.bilkatogo.databinding.ItemShowMoreBinding
import dk.telvetro.bilkatogo.databinding.ItemSinglePdpInfoBinding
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
import dk.telvetro.bilkatogo.model.AlgoliaSafetyTextModel
import dk.telvetro.bilkatogo.model.BasketSummaryContainer
import dk.telvetro.bilkatogo.model.BasketSummaryItem
import dk.telvetro.bilkatogo.model.ButtonItem
import dk.telvetro.bilkatogo.model.Category
import dk.telvetro.bilkatogo.model.CategoryLevelItem
import dk.telvetro.bilkatogo.model.CategoryLevelList
import dk.telvetro.bilkatogo.model.CheckoutSummaryContainer
import dk.telvetro.bilkatogo.model.CheckoutWarningItem
import dk.telvetro.bilkatogo.model.ContentOnEnvironmentItem
import dk.telvetro.bilkatogo.model.CustomerAddressModel
import dk.telvetro.bilkatogo.model.DateTime
import dk.telvetro.bilkatogo.model.DawaAddressSuggestionItem
import dk.telvetro.bilkatogo.model.DefaultCheckboxItem
import dk.telvetro.bilkatogo.model.DefaultHeaderItem
import dk.telvetro.bilkatogo.model.DefaultSwitchItem
import dk.telvetro.bilkatogo.model.DefaultTextItem
import dk.telvetro.bilkatogo.model.HeaderItemBig
import dk.telvetro.bilkatogo.model.HomeDeliveryOption
import dk.telvetro.bilkatogo.model.ImageItem
import dk.telvetro.bilkatogo.model.ItemList
import dk.telvetro.bilkatogo.model.LatestSearchHeader
import dk.telvetro.bilkatogo.model.MagnoliaCOESpecialFeatures
import dk.telvetro.bilkatogo.model.MinimumBuyProgressItem
import dk.telvetro.bilkatogo.model.MultipleLinesDefaultItem
import dk.telvetro.bilkatogo.model.NotificationSettingsHeader
import dk.telvetro.bilkatogo.model.OfferItem
import dk.telvetro.bilkatogo.model.OneLineDefaultItem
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
import dk.telvetro.bilkatogo.model.PaymentOptionId
import dk.telvetro.bilkatogo.model.PickUpInterval
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.ProductGroup
import dk.telvetro.bilkatogo.model.ProductInfo
import dk.telvetro.bilkatogo.model.ProductInfoItem
import dk.telvetro.bilkatogo.model.ProductProperty
import dk.telvetro.bilkatogo.model.ProductTailItem
import dk.telvetro.bilkatogo.model.ReplacementSettingsHeader
import dk.telvetro.bilkatogo.model.SearchCrawlerItem
import dk.telvetro.bilkatogo.model.SearchItem
import dk.telvetro.bilkatogo.model.ShowMoreItem
import dk.telvetro.bilkatogo.model.SkeletonCardItem
import dk.telvetro.bilkatogo.model.StoreSelectionHeader
import dk.telvetro.bilkatogo.model.SurveyItem
import dk.telvetro.bilkatogo.model.ThumbnailItem
import dk.telvetro.bilkatogo.model.TimingBannerList
import dk.telvetro.bilkatogo.model.TimingBannerListItem
import dk.telvetro.bilkatogo.model.TwoLineDefaultItem
import dk.telvetro.bilkatogo.model.TwoLineTextItem
import dk.telvetro.bilkatogo.model.ViewPagerItem
import dk.telvetro.bilkatogo.model.VoucherContainer
import dk.telvetro.bilkatogo.model.ZipcodeInfo
import dk.telvetro.bilkatogo.model.uimodel.cms.Accordion
import dk.telvetro.bilkatogo.model.uimodel.cms.AccordionItem
import dk.telvetro.bilkatogo.model.uimodel.cms.Banner
import dk.telvetro.bilkatogo.model.uimodel.cms.ContentCardSlider
import dk.telvetro.bilkatogo.model.uimodel.cms.ContentCardsSeeAll
import dk.telvetro.bilkatogo.model.uimodel.cms.Heading
import dk.telvetro.bilkatogo.model.uimodel.cms.HighlightedContent
import dk.telvetro.bilkatogo.model.uimodel.cms.HighlightedContentItem
import dk.telvetro.bilkatogo.model.uimodel.cms.ImageContentWidth
import dk.telvetro.bilkatogo.model.uimodel.cms.Paragraph
import dk.telvetro.bilkatogo.model.uimodel.cms.TwoColumns
import dk.telvetro.bilkatogo.model.uimodel.cms.Video
import dk.telvetro.bilkatogo.ui.AccountPickerPageEvents
import dk.telvetro.bilkatogo.ui.BaseListPageEvents
import dk.telvetro.bilkatogo.ui.BasketPageEvents
import dk.telvetro.bilkatogo.ui.CategoryPageEvents
import dk.telvetro.bilkatogo.ui.CheckoutPageEvents
import dk.telvetro.bilkatogo.ui.FulfilmentPageEvents
import dk.telvetro.bilkatogo.ui.HDAddressInfoPageEvents
import dk.telvetro.bilkatogo.ui.HDAddressPageEvents
import dk.telvetro.bilkatogo.ui.HomeDeliveryOptionsPageEvents
import dk.telvetro.bilkatogo.ui.InspirationPageEvents
import dk.telvetro.bilkatogo.ui.NotAvailableProductsPageEvent
import dk.telvetro.bilkatogo.ui.NotificationSettingsPageEvents
import dk.telvetro.bilkatogo.ui.OrderDetailPageEvents
import dk.telvetro.bilkatogo.ui.OrderHistoryPageEvents
import dk.telvetro.bilkatogo.ui.OrderProductsListPageEvents
import dk.telvetro.bilkatogo.ui.PackagingOptionsPageEvents
import dk.telvetro.bilkatogo.ui.PickUpTimePageEvents
import dk.telvetro.bilkatogo.ui.ProductDetailPageEvents
import dk.telvetro.bilkatogo.ui.ProductGroupEvents
import dk.telvetro.bilkatogo.ui.ProductImagesPageEvents
import dk.telvetro.bilkatogo.ui.ProfileInformationPageEvents
import dk.telvetro.bilkatogo.ui.ProfilePageEvents
import dk.telvetro.bilkatogo.ui.SearchPageEvents
import dk.telvetro.bilkatogo.ui.ShoppingPageEvents
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.AccountPickerPageListener
import dk.telvetro.bilkatogo.ui.listener.BaseListPageListener
import dk.telvetro.bilkatogo.ui.listener.BasketPageListener
import dk.telvetro.bilkatogo.ui.listener.CategoryPageListener
import dk.telvetro.bilkatogo.ui.listener.CheckoutPageListener
import dk.telvetro.bilkatogo.ui.listener.FulfilmentPageListener
import dk.telvetro.bilkatogo.ui.listener.GeneralPageListener
import dk.telvetro.bilkatogo.ui.listener.HDAddressInfoPageListener
import dk.telvetro.bilkatogo.ui.listener.HDAddressPageListener
import dk.telvetro.bilkatogo.ui.listener.HDDoorAccessOptionsListener
import dk.telvetro.bilkatogo.ui.listener.HomeDeliveryOptionsPageListener
import dk.telvetro.bilkatogo.ui.listener.InspirationPageListener
import dk.telvetro.bilkatogo.ui.listener.ListenerInterface
import dk.telvetro.bilkatogo.ui.listener.NotAvailableProductsPageListener
import dk.telvetro.bilkatogo.ui.listener.NotificationSettingsPageListener
import dk.telvetro.bilkatogo.ui.listener.OrderDetailPageListener
import dk.telvetro.bilkatogo.ui.listener.OrderHistoryPageListener
import dk.telvetro.bilkatogo.ui.listener.OrderProductsListPageListener
import dk.telvetro.bilkatogo.ui.listener.PackagingOptionsPageListener
import dk.telvetro.bilkatogo.ui.listener.PickUpTimeClickListener
import dk.telvetro.bilkatogo.ui.listener.PickUpTimePageListener
import dk.telvetro.bilkatogo.ui.listener.ProductDetailPageListener
import dk.telvetro.bilkatogo.ui.listener.ProductImagesPageListener
import dk.telvetro.bilkatogo.ui.listener.ProductListener
import dk.telvetro.bilkatogo.ui.listener.ProfileInformationPageListener
import dk.telvetro.bilkatogo.ui.listener.ProfilePageListener
import dk.telvetro.bilkatogo.ui.listener.ReplacementSettingsPageListener
import dk.telvetro.bilkatogo.ui.listener.SearchPageListener
import dk.telvetro.bilkatogo.ui.listener.ShoppingPageListener
import dk.telvetro.bilkatogo.ui.viewmodel.PickUpTimeSelectionViewModel
import dk.telvetro.bilkatogo.ui.viewmodel.PickUpTimeSelectionViewModel.PickUpDateStatus
import dk.telvetro.bilkatogo.util.CMSLink
import dk.telvetro.bilkatogo.util.ImageType
import dk.telvetro.bilkatogo.util.dpToPx
import dk.telvetro.bilkatogo.util.getDynamicSpanCount
import dk.telvetro.bilkatogo.util.produceCurrencyFormatToString
import dk.telvetro.bilkatogo.util.producePriceToString
import dk.telvetro.bilkatogo.util.produceSinglePrice
import dk.telvetro.bilkatogo.util.underline
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Holds the nested view holder classes for the list items and the factory that inflates
// the right binding and wraps it in a holder for a given view type.
object ViewHolderFactory {
    /**
     * Shows a CMS highlighted-content block. All view work is handed to the bindHighlightedContent
     * extension, which runs on the main dispatcher.
     */
    class HighlightedContentHolder(val binding: CmsHighlightedContentBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<HighlightedContent> {
        override fun bind(
            data: HighlightedContent,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            // Dispatchers.Main posts the block instead of running it inline, so the extension runs
            // after bind has returned. Each bind creates a new scope for it.
            CoroutineScope(Dispatchers.Main).launch {
                // The binding extension is called on the holder itself, so it can refer back to
                // this row while it fills the content.
                this@HighlightedContentHolder.bindHighlightedContent(data)
            }
        }
    }

    /**
     * Shows a CMS accordion whose entries live in a nested vertical list.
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
            // The nested adapter belongs to the Accordion model. Rebinding the same model, even
            // into another holder, brings back the same adapter and its state.
            binding.rcvAccordionItems.adapter = data.adapter
            // A new vertical LinearLayoutManager is attached on every bind. On a recycled holder
            // it replaces the one set for the previous model.
            binding.rcvAccordionItems.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
        }
    }

    /**
     * Shows the day heading above a group of pick-up slots.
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
            // The heading is marked non-clickable so it does not take taps meant for the list
            // rows.
            itemView.isClickable = false
        }
    }

    /**
     * Shows a plain section header.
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
            // Applies the binding now instead of on the next frame, so the row already holds its
            // new text when RecyclerView measures it.
            binding.executePendingBindings()
        }
    }

    /**
     * Shows one account entry on the profile page. Any tap sends an account-item click with no
     * payload.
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
            // The listener is cast, not checked, so this row must be bound with a
            // ProfilePageListener. Any other listener, or null, throws when the row is tapped.
            binding.root.setOnClickListener {
                (customPageListener as ProfilePageListener)
                    .onProfileEvent(ProfilePageEvents.OnAccountItemClick, null)
            }
        }
    }

    /**
     * Shows a large section header; the layout reads everything from the header variable.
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
     * Product card row. All behaviour comes from ProductItemDefaultHolder, which receives the
     * binding and whether the list scrolls horizontally.
     */
    class ProductHolder(
        binding: ItemProductDefaultBinding,
        isHorizontal: Boolean
    ) : ProductItemDefaultHolder(binding, isHorizontal)

    /**
     * Builds the holder for a view type, where the view type is the row's layout resource id. Each
     * branch inflates that layout's binding with the parent, so layout params are built for it,
     * but with attachToRoot false, because RecyclerView adds the view itself. isHorizontal
     * defaults to false and is passed on only to the content-card, product-card and skeleton
     * holders; every other holder is built without it.
     */
    @Suppress("CyclomaticComplexMethod")
    fun create(
        inflater: LayoutInflater,
        viewType: Int,
        parent: ViewGroup,
        isHorizontal: Boolean = false
    ): RecyclerView.ViewHolder = when (viewType) {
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
            // The slider layout that holds content cards maps to ContentCardSliderHolder, which
            // also drives a scroll progress bar.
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
            // The address-wash layout shows a CustomerAddressModel through
            // ItemCustomerAddressHolder.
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
            // Product cards are the only product rows that get the orientation flag; ProductHolder
            // passes it on to ProductItemDefaultHolder.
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
            // Skeleton cards also get the flag; when it is true, their bind resizes the card to
            // 160 by 270 dp.
            SkeletonCardItemHolder(binding, isHorizontal)
        }
        R.layout.item_slider -> {
            val binding = ItemSliderBinding.inflate(inflater, parent, false)
            SliderHolder(binding)
        }
        R.layout.item_slider_see_all -> {
            val binding = ItemSliderSeeAllBinding.inflate(inflater, parent, false)
            // The see-all tile at the end of a product slider maps to ProductTailHolder, which
            // sends the slider's group when tapped.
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
            // The single-slot layout uses IntervalSingleHolder. It colours slots like
            // IntervalHolder but blocks a smaller set of statuses on tap.
            IntervalSingleHolder(binding)
        }
        else -> {
            // Any view type without its own branch becomes an order row. This binding is inflated
            // without a parent, so the root's XML layout params are not applied and RecyclerView
            // supplies default ones.
            val binding = ItemOrderBinding.inflate(inflater)
            OrderHolder(binding)
        }
    }

    /**
     * Shows the basket or order totals card: specification rows, voucher discounts, payment rows
     * and one action button. The child rows are rebuilt as views inside containers on every bind.
     */
    class BasketSummaryContainerHolder(private val binding: ContainerBasketSummaryBinding): RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<BasketSummaryContainer> {
        override fun bind(
            data: BasketSummaryContainer,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            val context = binding.root.context

            // The container is cleared before it is refilled. A recycled holder then keeps no rows
            // from the previous model, and rebinding the same model does not duplicate rows.
            binding.containerSpecifications.removeAllViews()
            data.specifications.forEach {
                // Each row is inflated without a parent. Its root layout attributes are dropped,
                // and the container's default layout params apply when it is added.
                val bind = ItemBasketSummaryBinding.inflate(LayoutInflater.from(context))
                bind.item = it
                binding.containerSpecifications.addView(bind.root)
            }

            // globalVouchers can be null. That is why the check below compares isNotEmpty() with
            // true: a null list and an empty list both skip the loop.
            val vouchers = data.globalVouchers
            // Voucher and payment rows are cleared on every bind, like the specification rows, so
            // an empty or null list leaves no rows from an earlier bind.
            binding.containerVoucher.removeAllViews()
            binding.llSecondaryContainer.removeAllViews()
            if (vouchers?.isNotEmpty() == true) {
                vouchers.forEach {
                    val bind = ItemBasketSummaryBinding.inflate(LayoutInflater.from(context))
                    // Each voucher becomes a summary row whose value is the formatted amount with
                    // a minus sign in front. If produceSinglePrice returns null, orEmpty leaves
                    // the value as just "-".
                    bind.item = BasketSummaryItem(
                        title = it.title,
                        value = "-" + produceSinglePrice(it.amount).orEmpty()
                    )
                    binding.containerVoucher.addView(bind.root)
                }
            }

            // Payment rows are added in list order. A row with isBold gets a bold title and value;
            // the typeface family already set on each text view is kept.
            if (data.payments.isNotEmpty()) {
                data.payments.forEach {
                    val bind = ItemBasketSummaryBinding.inflate(LayoutInflater.from(context))
                    bind.item = it
                    if (it.isBold) {
                        bind.title.setTypeface(bind.title.typeface, Typeface.BOLD)
                        bind.value.setTypeface(bind.value.typeface, Typeface.BOLD)
                    }
                    binding.llSecondaryContainer.addView(bind.root)
                }
            }

            // The button's action depends on the page: a basket page goes to checkout, and an
            // order-detail page buys the items again. A listener implementing both interfaces
            // would end up with the order-detail action, because the second setOnClickListener
            // replaces the first.
            if (customPageListener is BasketPageListener) {
                binding.btnGoToCheckout.setOnClickListener {
                    customPageListener.onBasketEvent(BasketPageEvents.ToCheckout)
                }
            }

            if (customPageListener is OrderDetailPageListener) {
                binding.btnGoToCheckout.setOnClickListener {
                    customPageListener.onOrderDetailEvent(OrderDetailPageEvents.OnBuyItemsAgain)
                }
            }
        }
    }

    /**
     * Shows the product's category path as a horizontal list. The product-detail page is given the
     * RecyclerView to fill once it is attached to a window.
     */
    class CategoryLevelRecyclerViewHolder(val binding: CategoryLevelRecyclerViewBinding)
        : RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<CategoryLevelList> {
        override fun bind(
            data: CategoryLevelList,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            // The horizontal layout manager is built with the application context rather than the
            // row's context. It is replaced on every bind.
            binding.rcvCategoryLevels.layoutManager = LinearLayoutManager(
                B2GApplication.instance.applicationContext, LinearLayoutManager.HORIZONTAL, false
            )

            // The RecyclerView goes to the product-detail listener only once it is attached. If it
            // already is, the event fires at once; otherwise doOnAttach runs the same call once,
            // on the next attach. Both paths cast the listener, so this row needs a
            // ProductDetailPageListener.
            if (binding.rcvCategoryLevels.isAttachedToWindow) {
                (customPageListener as ProductDetailPageListener)
                    .onProductDetailEvent(
                        ProductDetailPageEvents.OnCategoryLevelAttached,
                        binding.rcvCategoryLevels
                    )
            } else {
                binding.rcvCategoryLevels.doOnAttach {
                    (customPageListener as ProductDetailPageListener)
                        .onProductDetailEvent(
                            ProductDetailPageEvents.OnCategoryLevelAttached,
                            binding.rcvCategoryLevels
                        )
                }
            }
        }
    }

    // Category holder
    class CategoryHolder(private val binding: ItemCategoryBinding): RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<Category> {
        /**
         * Category row: a name, either an image or an emoji badge, and a tap that sends the
         * Category to the page.
         */
        override fun bind(
            data: Category,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            // Without an image, the name is anchored after the emoji view, and the emoji gets a
            // round background tinted with the category's text colour. With an image, the name is
            // anchored after the image.
            if (!data.isImageVisible) {
                val layoutParams = binding.txtCategoryName.layoutParams as RelativeLayout.LayoutParams
                // addRule with END_OF replaces whatever anchor that rule held before. A recycled
                // row that switches between the two cases therefore ends up anchored for the
                // current model only.
                layoutParams.addRule(RelativeLayout.END_OF, binding.emojiCategory.id)
                binding.txtCategoryName.layoutParams = layoutParams

                // getDrawable can return null; the let block then skips, and the emoji keeps its
                // previous background.
                val drawable = ContextCompat.getDrawable(binding.root.context, R.drawable.round_transparent_background)
                drawable?.let {
                    // DrawableCompat tinting works on the wrapped drawable. SRC_ATOP draws the
                    // tint colour only where the drawable already has pixels, so the round shape
                    // stays and only its colour changes.
                    val wrappedDrawable = DrawableCompat.wrap(it)
                    DrawableCompat.setTint(wrappedDrawable, data.categoryTextColor)
                    DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_ATOP)

                    binding.emojiCategory.background = wrappedDrawable
                }
            }
            else {
                val layoutParams = binding.txtCategoryName.layoutParams as RelativeLayout.LayoutParams
                layoutParams.addRule(RelativeLayout.END_OF, binding.imgCategory.id)
                binding.txtCategoryName.layoutParams = layoutParams
            }

            // Cast without a check: a category row must be bound with a CategoryPageListener,
            // otherwise the tap throws.
            binding.root.setOnClickListener {
                (customPageListener as CategoryPageListener).onCategoryEvent(
                    CategoryPageEvents.OnCategoryClick, data
                )
            }
        }
    }

    /**
     * Full-width button row whose tap action is chosen by the page's listener type.
     */
    class ButtonItemViewHolder(private val binding: ItemButtonWithBackgroundBinding)
        : RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<ButtonItem> {

        override fun bind(
            data: ButtonItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            // The model is handed this row's button. After the holder is reused, an earlier model
            // still points at the same button, and the model bound last is also given it.
            data.buttonComponent = binding.button

            binding.button.setOnClickListener {
                // A model flagged disabled ignores taps here even when the view itself is enabled.
                if (data.isDisabled) return@setOnClickListener

                // Only order-products and fulfilment pages react. With any other listener, or
                // null, the tap does nothing.
                when (customPageListener) {
                    is OrderProductsListPageListener -> {
                        customPageListener.onOrderProductsListLEvent(OrderProductsListPageEvents.CopyOrder)
                    }
                    is FulfilmentPageListener -> {
                        customPageListener.onFulfilmentEvent(FulfilmentPageEvents.OnOpenSignupForZipcode, null)
                    }
                }
            }
        }
    }
    // <editor-fold desc="accordion items">
    /**
     * Accordion item view holder
     */
    class AccordionItemHolder(private val binding: CmsAccordionItemBinding): RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<AccordionItem> {
        /**
         * Expandable CMS accordion entry whose body is HTML.
         */
        override fun bind(
            data: AccordionItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            binding.root.setOnClickListener {
                // The model flips its own expanded state. Assigning the same item again makes the
                // binding re-read it, so the layout switches to the new state.
                data.setExpandedOrToggle()
                binding.item = data
            }

            // Flag 0 is Html.FROM_HTML_MODE_LEGACY. fromHtml leaves line breaks after block
            // elements, so every trailing character with a code at or below a space, such as
            // "\n\n", is trimmed off the end.
            binding.txtContent.text = Html.fromHtml(data.text, 0).trimEnd { it <= ' ' }
        }
    }
    // </editor-fold>

    class DefaultCheckboxItemHolder(private val binding: ItemDefaultCheckboxBinding) : RecyclerView.ViewHolder (binding.root),
        GenericBindingAdapter.Binder<DefaultCheckboxItem> {

        /**
         * Checkbox row. The model's selection follows the checkbox, the page is told about consent
         * changes, and the validation message hides once the box is checked.
         */
        override fun bind(
            data: DefaultCheckboxItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            // The top margin comes from the model in dp; the start, end and bottom margins are
            // forced to 0.
            with(binding.root.layoutParams as ViewGroup.MarginLayoutParams) {
                this.setMargins(0, dpToPx(binding.root.context, data.marginTop), 0, 0)
            }

            // The old listener is removed first. Otherwise the binding's update of the checked
            // state would fire the previous model's handler on a recycled row.
            binding.cbDefault.setOnCheckedChangeListener(null)
            binding.item = data

            // The model is handed this row's validation label. Within this holder the label is
            // only ever hidden, when the box becomes checked.
            data.validationTextComponent = binding.txtCheckboxValidationMsg

            // Pending bindings are applied now, so the checkbox state is set before the new
            // listener is attached below. A deferred update could otherwise run after that and
            // report a change the user never made.
            binding.executePendingBindings()

            binding.root.setOnClickListener {
                // Tapping the row toggles the checkbox, which runs the checked-change listener
                // first; the gold-marker event is sent after that.
                binding.cbDefault.isChecked = !binding.cbDefault.isChecked
                runGoldMarkerSelectionEvent(customPageListener)
            }

            // A tap on the checkbox has already toggled it, and the checked-change listener runs
            // before this click handler. Both tap paths therefore send their events in the same
            // order.
            binding.cbDefault.setOnClickListener {
                runGoldMarkerSelectionEvent(customPageListener)
            }

            binding.cbDefault.setOnCheckedChangeListener { _, isChecked ->
                data.setSelectStatus(isChecked)
                // The model is updated just above, before the checkout page is told which checkbox
                // type changed, so the page reads the new state.
                if (customPageListener is CheckoutPageListener) {
                    customPageListener.onCheckoutEvent(
                        CheckoutPageEvents.OnCheckboxConsentChange,
                        data.type
                    )
                }
                // Checking the box hides the validation message; unchecking does not bring it back
                // here.
                if (isChecked) {
                    binding.txtCheckboxValidationMsg.visibility = View.GONE
                }
            }
        }

        /**
         * Only a basket page receives the gold-marker event; with any other listener nothing is
         * sent.
         */
        private fun runGoldMarkerSelectionEvent(customPageListener: ListenerInterface?) {
            if (customPageListener is BasketPageListener) {
                customPageListener.onBasketEvent(BasketPageEvents.GoldMarkerSelection)
            }
        }
    }


    /**
     * Day cell in the pick-up day picker, styled by the day's PickUpDateStatus.
     */
    class DateHolder(private val binding: SectionPickUpDayItemBinding) : RecyclerView.ViewHolder (binding.root),
        GenericBindingAdapter.Binder<DateTime> {

        override fun bind(
            data: DateTime,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data

            // Status picks the background and text colour: Disabled gets a border stroke and
            // border-coloured text; SoldOut and UnSelectable get a grey fill with border text;
            // Selectable gets a blue stroke and blue text; Selected gets a dimmed fill and white
            // text; AvailableAndSelectable gets a dimmed stroke and dimmed text. Neither when has
            // an else, so a new status value must be added here before this compiles.
            binding.txtDateTime.background = ContextCompat.getDrawable(binding.root.context, when (data.status) {
                PickUpTimeSelectionViewModel.PickUpDateStatus.Disabled -> R.drawable.background_stroke_border
                PickUpTimeSelectionViewModel.PickUpDateStatus.SoldOut -> R.drawable.background_gray_solid
                PickUpTimeSelectionViewModel.PickUpDateStatus.UnSelectable -> R.drawable.background_gray_solid
                PickUpTimeSelectionViewModel.PickUpDateStatus.Selectable -> R.drawable.background_stroke_blue
                PickUpTimeSelectionViewModel.PickUpDateStatus.Selected -> R.drawable.background_solid_dimmed
                PickUpTimeSelectionViewModel.PickUpDateStatus.AvailableAndSelectable -> R.drawable.background_stroke_dimmed
            })

            binding.txtDateTime.setTextColor(ContextCompat.getColor(binding.root.context, when(data.status){
                PickUpTimeSelectionViewModel.PickUpDateStatus.Disabled -> R.color.colorBorder
                PickUpTimeSelectionViewModel.PickUpDateStatus.SoldOut -> R.color.colorBorder
                PickUpTimeSelectionViewModel.PickUpDateStatus.UnSelectable -> R.color.colorBorder
                PickUpTimeSelectionViewModel.PickUpDateStatus.Selectable -> R.color.colorPrimaryBlue
                PickUpTimeSelectionViewModel.PickUpDateStatus.Selected -> R.color.colorWhite
                PickUpTimeSelectionViewModel.PickUpDateStatus.AvailableAndSelectable -> R.color.colorDimmed
            }))

            binding.root.setOnClickListener {
                // Taps are ignored only for UnSelectable and SoldOut; a Disabled day still sends
                // OnDaySelect. The payload is the adapter position followed by null, and the
                // position is -1 if the row is no longer in the adapter.
                if (data.status != PickUpTimeSelectionViewModel.PickUpDateStatus.UnSelectable && data.status != PickUpTimeSelectionViewModel.PickUpDateStatus.SoldOut) {
                    (customPageListener as PickUpTimePageListener).onPickUpTimeEvent(
                        PickUpTimePageEvents.OnDaySelect,
                        arrayListOf(adapterPosition,null)
                    )
                }
            }
        }
    }

    class CheckoutSummaryContainerHolder(private val binding: ContainerCheckoutSummaryBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<CheckoutSummaryContainer> {

        /**
         * Fills the checkout footer, builds the secondary payment rows, labels the pay button,
         * then tells the page the checkout is ready. The click handler checks the listener type,
         * but the ready notification casts it, so this holder needs a CheckoutPageListener on
         * every bind.
         */
        override fun bind(
            data: CheckoutSummaryContainer,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?) {
            binding.item = data

            // The footer's top margin is the model's dp value; the other margins are set to 0. It
            // is set on the footer, not on the row root.
            with(binding.llFooter.layoutParams as ViewGroup.MarginLayoutParams) {
                this.setMargins(0, dpToPx(binding.root.context, data.marginTop), 0, 0)
            }

            // The container is cleared first, so rebinding does not duplicate rows. With no
            // secondary payments it stays empty.
            binding.llSecondaryContainer.removeAllViews()
            // With at least one secondary payment, rows are stacked in this order:
            // totalSummaryItem, one row per secondary payment, then amountSummaryItem. Either of
            // the two summary items is skipped when it is null.
            if (data.secondariesPayment.isNotEmpty()) {
                data.totalSummaryItem?.let {
                    val view = convertToView(it)
                    binding.llSecondaryContainer.addView(view)
                }

                // secondariesPayment is read as key and value pairs. A gift-card key gets the
                // gift-card title and every other key an empty title; each value is converted to
                // Long and formatted by produceCurrencyFormatToString.
                data.secondariesPayment.onEach {
                    val summaryItem = BasketSummaryItem(
                        when(it.key){
                            PaymentOptionId.GiftCard.value -> B2GApplication.getInstance().resources.getString(R.string.gift_card)
                            else -> ""
                        },
                        produceCurrencyFormatToString(it.value.toLong(), true),
                    )
                    val view = convertToView(summaryItem)
                    binding.llSecondaryContainer.addView(view)
                }

                data.amountSummaryItem?.let {
                    val view = convertToView(it)
                    binding.llSecondaryContainer.addView(view)
                }
            }

            // The model is handed this row's pay button, so code holding the model can change the
            // button after bind.
            data.buttonComponent = binding.btnShipOrderAndPay

            // Only a checkout page reacts. The button is disabled before the listener call and
            // enabled again as soon as that call returns.
            binding.btnShipOrderAndPay.setOnClickListener {
                if (customPageListener is CheckoutPageListener) {
                    binding.btnShipOrderAndPay.isEnabled = false
                    customPageListener.onCheckoutEvent(
                        CheckoutPageEvents.OnShipOrderAndPayClick,
                        null
                    )
                    binding.btnShipOrderAndPay.isEnabled = true
                }
            }

            val amount = data.amountSummaryItem?.amount

            // Button label: a business payment always shows verify_and_pay. Otherwise an amount of
            // exactly 0 shows purchase_and_order, and any other amount, including a missing one,
            // shows go_to_payment. Example: isBusinessPayment false with amount 0L gives
            // purchase_and_order; with amount null it gives go_to_payment.
            binding.btnShipOrderAndPay.text = when{
                data.isBusinessPayment -> B2GApplication.getInstance().resources.getString(R.string.verify_and_pay)
                !data.isBusinessPayment && amount != null && amount == 0L -> B2GApplication.getInstance().resources.getString(R.string.purchase_and_order)
                else -> B2GApplication.getInstance().resources.getString(R.string.go_to_payment)
            }
            (customPageListener as CheckoutPageListener).onCheckoutEvent(
                CheckoutPageEvents.OnCheckoutPageIsReady,
                null
            )
        }

        /**
         * Builds one summary row for the secondary container. Inflating with the container as
         * parent but not attaching gives the row layout params from its XML; the caller adds it.
         * Bold styling is applied before the item is assigned.
         */
        private fun convertToView(item: BasketSummaryItem): View {
            val view = LayoutInflater.from(binding.root.context)
                .inflate(
                    R.layout.item_basket_summary,
                    binding.llSecondaryContainer,
                    false);
            val bind = ItemBasketSummaryBinding.bind(view)

            if (item.isBold) {
                with(bind) {
                    title.setTypeface(title.typeface, Typeface.BOLD)
                    value.setTypeface(value.typeface, Typeface.BOLD)
                }
            }

            bind.item = item

            return view
        }
    }

    class ContainerVoucherHolder(private val binding: ContainerVoucherBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<VoucherContainer> {

        /**
         * Voucher section: the vouchers are shown in a wrapping list, and a tap on the header asks
         * a basket page to add a voucher.
         */
        override fun bind(
            data: VoucherContainer,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.voucherContainer = data
            // FlexboxLayoutManager with ROW places voucher entries side by side. With its default
            // wrap mode it continues on a new line when the width runs out. It is replaced on
            // every bind.
            binding.rcvVouchers.layoutManager = FlexboxLayoutManager(binding.root.context, FlexDirection.ROW)
            binding.header.setOnClickListener {
                // Only a basket page reacts to the header; with any other listener the tap does
                // nothing.
                if (customPageListener is BasketPageListener) {
                    customPageListener.onBasketEvent(BasketPageEvents.AddVoucher)
                }
            }
        }

    }


    /**
     * CMS slider of content cards, with a progress bar that follows the horizontal scroll
     * position.
     */
    class ContentCardSliderHolder(private val binding : CmsRcvWithContentCardBinding) : RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<ContentCardSlider> {
        override fun bind(
            data: ContentCardSlider,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data

            // A header tap sends the slider's path, but only on an inspiration page.
            binding.txtGroupTitle.setOnClickListener {
                if(customPageListener is InspirationPageListener)
                customPageListener.onInspirationPageEvent(InspirationPageEvents.OnSliderHeaderClick, data.path)

            }

            // The card adapter comes from the model, so rebinding a model brings back its own
            // adapter.
            binding.rcv.adapter = data.adapter
            binding.rcv.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)

            binding.rcv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val scrollOffset = binding.rcv.computeHorizontalScrollOffset() //current visible
                    val scrollExtent = binding.rcv.computeHorizontalScrollExtent() //visible area
                    val scrollRange = binding.rcv.computeHorizontalScrollRange() //full scrollable area

                    // Progress is the share of the scrollable distance already covered: offset /
                    // (range − extent) × 100, truncated to Int. Example: range 1300 px, extent 400
                    // px and offset 300 px give 300 / 900 × 100 = 33. An offset of 0 returns 0
                    // without dividing.
                    val scrollProgress: Int = when{
                        scrollOffset == 0 -> 0
                        else -> ((scrollOffset.toDouble() / (scrollRange - scrollExtent).toDouble()) * 100).toInt()
                    }

                    binding.pgr.progress = scrollProgress
                }
            })

        }
    }

    class ContentOnEnvironmentHolder(private val binding : ItemContentOnEnvironmentBinding) : RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<ContentOnEnvironmentItem> {
        /**
         * Content-on-environment card. Its tap target depends on a special-feature value and on
         * whether the card has a link.
         */
        override fun bind(
            data: ContentOnEnvironmentItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data

            // The home-delivery feature takes precedence over any link. It always goes to the
            // shopping page through a cast, so in that case the row needs a ShoppingPageListener.
            if (data.specialFutures == MagnoliaCOESpecialFeatures.HomeDelivery.value){
                binding.contentOnEnvironment.setOnClickListener {
                    (customPageListener as ShoppingPageListener).onShoppingPageEvent(
                        ShoppingPageEvents.OnHDContentOnEnvironmentClick,
                        null
                    )
                }
            } else if (data.link != null) {
                // A linked card is sent to a shopping page first, else to an inspiration page.
                // With any other listener the tap does nothing.
                binding.contentOnEnvironment.setOnClickListener {
                    if (customPageListener is ShoppingPageListener)
                        customPageListener.onShoppingPageEvent(ShoppingPageEvents.OnContentOnEnvironmentClick, data)
                    else if (customPageListener is InspirationPageListener)
                        customPageListener.onInspirationPageEvent(
                            InspirationPageEvents.OnContentOnEnvironmentClick, data
                        )
                }
            } else {
                // A card with neither the feature nor a link gets no new click handler, and all
                // four compound drawables are cleared from its title.
                binding.contentTitle.setCompoundDrawables(null, null, null, null)
            }


        }
    }

    fun getDefaultHeaderHolder(parent: ViewGroup): DefaultHeaderHolder {
        // The factory is an object, so each holder factory method here inflates with the
        // parent's context.
        val binding: SectionHeaderDefaultBinding =
            SectionHeaderDefaultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Giving the binding the parent's view-tree lifecycle owner lets LiveData used in the
        // layout update the row. If the parent has no owner yet, this is null and LiveData values
        // in the layout are not observed.
        binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
        return DefaultHeaderHolder(binding)
    }

    /**
     * Builds a one-line row outside create; the binding gets the same lifecycle owner setup as the
     * default header.
     */
    fun getDefaultOneLineItemHolder(parent: ViewGroup): DefaultOneLineItemHolder {
        val binding: ItemDefaultOneLineBinding =
            ItemDefaultOneLineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
        return DefaultOneLineItemHolder(binding)
    }

    /**
     * Builds a switch row with its binding tied to the parent's view-tree lifecycle owner.
     */
    fun getDefaultSwitchItemHolder(parent: ViewGroup): DefaultSwitchItemHolder {
        val binding: ItemDefaultSwitchBinding =
            ItemDefaultSwitchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
        return DefaultSwitchItemHolder(binding)
    }

    /**
     * Builds a plain text row with its binding tied to the parent's view-tree lifecycle owner.
     */
    fun getDefaultTextItemHolder(parent: ViewGroup): DefaultTextItemHolder {
        val binding: DefaultTextItemBinding =
            DefaultTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
        return DefaultTextItemHolder(binding)
    }

    /**
     * Builds a two-line row with its binding tied to the parent's view-tree lifecycle owner.
     */
    fun getDefaultTwoLineItemHolder(parent: ViewGroup): DefaultTwoLineItemHolder {
        val binding: ItemDefaultTwoLineBinding =
            ItemDefaultTwoLineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
        return DefaultTwoLineItemHolder(binding)
    }

    /**
     * Builds a large header with its binding tied to the parent's view-tree lifecycle owner.
     */
    fun getHeaderBigHolder(parent: ViewGroup): HeaderBigHolder {
        val binding: SectionHeaderBigBinding =
            SectionHeaderBigBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
        return HeaderBigHolder(binding)
    }

    /**
     * Builds the latest-search header with its binding tied to the parent's view-tree lifecycle
     * owner.
     */
    fun getHeaderLatestSearchHolder(parent: ViewGroup): HeaderLatestSearchHolder {
        val binding: HeaderLatestSearchBinding =
            HeaderLatestSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
        return HeaderLatestSearchHolder(binding)
    }

    /**
     * Builds a home-delivery option row with its binding tied to the parent's view-tree lifecycle
     * owner.
     */
    fun getHomeDeliveryOptionHolder(parent: ViewGroup): HDOptionItemHolder {
        val binding: ItemHdDeliveryOptionBinding =
            ItemHdDeliveryOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
        return HDOptionItemHolder(binding)
    }

    /**
     * Builds a CMS heading with its binding tied to the parent's view-tree lifecycle owner.
     */
    fun getHeadingHolder(parent: ViewGroup): HeadingHolder {
        val binding: CmsHeadingBinding =
            CmsHeadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
        return HeadingHolder(binding)
    }

    /**
     * Home-delivery option row. A row tap selects the option and the end button reports a comment
     * action, both by adapter position.
     */
    class HDOptionItemHolder(private val binding: ItemHdDeliveryOptionBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<HomeDeliveryOption> {

        override fun bind(
            data: HomeDeliveryOption,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            this.binding.item = data

            // Only the position is sent, so the page maps it back to its own option list. It is -1
            // if the row has left the adapter, and the listener is cast, so a
            // HomeDeliveryOptionsPageListener is required.
            binding.root.setOnClickListener {
                (customPageListener as HomeDeliveryOptionsPageListener).onHDOptionsEvent(
                    HomeDeliveryOptionsPageEvents.OnOptionSelect,
                    this.adapterPosition
                )
            }

            // The end button reports only for options that are not selectable; on a selectable
            // option its tap does nothing.
            binding.btnEnd.setOnClickListener {
                if (!data.selectable)
                    (customPageListener as HomeDeliveryOptionsPageListener).onHDOptionsEvent(
                        HomeDeliveryOptionsPageEvents.OnCommentButtonClick,
                        this.adapterPosition
                    )
            }
        }
    }

    /**
     * Switch row used for notification settings.
     */
    class DefaultSwitchItemHolder(private val binding: ItemDefaultSwitchBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<DefaultSwitchItem> {

        override fun bind(
            data: DefaultSwitchItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            this.binding.item = data
            // Pending bindings are applied now, so the switch shows the model's state before the
            // row is drawn.
            binding.executePendingBindings()
            // This is a click listener, not a checked-change listener, so it reacts only to user
            // taps. On a notification settings page the model toggles, and the page receives 1
            // when it is now selected and 0 when it is not.
            binding.switchDefault.setOnClickListener {
                if (customPageListener is NotificationSettingsPageListener) {
                    data.setSelectedOrToggle()

                    customPageListener.onNotificationSettingsEvent(
                        NotificationSettingsPageEvents.OnSettingChange,
                        if (data.selected) 1
                        else 0
                    )
                }
            }
        }
    }

    /**
     * One-line row shared by many pages. The same tap is routed by the listener's type and, for
     * some pages, by the row's itemType.
     */
    class DefaultOneLineItemHolder(private val binding: ItemDefaultOneLineBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<OneLineDefaultItem> {

        override fun bind(
            data: OneLineDefaultItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            (if (data.selected) data.selectedColor else data.unselectedColor)?.let { data.imageTint = it }
            // The tint just above is picked from selectedColor or unselectedColor before the item
            // is assigned, so the binding reads the tint for the current state. When the chosen
            // colour is null, imageTint keeps its previous value.
            this.binding.item = data
            binding.root.setOnClickListener {

                // The first matching listener interface wins. A listener implementing several of
                // them gets only the event of the earliest branch.
                when (customPageListener) {
                    is ProfilePageListener -> {
                        // Profile routing by itemType: "logOutItem" logs out,
                        // "customerServiceItem" sends the row's extras, and "deleteProfile" or any
                        // other non-empty type opens a fragment with the whole model. An empty
                        // itemType does nothing.
                        when (data.itemType) {
                            "logOutItem" -> customPageListener.onProfileEvent(ProfilePageEvents.Logout)
                            "customerServiceItem" -> customPageListener.onProfileEvent(
                                ProfilePageEvents.CustomerService,
                                data.extras
                            )
                            "deleteProfile" ->
                                customPageListener.onProfileEvent(
                                    ProfilePageEvents.GoToFragment,
                                    data
                                )
                            else -> if (data.itemType.isNotEmpty())
                                customPageListener.onProfileEvent(
                                    ProfilePageEvents.GoToFragment,
                                    data
                                )
                        }
                    }
                    is ProfileInformationPageListener -> customPageListener.onProfileInformationEvent(
                        ProfileInformationPageEvents.EditPersonalCard,
                        data.extras
                    )
                    is SearchPageListener -> {
                        // On the search page, "see_all_most_bought_products" opens the most-bought
                        // list. Any other row counts as a search suggestion and carries its
                        // extras.
                        if (data.itemType == "see_all_most_bought_products")
                            customPageListener.onSearchEvent(SearchPageEvents.OnSeeAllMostBoughtProducts, null)
                        else customPageListener.onSearchEvent(
                            SearchPageEvents.OnSearchSuggestion,
                            data.extras
                        )
                    }

                    is HDAddressPageListener -> {
                        // On the address page only itemType "addressSuggestion" sends an event. A
                        // door-access listener instead receives just the adapter position.
                        if (data.itemType == "addressSuggestion")
                            customPageListener.onHDAddressEvent(
                                HDAddressPageEvents.OnAddressSuggestionItemClick,
                                data.extras
                            )
                    }
                    is HDDoorAccessOptionsListener -> customPageListener.onDoorAccessItemClick(adapterPosition)
                }
            }
        }
    }

    /**
     * Two-line row with margins, padding and bold set from the model; a tap is routed by the
     * page's listener type.
     */
    class DefaultTwoLineItemHolder(private val binding: ItemDefaultTwoLineBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<TwoLineDefaultItem> {

        override fun bind(
            data: TwoLineDefaultItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            // The top margin comes from the model in dp; the other margins are set to 0 on the
            // root.
            val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(
                    0,
                    dpToPx(binding.root.context, data.marginTop),
                    0,
                    0
            )
            // padding sets all four sides; paddingHorizontal then overrides only the start and end
            // and keeps top and bottom. Example: padding 8 and paddingHorizontal 16 give 16 dp at
            // the sides and 8 dp at top and bottom, each converted to pixels.
            data.padding?.let { val px = dpToPx(binding.root.context, it); binding.root.setPadding(px, px, px, px) }
            data.paddingHorizontal?.let { val px = dpToPx(binding.root.context, it); binding.root.setPadding(px, binding.root.paddingTop, px, binding.root.paddingBottom) }
            this.binding.item = data
            // Bold is only ever added to the title here, keeping the current typeface family.
            if (data.bold) binding.txtTitle.setTypeface(binding.txtTitle.typeface, Typeface.BOLD)
            binding.root.setOnClickListener {

                // Branches are tried in order and the first matching interface wins. Pick-up-time
                // and replacement listeners get no model data; basket and checkout pages get the
                // row type; fulfilment and order-detail pages get the whole model; account pickers
                // get the adapter position.
                when (customPageListener) {
                    is PickUpTimeClickListener -> customPageListener.onEditPickUpTime()
                    is BasketPageListener -> customPageListener.onBasketEvent(
                        BasketPageEvents.OnTwoLineItemClick,
                        data.type
                    )
                    is FulfilmentPageListener -> customPageListener.onFulfilmentEvent(
                        FulfilmentPageEvents.OnSelectAddress,
                        data
                    )
                    is ReplacementSettingsPageListener -> customPageListener.onReplacementItemClick(
                        adapterPosition
                    )

                    is CheckoutPageListener -> customPageListener.onCheckoutEvent(
                        CheckoutPageEvents.OnRecyclerViewItemClick,
                        data.type
                    )

                    is OrderDetailPageListener -> customPageListener.onOrderDetailEvent(
                        OrderDetailPageEvents.OnRecyclerViewItemClick,
                        data
                    )
                    is AccountPickerPageListener -> customPageListener.onAccountEvent(
                        AccountPickerPageEvents.OnSelectOrganisation,
                        adapterPosition
                    )
                    is HDAddressPageListener -> {
                        // On the address page only the type "AddressSuggestionItem" sends the
                        // full-suggestion event with the row's extras.
                        if (data.type == "AddressSuggestionItem")
                            customPageListener.onHDAddressEvent(
                                HDAddressPageEvents.OnFullAddressSuggestionItemClick,
                                data.extras
                            )
                    }
                    is HDAddressInfoPageListener -> {
                        // The when has only an else branch, so every row type sends
                        // OnAddressInfoItemClick with its type.
                        when (data.type) {
                            else -> customPageListener.onAddressInfoEvent(
                                HDAddressInfoPageEvents.OnAddressInfoItemClick,
                                data.type
                            )
                        }
                    }
                }
            }
            // The end button is wired only when the model allows it. During the listener call the
            // button is disabled and it is enabled again afterwards; only a checkout page receives
            // OnEndButtonClick with the whole model.
            if (data.isEndButtonClickable)
                binding.btnEnd.setOnClickListener {

                    it.isEnabled = false
                    when (customPageListener) {
                        is CheckoutPageListener -> customPageListener.onCheckoutEvent(
                            CheckoutPageEvents.OnEndButtonClick,
                            data
                        )

                    }

                    it.isEnabled = true
                }
        }
    }

    /**
     * Plain text row that can render HTML, show an underline and open the gift-card flow at
     * checkout.
     */
    class DefaultTextItemHolder(private val binding: DefaultTextItemBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<DefaultTextItem> {

        override fun bind(
            data: DefaultTextItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            this.binding.item = data

            // A "<" anywhere in the text makes it parsed as HTML, replacing the text the binding
            // set. Text without "<" stays as the binding rendered it.
            if (data.text.contains("<"))
                binding.txtDefault.text = Html.fromHtml(data.text, Html.FROM_HTML_MODE_LEGACY)

            if (data.isUnderlined)
                // The flag value is assigned rather than combined with the view's existing paint
                // flags.
                binding.txtDefault.paintFlags = Paint.UNDERLINE_TEXT_FLAG

            // Only a model marked clickable gets a handler, and only a checkout page reacts, with
            // the add-gift-card event.
            if (data.isClickable) {
                binding.llDefault.setOnClickListener {
                    if (customPageListener is CheckoutPageListener) {
                        customPageListener.onCheckoutEvent(CheckoutPageEvents.OnAddGiftCardClick, null)
                    }

                }
            }


        }
    }

    class HeaderLatestSearchHolder(private val binding: HeaderLatestSearchBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<LatestSearchHeader> {

        /**
         * Latest-search header. The clear button asks the search page to clear its history through
         * a cast, so a SearchPageListener is required.
         */
        override fun bind(
            data: LatestSearchHeader,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            this.binding.item = data

            binding.btnClearSearchHistory.setOnClickListener {
                (customPageListener as SearchPageListener).onSearchEvent(SearchPageEvents.OnClearSearch, null)
            }
        }
    }

    class HeadingHolder(private val binding: CmsHeadingBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<Heading> {

        override fun bind(
            data: Heading,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            // The binding fills the heading first; the subheader is then replaced with its
            // HTML-rendered form.
            this.binding.item = data
            // Drop trailing whitespace and control characters left over from the HTML
            binding.txtSubHeader.text =
                Html.fromHtml(data.subHeader, Html.FROM_HTML_MODE_LEGACY).trimEnd { it <= ' ' }

        }
    }

    /**
     * Highlighted-content entry: an image sized by the model and loaded with Glide, plus link text
     * that resolves a CMS link when tapped.
     */
    class HighlightedContentItemHolder(private val binding: CmsHighlightedContentItemBinding) :
        RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<HighlightedContentItem> {
        override fun bind(
            data: HighlightedContentItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            // A new ImageView is built on every bind; the container is cleared before it is added.
            val imageView = ImageView(binding.root.context)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Width and height come from the model as pixel values and overwrite the WRAP_CONTENT
            // placeholders.
            layoutParams.width = data.width
            layoutParams.height = data.height
            imageView.layoutParams = layoutParams
            // Images from an earlier bind are removed first, so a recycled holder shows only this
            // item's image.
            binding.imgContainer.removeAllViews()
            binding.imgContainer.addView(imageView)

            // Glide loads the image URL into the new view and shows default_product_image if
            // loading fails. The request follows the row context's lifecycle.
            Glide.with(binding.root.context)
                .load(data.imgUrl)
                .error(R.drawable.default_product_image)
                .into(imageView)
            // EXTERNAL links use link, and PAGE or INTERNAL links use the page path. Both are
            // built with a string template, so a null value becomes the text "null".
            val ref: String = when (data.linkType) {
                CMSLink.EXTERNAL.linkType -> {
                    "${data.link}"
                }
                CMSLink.PAGE.linkType,CMSLink.INTERNAL.linkType -> {
                    "${data.page?.path}"
                }
                else -> {
                    // Any other link type leaves bind here, before a handler is set on the link
                    // text.
                    return
                }
            }

            // Inspiration and shopping pages both receive OnCMSContentClick with the resolved
            // reference; other listeners ignore the tap.
            binding.txtLink.setOnClickListener {
                when (customPageListener) {
                    is InspirationPageListener -> {
                        customPageListener.onInspirationPageEvent(
                            InspirationPageEvents.OnCMSContentClick,
                            ref
                        )
                    }
                   is ShoppingPageListener ->{
                       customPageListener.onShoppingPageEvent(
                           ShoppingPageEvents.OnCMSContentClick,
                           ref
                       )
                   }
                }
            }
        }
    }

    class ImageItemHolder(private val binding: ItemImageBinding) :
        RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<ImageItem> {
        override fun bind(
            data: ImageItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
        }
    }

    /**
     * Pick-up time slot in a list of slots, coloured by status and reporting its position and info
     * on tap.
     */
    class IntervalHolder(private val binding: SectionPickUpTimeItemBinding) :
        RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<PickUpInterval> {
        override fun bind(
            data: PickUpInterval,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            binding.apply {
                val txtDateAndTimeOfInterval = binding.txtDateTime
                val context = root.context
                // Disabled, Selectable, Selected and AvailableAndSelectable have their own
                // backgrounds. Every other status, such as SoldOut or UnSelectable, falls into
                // else and gets the grey fill, and likewise the border text colour below.
                when (data.status) {
                    PickUpDateStatus.Disabled -> {
                        txtDateAndTimeOfInterval.background =
                            ContextCompat.getDrawable(context, R.drawable.background_stroke_border)
                    }
                    PickUpDateStatus.Selectable -> {
                        txtDateAndTimeOfInterval.background =
                            ContextCompat.getDrawable(context, R.drawable.background_stroke_blue)
                    }
                    PickUpDateStatus.Selected -> {
                        txtDateAndTimeOfInterval.background =
                            ContextCompat.getDrawable(context, R.drawable.background_solid_dimmed)
                    }
                    PickUpDateStatus.AvailableAndSelectable -> {
                        txtDateAndTimeOfInterval.background =
                            ContextCompat.getDrawable(context, R.drawable.background_stroke_dimmed)
                    }
                    else ->                         txtDateAndTimeOfInterval.background =
                        ContextCompat.getDrawable(context, R.drawable.background_gray_solid)


                }

                when (data.status) {
                    PickUpDateStatus.Selectable -> {
                        txtDateAndTimeOfInterval.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryBlue))
                    }
                    PickUpDateStatus.Selected -> {
                        txtDateAndTimeOfInterval.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                    }
                    PickUpDateStatus.AvailableAndSelectable -> {
                        txtDateAndTimeOfInterval.setTextColor(ContextCompat.getColor(context, R.color.colorDimmed))
                    }
                    else -> {
                        txtDateAndTimeOfInterval.setTextColor(ContextCompat.getColor(context, R.color.colorBorder))
                    }

                }

                root.setOnClickListener {
                    // Taps do nothing for Disabled, UnSelectable and SoldOut. Otherwise the page
                    // gets the adapter position and the slot's info through a cast, so a
                    // PickUpTimePageListener is required.
                    if (data.status == PickUpDateStatus.Disabled || data.status == PickUpDateStatus.UnSelectable || data.status == PickUpDateStatus.SoldOut)
                        return@setOnClickListener
                    (customPageListener as PickUpTimePageListener).onPickUpTimeEvent(
                        PickUpTimePageEvents.OnIntervalSelect, arrayListOf(adapterPosition, data.info)
                    )
                }
            }
        }
    }

    /**
     * Single pick-up slot; colouring is the same as in IntervalHolder.
     */
    class IntervalSingleHolder(private val binding: SectionSinglePickUpTimeBinding) :
        RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<PickUpInterval> {
        override fun bind(
            data: PickUpInterval,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            binding.apply {
                val txtDateAndTimeOfInterval = binding.txtDateTime
                val context = root.context
                when (data.status) {
                    PickUpDateStatus.Disabled -> {
                        txtDateAndTimeOfInterval.background =
                            ContextCompat.getDrawable(context, R.drawable.background_stroke_border)
                    }
                    PickUpDateStatus.Selectable -> {
                        txtDateAndTimeOfInterval.background =
                            ContextCompat.getDrawable(context, R.drawable.background_stroke_blue)
                    }
                    PickUpDateStatus.Selected -> {
                        txtDateAndTimeOfInterval.background =
                            ContextCompat.getDrawable(context, R.drawable.background_solid_dimmed)
                    }
                    PickUpDateStatus.AvailableAndSelectable -> {
                        txtDateAndTimeOfInterval.background =
                            ContextCompat.getDrawable(context, R.drawable.background_stroke_dimmed)
                    }
                    else ->                         txtDateAndTimeOfInterval.background =
                        ContextCompat.getDrawable(context, R.drawable.background_gray_solid)


                }

                when (data.status) {
                    PickUpDateStatus.Selectable -> {
                        txtDateAndTimeOfInterval.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryBlue))
                    }
                    PickUpDateStatus.Selected -> {
                        txtDateAndTimeOfInterval.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                    }
                    PickUpDateStatus.AvailableAndSelectable -> {
                        txtDateAndTimeOfInterval.setTextColor(ContextCompat.getColor(context, R.color.colorDimmed))
                    }
                    else -> {
                        txtDateAndTimeOfInterval.setTextColor(ContextCompat.getColor(context, R.color.colorBorder))
                    }

                }

                root.setOnClickListener {
                    // Here only Disabled and UnSelectable block the tap, so a SoldOut slot still
                    // sends OnIntervalSelect.
                    if (data.status == PickUpDateStatus.Disabled || data.status == PickUpDateStatus.UnSelectable)
                        return@setOnClickListener
                    (customPageListener as PickUpTimePageListener).onPickUpTimeEvent(
                        PickUpTimePageEvents.OnIntervalSelect, arrayListOf(adapterPosition, data.info)
                    )
                }
            }
        }
    }

    class ItemBannerHolder(private val binding: CmsBannerBinding) :
        RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<Banner> {
        /**
         * CMS banner. The link is resolved once per bind, and a tap sends it to whichever of three
         * page types is listening.
         */
        override fun bind(
            data: Banner,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data

            // The link starts as "". EXTERNAL uses link, and PAGE or INTERNAL use the page path,
            // which is null when there is no page. Any other type leaves "".
            var link: String? = ""
             when (data.linkType) {
                 CMSLink.EXTERNAL.linkType -> {
                    link = data.link
                }
                 CMSLink.PAGE.linkType,CMSLink.INTERNAL.linkType -> {
                    link = data.page?.path
                }
            }
            binding.root.setOnClickListener {
                // Each page type gets its own event: inspiration gets OnContentCardClick, shopping
                // gets OnCMSContentClick and category gets OnBannerClick. All of them carry the
                // same link.
                when (customPageListener) {
                    is InspirationPageListener -> {
                        customPageListener.onInspirationPageEvent(
                            InspirationPageEvents.OnContentCardClick,
                            link
                        )
                    }
                    is ShoppingPageListener -> {
                        customPageListener.onShoppingPageEvent(
                            ShoppingPageEvents.OnCMSContentClick,
                            link
                        )
                    }
                    is CategoryPageListener -> {
                        customPageListener.onCategoryEvent(
                            CategoryPageEvents.OnBannerClick,
                            link
                            )
                    }
                }
            }
        }
    }

    class ItemBasketSummaryHolder(private val binding: ItemBasketSummaryBinding) : RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<BasketSummaryItem> {
        override fun bind(data: BasketSummaryItem, customPageListener: ListenerInterface?,
                          generalPageListener: GeneralPageListener?) {
            // Summary row whose start and end margins come from the model in dp.
            binding.item = data
            (binding.container.layoutParams as ViewGroup.MarginLayoutParams).run {
                val context = binding.root.context
                // The margins are applied to the inner container, not to the row root. Top and
                // bottom are set to 0.
                val mStart = context.dpToPx(data.marginStart)
                val mEnd = context.dpToPx(data.marginEnd)

                setMargins(mStart, 0, mEnd, 0)
            }
        }
    }

    /**
     * Content card row; all behaviour comes from ContentCardHolder, which receives the binding and
     * the orientation flag.
     */
    class ItemContentCardHolder(private val binding: CmsContentCardBinding, isHorizontal: Boolean) : ContentCardHolder(binding, isHorizontal)

    class ItemContentCardsSeeAllHolder(private val binding: ItemContentCardsSeeAllBinding) :
        RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<ContentCardsSeeAll> {
        /**
         * See-all tile for content cards; only an inspiration page reacts, receiving the model's
         * path.
         */
        override fun bind(data: ContentCardsSeeAll, customPageListener: ListenerInterface?,
                          generalPageListener: GeneralPageListener?) {
            binding.item = data
            binding.root.setOnClickListener {
                when (customPageListener) {
                    is InspirationPageListener -> {
                        customPageListener.onInspirationPageEvent(
                            InspirationPageEvents.OnSeeAllContentCards, data.path
                        )
                    }
                }
            }
        }
    }

    class ItemCustomerAddressHolder(private val binding: ItemDawaAddressWashBinding) : RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<CustomerAddressModel> {
        /**
         * Shows the customer's current address; only the address-info page reacts to a tap.
         */
        override fun bind(data: CustomerAddressModel, customPageListener: ListenerInterface?,
                          generalPageListener: GeneralPageListener?) {
            binding.item = data
            // The title colour is forced to primary black on every bind, over whatever the layout
            // or binding set.
            binding.txtTitle.setTextColor(binding.root.context.getColor(R.color.colorPrimaryBlack))
            binding.root.setOnClickListener {
                when (customPageListener) {
                    is HDAddressInfoPageListener -> {
                        customPageListener.onAddressInfoEvent(HDAddressInfoPageEvents.OnCurrentAddressClick)
                    }
                }
            }
        }

    }

    //<editor-fold desc="Basket ...">

    class ItemZipcodeInfoHolder(private val binding: ItemZipcodeInfoBinding) :
        RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<ZipcodeInfo> {
        override fun bind(
            data: ZipcodeInfo,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            // Zipcode entry; a tap sends the ZipcodeInfo to a fulfilment page.
            binding.item = data
            binding.root.setOnClickListener {
                // apply runs only for a non-null listener, and the type check then limits the
                // event to fulfilment pages.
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

        /**
         * Voucher code row; the model is the voucher string itself.
         */
        override fun bind(
            data: String,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            // The remove button sends that string back, so a basket page can tell which voucher to
            // drop.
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
            // The nested list gets a vertical layout manager built with the application context,
            // replaced on every bind.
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
            // Show-more row; only a fulfilment page reacts, with OnShowMorePickUps and no payload.
            binding.root.setOnClickListener {
                customPageListener?.apply {
                    if (customPageListener is FulfilmentPageListener) {
                        customPageListener.onFulfilmentEvent(FulfilmentPageEvents.OnShowMorePickUps, null)
                    }
                }
            }
        }
    }


    class ItemTwoColumnsHolder(private val binding: CmsTwoColumnsBinding) :
        RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<TwoColumns> {

        /**
         * Two-column CMS block: an optional title, HTML text whose links go to the page, and an
         * optional action button.
         */
        override fun bind(
            data: TwoColumns,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {

            binding.item = data
            // The title is only set when the model has one; otherwise the text view keeps the
            // value the binding gave it.
            if (data.hasTitle) {
                binding.txtTitle.text = data.title
            }
            // LinkMovementMethod is what delivers taps to clickable spans in a TextView; without
            // it the replaced links would not respond.
            binding.txtText.movementMethod = LinkMovementMethod.getInstance()
            // trimEnd() with no argument removes trailing whitespace, such as the line breaks
            // fromHtml adds after the last block.
            val text = SpannableString(Html.fromHtml(data.text, Html.FROM_HTML_MODE_LEGACY).trimEnd())
            val urlSpans = text.getSpans(0, text.length, URLSpan::class.java)
            // getSpans returns an array, so removing spans inside the loop does not disturb the
            // iteration. Each URLSpan is replaced by an ItemTwoColumnsClickableSpan over the same
            // range with the same flags, carrying the page listener and the original URL.
            for (span in urlSpans) {
                val start = text.getSpanStart(span)
                val end = text.getSpanEnd(span)
                val flags = text.getSpanFlags(span)
                val clickableSpan = ItemTwoColumnsClickableSpan(customPageListener, span.url)
                text.removeSpan(span)
                text.setSpan(clickableSpan, start, end, flags)
            }
            binding.txtText.text = text

            if (data.hasButton) {
                // The button URL is resolved once per bind: EXTERNAL uses link, PAGE and INTERNAL
                // use the page path, which may be null, and any other type gives "".
                val url = when (data.linkType) {
                    CMSLink.EXTERNAL.linkType -> {
                        data.link
                    }
                    CMSLink.PAGE.linkType, CMSLink.INTERNAL.linkType -> {
                        data.page?.path
                    }
                    else -> {
                        ""
                    }
                }

                // An inspiration page is tried first, then a shopping page; both receive
                // OnCMSContentClick with the URL.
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

        /**
         * Full-width CMS image with an optional caption.
         */
        override fun bind(
            data: ImageContentWidth,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            val caption = data.caption
            // The caption is only filled and made visible when the model has one. With a null
            // caption the view is left as the layout and binding set it.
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
            // CMS video tile; tapping play opens the video through an inspiration page.
            binding.item = data
            binding.imgPlayVideo.setOnClickListener {
                customPageListener?.apply {
                    if (customPageListener is InspirationPageListener) {
                        // A YouTube id takes precedence; a Vimeo id is used only when there is no
                        // YouTube id. With neither id, or on any other page, the tap does nothing.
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
            // The caption follows the same rule as for images: it is shown only when present, as
            // trimmed HTML.
            if (caption != null) {
                val html = Html.fromHtml(caption, Html.FROM_HTML_MODE_LEGACY).trimEnd()
                binding.txtCaption.text = html
                binding.txtCaption.visibility = View.VISIBLE
            }
        }

    }

    class ItemTimingBannerHolder(private val binding: ItemTimingBannerListBinding) :
        RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<TimingBannerListItem> {

        /**
         * Timing banner entry: shows the timer text, and a tap sends its date and interval to the
         * shopping page.
         */
        override fun bind(
            data: TimingBannerListItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            // bannerTimerText replaces whatever text the binding set on the date view.
            binding.txtDateTime.text = data.bannerTimerText
            // The map holds the date and interval values read at bind time, under the keys "date",
            // "intervalStart" and "intervalEnd".
            val map = mapOf(
                "date" to data.dateTime,
                "intervalStart" to data.intervalStart,
                "intervalEnd" to data.intervalEnd
            )
            // The listener is cast, so this row needs a ShoppingPageListener.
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

        /**
         * Address suggestion from the address lookup list.
         */
        override fun bind(
            data: DawaAddressSuggestionItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            binding.root.setOnClickListener {
                // The cast requires an HDAddressPageListener. A suggestion of type "complete"
                // sends the full-address event, and any other type sends the partial-suggestion
                // event, both with the row's extras.
                val listener = customPageListener as HDAddressPageListener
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
        /**
         * Multi-line row with a configurable button. The model is handed the button and
         * initialises it before the binding is filled.
         */
        override fun bind(
            data: MultipleLinesDefaultItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            // Set margin top
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                0,
                binding.root.context.dpToPx(data.marginTop.toFloat()),
                0,
                0
            )

            // Init button if needed
            data.buttonComponent = binding.btnMultiLines
            // buttonComponent is assigned just above, so initButton runs with the model already
            // pointing at this row's button; the binding is only filled afterwards.
            data.initButton()

            binding.item = data

            // Set button height
            val params: ViewGroup.LayoutParams = binding.btnMultiLines.layoutParams
            // btnHeight is used directly as the LayoutParams height: a pixel value, or a
            // MATCH_PARENT or WRAP_CONTENT constant.
            params.height = data.btnHeight
            binding.btnMultiLines.layoutParams = params

            // On click event
            binding.btnMultiLines.setOnClickListener {
                // Only a basket page reacts, receiving OnMultipleLinesItemClick with the model's
                // type.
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

// region ViewHolders
class OneLineTextItemHolder(private val binding: ItemOneLineTextBinding): RecyclerView.ViewHolder(binding.root),
    GenericBindingAdapter.Binder<OneLineTextItem> {

    /**
     * Underlined one-line link that opens the personal-card editor on the profile information
     * page.
     */
    override fun bind(data: OneLineTextItem, customPageListener: ListenerInterface?, generalPageListener: GeneralPageListener?) {
        binding.item = data
        // The underline flag is combined with the existing paint flags, so repeated binds change
        // nothing and other flags stay set.
        binding.txtOneLineItem.paintFlags = binding.txtOneLineItem.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.root.setOnClickListener {
            if (customPageListener is ProfileInformationPageListener) {
                // The event carries an empty string as its payload.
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

    /**
     * Order history entry; a tap opens the order by its id.
     */
    override fun bind(data: Order, customPageListener: ListenerInterface?, generalPageListener: GeneralPageListener?) {
        binding.order = data
        // Pending bindings are applied now, so the row shows this order before it is drawn. The
        // tap casts the listener, so an OrderHistoryPageListener is required.
        binding.executePendingBindings()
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

    /**
     * Organisation entry; an account picker page receives the adapter position on tap.
     */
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

    /**
     * Packaging option row; a tap on an enabled option sends its id.
     */
    override fun bind(data: PackagingOption, customPageListener: ListenerInterface?, generalPageListener: GeneralPageListener?) {
        binding.item = data
        binding.root.setOnClickListener {
            // Disabled options ignore taps. Otherwise the listener is cast, so a
            // PackagingOptionsPageListener is required.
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
    /**
     * Product that can no longer be bought, with a delete button and a find-alternative button.
     */
    override fun bind(
        data: Product,
        customPageListener: ListenerInterface?,
        generalPageListener: GeneralPageListener?
    ) {
        binding.item = data
        // Delete goes to the page-specific listener, cast to NotAvailableProductsPageListener,
        // with the whole product.
        binding.btnDeleteNotAvailableProduct.setOnClickListener {
            (customPageListener as NotAvailableProductsPageListener).onNotAvailableProductsEvent(
                NotAvailableProductsPageEvent.OnDeleteProduct,
                data
            )
        }
        // Find-alternative goes to the general listener, cast to ProductListener, with an array of
        // the product's type, name and id in that order.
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
    /**
     * Offer text that opens the matching offer list when the offer has a promo code or a campaign
     * offer id.
     */
    override fun bind(
        data: OfferItem,
        customPageListener: ListenerInterface?,
        generalPageListener: GeneralPageListener?
    ) {
        binding.item = data
        // A promo code takes precedence over a campaign offer id, and 0 counts as no value for
        // both. Example: promocode 123 gives the option "multipromos:123"; with promocode null and
        // cpOfferId 45 it is "cpOfferId:45".
        if (data.promocode != null && data.promocode != 0L){
            val option = "multipromos:" + data.promocode
            binding.txtOfferTextBasket.setOnClickListener {
                (generalPageListener as ProductListener).onProductEvent(
                    Product.ProductEvents.OnOfferClick,
                    arrayOf(option, data.msg)
                )
            }
            // The text is underlined with the offer message only in the linked cases.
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
            // With neither id, the old handler is cleared, so a recycled row does not open a
            // previous offer.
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

    /**
     * Receipt section: pick-up text with the order address highlighted and tappable, plus a video
     * button.
     */
    override fun bind(
        data: OrderReceiptContent,
        customPageListener: ListenerInterface?,
        generalPageListener: GeneralPageListener?
    ) {
        // The movement method is set so the clickable span added below receives taps.
        binding.pickUpInfoHtml.movementMethod = LinkMovementMethod.getInstance()
        binding.item = data
        if (data.orderAddress != null)
        {
            // The address is searched for in the pick-up text; endIndex is computed from it before
            // the not-found check.
            val startIndex = data.pickUpInfo.indexOf(data.orderAddress!!)
            val endIndex = startIndex + data.orderAddress!!.length
            if (startIndex > -1)
            {
                val spannable = SpannableString(data.pickUpInfo)
                // When the address is found, the first span dims the characters from 0 up to the
                // address length, and the second colours the address itself blue. Example: a
                // 10-character address at index 25 dims characters 0 to 10 and colours 25 to 35.
                spannable.setSpan(ForegroundColorSpan(B2GApplication.instance.applicationContext.getColor(R.color.colorDimmed)),0,data.orderAddress!!.length, 0)
                spannable.setSpan(ForegroundColorSpan(B2GApplication.instance.applicationContext.getColor(R.color.colorPrimaryBlue)),startIndex,endIndex, 0)
                val pickUpClickSpan=OrderReceiptClickableSpan(customPageListener,data)
                // The clickable span covers exactly the address range and is exclusive at both
                // ends, so text typed next to it would not extend it.
                spannable.setSpan(pickUpClickSpan,startIndex,endIndex,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.pickUpInfoHtml.text = spannable
            }
            else{
                // When the address is not found, the pick-up text is shown plain. When
                // orderAddress is null, the text view keeps what the binding set.
                binding.pickUpInfoHtml.text = data.pickUpInfo
            }

        }
        // Only an order-detail page reacts, receiving the model's YouTube link.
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

    /**
     * CMS paragraph rendered from HTML, with its links sent to the page instead of the default URL
     * handling.
     */
    override fun bind(data: Paragraph, customPageListener: ListenerInterface?, generalPageListener: GeneralPageListener?) {
        binding.item = data
        // Clickable spans only respond to taps when the TextView has LinkMovementMethod.
        binding.txtParagraph.movementMethod = LinkMovementMethod.getInstance()
        val spanned = Html.fromHtml(data.text, Html.FROM_HTML_MODE_LEGACY)
        // Drop trailing whitespace and control characters only
        val trimmedSpanned = spanned.trimEnd { it <= ' ' }
        // Copying into a SpannableString keeps the spans and allows them to be removed and added
        // in the loop below.
        val spannedString = SpannableString(trimmedSpanned)
        val spans = spannedString.getSpans(0, spannedString.length, URLSpan::class.java)
        spans.forEach {urlSpan->
            val spanStart = spannedString.getSpanStart(urlSpan)
            val spanEnd = spannedString.getSpanEnd(urlSpan)
            val spanFlags = spannedString.getSpanFlags(urlSpan)
            val url = urlSpan.url
            spannedString.removeSpan(urlSpan)
            // Each URLSpan is swapped for a ParagraphClickableSpan over the same range with the same
            // flags. Link taps then go to the page listener instead of the default URL handling.
            spannedString.setSpan(ParagraphClickableSpan(customPageListener,url), spanStart, spanEnd, spanFlags)
        }
        binding.txtParagraph.text=spannedString
    }


}

    class ProductCategoryLevelHolder(private val binding: ItemProductCategoryLevelBinding) : RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<CategoryLevelItem> {
        /**
         * Category-path entry on the product page; a tap sends the entry through a cast to
         * ProductDetailPageListener.
         */
        override fun bind(data: CategoryLevelItem, customPageListener: ListenerInterface?, generalPageListener: GeneralPageListener?) {
            binding.item = data
            binding.categoryLevelItem.setOnClickListener {
                (customPageListener as ProductDetailPageListener).onProductDetailEvent(ProductDetailPageEvents.OnCategoryLevelItemClick, data)
            }
        }
    }


    class ProductImageHolder(private val binding: PagerImageviewBinding) : RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<ViewPagerItem> {
        /**
         * Product image page. Normal images open the product or the image viewer on tap; any other
         * image type is zoomable.
         */
        override fun bind(data: ViewPagerItem, customPageListener: ListenerInterface?, generalPageListener: GeneralPageListener?) {
            binding.item = data
            // For normal images the image view is disabled and the row itself takes the tap. A
            // ProductListener is tried first and sends the product; a ProductDetailPageListener
            // sends the product's image ids with the adapter position.
            if (data.imageType == ImageType.Normal) {
                binding.image.isEnabled = false
                if (customPageListener is ProductListener)
                    itemView.setOnClickListener {
                        (customPageListener as ProductListener).onProductEvent(Product.ProductEvents.OnProductClick, data.product)
                    }
                else if (customPageListener is ProductDetailPageListener)
                    itemView.setOnClickListener {
                        (customPageListener as ProductDetailPageListener).onProductDetailEvent(ProductDetailPageEvents.OnProductImageClick, Pair(data.product?.imgGuids, adapterPosition))
                    }
            } else
                binding.image.maximumScale = 6f
        }
    }

    class ProductInfoSectionHolder(private val binding: SectionPdpInfoBinding) : RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<ProductInfo> {


        /**
         * Expandable product information section. Its item list is turned into child views whose
         * layout depends on each item's type and on the section code.
         */
        override fun bind(data: ProductInfo, customPageListener: ListenerInterface?, generalPageListener: GeneralPageListener?) {
            binding.item = data
            // A tap flips the model's expanded state, and reassigning the item makes the binding
            // re-read it.
            binding.root.setOnClickListener {
                data.setExpandedOrToggle()
                binding.item = data
            }
            // The child views are cleared before refilling, so rebinding does not duplicate them.
            binding.containerDescItems.removeAllViews()
            // Typed rows are built only when every item is a ProductInfoItem. An empty list passes
            // the check and adds nothing, and a section whose items are strings or lists, such as
            // energy or hazard data, skips this block.
            if (data.items.all { it is ProductInfoItem }) {
            data.items.forEach { item ->
                val info = item as ProductInfoItem
                // The title is used when it is not empty and the code is not "documents";
                // otherwise the value is used. Uppercase H1 to H6 tags become bold with a line
                // break: "<H2>Ingredients</H2>text" becomes "<b>Ingredients</b><br>text".
                // Lowercase tags are left as they are.
                val tempValue = if (!(info.title.isEmpty()) && data.code != "documents")
                    info.title.replace(Regex("<H[1-6]>"), "<b>").replace(Regex("</H[1-6]>"), "</b><br>")
                else
                    info.value.replace(Regex("<H[1-6]>"), "<b>").replace(Regex("</H[1-6]>"), "</b><br>")

                // Type "1" is a single text line, "2" a title and value pair, "3" three columns
                // and "4" three bold columns; any other type adds nothing.
                when (info.type) {
                    "1" -> {
                        val table = Html.fromHtml(tempValue, Html.FROM_HTML_MODE_LEGACY)
                        val infoSingleBinding = ItemSinglePdpInfoBinding.inflate(LayoutInflater.from(binding.root.context))

                        // toString drops the HTML spans, so links show as plain text; document
                        // links get a handler below.
                        infoSingleBinding.txtInfoTitle.text = table.toString()

                        // handle document blue text
                        if (data.code == "documents") {
                            // Document entries are styled as links: blue text, an underline and a
                            // bottom margin.
                            infoSingleBinding.txtInfoTitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorPrimaryBlue))
                            infoSingleBinding.txtInfoTitle.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                            val infoSingleTitleLayoutParams: ViewGroup.MarginLayoutParams = infoSingleBinding.txtInfoTitle.layoutParams as ViewGroup.MarginLayoutParams
                            // The 8 is scaled by screen density to pixels. Example: density 2.75
                            // gives (8 × 2.75).toInt() = 22 px.
                            infoSingleTitleLayoutParams.setMargins(0,0,0,(8 * B2GApplication.instance.resources.displayMetrics.density).toInt())
                            infoSingleBinding.txtInfoTitle.layoutParams = infoSingleTitleLayoutParams


                            val underlines: Array<out URLSpan> = table.getSpans(0, table.length, URLSpan::class.java)
                            // Get a hold of URLSpans from string
                            if (underlines.isNotEmpty())
                                // Every non-blank link sets the same view's click handler, so with
                                // several links a tap opens the last one. Only a product detail
                                // page gets a handler.
                                underlines.forEach { url ->
                                    if (customPageListener is ProductDetailPageListener)
                                        if (url.url.isNotBlank())
                                            infoSingleBinding.txtInfoTitle.setOnClickListener {
                                                (customPageListener as ProductDetailPageListener).onProductDetailEvent(ProductDetailPageEvents.OnProductDocumentClick, url.url)
                                            }
                                }
                        }

                        binding.containerDescItems.addView(infoSingleBinding.root)
                    }
                    "2" -> {
                        val infoMultiBinding = ItemMultiPdpInfoBinding.inflate(LayoutInflater.from(binding.root.context))
                        infoMultiBinding.txtInfoTitle.text = Html.fromHtml(tempValue, Html.FROM_HTML_MODE_LEGACY)
                        // For "pant" the value must parse as a whole number, which
                        // producePriceToString formats. Otherwise an empty title gives an empty
                        // value column, since the value is then already shown as the title, and a
                        // present title shows the value.
                        infoMultiBinding.txtInfoValue.text =
                            if (data.code == "pant") producePriceToString(info.value.toLong()) else if (info.title.isEmpty()) "" else info.value

                        binding.containerDescItems.addView(infoMultiBinding.root)
                    }
                    "3" -> {
                        val infoThreeBinding = ItemPdpInfoThreeColumnsBinding.inflate(LayoutInflater.from(binding.root.context))
                        infoThreeBinding.txt1.text = info.title
                        infoThreeBinding.txt2.text = info.value
                        infoThreeBinding.txt3.text = info.value2 ?: ""

                        binding.containerDescItems.addView(infoThreeBinding.root)
                    }
                    "4" -> {
                        val infoThreeBinding = ItemPdpInfoThreeColumnsBinding.inflate(LayoutInflater.from(binding.root.context))
                        infoThreeBinding.txt1.text = info.title
                        infoThreeBinding.txt1.setTypeface(infoThreeBinding.txt1.typeface, Typeface.BOLD)
                        infoThreeBinding.txt2.text = info.value
                        infoThreeBinding.txt2.setTypeface(infoThreeBinding.txt2.typeface, Typeface.BOLD)
                        infoThreeBinding.txt3.text = info.value2 ?: ""
                        infoThreeBinding.txt3.setTypeface(infoThreeBinding.txt3.typeface, Typeface.BOLD)

                        binding.containerDescItems.addView(infoThreeBinding.root)
                    }
                    else -> Unit
                }
            }
            }

            // Energy label sections expect a string as the first item; first() throws on an empty
            // list.
            if (data.code == "energy_label") {
                val energyLabelBinding = ItemEnergiLabelBinding.inflate(LayoutInflater.from(binding.root.context))
                energyLabelBinding.item = data.items.first() as String
                binding.containerDescItems.addView(energyLabelBinding.root)
            }

            if (data.code == "hazard_labeling") {

                // Safety icons: the first list holding only strings
                val item1 = data.items.firstOrNull { it is java.util.ArrayList<*> && it.all { element -> element is String } } as? java.util.ArrayList<*>

                // Icons come from the first list holding only strings. An empty list also passes
                // that filter, which is why emptiness is checked here.
                if(!item1.isNullOrEmpty()) {
                    val rvSafetyBinding = ItemSafetyIconsBinding.inflate(LayoutInflater.from(binding.root.context))
                    // The span count comes from getDynamicSpanCount given the screen width in
                    // pixels and 72.0f.
                    val spanCount = getDynamicSpanCount(B2GApplication.instance.resources.displayMetrics.widthPixels, 72.0f)
                    val safetyIcons = arrayListOf<String>()
                    // The adapter gets the list while it is still empty; the icons are copied in
                    // afterwards and notifyDataSetChanged shows them.
                    val safetyIconsAdapter = ProductSafetyMarkAdapter(safetyIcons)
                    val gridLayoutManager = GridLayoutManager(B2GApplication.instance.applicationContext, spanCount, GridLayoutManager.VERTICAL, false)
                    rvSafetyBinding.rcvProductSafetyIcon.layoutManager = gridLayoutManager
                    rvSafetyBinding.rcvProductSafetyIcon.adapter = safetyIconsAdapter
                    safetyIcons.addAll(item1.map { it as String })
                    safetyIconsAdapter.notifyDataSetChanged()
                    binding.containerDescItems.addView(rvSafetyBinding.root)
                }


                // Safety texts: the first list holding only AlgoliaSafetyTextModel entries
                val item = data.items.firstOrNull { it is java.util.ArrayList<*> && it.all { element -> element is AlgoliaSafetyTextModel } } as? java.util.ArrayList<*>
                // Texts come from the first list holding only AlgoliaSafetyTextModel entries; each
                // entry gets a vertical title and value block.
                if (!item.isNullOrEmpty()) {
                    item.forEachIndexed { index, algoliaSafetyTextModel ->
                        val infoSingleBinding = StringBuilder()
                        var spaceTitle = 0
                        val infoMultiBinding = ItemMultiPdpInfoBinding.inflate(LayoutInflater.from(binding.root.context))
                        infoMultiBinding.linearLayoutMultiInfo.orientation = LinearLayout.VERTICAL
                        // Resources.getFont exists only from API 26, so older devices keep the
                        // layout's title font.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            infoMultiBinding.txtInfoTitle.typeface = B2GApplication.instance.resources.getFont(R.font.bilka_sans_black)
                        // setTextSize with a float uses sp units, so this is 12 sp.
                        infoMultiBinding.txtInfoTitle.textSize = 12f
                        if (algoliaSafetyTextModel is AlgoliaSafetyTextModel) {
                            // Every title after the first gets 24 px of space above it, and every
                            // title gets 8 px below. These are raw pixels, not dp.
                            spaceTitle = if (index > 0) 24 else 0
                            val infoMultiTitleLayoutParams: ViewGroup.MarginLayoutParams = infoMultiBinding.txtInfoTitle.layoutParams as ViewGroup.MarginLayoutParams
                            infoMultiTitleLayoutParams.setMargins(0, spaceTitle, 0, 8)
                            infoMultiBinding.txtInfoTitle.layoutParams = infoMultiTitleLayoutParams
                            infoMultiBinding.txtInfoTitle.text = algoliaSafetyTextModel.title.uppercase()
                            infoMultiBinding.txtInfoValue.gravity = Gravity.START
                            binding.containerDescItems.addView(infoMultiBinding.root)

                            // For each child, the value view's current text is joined with the
                            // child's value after its first ":"; a value with no ":" is appended
                            // whole. The builder is cleared after each child, so nothing carries
                            // over except what the view already shows.
                            algoliaSafetyTextModel.items.forEach { child ->
                                infoSingleBinding.append(infoMultiBinding.txtInfoValue.text)
                                // Example: children "A: one" and "B: two" give " one", then " one
                                // two", with no separator added between them.
                                infoSingleBinding.append( child.value.substring(child.value.indexOf(":")+1))
                                infoMultiBinding.txtInfoValue.text = infoSingleBinding.toString()
                                infoSingleBinding.clear()
                            }
                            // A final trim removes the leading space left after the colon, so the
                            // example ends as "one two".
                            infoMultiBinding.txtInfoValue.text = infoMultiBinding.txtInfoValue.text.trim()
                        }
                    }
                }
            }
        }
    }



    class ProductMarkHolder(private val binding: ItemProductMarkBinding) : RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<String> {
        override fun bind(data: String, customPageListener: ListenerInterface?, generalPageListener: GeneralPageListener?) {
            binding.item = data
        }
    }

    class SearchCrawlerItemHolder(private val binding: ItemCrawlerSearchBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<SearchCrawlerItem> {
        /**
         * Crawler search suggestion; a search page receives its path on tap.
         */
        override fun bind(
            data: SearchCrawlerItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            binding.root.setOnClickListener {
                if (customPageListener is SearchPageListener)
                    customPageListener.onSearchEvent(SearchPageEvents.OnCrawlerSuggestionsClick, data.path)
            }
        }
    }

    class SearchItemHolder(private val binding: ItemSearchBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<SearchItem> {
        /**
         * Search suggestion row; a tap runs a search for its title.
         */
        override fun bind(
            data: SearchItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            binding.root.setOnClickListener {
                // Type 1 rows log a query-suggestion click with their object id, query id and
                // position before the search event is sent. The listener is cast, so a
                // SearchPageListener is required.
                if (data.type == 1) {
                    AnalyticsHelper.logQuerySuggestionClickEvent(data.objectId, data.queryId, data.position)
                }
                (customPageListener as SearchPageListener).onSearchEvent(
                    SearchPageEvents.OnSearchSuggestion,
                    data.title
                )
            }
        }
    }

    class SkeletonCardItemHolder(
        private val binding: ItemSkeletonCardBinding,
        private val isHorizontal: Boolean
    ) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<SkeletonCardItem> {
        /**
         * Loading placeholder card with a shimmer effect.
         */
        override fun bind(
            data: SkeletonCardItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data

            // modify the item
            if (isHorizontal) {
                // In horizontal lists the card is resized to 160 by 270 dp, converted to pixels.
                val params = binding.skeletonCardView.layoutParams as ViewGroup.LayoutParams
                params.width = dpToPx(binding.skeletonCardView.context, 160F)
                params.height = dpToPx(binding.skeletonCardView.context, 270F)
                binding.skeletonCardView.layoutParams = params
            }
            // The shimmer is started on every bind.
            binding.facebookShimmerLayout.startShimmer()
        }
    }

    class SliderHolder(private val binding: ItemSliderBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<ProductGroup> {
        override fun bind(
            data: ProductGroup,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            // The product group is initialised only when both listeners are present; otherwise the
            // row is left as it was.
            if (customPageListener != null && generalPageListener != null)
                binding.productGroup.initialize(data, customPageListener, generalPageListener)
        }
    }

    class ProductSafetyMarkHolder(
        private val binding: ItemProductSafetyMarkBinding
    ) : RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<String> {
        override fun bind(
            data: String,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
        }
    }

    class ProductTailHolder(private val binding: ItemSliderSeeAllBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<ProductTailItem> {
        override fun bind(
            data: ProductTailItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.root.setOnClickListener {
                // The general listener is asserted non-null, so this tile throws when tapped if it
                // was bound without one. The tap sends the tile's product group.
                generalPageListener!!.onEvent(ProductGroupEvents.OnProductGroup, data.group)
            }
        }
    }

    class ProductPropertyHolder(private val binding: ItemProductPropertyBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<ProductProperty> {
        /**
         * Filter chip for a list page; a tap toggles the property, logs the change and tells the
         * page.
         */
        override fun bind(
            data: ProductProperty,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            // Pending bindings are applied now, so the chip shows this property before it is
            // drawn.
            binding.executePendingBindings()

            binding.root.setOnClickListener {
                // Properties not marked clickable ignore taps.
                if (data.clickable) {
                    // binding.item is the same object as data, so the toggle changes the model in
                    // place.
                    binding.item!!.setPropertySelectedOrToggle()
                    // Type 0 is left out of filter analytics. Other types log apply or remove
                    // according to the state after the toggle.
                    if (binding.item!!.type != 0)
                        if (binding.item!!.isPropertySelected)
                            AnalyticsHelper.logApplyFilter(filterValue = data.propertyName)
                        else
                            AnalyticsHelper.logRemoveFilter(filterValue = data.propertyName)

                    // invalidateAll makes the binding re-read the changed model, because
                    // reassigning the same object is not done here.
                    binding.invalidateAll()

                    if (customPageListener is BaseListPageListener) {
                        // Type 0 opens the full filter list; any other type sends the property as
                        // a filter change.
                        if (data.type == 0)
                            customPageListener.onBaseListEvent(BaseListPageEvents.OnSeeAllFiltersClick, null)
                        else
                            customPageListener.onBaseListEvent(BaseListPageEvents.OnFilterClick, data)
                    }
                }
            }
        }
    }

    class SurveyItemHolder(
        private val binding: ItemSurveyBinding
    ) : RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<SurveyItem> {
        override fun bind(
            data: SurveyItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            // The survey link is wired only on an order-detail page, which receives the model's
            // link.
            if (customPageListener is OrderDetailPageListener) {
                binding.btnLink.setOnClickListener {
                    customPageListener.onOrderDetailEvent(
                        OrderDetailPageEvents.OpenSurvey,
                        data.link
                    )
                }
            }
        }
    }

    class WarningBoxHolder(
        private val binding: ItemWarningBoxBinding
    ) : RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<CheckoutWarningItem> {
        /**
         * Warning message box whose margins and colours all come from the model.
         */
        override fun bind(
            data: CheckoutWarningItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {

            val params = binding.txtWarningMessage.layoutParams as ViewGroup.MarginLayoutParams
            // Margins are set on the message view, not the root, and each side is converted from
            // dp.
            params.setMargins(
                dpToPx(binding.root.context, data.marginStart),
                dpToPx(binding.root.context, data.marginTop),
                dpToPx(binding.root.context, data.marginEnd),
                dpToPx(binding.root.context, data.marginBottom)
            )

            // textColor and backgroundColor are colour resource ids and are resolved through
            // ContextCompat.
            binding.txtWarningMessage.setTextColor(
                ContextCompat.getColor(
                    binding.txtWarningMessage.context,
                    data.textColor
                )
            )
            // The background keeps its shape and is tinted to the model's colour.
            binding.txtWarningMessage.background.setTint(
                ContextCompat.getColor(
                    binding.txtWarningMessage.context,
                    data.backgroundColor
                )
            )

            // The item is assigned after the manual styling.
            binding.item = data
        }
    }

    class TwoLineTextItemHolder(
        private val binding: ItemTwoLineTextBinding
    ) : RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<TwoLineTextItem> {
        override fun bind(
            data: TwoLineTextItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
        }
    }

    class ThumbnailItemHolder(
        private val binding: ItemThumbnailBinding
    ) : RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<ThumbnailItem> {
        override fun bind(
            data: ThumbnailItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            // Thumbnail in the image gallery. A tap sends the adapter position through a cast, so
            // a ProductImagesPageListener is required.
            binding.thumbnailItemView.setOnClickListener {
                (customPageListener as ProductImagesPageListener).onProductImagesEvent(
                    ProductImagesPageEvents.OnThumbnailItemClick, adapterPosition
                )
            }
        }
    }

    class TimingBannerRecyclerViewHolder(private val binding: RcvTimingBannerBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<TimingBannerList> {
        override fun bind(
            data: TimingBannerList,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            // The available-time list gets a horizontal layout manager built with the application
            // context, replaced on every bind.
            binding.rcvAvailableTime.layoutManager =  LinearLayoutManager(B2GApplication.instance.applicationContext, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    class ReplacementSettingsHeaderHolder(private val binding: HeaderReplacementSettingsBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<ReplacementSettingsHeader> {
        override fun bind(
            data: ReplacementSettingsHeader,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
        }
    }

    class StoreSelectionHeaderHolter(private val binding: HeaderStoreSelectionBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<StoreSelectionHeader> {
        override fun bind(
            data: StoreSelectionHeader,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
        }
    }
}
