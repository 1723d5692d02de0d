package dk.telvetro.bilkatogo.model.uimodel

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.databinding.CmsRcvWithContentCardBinding
import dk.telvetro.bilkatogo.databinding.ContainerCheckoutSummaryBinding
import dk.telvetro.bilkatogo.databinding.ContainerVoucherBinding
import dk.telvetro.bilkatogo.databinding.ItemBasketSummaryBinding
import dk.telvetro.bilkatogo.databinding.ItemContentOnEnvironmentBinding
import dk.telvetro.bilkatogo.databinding.ItemDefaultCheckboxBinding
import dk.telvetro.bilkatogo.databinding.SectionPickUpDayHeaderBinding
import dk.telvetro.bilkatogo.databinding.SectionPickUpDayItemBinding
import dk.telvetro.bilkatogo.model.BasketSummaryItem
import dk.telvetro.bilkatogo.model.CheckoutSummaryContainer
import dk.telvetro.bilkatogo.model.ContentOnEnvironmentItem
import dk.telvetro.bilkatogo.model.DateTime
import dk.telvetro.bilkatogo.model.DefaultCheckboxItem
import dk.telvetro.bilkatogo.model.MagnoliaCOESpecialFeatures
import dk.telvetro.bilkatogo.model.PaymentOptionId
import dk.telvetro.bilkatogo.model.VoucherContainer
import dk.telvetro.bilkatogo.model.uimodel.cms.ContentCardSlider
import dk.telvetro.bilkatogo.ui.BasketPageEvents
import dk.telvetro.bilkatogo.ui.CheckoutPageEvents
import dk.telvetro.bilkatogo.ui.InspirationPageEvents
import dk.telvetro.bilkatogo.ui.PickUpTimePageEvents
import dk.telvetro.bilkatogo.ui.ShoppingPageEvents
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.BasketPageListener
import dk.telvetro.bilkatogo.ui.listener.CheckoutPageListener
import dk.telvetro.bilkatogo.ui.listener.GeneralPageListener
import dk.telvetro.bilkatogo.ui.listener.InspirationPageListener
import dk.telvetro.bilkatogo.ui.listener.ListenerInterface
import dk.telvetro.bilkatogo.ui.listener.PickUpTimePageListener
import dk.telvetro.bilkatogo.ui.listener.ShoppingPageListener
import dk.telvetro.bilkatogo.ui.viewmodel.PickUpTimeSelectionViewModel
import dk.telvetro.bilkatogo.util.dpToPx
import dk.telvetro.bilkatogo.util.produceCurrencyFormatToString

/**
 * Holds the nested ViewHolder classes that bind model items to their layouts in a list.
 */
object ViewHolderFactory {


    class DefaultCheckboxItemHolder(private val binding: ItemDefaultCheckboxBinding) : RecyclerView.ViewHolder (binding.root),
        GenericBindingAdapter.Binder<DefaultCheckboxItem> {

        override fun bind(
            data: DefaultCheckboxItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            // This cast assumes the parent gives margin-capable layout params. The top margin
            // comes from the model in dp and is turned into pixels; the other sides are set to 0.
            with(binding.root.layoutParams as ViewGroup.MarginLayoutParams) {
                this.setMargins(0, dpToPx(binding.root.context, data.marginTop), 0, 0)
            }

            binding.item = data

            // The model keeps the validation TextView so the message can be shown from outside the
            // holder; a check here hides it again.
            data.validationTextComponent = binding.txtCheckboxValidationMsg

            binding.executePendingBindings()

            // Tapping the row flips the checkbox, which fires the checked-change listener below.
            // The row and the checkbox itself each send the gold marker event once per tap.
            binding.root.setOnClickListener {
                binding.cbDefault.isChecked = !binding.cbDefault.isChecked
                runGoldMarkerSelectionEvent(customPageListener)
            }

            binding.cbDefault.setOnClickListener {
                runGoldMarkerSelectionEvent(customPageListener)
            }

            // This listener is set after binding.item and executePendingBindings, so setting the
            // initial checked state does not fire it. Only later changes update selectStatus and
            // notify checkout.
            binding.cbDefault.setOnCheckedChangeListener { _, isChecked ->
                data.selectStatus = isChecked
                if (customPageListener is CheckoutPageListener) {
                    customPageListener.onCheckoutEvent(
                        CheckoutPageEvents.OnCheckboxConsentChange,
                        data.type
                    )
                }
                if (isChecked) {
                    binding.txtCheckboxValidationMsg.visibility = View.GONE
                }
            }
        }

        private fun runGoldMarkerSelectionEvent(customPageListener: ListenerInterface?) {
            if (customPageListener is BasketPageListener) {
                customPageListener.onBasketEvent(BasketPageEvents.GoldMarkerSelection)
            }
        }
    }


    class DateHolder(private val binding: SectionPickUpDayItemBinding) : RecyclerView.ViewHolder (binding.root),
        GenericBindingAdapter.Binder<DateTime> {

        override fun bind(
            data: DateTime,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data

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
                // UnSelectable and SoldOut dates ignore taps. Disabled dates still send
                // OnDaySelect, and the listener is cast without a type check.
                if (data.status != PickUpTimeSelectionViewModel.PickUpDateStatus.UnSelectable && data.status != PickUpTimeSelectionViewModel.PickUpDateStatus.SoldOut) {
                    (customPageListener as PickUpTimePageListener).onPickUpTimeEvent(
                        PickUpTimePageEvents.OnDaySelect,
                        arrayListOf(adapterPosition,null)
                    )
                }
            }
        }
    }

    class DateHeaderHolder(private val binding: SectionPickUpDayHeaderBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<DateTime> {

        override fun bind(
            data: DateTime,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?) {
            binding.item = data

            // Header rows take no taps, so a click on a day header never reaches the day
            // selection.
            itemView.isClickable = false
        }
    }

    class CheckoutSummaryContainerHolder(private val binding: ContainerCheckoutSummaryBinding) :
        RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<CheckoutSummaryContainer> {

        override fun bind(
            data: CheckoutSummaryContainer,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?) {
            binding.item = data

            with(binding.llFooter.layoutParams as ViewGroup.MarginLayoutParams) {
                this.setMargins(0, dpToPx(binding.root.context, data.marginTop), 0, 0)
            }

            // Holders are recycled, so views added by an earlier bind are cleared first; otherwise
            // summary rows would pile up.
            binding.llSecondaryContainer.removeAllViews()
            // The secondary rows show only when there is at least one secondary payment. They are
            // added in order: total, then each payment, then the remaining amount.
            if (data.secondariesPayment.isNotEmpty()) {
                data.totalSummaryItem?.let {
                    val view = convertToView(it)
                    binding.llSecondaryContainer.addView(view)
                }

                data.secondariesPayment.onEach {
                    val summaryItem = BasketSummaryItem(
                        when(it.key){
                            // Only the GiftCard key gets a title; any other key gets an empty
                            // title but still shows its amount.
                            PaymentOptionId.GiftCard.value -> B2GApplication.getInstance().resources.getString(R.string.gift_card)
                            else -> ""
                        },
                        produceCurrencyFormatToString(it.value.toLong(), true),
                        titleTextSize = 0f,
                        valueTextSize = 0f,
                        titleTextColor = 0,
                        valueTextColor = 0,
                    )
                    val view = convertToView(summaryItem)
                    binding.llSecondaryContainer.addView(view)
                }

                data.amountSummaryItem?.let {
                    val view = convertToView(it)
                    binding.llSecondaryContainer.addView(view)
                }
            }

            // The model keeps a reference to the bound button, so it can reach the view after
            // bind.
            data.buttonComponent = binding.btnShipOrderAndPay

            binding.btnShipOrderAndPay.setOnClickListener {
                if (customPageListener is CheckoutPageListener) {
                    // The button is disabled only while onCheckoutEvent runs on the main thread
                    // and is enabled again straight after. It blocks clicks only for that
                    // synchronous call.
                    binding.btnShipOrderAndPay.isEnabled = false
                    customPageListener.onCheckoutEvent(
                        CheckoutPageEvents.OnShipOrderAndPayClick,
                        null
                    )
                    binding.btnShipOrderAndPay.isEnabled = true
                }
            }

            val amount = data.amountSummaryItem?.value

            binding.btnShipOrderAndPay.text = when{
                data.isBusinessPayment -> B2GApplication.getInstance().resources.getString(R.string.verify_and_pay)
                // Purchase-and-order is used only when a remaining amount exists and is exactly 0.
                // A missing amount falls through to go-to-payment.
                !data.isBusinessPayment && amount != null && amount == 0L -> B2GApplication.getInstance().resources.getString(R.string.purchase_and_order)
                else -> B2GApplication.getInstance().resources.getString(R.string.go_to_payment)
            }
            (customPageListener as CheckoutPageListener).onCheckoutEvent(
                CheckoutPageEvents.OnCheckoutPageIsReady,
                null
            )
        }

        private fun convertToView(item: BasketSummaryItem): View {
            val view = LayoutInflater.from(binding.root.context)
                .inflate(
                    R.layout.item_basket_summary,
                    binding.llSecondaryContainer,
                    false);
            val bind = ItemBasketSummaryBinding.bind(view)

            // Bold only adds to the inflated typeface. Rows are freshly inflated each bind, so no
            // earlier bold carries over.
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

        override fun bind(
            data: VoucherContainer,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.voucherContainer = data
            // A new FlexboxLayoutManager is made on every bind, so voucher chips wrap in rows.
            binding.rcvVouchers.layoutManager = FlexboxLayoutManager(binding.root.context, FlexDirection.ROW)
            binding.header.setOnClickListener {
                if (customPageListener is BasketPageListener) {
                    customPageListener.onBasketEvent(BasketPageEvents.AddVoucher)
                }
            }
        }

    }


    class ContentCardSliderHolder(private val binding : CmsRcvWithContentCardBinding) : RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<ContentCardSlider> {
        override fun bind(
            data: ContentCardSlider,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data

            binding.txtGroupTitle.setOnClickListener {
                if(customPageListener is InspirationPageListener)
                customPageListener.onInspirationPageEvent(InspirationPageEvents.OnSliderHeaderClick, data.path)

            }

            binding.rcv.adapter = data.adapter
            binding.rcv.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)

            // A scroll listener is added on every bind and never removed, so a recycled holder
            // collects one listener per bind; each one sets the same progress value.
            binding.rcv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val scrollOffset = binding.rcv.computeHorizontalScrollOffset() //current visible
                    val scrollExtent = binding.rcv.computeHorizontalScrollExtent() //visible area
                    val scrollRange = binding.rcv.computeHorizontalScrollRange() //full scrollable area

                    // Before any scroll the offset is 0, so progress is 0 without dividing.
                    // Otherwise it is the offset as a percent of the scrollable distance: offset
                    // 300 with range 1300 and extent 700 gives 300 / 600 * 100 = 50.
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
        override fun bind(
            data: ContentOnEnvironmentItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data

            // Home delivery content always goes to the shopping listener, whatever else the item
            // has. The unchecked cast throws on any other listener.
            if (data.specialFutures == MagnoliaCOESpecialFeatures.HomeDelivery.value){
                binding.contentOnEnvironment.setOnClickListener {
                    (customPageListener as ShoppingPageListener).onShoppingPageEvent(
                        ShoppingPageEvents.OnHDContentOnEnvironmentClick,
                        null
                    )
                }
            } else if (data.link != null) {
                // With a link, a tap goes to whichever of the shopping or inspiration listeners is
                // present; with any other listener the tap does nothing.
                binding.contentOnEnvironment.setOnClickListener {
                    if (customPageListener is ShoppingPageListener)
                        customPageListener.onShoppingPageEvent(ShoppingPageEvents.OnContentOnEnvironmentClick, data)
                    else if (customPageListener is InspirationPageListener)
                        customPageListener.onInspirationPageEvent(
                            InspirationPageEvents.OnContentOnEnvironmentClick, data
                        )
                }
            } else {
                // With no link and no special feature, the title's compound drawables are removed
                // and no click listener is set here.
                binding.contentTitle.setCompoundDrawables(null, null, null, null)
            }


        }
    }

}
