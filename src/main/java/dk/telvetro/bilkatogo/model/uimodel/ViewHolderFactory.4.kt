package dk.telvetro.bilkatogo.model.uimodel

import android.graphics.Paint
import android.graphics.Typeface
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.bilkatogo.databinding.CmsHeadingBinding
import dk.telvetro.bilkatogo.databinding.DefaultTextItemBinding
import dk.telvetro.bilkatogo.databinding.HeaderLatestSearchBinding
import dk.telvetro.bilkatogo.databinding.ItemDefaultOneLineBinding
import dk.telvetro.bilkatogo.databinding.ItemDefaultSwitchBinding
import dk.telvetro.bilkatogo.databinding.ItemDefaultTwoLineBinding
import dk.telvetro.bilkatogo.databinding.ItemHdDeliveryOptionBinding
import dk.telvetro.bilkatogo.databinding.SectionHeaderBigBinding
import dk.telvetro.bilkatogo.databinding.SectionHeaderDefaultBinding
import dk.telvetro.bilkatogo.model.DefaultHeaderItem
import dk.telvetro.bilkatogo.model.DefaultSwitchItem
import dk.telvetro.bilkatogo.model.DefaultTextItem
import dk.telvetro.bilkatogo.model.HeaderItemBig
import dk.telvetro.bilkatogo.model.HomeDeliveryOption
import dk.telvetro.bilkatogo.model.LatestSearchHeader
import dk.telvetro.bilkatogo.model.OneLineDefaultItem
import dk.telvetro.bilkatogo.model.TwoLineDefaultItem
import dk.telvetro.bilkatogo.model.uimodel.cms.Heading
import dk.telvetro.bilkatogo.ui.AccountPickerPageEvents
import dk.telvetro.bilkatogo.ui.BasketPageEvents
import dk.telvetro.bilkatogo.ui.CheckoutPageEvents
import dk.telvetro.bilkatogo.ui.FulfilmentPageEvents
import dk.telvetro.bilkatogo.ui.HDAddressInfoPageEvents
import dk.telvetro.bilkatogo.ui.HDAddressPageEvents
import dk.telvetro.bilkatogo.ui.HomeDeliveryOptionsPageEvents
import dk.telvetro.bilkatogo.ui.NotificationSettingsPageEvents
import dk.telvetro.bilkatogo.ui.OrderDetailPageEvents
import dk.telvetro.bilkatogo.ui.ProfileInformationPageEvents
import dk.telvetro.bilkatogo.ui.ProfilePageEvents
import dk.telvetro.bilkatogo.ui.SearchPageEvents
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.AccountPickerPageListener
import dk.telvetro.bilkatogo.ui.listener.BasketPageListener
import dk.telvetro.bilkatogo.ui.listener.CheckoutPageListener
import dk.telvetro.bilkatogo.ui.listener.FulfilmentPageListener
import dk.telvetro.bilkatogo.ui.listener.GeneralPageListener
import dk.telvetro.bilkatogo.ui.listener.HDAddressInfoPageListener
import dk.telvetro.bilkatogo.ui.listener.HDAddressPageListener
import dk.telvetro.bilkatogo.ui.listener.HDDoorAccessOptionsListener
import dk.telvetro.bilkatogo.ui.listener.HomeDeliveryOptionsPageListener
import dk.telvetro.bilkatogo.ui.listener.ListenerInterface
import dk.telvetro.bilkatogo.ui.listener.NotificationSettingsPageListener
import dk.telvetro.bilkatogo.ui.listener.OrderDetailPageListener
import dk.telvetro.bilkatogo.ui.listener.PickUpTimeClickListener
import dk.telvetro.bilkatogo.ui.listener.ProfileInformationPageListener
import dk.telvetro.bilkatogo.ui.listener.ProfilePageListener
import dk.telvetro.bilkatogo.ui.listener.ReplacementSettingsPageListener
import dk.telvetro.bilkatogo.ui.listener.SearchPageListener
import dk.telvetro.bilkatogo.util.dpToPx

// Builds the view holders for the app's recycler views; each holder binds its
// item data to the layout and wires up click handling for that kind of row.
class ViewHolderFactory(private val layoutInflater: LayoutInflater? = null) {

    fun getDefaultHeaderHolder(parent: ViewGroup): DefaultHeaderHolder {
        // checkNotNull throws IllegalStateException when the factory was built without an
        // inflater. The same holds for every holder factory method here.
        val binding: SectionHeaderDefaultBinding =
            SectionHeaderDefaultBinding.inflate(checkNotNull(this.layoutInflater), parent, false)
        // Binds LiveData in the layout to the parent's view-tree lifecycle; this is null if the
        // parent has no owner attached yet, and then LiveData bindings do not observe.
        binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
        return DefaultHeaderHolder(binding)
    }

    fun getDefaultOneLineItemHolder(parent: ViewGroup): DefaultOneLineItemHolder {
        val binding: ItemDefaultOneLineBinding =
            ItemDefaultOneLineBinding.inflate(checkNotNull(this.layoutInflater), parent, false)
        binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
        return DefaultOneLineItemHolder(binding)
    }

    fun getDefaultSwitchItemHolder(parent: ViewGroup): DefaultSwitchItemHolder {
        val binding: ItemDefaultSwitchBinding =
            ItemDefaultSwitchBinding.inflate(checkNotNull(this.layoutInflater), parent, false)
        binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
        return DefaultSwitchItemHolder(binding)
    }

    fun getDefaultTextItemHolder(parent: ViewGroup): DefaultTextItemHolder {
        val binding: DefaultTextItemBinding =
            DefaultTextItemBinding.inflate(checkNotNull(this.layoutInflater), parent, false)
        binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
        return DefaultTextItemHolder(binding)
    }

    fun getDefaultTwoLineItemHolder(parent: ViewGroup): DefaultTwoLineItemHolder {
        val binding: ItemDefaultTwoLineBinding =
            ItemDefaultTwoLineBinding.inflate(checkNotNull(this.layoutInflater), parent, false)
        binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
        return DefaultTwoLineItemHolder(binding)
    }

    fun getHeaderBigHolder(parent: ViewGroup): HeaderBigHolder {
        val binding: SectionHeaderBigBinding =
            SectionHeaderBigBinding.inflate(checkNotNull(this.layoutInflater), parent, false)
        binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
        return HeaderBigHolder(binding)
    }

    fun getHeaderLatestSearchHolder(parent: ViewGroup): HeaderLatestSearchHolder {
        val binding: HeaderLatestSearchBinding =
            HeaderLatestSearchBinding.inflate(checkNotNull(this.layoutInflater), parent, false)
        binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
        return HeaderLatestSearchHolder(binding)
    }

    fun getHomeDeliveryOptionHolder(parent: ViewGroup): HDOptionItemHolder {
        val binding: ItemHdDeliveryOptionBinding =
            ItemHdDeliveryOptionBinding.inflate(checkNotNull(this.layoutInflater), parent, false)
        binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
        return HDOptionItemHolder(binding)
    }

    fun getHeadingHolder(parent: ViewGroup): HeadingHolder {
        val binding: CmsHeadingBinding =
            CmsHeadingBinding.inflate(checkNotNull(this.layoutInflater), parent, false)
        binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
        return HeadingHolder(binding)
    }

    class HDOptionItemHolder(private val binding: ItemHdDeliveryOptionBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<HomeDeliveryOption> {

        override fun bind(
            data: HomeDeliveryOption,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            this.binding.item = data

            binding.root.setOnClickListener {
                (customPageListener as HomeDeliveryOptionsPageListener).onHDOptionsEvent(
                    HomeDeliveryOptionsPageEvents.OnOptionSelect,
                    this.adapterPosition
                )
            }

            binding.btnEnd.setOnClickListener {
                // The comment action fires only for options that are not selectable; tapping the
                // end button of a selectable option does nothing.
                if (!data.selectable)
                    (customPageListener as HomeDeliveryOptionsPageListener).onHDOptionsEvent(
                        HomeDeliveryOptionsPageEvents.OnCommentButtonClick,
                        this.adapterPosition
                    )
            }
        }
    }

    class DefaultSwitchItemHolder(private val binding: ItemDefaultSwitchBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<DefaultSwitchItem> {

        override fun bind(
            data: DefaultSwitchItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            this.binding.item = data
            // Bindings are flushed right away so the switch shows the new item's state before the
            // listener is attached.
            binding.executePendingBindings()
            binding.switchDefault.setOnClickListener {
                // Clicks from any other listener type are ignored, and the item state is not
                // changed for them.
                if (customPageListener is NotificationSettingsPageListener) {
                    // The item's selected state is updated before the event, so the value sent is
                    // the new state: 1 when on, 0 when off.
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

    class DefaultHeaderHolder(private val binding: SectionHeaderDefaultBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<DefaultHeaderItem> {

        override fun bind(
            data: DefaultHeaderItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            this.binding.item = data
            binding.executePendingBindings()
        }
    }

    class DefaultOneLineItemHolder(private val binding: ItemDefaultOneLineBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<OneLineDefaultItem> {

        override fun bind(
            data: OneLineDefaultItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            this.binding.item = data
            binding.root.setOnClickListener {

                // Dispatch depends on the concrete listener type of the hosting page; a null or
                // unmatched listener makes the click a no-op.
                when (customPageListener) {
                    is ProfilePageListener -> {
                        when (data.type) {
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
                            else -> if (data.type.isNotEmpty())
                                // Any other non-empty type is treated as a destination; an empty
                                // type does nothing.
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
                        // Only this exact type string opens the full most-bought list; every other
                        // row is sent as a search suggestion with its extras.
                        if (data.type == "see_all_most_bought_products")
                            customPageListener.onSearchEvent(SearchPageEvents.OnSeeAllMostBoughtProducts, null)
                        else customPageListener.onSearchEvent(
                            SearchPageEvents.OnSearchSuggestion,
                            data.extras
                        )
                    }

                    is HDAddressPageListener -> {
                        // Only rows typed "addressSuggestion" react on the address page. The
                        // two-line holder matches a different string, "AddressSuggestionItem".
                        if (data.type == "addressSuggestion")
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

    class DefaultTwoLineItemHolder(private val binding: ItemDefaultTwoLineBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<TwoLineDefaultItem> {

        override fun bind(
            data: TwoLineDefaultItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            // Assumes the parent gives its children margin-aware layout params; the cast throws
            // otherwise. Only the top margin comes from the item, e.g. marginTop 8 becomes 8 dp
            // converted to pixels for this device.
            val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(
                    0,
                    dpToPx(binding.root.context, data.marginTop),
                    0,
                    0
            )
            this.binding.item = data
            // Bold is only ever added, never cleared, so a recycled view that once showed a bold
            // item keeps the bold typeface for later non-bold items.
            if (data.bold) binding.txtTitle.setTypeface(binding.txtTitle.typeface, Typeface.BOLD)
            binding.root.setOnClickListener {

                // When a listener implements more than one of these interfaces, the first matching
                // branch wins, so the order of branches matters.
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
                        // Only rows typed "AddressSuggestionItem" send a full address suggestion;
                        // other two-line rows on this page ignore clicks.
                        if (data.type == "AddressSuggestionItem")
                            customPageListener.onHDAddressEvent(
                                HDAddressPageEvents.OnFullAddressSuggestionItemClick,
                                data.extras
                            )
                    }
                    is HDAddressInfoPageListener -> {
                        // The only branch is else, so every type is forwarded unchanged.
                        when (data.type) {
                            else -> customPageListener.onAddressInfoEvent(
                                HDAddressInfoPageEvents.OnAddressInfoItemClick,
                                data.type
                            )
                        }
                    }
                }
            }
            // The end button gets a listener only when the item says it is clickable; a recycled
            // holder keeps whatever listener an earlier bind attached.
            if (data.isEndButtonClickable)
                binding.btnEnd.setOnClickListener {

                    // Disabled while the checkout event is dispatched so a click cannot fire the
                    // handler again in the middle of the call.
                    it.isEnabled = false
                    when (customPageListener) {
                        is CheckoutPageListener -> customPageListener.onCheckoutEvent(
                            CheckoutPageEvents.OnEndButtonClick,
                            data
                        )

                    }

                    // Re-enabled straight after the synchronous listener call, so the disable only
                    // blocks re-entrant clicks during that call, not a second tap afterwards.
                    it.isEnabled = true
                }
        }
    }

    class DefaultTextItemHolder(private val binding: DefaultTextItemBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<DefaultTextItem> {

        override fun bind(
            data: DefaultTextItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            this.binding.item = data

            // Text is parsed as HTML only when it contains '<'; plain text stays as the data
            // binding set it. A parsed value overrides the bound text until the next bind.
            if (data.text.contains("<"))
                binding.txtDefault.text = Html.fromHtml(data.text, Html.FROM_HTML_MODE_LEGACY)

            if (data.isUnderlined)
                // Replaces all paint flags rather than OR-ing, and is never reset, so a recycled
                // view stays underlined for later items.
                binding.txtDefault.paintFlags = Paint.UNDERLINE_TEXT_FLAG

            // Without the clickable flag no listener is set here, but one from an earlier bind of
            // this recycled view is not removed.
            if (data.isClickable) {
                binding.llDefault.setOnClickListener {
                    if (customPageListener is CheckoutPageListener) {
                        customPageListener.onCheckoutEvent(CheckoutPageEvents.OnAddGiftCardClick, null)
                    }

                }
            }


        }
    }

    class HeaderBigHolder(private val binding: SectionHeaderBigBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<HeaderItemBig> {

        override fun bind(
            data: HeaderItemBig,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            this.binding.header = data
        }

    }

    class HeaderLatestSearchHolder(private val binding: HeaderLatestSearchBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<LatestSearchHeader> {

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
            this.binding.item = data
            // Drop trailing whitespace and control characters left over from the HTML
            binding.txtSubHeader.text =
                Html.fromHtml(data.subHeader, Html.FROM_HTML_MODE_LEGACY).trimEnd { it <= ' ' }

        }
    }

}
