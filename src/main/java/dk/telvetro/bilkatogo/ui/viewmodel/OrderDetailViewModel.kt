/*
 * Loads one order from the service, turns it into a flat list of page rows, and shows those rows
 * through a RecyclerView adapter that picks a layout for each row type. initializeViewModel starts
 * getOrderDetail. When the response is an OrderDetailResponse, it stores order, rebuilds
 * orderDetailItems through setUpOrderDetails, and in confirmation mode then calls getCart. The
 * adapter holds the same list instance, so the list is cleared and refilled in place, with remove
 * and insert notifications around the rebuild. Row events return through customPageEventListener
 * into orderDetailPageEventLiveData, and logPurchaseEvent reports the purchase to analytics and
 * raises the stored order count.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.analytics.FirebaseEvents
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.Address
import dk.telvetro.bilkatogo.model.BasketSummaryContainer
import dk.telvetro.bilkatogo.model.BasketSummaryItem
import dk.telvetro.bilkatogo.model.DefaultHeaderItem
import dk.telvetro.bilkatogo.model.DefaultTextItem
import dk.telvetro.bilkatogo.model.DepositItem
import dk.telvetro.bilkatogo.model.DiscountItem
import dk.telvetro.bilkatogo.model.HeaderItemBig
import dk.telvetro.bilkatogo.model.LinkItem
import dk.telvetro.bilkatogo.model.Order
import dk.telvetro.bilkatogo.model.OrderDetailResponse
import dk.telvetro.bilkatogo.model.OrderHeader
import dk.telvetro.bilkatogo.model.OrderProductExtraItem
import dk.telvetro.bilkatogo.model.OrderProductItem
import dk.telvetro.bilkatogo.model.OrderReceiptContent
import dk.telvetro.bilkatogo.model.PageItem
import dk.telvetro.bilkatogo.model.PaymentOptionId
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.model.SurveyItem
import dk.telvetro.bilkatogo.model.TwoLineDefaultItem
import dk.telvetro.bilkatogo.model.uimodel.ViewHolderFactory
import dk.telvetro.bilkatogo.ui.OrderDetailPageEvents
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.OrderDetailPageListener
import dk.telvetro.bilkatogo.util.DayOfWeek
import dk.telvetro.bilkatogo.util.getDayOfWeek
import dk.telvetro.bilkatogo.util.getTruncatedString
import dk.telvetro.bilkatogo.util.isFeatureEnabled
import dk.telvetro.bilkatogo.util.onNetworkResponse
import dk.telvetro.bilkatogo.util.produceCurrencyFormatToString
import dk.telvetro.bilkatogo.util.produceSinglePrice
import dk.telvetro.bilkatogo.util.produceSinglePriceForDiscount
import kotlinx.coroutines.launch

/**
 * orderId is the key sent to serviceProvider.getOrderDetail, and it is also the order id passed to
 * the purchase analytics event.
 */
class OrderDetailViewModel(val orderId: String) : BaseViewModel() {
    /**
     * Read only once the network response arrives, so it must be set before then. When true, the
     * rebuild adds a confirmation title, flags the header and summary as confirmation, emits
     * OnOrderConfirmationReady, and calls getCart.
     */
    var isOrderConfirmation = false
    /**
     * Set to true only at the end of logPurchaseEvent.
     */
    var isPurchaseLogEventFired = false
    /**
     * Assigned in init, so it is always initialised before getOrderAdapter or setUpOrderDetails
     * can read it.
     */
    private lateinit var adapter: GenericBindingAdapter<PageItem>
    /**
     * getPaymentsFromOrder reads this field rather than taking a parameter, so it must hold the
     * current order before setUpOrderDetails runs.
     */
    var order: Order? = null
    /**
     * The adapter is built over this exact list, so changes must mutate it in place and be
     * followed by adapter notifications.
     */
    val orderDetailItems: ArrayList<PageItem> = arrayListOf<PageItem>()
    /**
     * Each emission pairs an event with an optional argument: a row event forwarded from the
     * adapter, or OnOrderConfirmationReady together with the Order.
     */
    val orderDetailPageEventLiveData = SingleLiveData<Pair<OrderDetailPageEvents, Any?>>()
    /**
     * Maps product id to ordered amount for every line outside the "Emballage" and "Services"
     * sections. setUpOrderDetails does not clear it, and when an id repeats, the last line's
     * amount wins.
     */
    val orderProductsIDList = HashMap<String, Long>()

    /**
     * Sent unchanged as the coupon argument of the purchase analytics event.
     */
    var couponInfo = ""

    /**
     * Statuses are compared ignoring case. Only orders in these statuses get the add-to-calendar
     * action and the receipt guide section.
     */
    private val activeOrderStatuses = arrayOf(
        "Bestilt",
        "Pakket"
    )

    init {
        // Forwards every adapter row event unchanged into orderDetailPageEventLiveData, so
        // observers see both kinds of event in one stream.
        customPageEventListener = object : OrderDetailPageListener {
            override fun onOrderDetailEvent(event: OrderDetailPageEvents, arg: Any?) {
                orderDetailPageEventLiveData.value = Pair(event, arg)
            }
        }
        // The adapter receives orderDetailItems itself plus the listener, so list mutations and
        // notifications in setUpOrderDetails drive what it shows.
        adapter = object :
            GenericBindingAdapter<PageItem>(
                orderDetailItems, customPageEventListener
            ) {
            override fun getLayoutId(position: Int, obj: PageItem): Int {
                // Any row type not matched here falls back to the order layout.
                return when (obj) {
                    is Order -> R.layout.item_order
                    is TwoLineDefaultItem -> R.layout.item_default_two_line
                    is OrderHeader -> R.layout.item_order_header
                    is DefaultHeaderItem -> R.layout.section_header_default
                    is OrderProductItem -> R.layout.item_order_product
                    is OrderProductExtraItem -> R.layout.item_order_product_extra
                    is HeaderItemBig -> R.layout.section_header_big
                    is BasketSummaryContainer -> R.layout.container_basket_summary
                    is SurveyItem -> R.layout.item_survey
                    is OrderReceiptContent -> R.layout.section_receipt_content
                    is DefaultTextItem -> R.layout.default_text_item
                    else -> R.layout.item_order
                }
            }

            override fun getViewHolder(
                inflater: LayoutInflater,
                viewType: Int,
                parent: ViewGroup
            ): RecyclerView.ViewHolder {
                // Passes the viewType through to ViewHolderFactory.create, so each layout id from
                // getLayoutId must be one the factory can build.
                return ViewHolderFactory.create(inflater, viewType, parent)
            }
        }
    }

    fun getOrderAdapter(): GenericBindingAdapter<PageItem> {
        return adapter
    }

    override fun initializeViewModel() {
        super.initializeViewModel()
        // The only shown start of the load, so the list stays empty until the view model is
        // initialised.
        getOrderDetail()
    }

    fun layoutManager(): LinearLayoutManager {
        // Builds a new vertical, non-reversed manager on each call.
        return LinearLayoutManager(getApplication<B2GApplication>(), LinearLayoutManager.VERTICAL, false)
    }

    private fun getOrderDetail() {
        // viewModelScope cancels this request when the view model is cleared.
        viewModelScope.launch {
            val response = onNetworkResponse(serviceProvider.getOrderDetail(orderId))

            // Any other response type is ignored, which leaves the current list and order
            // untouched.
            if (response is OrderDetailResponse) {
                // Stored before setUpOrderDetails because the payment rows built during that call
                // read this field.
                order = response.order

                setUpOrderDetails(response.order)
                // The cart is fetched only after the confirmation rows, and the
                // OnOrderConfirmationReady event, have been produced.
                if (isOrderConfirmation) {
                    getCart()
                }
            }
        }
    }

    /**
     * Returns the two rows that describe where the order goes. It uses the home-delivery branch
     * only when pickUpZone exists and homeDelivery is true; a null zone falls to pick-up.
     */
    private fun getOrderDetailComponents(order: Order): ArrayList<PageItem>{
        val resources = getApplication<B2GApplication>().resources

        return if (order.pickUpZone?.homeDelivery == true) {
            // Home delivery: the delivery address, plus the chosen drop-off option text, or empty
            // when none was selected.
            arrayListOf(
                TwoLineDefaultItem(resources.getString(R.string.delivery_address), order.orderDeliveryAddress, "baseline_location_on_24", "", 0, true, imageTint = R.color.colorDimmed),
                TwoLineDefaultItem(
                    resources.getString(R.string.where_to_place_order_title),
                    order.stat.selectedDeliveryOption?.selectedOptionText ?: "",
                    "icon_door",
                    "",
                    0,
                    true,
                    imageTint = R.color.colorDimmed
                ),
            )
        } else {
                // Pick-up: the customer's phone for check-in (empty when no profile) and the
                // pick-up zone text.
                arrayListOf(
                    TwoLineDefaultItem(resources.getString(R.string.enter_check_in_by), B2GApplication.getInstance().customer.profile?.phone() ?: "", "baseline_drive_eta_24", "", imageTint = R.color.colorDimmed),
                    TwoLineDefaultItem(resources.getString(R.string.pick_up_location), order.pickUpZoneString, "baseline_location_on_24", "", imageTint = R.color.colorDimmed),
                )
        }
    }

    /**
     * Rebuilds the whole row list from one order, in a fixed order: optional confirmation title,
     * header, location rows, time row, then either receipt, basket lines, summary and survey, or a
     * missing-info notice.
     */
    private fun setUpOrderDetails(order: Order) {
        val application = getApplication<B2GApplication>()
        // The size is captured before clearing so the removal notice covers every old row; for
        // example, 25 old rows means notifyItemRangeRemoved(0, 25).
        val listSize = orderDetailItems.size
        orderDetailItems.clear()
        adapter.notifyItemRangeRemoved(0, listSize)
        if (isOrderConfirmation) {
            orderDetailItems.add(
                HeaderItemBig(
                    application.getString(R.string.order_confirmation_title)
                )
            )
        }

        // The header row is always added, whatever the order type.
        orderDetailItems.add(
            OrderHeader(
                order.orderId,
                order.orderDisplayedStatus.orEmpty(),
                isOrderConfirmation,
                order.isMuahOrder
            )
        )

        val orderDetailComponentArray =
            getOrderDetailComponents(order)

        orderDetailItems.addAll(orderDetailComponentArray)
        // The label follows the same homeDelivery test as getOrderDetailComponents, so the time
        // row always matches the location rows.
        val deliveryDateText =
            if (order.pickUpZone?.homeDelivery == true) R.string.delivery_time else R.string.pick_up_time


        // A null status matches nothing, because equals with ignoreCase returns false for null;
        // "PAKKET" matches "Pakket".
        orderDetailItems.add(
            if (activeOrderStatuses.any { it.equals(order.status, ignoreCase = true) }) {
                // Active orders get a calendar icon and seven extras. A missing "start" or "end"
                // key becomes the text "null" through toString.
                TwoLineDefaultItem(
                    application.resources.getString(deliveryDateText),
                    order.deliveryMessage ?: "",
                    "baseline_schedule_24",
                    "icon_add_to_calendar",
                    type = "addToCalendar",
                    extras = arrayOf(
                        order.address.toString(),
                        order.deliveryDate,
                        order.deliveryInterval["start"].toString(),
                        order.deliveryInterval["end"].toString(),
                        order.isMuahOrder,
                        order.orderId,
                        B2GApplication.getInstance().customer.profile?.phone() ?: ""
                    ),
                    imageTint = R.color.colorDimmed
                )
            } else {
                // Inactive orders show the same time text with no trailing icon or action.
                TwoLineDefaultItem(
                    application.resources.getString(deliveryDateText),
                    order.deliveryMessage ?: "",
                    "baseline_schedule_24",
                    "",
                    imageTint = R.color.colorDimmed
                )
            }
        )

        // For MUAH orders, the receipt, basket lines, summary and survey are replaced by a header
        // and an explanatory text.
        if (!order.isMuahOrder) {

            // The receipt section needs an active status, non-null receiptContent and a non-empty
            // headline; otherwise it is skipped without any placeholder.
            if (activeOrderStatuses.any { it.equals(order.status, ignoreCase = true) }) {
                val receiptContent = order.receiptContent
                if (receiptContent != null) {
                    var deliveryText = ""
                    if (receiptContent.headline.isNotEmpty()) {
                        orderDetailItems.add(HeaderItemBig(receiptContent.headline))
                        // The when covers a nullable Boolean. A null deliveryAddress or null
                        // homeDelivery leaves the delivery text empty.
                        deliveryText = when (order.deliveryAddress?.homeDelivery) {
                            true -> {
                                order.deliveryAddress?.location ?: ""
                            }
                            false -> {
                                // String concatenation writes any null part as "null", for example
                                // "name, null, zipcity".
                                order.name + ", " + order.address + ", " + order.zipcity
                            }
                            else -> {""}
                        }

                        // pickUpInfo is parsed as HTML and flattened to plain text, so the row
                        // gets no markup tags.
                        orderDetailItems.add(
                            OrderReceiptContent(
                                Html.fromHtml(receiptContent.pickUpInfo, 0).toString(),
                                receiptContent.guideHeadline,
                                receiptContent.guideBody,
                                order.youTubeLink, deliveryText
                            )
                        )
                    }
                }
            }

            // BASKET LINES
            orderDetailItems.add(
                HeaderItemBig(
                    application.getString(
                        R.string.items_bought,
                        order.totalProductAmount.toString()
                    )
                )
            )
            // With null lines, only the "items bought" title appears above the summary.
            order.lines?.let { linesList ->
                linesList.forEach { orderLineHeader ->
                    orderDetailItems.add(
                        DefaultHeaderItem(
                            orderLineHeader.headLine,
                            16,
                            0,
                            bottomMargin = 16,
                            backgroundColor = R.color.colorWhite
                        )
                    )
                    // Each section header is followed by its lines; each line's items, then that
                    // line's own discounts, then a spacer row.
                    orderLineHeader.lines.forEach { orderLine ->
                        orderLine.orderlines.forEach { orderlineItem ->
                            if (orderLineHeader.headLine != "Emballage" && orderLineHeader.headLine != "Services") {
                                // Packaging and service lines are left out of the product id map.
                                orderProductsIDList[orderlineItem.product.id] =
                                    orderlineItem.amount
                            }

                            orderDetailItems.add(
                                OrderProductItem(
                                    if (orderLineHeader.headLine == "Emballage" || orderLineHeader.headLine == "Services") {
                                        orderlineItem.product.name
                                    } else {
                                        getOrderItemTitle(
                                            orderlineItem.product.name,
                                            orderlineItem.product.brand,
                                            orderlineItem.product.subBrand,
                                            orderlineItem.product.units,
                                            orderlineItem.product.uom
                                        )
                                    },
                                    orderlineItem.amount,
                                    orderlineItem.product.price,
                                    orderlineItem.price,
                                    orderlineItem.strikeThrough,
                                    orderlineItem.tagLine
                                )
                            )

                            // An item's discounts and deposits follow its row directly and copy
                            // its strike-through, with null treated as not struck.
                            for (discountItem in orderlineItem.discounts) {
                                addDiscountItem(
                                    discountItem,
                                    orderlineItem.strikeThrough == true
                                )
                            }

                            for (depositItem in orderlineItem.deposits) {
                                addDepositItem(
                                    depositItem,
                                    orderlineItem.strikeThrough == true
                                )
                            }

                            // Child lines are added as indented product rows, flagged by the
                            // trailing true, using unitPrice as the single price. Their discounts
                            // and deposits are never struck through.
                            orderlineItem.children?.forEach { childOrderLine ->
                                orderDetailItems.add(
                                    OrderProductItem(
                                        if (orderLineHeader.headLine == "Emballage" || orderLineHeader.headLine == "Services") {
                                            childOrderLine.product.name
                                        } else {
                                            getOrderItemTitle(
                                                childOrderLine.product.name,
                                                childOrderLine.product.brand,
                                                childOrderLine.product.subBrand,
                                                childOrderLine.product.units,
                                                childOrderLine.product.uom
                                            )
                                        },
                                        childOrderLine.amount,
                                        childOrderLine.unitPrice,
                                        childOrderLine.price,
                                        childOrderLine.strikeThrough,
                                        childOrderLine.tagLine,
                                        true
                                    )
                                )

                                for (discountItem in childOrderLine.discounts) {
                                    addDiscountItem(
                                        discountItem
                                    )
                                }

                                for (depositItem in childOrderLine.deposits) {
                                    addDepositItem(
                                        depositItem
                                    )
                                }
                            }
                        }

                        // Line-level discounts come after all items of that line, so they cannot
                        // be tied to one item row.
                        for (discountItem in orderLine.discounts) {
                            addDiscountItem(discountItem)
                        }
                        // An empty white header acts as an 8-unit spacer after every line.
                        orderDetailItems.add(DefaultHeaderItem("", bottomMargin = 8, backgroundColor = R.color.colorWhite))
                    }

                }
            }

            // ORDER SUMMARY CONTAINER
            val stat = order.stat
            val resources = B2GApplication.getInstance().resources
            // Missing discounts count as zero, so bilkaSavings never sees a null.
            val membershipDiscount = stat.membershipOfferDiscount ?: 0L
            val personalizedDiscounts = stat.personalizedOfferDiscount ?: 0L
            // For example, 500 + 250 gives 750. The line shows only if the sum is above zero and
            // the "omnichannel" feature is enabled.
            val bilkaSavings = membershipDiscount + personalizedDiscounts

            // True when any payment uses a provider other than Nets; null payments give false.
            val hasNonNetsPayment = order.payments?.any { it.providerId != PaymentOptionId.Nets.value } ?: false

            orderDetailItems.add(
                BasketSummaryContainer(
                    isPaid = true,
                    price = stat.price,
                    priceVat = stat.priceVat,
                    productsLine = BasketSummaryItem(
                        title = resources.getString(
                            R.string.items_amount,
                            stat.prodAmountNoDeposits
                        ),
                        value = produceSinglePrice(stat.subTotalNoPromo) ?: ""
                    ),
                    savingsLine = BasketSummaryItem(
                        title = resources.getString(R.string.discount_amount),
                        value = produceSinglePriceForDiscount(stat.promo),
                        backgroundColor = R.color.colorPrimaryYellow,
                        isVisible = stat.promo > 0,
                        horizontalTextMargin = 4,
                        verticalTextMargin = 2
                    ),
                    bilkaPlusSavingsLine = BasketSummaryItem(
                        title = resources.getString(R.string.bilka_plus_savings),
                        value = produceSinglePriceForDiscount(
                            bilkaSavings
                        ),
                        backgroundColor = R.color.colorPrimaryBlue,
                        isVisible = bilkaSavings > 0
                                && isFeatureEnabled("omnichannel"),
                        horizontalTextMargin = 4,
                        verticalTextMargin = 2
                    ),
                    isConfirmation = isOrderConfirmation,
                    globalVouchers = stat.globalDiscounts,
                    specifications = ArrayList(
                        stat.specifications.map {
                            // Each specification becomes an indented line, with an empty value
                            // when produceSinglePrice returns null.
                            BasketSummaryItem(
                                title = it.text,
                                value = produceSinglePrice(it.value) ?: "",
                                marginStart = 16f
                            )
                        }
                    ),
                    payments = getPaymentsFromOrder(),
                    hasSecondaryPaymentOption = hasNonNetsPayment,
                )
            )

            orderDetailItems.add(
                HeaderItemBig(
                    application.getString(R.string.survey_title)
                )
            )

            // The structure's externalLinks must hold a LinkItem under "SurveyApp"; otherwise the
            // !! or the cast throws and the rebuild stops.
            orderDetailItems.add(
                SurveyItem(
                    ((B2GApplication.getInstance().structure.externalLinks["SurveyApp"]!! as LinkItem).path)
                )
            )
        } else {
            orderDetailItems.add(
                HeaderItemBig(
                    application.getString(R.string.muah_order_missing_info_header)
                )
            )
            orderDetailItems.add(
                DefaultTextItem(
                    application.getString(R.string.muah_order_missing_info_content),
                    marginTop = 16, marginBottom = 16,
                    marginEnd = 0,
                    backgroundColor = R.color.colorWhite,
                    textColor = R.color.colorPrimaryBlack
                )
            )

        }

        // All new rows are reported as one insertion from position 0, matching the earlier
        // full-range removal.
        adapter.notifyItemRangeInserted(0, orderDetailItems.size)
        if (this.isOrderConfirmation) {
            // Emitted after the rows are in place, carrying the order so the observer can act on
            // it.
            this.orderDetailPageEventLiveData.value =
                Pair(OrderDetailPageEvents.OnOrderConfirmationReady, order)
        }
    }

    /**
     * Discounts with an empty title are dropped. The amount is negated before formatting, so 1000
     * is shown from -1000.
     */
    private fun addDiscountItem(
        discountItem: DiscountItem,
        isStrikeThrough: Boolean = false
    ) {
        if (discountItem.title.isNotEmpty()) {
            orderDetailItems.add(
                OrderProductExtraItem(
                    discountItem.title,
                    produceSinglePrice(discountItem.amount * -1) ?: "",
                    isStrikeThrough
                )
            )
        }
    }

    /**
     * Deposits are always added, whatever their name, and their amount keeps its sign.
     */
    private fun addDepositItem(
        depositItem: DepositItem,
        isStrikeThrough: Boolean = false
    ) {
        orderDetailItems.add(
            OrderProductExtraItem(
                depositItem.name,
                produceSinglePrice(depositItem.amount) ?: "",
                isStrikeThrough
            )
        )
    }

    /**
     * Joins name, brand, subBrand, units and uom. For example, "Milk", "Farm", null, "1", "L"
     * gives "Milk, Farm, 1 L". Brands are passed to getTruncatedString with 20, and a null name or
     * units appears as "null".
     */
    private fun getOrderItemTitle(name: String?, brand: String?, subBrand: String?, units: String?, uom: String?): String {
        val truncatedBrand = getTruncatedString(brand ?: "", 20)
        val truncatedSubBrand = getTruncatedString(subBrand ?: "", 20)

        val formattedName = "$name, "
        val formattedBrand = if (truncatedBrand.isEmpty()) "" else "$truncatedBrand, "
        val formattedSubBrand = if (truncatedSubBrand.isEmpty()) "" else "$truncatedSubBrand, "
        val formattedUnits = "$units $uom"

        return formattedName + formattedBrand + formattedSubBrand + formattedUnits
    }

    /**
     * Row order: total first, gift cards inserted at index 1, Nets "paid" rows appended, a zero
     * "paid" row if there is no Nets payment, then VAT. For example, Nets 100 and GiftCard 50 give
     * total, gift card, paid, VAT. Each later gift card goes to index 1, so several appear in
     * reverse order, and other provider ids add no row.
     */
    private fun getPaymentsFromOrder(): ArrayList<BasketSummaryItem> {
        val paymentItems = arrayListOf<BasketSummaryItem>()

        val resources = B2GApplication.getInstance().resources
        val netsPayment =
            order?.payments?.find { orderPaymentItem -> orderPaymentItem.providerId == PaymentOptionId.Nets.value }
        // With no order or stat, the fixed text "0,00" is used instead of a formatted amount.
        val vatAmount = order?.stat?.priceVat?.let { amount ->
            produceCurrencyFormatToString(amount)
        } ?: "0,00"
        val totalAmount = order?.stat?.price?.let { amount ->
            produceCurrencyFormatToString(amount)
        } ?: "0,00"

        paymentItems.add(
            BasketSummaryItem(
                title = resources.getString(R.string.total_title),
                value = totalAmount
            )
        )

        order?.payments?.let { payments ->
            payments.forEach { orderPaymentItem ->
                when (orderPaymentItem.providerId) {
                    PaymentOptionId.Nets.value -> {
                        paymentItems.add(
                            BasketSummaryItem(
                                title = resources.getString(R.string.paid),
                                value = produceCurrencyFormatToString(orderPaymentItem.amount.toLong())
                            )
                        )
                    }
                    PaymentOptionId.GiftCard.value -> {
                        // Index 1 is always valid here because the total row was added first.
                        paymentItems.add(
                            1,
                            BasketSummaryItem(
                                title = resources.getString(R.string.gift_card),
                                value = produceCurrencyFormatToString(
                                    price = orderPaymentItem.amount.toLong(),
                                    appendParenthesis = true
                                )
                            )
                        )
                    }
                }
            }
        }

        // The zero "paid" row keeps a paid line present even when the order has no Nets payment.
        if (netsPayment == null) {
            paymentItems.add(
                BasketSummaryItem(
                    title = resources.getString(R.string.paid),
                    value = produceCurrencyFormatToString(0L)
                )
            )
        }

        paymentItems.add(
            BasketSummaryItem(
                title = resources.getString(R.string.moms_paid),
                value = vatAmount
            )
        )

        return paymentItems
    }
    /**
     * Mixes data sources: shipping and the delivery slot come from the passed order, while the
     * value, packaging and items come from the current basket, and the delivery type from the
     * customer's delivery address.
     */
    fun logPurchaseEvent(order: Order) {
        val ordersCount = B2GApplication.getInstance().preferences.ordersCount
        val packagingOption = B2GApplication.getInstance().customer.basketManager.packagingOptionName.orEmpty()
        val value = B2GApplication.getInstance().customer.basketManager.cart?.stat?.price ?: 0
        // Shipping is packing plus delivery price plus packaging option price, for example 10 + 39
        // + 5 = 54.
        val shipping = order.stat.packing.plus(order.stat.deliveryPrice).plus(order.stat.packagingOptionPrice)
        val deliveryMethod =
            if (B2GApplication.getInstance().customer.deliveryAddress?.facility == Address.HD_FACILITY)
                FirebaseEvents.DeliveryType.Delivery.value else FirebaseEvents.DeliveryType.PickUp.value
        val itemsList: ArrayList<Product> = arrayListOf()
        // Products are numbered from 1 in basket order by setting position on each product before
        // adding it.
        B2GApplication.getInstance().customer.basketManager.retrieveProductsFromBasket().forEachIndexed { i, product ->
            product.position = i + 1
            itemsList.add(product)
        }
        val deliveryDayOfWeek = getDayOfWeek(order.deliveryDate)
        val dayOfWeek = DayOfWeek.getDayOfWeekFromCalendar(deliveryDayOfWeek)
        // Trims ":00:00" to ":00", so start "10:00:00" and end "12:00:00" give "10:00-12:00".
        // getValue throws if either key is missing.
        val timingOfWeek = "${order.deliveryInterval.getValue("start").replace(":00:00", ":00")}-${order.deliveryInterval.getValue("end").replace(":00:00", ":00")}"
        // The stored order count is raised before the event is sent, using the value read at the
        // start of the method.
        B2GApplication.getInstance().preferences.ordersCount = ordersCount.plus(1)
        AnalyticsHelper.logPurchaseEvent(itemsList, orderId, shipping, deliveryMethod, value, packagingOption, dayOfWeek, timingOfWeek, couponInfo)
        isPurchaseLogEventFired = true
    }
}
