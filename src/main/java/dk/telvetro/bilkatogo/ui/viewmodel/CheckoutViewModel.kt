/*
 * Builds and maintains the checkout screen as a flat list of PageItem rows that a binding adapter
 * renders, using the customer's profile, basket, delivery address and payment options.
 * Initialization either loads B2B payment methods or sets payment options, and then
 * populateCheckoutPage rebuilds the whole list. Narrower update methods patch single rows in place
 * and notify the adapter by index. User actions and backend results leave the ViewModel as
 * (CheckoutPageEvents, argument) pairs on checkoutPageEventLiveData, and the row listener created
 * in init feeds the same stream. The pay flow runs goToPayment, then either business verification
 * or initiatePayment, which ends in a payment URL or an order-details event.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import android.content.res.Resources
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.analytics.FirebaseEvents
import dk.telvetro.bilkatogo.api.backend.BackendService
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.AccessChoice
import dk.telvetro.bilkatogo.model.Address
import dk.telvetro.bilkatogo.model.BasketSummaryItem
import dk.telvetro.bilkatogo.model.CheckoutSummaryContainer
import dk.telvetro.bilkatogo.model.CheckoutWarningItem
import dk.telvetro.bilkatogo.model.DefaultCheckboxItem
import dk.telvetro.bilkatogo.model.DefaultHeaderItem
import dk.telvetro.bilkatogo.model.DefaultTextItem
import dk.telvetro.bilkatogo.model.GoToPaymentResponse
import dk.telvetro.bilkatogo.model.HDCheckoutConsent
import dk.telvetro.bilkatogo.model.InitiatePaymentErrorCode
import dk.telvetro.bilkatogo.model.IposenErrorResponse
import dk.telvetro.bilkatogo.model.IposenPaymentMethodsResponse
import dk.telvetro.bilkatogo.model.PageItem
import dk.telvetro.bilkatogo.model.PaymentErrorCode
import dk.telvetro.bilkatogo.model.PaymentInfoItem
import dk.telvetro.bilkatogo.model.PaymentInitialGiftCard
import dk.telvetro.bilkatogo.model.PaymentOptionId
import dk.telvetro.bilkatogo.model.PaymentOptionsRequestModel
import dk.telvetro.bilkatogo.model.PaymentOptionsResponse
import dk.telvetro.bilkatogo.model.PaymentResponse
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.model.TwoLineDefaultItem
import dk.telvetro.bilkatogo.ui.CheckoutPageEvents
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.CheckoutPageListener
import dk.telvetro.bilkatogo.util.DefaultCheckboxType
import dk.telvetro.bilkatogo.util.getBasketPriceString
import dk.telvetro.bilkatogo.util.getDeliveryAddressText
import dk.telvetro.bilkatogo.util.getDeliveryDate
import dk.telvetro.bilkatogo.util.getDeliveryTimeMessage
import dk.telvetro.bilkatogo.util.getHDTimeItemTitle
import dk.telvetro.bilkatogo.util.getPackagingName
import dk.telvetro.bilkatogo.util.getPickUpInformationForCheckoutPage
import dk.telvetro.bilkatogo.util.getPickUpTimeItemImage
import dk.telvetro.bilkatogo.util.getPickUpTimeItemImageEnd
import dk.telvetro.bilkatogo.util.getPickUpTimeItemImageEndText
import dk.telvetro.bilkatogo.util.getPickUpTimeItemImageTint
import dk.telvetro.bilkatogo.util.getPickUpTimeItemTitle
import dk.telvetro.bilkatogo.util.onNetworkResponse
import dk.telvetro.bilkatogo.util.produceCurrencyFormatToString
import dk.telvetro.bilkatogo.util.producePriceToString
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Shared state lives in checkoutPageItems plus a few mirror fields. Any method that mutates the
 * list must tell the adapter afterwards, because the adapter holds the same list instance.
 */
class CheckoutViewModel : BaseViewModel() {
    /**
     * Read once at construction. Several methods below read B2GApplication.instance.customer
     * directly instead of this field.
     */
    val customer = B2GApplication.instance.customer
    /**
     * This is the backing list the adapter was built with, so the ViewModel and the adapter always
     * see the same rows. Rows are located later by indexOfFirst on their class or their type
     * string, such as "pickUpTimeItem" or "shoppingCartItem", so those strings must stay in step
     * with the builders in populateCheckoutPage and getCheckoutComponents.
     */
    private val checkoutPageItems: ArrayList<PageItem> = ArrayList()
    /**
     * The second member of the pair is untyped and its meaning depends on the event. For example
     * it is a Boolean for ShowProgressBar, an array of the external details URL and the order id
     * for GoToPayment, a message or null for OnGoToPaymentFailed, and the order id for
     * OnOrderIDClick.
     */
    val checkoutPageEventLiveData: SingleLiveData<Pair<CheckoutPageEvents, Any?>> = SingleLiveData()
    val adapter: GenericBindingAdapter<PageItem>
    /**
     * Assigned only by setPaymentOptions when the backend returns a PaymentOptionsResponse. The
     * non-business branch of populateCheckoutPage, getGiftCardItem and getCheckoutSummaryItems all
     * read it directly, so on that path setPaymentOptions must have completed successfully before
     * the page is built.
     */
    lateinit var paymentOptionsResponse: PaymentOptionsResponse
    /**
     * Resources of the application context. All row texts and error messages are resolved through
     * this object or through getApplication resources.
     */
    val resources: Resources = B2GApplication.instance.applicationContext.resources
    /**
     * Sent by setPaymentOptions. It starts with the Nets provider as primary and an empty
     * secondary list. Gift card entries in the secondary list are removed by removeGiftCard, and
     * the whole list is cleared when the gift card option is not offered.
     */
    var paymentOptionsRequest = PaymentOptionsRequestModel(
        PaymentOptionId.Nets.value, ArrayList()
    )
    /**
     * Together with securityCode, attached to the payment request only when both are non-empty and
     * the gift card option is enabled. Both are cleared when the gift card is removed or when the
     * option is unavailable at rebuild time.
     */
    var giftCardNumber = ""
    var securityCode = ""
    /**
     * Coupon labels kept for analytics. removeGiftCard drops the gift card label after a
     * successful removal.
     */
    val couponList = arrayListOf<String>()
    /**
     * Mirrors the general purchase checkbox, so a full page rebuild recreates the row with the
     * same checked state. It is written by setCheckboxConsentStatus and reset to false by
     * handleGoToPayment.
     */
    private var purchaseConsentStatus = false
    /**
     * Mirrors the home delivery consent checkbox and follows the same write and reset rules as
     * purchaseConsentStatus.
     */
    private var hdConsentStatus = false
    /**
     * Built on first access from the basket manager's warning. updateDoubleOrderWarningMessage
     * replaces the value, and onShipOrderAndPayClick and getCheckoutComponents read it to decide
     * whether the warning applies.
     */
    private val orderWarningMessage: MutableLiveData<Spanned> by lazy {
        MutableLiveData<Spanned>(getSpannableWarningText())
    }
    /**
     * Ensures the initiate-checkout analytics event is logged once per ViewModel instance, on the
     * first successful populateCheckoutPage. Later rebuilds skip it.
     */
    var isCheckoutInitiated = false

    init {
        // The listener must be assigned before the adapter is created, because the adapter
        // receives it as a constructor argument. Row events are forwarded unchanged to the live
        // data stream.
        customPageEventListener = object : CheckoutPageListener {

            override fun onCheckoutEvent(event: CheckoutPageEvents, arg: Any?) {
                // setValue must run on the main thread. Row callbacks arrive from the UI, so they
                // satisfy this.
                checkoutPageEventLiveData.setValue(Pair(event, arg))
            }
        }
        adapter = CheckoutPageAdapter(checkoutPageItems, customPageEventListener)
    }

    /**
     * Parses the basket manager's HTML warning and makes the stretch from the first '#' through
     * the end of the order id clickable. A click emits OnOrderIDClick with that id. For example,
     * in the text "order #123 exists" with id "123", startIndex points at '#', endIndex points at
     * "1", and the span covers "#123".
     */
    private fun getSpannableWarningText(): Spanned {
        val orderMessage =
            customer.basketManager.getOrderWarningMessage()

        // Html.fromHtml returns an immutable Spanned. Copying it into a SpannableString gives a
        // Spannable, which setSpan needs.
        val orderWarningSpanned =
            SpannableString.valueOf(Html.fromHtml(orderMessage, Html.FROM_HTML_MODE_LEGACY)) as Spannable
        val orderWarningOrderID = customer.basketManager.getOrderWarningOrderId()
        if (orderWarningSpanned.isNotEmpty()) {
            //Make orderID Span
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    checkoutPageEventLiveData.setValue(
                        Pair(
                            CheckoutPageEvents.OnOrderIDClick,
                            orderWarningOrderID
                        )
                    )

                }

                // The empty override skips ClickableSpan's default link colour and underline, so
                // the clickable order id keeps the surrounding text style.
                override fun updateDrawState(ds: TextPaint) {
                }

            }
            //Find Start indexing of warning message order ID
            val endIndex = orderWarningSpanned.indexOf(orderWarningOrderID)
            //Find index of # character
            val startIndex = orderWarningSpanned.indexOfFirst {
                it.toString() == "#"
            }
            //Check if there's values.
            if (startIndex > -1 && endIndex > -1 && endIndex > startIndex) {
                //Set span.
                orderWarningSpanned.setSpan(
                    clickableSpan,
                    startIndex,
                    endIndex + orderWarningOrderID.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return orderWarningSpanned
    }

    /**
     * Organisation customers who are not shopping as private load B2B payment methods. Everyone
     * else goes through payment option setup. Both paths end in populateCheckoutPage when they
     * succeed.
     */
    override fun initializeViewModel() {

        if (customer.hasOrganisation() && !customer.isShoppingAsPrivate()) {
            getB2BPaymentMethods()
        } else {
            initPaymentOptions()
        }
    }

    /**
     * The checks run in a fixed order: a cart info object emits InvalidHDZipcode first; then all
     * enabling conditions must pass; then a pending double-order warning is shown instead of
     * continuing. When payment is not enabled, the consent validation event is emitted only if a
     * checkbox is unchecked, so other missing requirements emit nothing here.
     */
    fun onShipOrderAndPayClick() {
        val cart = B2GApplication.instance.customer.basketManager.cart
        //Check if cart have HD error.
        if (cart?.infoObject != null) {
            checkoutPageEventLiveData.setValue(Pair(CheckoutPageEvents.InvalidHDZipcode, null))
        } else {
            if (shouldEnableGoToPayment()) {
                // With a non-empty warning the flow stops at ShowDoubleOrderWarning.
                // handleGoToPayment is public, so the flow can be continued from outside.
                if (orderWarningMessage.value.isNullOrEmpty()) {
                    handleGoToPayment()
                } else {
                    checkoutPageEventLiveData.setValue(
                        Pair(
                            CheckoutPageEvents.ShowDoubleOrderWarning,
                            null
                        )
                    )
                }
            } else {
                if (shouldShowConsentWarning()) checkoutPageEventLiveData.setValue(
                    Pair(
                        CheckoutPageEvents.OnShowCheckboxValidation,
                        null
                    )
                )
            }
        }
    }

    /**
     * Emits OnVerifyBusinessUser. goToPayment uses it for business customers instead of initiating
     * a payment.
     */
    private fun handleBusinessPayment() {
        checkoutPageEventLiveData.setValue(Pair(CheckoutPageEvents.OnVerifyBusinessUser, null))
    }

    /**
     * Emits OnGoToPaymentClick and resets both consent mirrors to false before calling getCart, so
     * any rebuild after this point shows unchecked boxes.
     */
    fun handleGoToPayment() {
        checkoutPageEventLiveData.setValue(Pair(CheckoutPageEvents.OnGoToPaymentClick, null))
        purchaseConsentStatus = false
        hdConsentStatus = false
        getCart()
    }

    /**
     * Starts the payment with the backend's response URLs, adding gift card details when they are
     * available. Three outcomes are possible: a redirect event with a payment URL, an
     * order-details event when secondary payment covers the order, or a failure event with a
     * message.
     */
    private fun initiatePayment() {
        viewModelScope.launch {
            val paymentResponseUrls = BackendService.paymentResponseUrls
            // The gift card is attached only when the option is enabled and both credentials are
            // filled in. Otherwise the giftCard field of paymentResponseUrls is left untouched.
            if (isGiftCardEnabled() && giftCardNumber.isNotEmpty() && securityCode.isNotEmpty()) {
                val paymentInitialGiftCard =
                    PaymentInitialGiftCard(giftCardNumber, securityCode)
                paymentResponseUrls.giftCard = paymentInitialGiftCard
            }
            val apiResultInitiatePayment = serviceProvider.initiatePayment(paymentResponseUrls)
            when (val result = onNetworkResponse(apiResultInitiatePayment, null, true)) {
                is PaymentResponse -> {
                    // Picks the payment entry whose provider is Nets. It is null when no such
                    // entry exists.
                    val primaryDetailsUrl =
                        result.payments.firstOrNull { it.providerId == PaymentOptionId.Nets.value }
                    // When secondary payment does not cover the order, the UI receives the Nets
                    // external URL and the order id as a two-element array. If there is no Nets
                    // entry, nothing is emitted.
                    if (!result.coveredBySecondary) {
                        primaryDetailsUrl?.let {
                            checkoutPageEventLiveData.setValue(
                                Pair(
                                    CheckoutPageEvents.GoToPayment, arrayOf(
                                        it.externalDetailsUrl,
                                        result.orderId
                                    )
                                )
                            )
                        }
                    } else {
                        // For a covered order, only eid 200 emits GoToOrderDetails. Any other eid
                        // emits no event.
                        when (result.eid) {
                            200 -> {
                                checkoutPageEventLiveData.setValue(
                                    Pair(
                                        CheckoutPageEvents.GoToOrderDetails,
                                        result.orderId
                                    )
                                )
                            }

                        }
                    }
                }

                is IposenErrorResponse -> {
                    // Starts from the generic initiate error message. A gift card error code
                    // replaces it with a message that names the card number, and calls
                    // removeGiftCard, which re-requests payment options asynchronously.
                    val errorCode = result.eid
                    var errorMessage =
                        resources.getString(
                            R.string.payment_initiate_error_message
                        )
                    if (errorCode != null && errorCode == InitiatePaymentErrorCode.GIFT_CARD_ERROR.value) {
                        errorMessage =
                            PaymentErrorCode.GIFT_CARD_ZERO_BALANCE.getMessageWithGiftCard(
                                giftCardNumber
                            )
                        // giftCardNumber has already been used for the message above.
                        // removeGiftCard clears it only later, in its asynchronous success
                        // callback.
                        removeGiftCard()
                    }
                    checkoutPageEventLiveData.setValue(
                        Pair(
                            CheckoutPageEvents.OnGoToPaymentFailed,
                            errorMessage
                        )
                    )
                }
            }
        }
    }

    /**
     * Sends basket price, amount and an optional home delivery consent to the backend, then routes
     * on the response eid as described below.
     */
    fun goToPayment() {
        val basketManager = B2GApplication.instance.customer.basketManager
        viewModelScope.launch {
            val basketPrice = basketManager.getBasketPrice()
            val basketAmount = basketManager.getBasketAmount()
            var consent: HDCheckoutConsent? = null
            // The consent object is sent only when every checkbox row on the page is selected, or
            // when there are no checkbox rows. It is the first consent in the cart's list, or
            // null.
            if (isConsentChecked()) {
                consent = basketManager.cart?.checkoutConsent?.firstOrNull()
            }
            val apiResultGoToPayment = serviceProvider.goToPayment(
                basketPrice,
                basketAmount,
                consent
            )

            when (val result = onNetworkResponse(apiResultGoToPayment)) {
                is GoToPaymentResponse -> {
                    // eid 200 goes on to business verification or to payment. eid 315 reloads the
                    // cart and rebuilds the page before reporting the failure. Any other eid, or a
                    // response of another type, reports failure with no message.
                    if (result.eid == 200) {
                        if (isBusinessPayment()) {
                            handleBusinessPayment()
                        } else {
                            initiatePayment()
                        }
                    } else if (result.eid == 315) {
                        viewModelScope.launch {
                            goToPayment(this@CheckoutViewModel, basketManager)
                            checkoutPageEventLiveData.setValue(
                                Pair(
                                    CheckoutPageEvents.OnGoToPaymentFailed,
                                    null
                                )
                            )
                        }
                    } else {
                        checkoutPageEventLiveData.setValue(
                            Pair(
                                CheckoutPageEvents.OnGoToPaymentFailed,
                                null
                            )
                        )
                    }
                }
                else -> {
                    checkoutPageEventLiveData.setValue(
                        Pair(
                            CheckoutPageEvents.OnGoToPaymentFailed,
                            null
                        )
                    )
                }
            }
        }
    }

    /**
     * Shows the progress bar, loads B2B payment methods and, on a matching response, populates the
     * page with the card validity flag. The progress bar is hidden after the response whatever its
     * type, but the page is populated only for an IposenPaymentMethodsResponse.
     */
    private fun getB2BPaymentMethods() {
        checkoutPageEventLiveData.setValue(Pair(CheckoutPageEvents.ShowProgressBar, true))
        viewModelScope.launch {
            val apiResultB2BPaymentMethods = serviceProvider.getB2BPaymentMethods()

            when (val result = onNetworkResponse(apiResultB2BPaymentMethods)) {
                is IposenPaymentMethodsResponse -> {
                    // The card counts as valid only when the methods map has an entry under key
                    // "8" whose active field is true. An empty map, a missing key, a null entry or
                    // any exception all give false.
                    val isValidB2BCard = try {
                        if (result.methods.keys.isNotEmpty()) {
                            if (result.methods.containsKey("8")) {
                                result.methods["8"]?.active == true
                            } else false
                        } else false
                    } catch (e: Exception) {
                        false
                    }
                    populateCheckoutPage(isValidB2BCard)
                }
            }
            checkoutPageEventLiveData.setValue(Pair(CheckoutPageEvents.ShowProgressBar, false))

        }
    }

    /**
     * Shows the progress bar and sends paymentOptionsRequest. On success it builds the page and
     * hides the bar. On failure it emits OnPaymentOptionFail and does not hide the bar here.
     */
    private fun initPaymentOptions() {
        checkoutPageEventLiveData.setValue(Pair(CheckoutPageEvents.ShowProgressBar, true))
        setPaymentOptions { success, _ ->
            if (success) {
                populateCheckoutPage()
                checkoutPageEventLiveData.setValue(Pair(CheckoutPageEvents.ShowProgressBar, false))
            } else {
                checkoutPageEventLiveData.setValue(Pair(CheckoutPageEvents.OnPaymentOptionFail, null))
            }
        }

    }

    /**
     * Rebuilds every row from scratch in this order: shopping cart, your information, optional age
     * verification, delivery rows, then the payment section. The "shopping as" row is inserted
     * afterwards directly below your information. isValidB2BCard affects only the business branch,
     * and its default of false adds the no-active-card warning there, for example when called
     * through addPaymentOption.
     */
    internal fun populateCheckoutPage(isValidB2BCard: Boolean = false) {
        checkoutPageItems.clear()

        //Calculate amount of products in basket
        val productNumber =
            customer.basketManager.getBasketProductAmountNoDeposits().toString()

        val profile = customer.profile
        //Composite line 1 text
        val itemString = resources.getString(R.string.items)
        val priceString =
            resources.getString(R.string.total_kr, getBasketPriceString()).lowercase(Locale.getDefault())
        // If productNumber is "3", items resolves to "items" and the price string to "total 99
        // kr", the subtitle reads "3 items, total 99 kr". The price part is lowercased with the
        // default locale.
        val yourInfoLine1 = "$productNumber $itemString, $priceString"

        //Composite line 2 text
        //Format phone number string
        val phoneNumberString = if (profile?.cellPhone != null && profile.cellPhone.isNotEmpty()) {
            "tlf: ${profile.cellPhone},"
        } else if (profile?.phone != null && profile.phone.isNotEmpty()) {
            "tlf: ${profile.phone},"
        } else ""
        // Null profile fields become empty strings, but the separating spaces remain, so missing
        // parts leave extra spaces in the subtitle.
        val address = "${profile?.addressLine1 ?: ""} ${profile?.addressLine2 ?: ""} ${
            profile?.city ?: ""
        } ${profile?.zipCode ?: ""}"


        //Format line 3 for Pick up information item.

        val pickUpInfoLine: String = getPickUpInformationForCheckoutPage()

        // Same resource as in priceString, but not lowercased. It is used as the summary
        // container's total.
        val totalPrice = resources.getString(R.string.total_kr, getBasketPriceString())

        checkoutPageItems.addAll(
            arrayListOf(
                //Shopping Cart item
                TwoLineDefaultItem(
                    resources.getString(R.string.shopping_cart),
                    yourInfoLine1,
                    "baseline_shopping_cart_24",
                    "outline_keyboard_arrow_right_24",
                    0,
                    true,
                    "shoppingCartItem",
                    null,
                    false,
                    R.color.colorDimmed,
                    R.color.colorDimmed,
                    null,
                    null,
                    false,
                    3
                ),
                //Your information item
                TwoLineDefaultItem(
                    resources.getString(R.string.your_information),
                    "${profile?.name} ${profile?.surname}, ${profile?.email}, $phoneNumberString $address",
                    "baseline_person_24",
                    "outline_keyboard_arrow_right_24",
                    8,
                    true,
                    "yourInformationItem",
                    null,
                    false,
                    R.color.colorDimmed,
                    R.color.colorDimmed,
                    null,
                    null,
                    false,
                    3
                )
            )
        )

        // The age verification row is added only when the basket has age-restricted products. It
        // uses named arguments, so its other fields keep their defaults.
        if (hasAgeRestrictionProducts()) {
            // Age verification item.
            checkoutPageItems.add(
                TwoLineDefaultItem(
                    resources.getString(R.string.age_verification_title),
                    resources.getString(R.string.age_verification_subtitle),
                    "ic_mitid",
                    "add_button",
                    8,
                    type = "ageVerificationItem",
                    imageTint = R.color.colorPrimaryBlue,
                    imageEndTint = R.color.colorPrimaryBlue,
                    imageTextEnd = resources.getString(R.string.add).uppercase()
                )
            )
        }




        // Delivery information.
        checkoutPageItems.addAll(getCheckoutComponents())

        // The index is searched for after the delivery rows are added. Because the row goes in at
        // index + 1, it still lands directly below your information, and no row is added when that
        // row is missing.
        if (customer.hasOrganisation()) {
            val yourInfoIndex = checkoutPageItems.indexOfFirst{ it is TwoLineDefaultItem && it.type == "yourInformationItem" }
            if(yourInfoIndex > -1) {
                checkoutPageItems.add(
                    yourInfoIndex + 1,
                    TwoLineDefaultItem(
                        resources.getString(R.string.shopping_as),
                        customer.getAccountInfo(),
                        "icon_b_2_b_group",
                        "outline_keyboard_arrow_right_24",
                        8,
                        true,
                        "AccountPicker",
                        imageTint = R.color.colorDimmed,
                        imageEndTint = R.color.colorDimmed,
                    )
                )
            }
        }

        // The business branch shows an informational payment row instead of the payment option
        // picker. It has no gift card row and no consent checkbox, and it does not read
        // paymentOptionsResponse.
        if (isBusinessPayment()) {
            val checkoutSummaryItems = getCheckoutSummaryItems()

            checkoutPageItems.addAll(
                arrayListOf(
                    //Payment option item
                    //Title
                    DefaultHeaderItem(
                        text = getApplication<B2GApplication>().resources.getString(R.string.payment_title),
                        topMargin = 16,
                        bottomMargin = 0,
                        horizontalMargin = 24
                    ),

                    PaymentInfoItem()
                )
            )

            // The red warning sits between the payment info row and the summary, below the payment
            // header. updateDoubleOrderWarningMessage relies on that position to tell this warning
            // apart from the double-order warning.
            if (!isValidB2BCard) {
                checkoutPageItems.add(
                    CheckoutWarningItem(
                        text = getApplication<B2GApplication>().resources.getString(R.string.no_active_business_card),
                        textColor = R.color.colorPrimaryRed,
                        backgroundColor = R.color.colorLightRed
                    )
                )
            }

            // The business summary gets an empty secondary amount map and no amount-to-pay item,
            // because getCheckoutSummaryItems returns null for the amount in business mode. It has
            // true for its first flag, false for the circular progress bar and 40 as its last
            // value.
            checkoutPageItems.add(
                CheckoutSummaryContainer(
                    totalPrice,
                    checkoutSummaryItems.first,
                    hashMapOf(),
                    checkoutSummaryItems.second,
                    pickUpInfoLine,
                    true,
                    false,
                    40
                )
            )
        } else {
            // The private branch reads paymentOptionsResponse, so it requires a completed
            // setPaymentOptions.
            checkoutPageItems.addAll(
                arrayListOf(
                    //Payment option item
                    //Title
                    DefaultHeaderItem(
                        text = getApplication<B2GApplication>().resources.getString(R.string.payment_title),
                        topMargin = 16,
                        bottomMargin = 8,
                        horizontalMargin = 24
                    ),
                    TwoLineDefaultItem(
                        resources.getString(R.string.pay_with),
                        resources.getString(R.string.payment_options_text),
                        "icon_payment",
                        "outline_keyboard_arrow_right_24",
                        0,
                        true,
                        "paymentOptionsItem",
                        imageTint = R.color.colorDimmed,
                        imageEndTint = R.color.colorWhite
                    )
                )
            )

            // The checkbox top margin is 40 when there is no gift card row and 20 when there is
            // one.
            var checkboxTopPadding = 40
            if (isGiftCardEnabled()) {
                checkoutPageItems.add(getGiftCardItem())
                //Less spacing when the gift card item is shown
                checkboxTopPadding = 20
            } else {
                // When the gift card option is not offered, the secondary request entries and the
                // credentials are dropped. The next setPaymentOptions or initiatePayment call
                // therefore carries no gift card.
                paymentOptionsRequest.secondary.clear()
                giftCardNumber = ""
                securityCode = ""
            }
            checkoutPageItems.add(
                DefaultCheckboxItem(
                    text = resources.getString(R.string.checkboxText),
                    selected = purchaseConsentStatus,
                    validationText = resources.getString(R.string.acceptance_warning_text),
                    marginTop = checkboxTopPadding,
                    type = DefaultCheckboxType.PurchaseGeneralAcceptanceConsent
                )
            )

            val checkoutSummaryItems = getCheckoutSummaryItems()

            // The circular progress bar shows only when both the secondary amount map and the
            // secondary options list are non-empty.
            val showCircularProgressBar = paymentOptionsResponse.amount.secondary.isNotEmpty()
                    && paymentOptionsResponse.options.secondary.isNotEmpty()

            checkoutPageItems.add(
                CheckoutSummaryContainer(
                    totalPrice,
                    checkoutSummaryItems.first,
                    paymentOptionsResponse.amount.secondary,
                    checkoutSummaryItems.second,
                    pickUpInfoLine,
                    false,
                    showCircularProgressBar,
                    0
                )
            )
        }
        // A full data-set notification is needed because every row may have changed.
        adapter.notifyDataSetChanged()
        if(!isCheckoutInitiated){
            val basketProducts = customer.basketManager.retrieveProductsFromBasket()
            // The delivery type is Delivery when the delivery address facility is the HD facility
            // and PickUp otherwise, including when there is no address. The price falls back to 0
            // when the cart or its stat is missing.
            val deliveryType = if(B2GApplication.instance.customer.deliveryAddress?.facility == Address.HD_FACILITY) FirebaseEvents.DeliveryType.Delivery.value
                else FirebaseEvents.DeliveryType.PickUp.value
            AnalyticsHelper.logInitiateCheckoutEvent(basketProducts, deliveryType,
                B2GApplication.instance.customer.basketManager.cart?.stat?.price ?: 0L)
            isCheckoutInitiated = true
        }
    }

    /**
     * Returns a new vertical, non-reversed manager on each call, so each RecyclerView needs its
     * own instance.
     */
    fun getLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(
            getApplication<B2GApplication>().applicationContext,
            LinearLayoutManager.VERTICAL,
            false
        )
    }

    /**
     * Builds the delivery section. An HD address gives header, delivery form, address info, time
     * and consent checkbox rows. Any other or missing address gives header, pickup location, time
     * and packaging rows.
     */
    private fun getCheckoutComponents(): ArrayList<PageItem> {
        val resources = getApplication<B2GApplication>().resources
        val checkoutComponents = ArrayList<PageItem>()
        val deliveryAddress = customer.deliveryAddress
        //Checks if address is HD option.
        val isHDAddress = deliveryAddress?.facility == Address.HD_FACILITY

        if (isHDAddress) {

            // The first consent in the cart's list. Its text feeds the checkbox, and a missing
            // consent or text gives an empty label.
            val hdConsent = getCheckoutConsent()

            checkoutComponents.addAll(
                arrayListOf(
                    //Deliver information title
                    DefaultHeaderItem(
                        text = getApplication<B2GApplication>().resources.getString(R.string.delivery_title),
                        topMargin = 16,
                        bottomMargin = 8,
                        horizontalMargin = 24
                    ),
                    //Delivery form HD
                    TwoLineDefaultItem(
                        resources.getString(R.string.delivery_form),
                        resources.getString(R.string.home_delivery) + ", " +
                                "${customer.selectedZipcode} ${customer.selectedCity}",
                        "icon_trolley",
                        "outline_keyboard_arrow_right_24",
                        0,
                        true,
                        "HdCheckoutDeliveryFormItem",
                        null,
                        false,
                        R.color.colorDimmed,
                        R.color.colorDimmed,
                        null,
                        null,
                        false,
                        3
                    ),
                    //Delivery Address Item
                    TwoLineDefaultItem(
                        resources.getString(R.string.delivery_address_and_info),
                        getHDAddressInfoSubtitle(),
                        "baseline_location_on_24",
                        getHDAddressInfoImageEnd(),
                        0,
                        true,
                        "HdCheckoutAddressInfoItem",
                        null,
                        false,
                        getHDAddressInfoItemImageTint(),
                        getHDAddressInfoItemImageTint(),
                        null,
                        geHDAddressInfoImageEndText(),
                        false,
                        3
                    ),
                    //Delivery time item
                    TwoLineDefaultItem(
                        getHDTimeItemTitle(),
                        getDeliveryTimeMessage(),
                        getPickUpTimeItemImage(),
                        getPickUpTimeItemImageEndCheckout(),
                        0,
                        true,
                        "pickUpTimeItem",
                        imageTint = getPickUpTimeItemImageTintCheckout(),
                        imageEndTint = getPickUpTimeItemImageTintCheckout(),
                        imageTextEnd = getPickUpTimeItemImageEndTextCheckout(),
                    ),
                    //HD consent item
                    DefaultCheckboxItem(
                        text = if (hdConsent?.text != null) hdConsent.text else "",
                        type = DefaultCheckboxType.HDAcceptanceConsent,
                        selected = hdConsentStatus,
                        validationText = resources.getString(R.string.acceptance_warning_text)
                    )
                )
            )
        } else {
            checkoutComponents.addAll(
                arrayListOf(
                    //Deliver information title
                    DefaultHeaderItem(
                        text = getApplication<B2GApplication>().resources.getString(R.string.delivery_title),
                        topMargin = 16,
                        bottomMargin = 8,
                        horizontalMargin = 24
                    ),
                    //Delivery form item
                    TwoLineDefaultItem(
                        resources.getString(R.string.delivery_form),
                        resources.getString(R.string.choose_pickup_location) +
                                ", ${getDeliveryAddressText()}",
                        "icon_trolley",
                        "outline_keyboard_arrow_right_24",
                        0,
                        true,
                        "pickUpLocationItem",
                        null,
                        false,
                        R.color.colorDimmed,
                        R.color.colorDimmed,
                        null,
                        null,
                        false,
                        3
                    ),
                    //Delivery time item
                    TwoLineDefaultItem(
                        getPickUpTimeItemTitle(),
                        getDeliveryTimeMessage(),
                        getPickUpTimeItemImage(),
                        getPickUpTimeItemImageEndCheckout(),
                        0,
                        true,
                        "pickUpTimeItem",
                        imageTint = getPickUpTimeItemImageTintCheckout(),
                        imageEndTint = getPickUpTimeItemImageTintCheckout(),
                        imageTextEnd = getPickUpTimeItemImageEndTextCheckout(),
                    ),
                    //Packaging options item
                    TwoLineDefaultItem(
                        getPackagingOptionsItemTitle(),
                        getPackagingOptionItemSubTitle(),
                        getPackagingOptionsItemImage(),
                        getPackagingOptionsItemImageEnd(),
                        0,
                        true,
                        "packagingOptionsItem",
                        imageTint = getPackagingOptionsItemImageTint(),
                        imageEndTint = getPackagingOptionsItemImageEndTint(),
                        imageTextEnd = getPackagingOptionsItemImageEndText()
                    )
                )
            )
        }

        // This may be the first access of the lazy warning, which builds it here. The row receives
        // the message as a plain String, so the clickable order id span is not carried into it.
        if (orderWarningMessage.value.toString().isNotEmpty()) {
            val message = orderWarningMessage.value.toString()
            checkoutComponents.add(
                CheckoutWarningItem(
                    text = message,
                    textColor = R.color.colorPrimaryRed,
                    backgroundColor = R.color.colorLightRed
                )
            )
        }
        return checkoutComponents
    }

    /**
     * True for any customer whose isShoppingAsPrivate is false, whether or not they have an
     * organisation.
     */
    private fun isBusinessPayment(): Boolean = !customer.isShoppingAsPrivate()

    /**
     * Refreshes the time row for the current facility, then the double-order warning, then the
     * summary's place-and-time text. It requires a non-empty list that contains a "pickUpTimeItem"
     * row and a CheckoutSummaryContainer, because both indexes are used directly.
     */
    fun updatePickUpTime() {
        if (checkoutPageItems.isNotEmpty()) {
            // Find item to update
            val timeItemIndex = checkoutPageItems.indexOfFirst {
                if (it is TwoLineDefaultItem) {
                    it.type == "pickUpTimeItem"
                } else {
                    false
                }
            }

            val item = checkoutPageItems[timeItemIndex] as TwoLineDefaultItem
            item.apply {

                title = if (customer.deliveryAddress?.facility == Address.HD_FACILITY) {
                    getHDTimeItemTitle()
                } else {
                    getPickUpTimeItemTitle()
                }
                subTitle = getDeliveryTimeMessage()
                image = getPickUpTimeItemImage()
                imageEnd = getPickUpTimeItemImageEndCheckout()
                imageTint = getPickUpTimeItemImageTintCheckout()
                imageEndTint = getPickUpTimeItemImageTintCheckout()
                imageTextEnd = getPickUpTimeItemImageEndTextCheckout()
            }
            adapter.notifyItemChanged(timeItemIndex)

            //Update warning
            updateDoubleOrderWarningMessage()


            //Update Summary container
            val summaryContainerIndex = checkoutPageItems.indexOfFirst {
                it is CheckoutSummaryContainer
            }

            val summaryContainerItem =
                checkoutPageItems[summaryContainerIndex] as CheckoutSummaryContainer
            summaryContainerItem.placeAndTime = getPickUpInformationForCheckoutPage()
            adapter.notifyItemChanged(summaryContainerIndex)
        }
    }


    /**
     * After a packaging change, updates the packaging row if present, then the shopping cart
     * subtitle, then the summary total. The shopping cart row and the summary container must both
     * exist, because those two indexes are used without a check.
     */
    fun updatePackagingOptionItem() {
        if (checkoutPageItems.isNotEmpty()) {
            // Find item to update
            var packagingItemIndex = checkoutPageItems.indexOfFirst {
                if (it is TwoLineDefaultItem) {
                    it.type == "packagingOptionsItem"
                } else {
                    false
                }
            }

            if (packagingItemIndex > -1) {
                val item = checkoutPageItems[packagingItemIndex] as TwoLineDefaultItem
                item.apply {
                    title = getPackagingOptionsItemTitle()
                    subTitle = getPackagingOptionItemSubTitle()
                    image = getPackagingOptionsItemImage()
                    imageEnd = getPackagingOptionsItemImageEnd()
                    imageTint = getPackagingOptionsItemImageTint()
                    imageEndTint = getPackagingOptionsItemImageEndTint()
                    imageTextEnd = getPackagingOptionsItemImageEndText()
                }
                adapter.notifyItemChanged(packagingItemIndex)
            }

            // Update shopping cart item.
            packagingItemIndex = checkoutPageItems.indexOfFirst {
                if (it is TwoLineDefaultItem) {
                    it.type == "shoppingCartItem"
                } else {
                    false
                }
            }

            (checkoutPageItems[packagingItemIndex] as TwoLineDefaultItem).apply {


                val productNumber =
                    customer.basketManager.getBasketProductAmountNoDeposits().toString()

                val itemString = getApplication<B2GApplication>().resources.getString(R.string.items)

                val priceString =
                    getApplication<B2GApplication>().resources.getString(R.string.total_kr, getBasketPriceString())
                        .lowercase(Locale.getDefault())

                subTitle = "$productNumber $itemString, $priceString"
            }

            adapter.notifyItemChanged(packagingItemIndex)

            // Update total price of the summary container.
            packagingItemIndex = checkoutPageItems.indexOfFirst {
                it is CheckoutSummaryContainer
            }

            (checkoutPageItems[packagingItemIndex] as CheckoutSummaryContainer).apply {
                totalPrice =
                    getApplication<B2GApplication>().applicationContext.getString(
                        R.string.total_kr,
                        getBasketPriceString()
                    )
            }
            adapter.notifyItemChanged(packagingItemIndex)
        }
    }

    /**
     * Removes the warning row when the message is empty, or inserts it before the payment header
     * when it is not. Only a warning row above the payment header counts, so the business card
     * warning below it stays. If the header is missing, the index is -1 and take throws.
     */
    private fun updateDoubleOrderWarningMessage() {

        // The value is refreshed first so that both checks below read the current text, not the
        // text from the page's last build.
        orderWarningMessage.value = getSpannableWarningText()

        if (orderWarningMessage.value.toString().isEmpty()) {
            if (checkoutPageItems.any { it is CheckoutWarningItem }) {
                val index = checkoutPageItems.indexOfFirst { it is CheckoutWarningItem }
                val paymentTitleIndex = checkoutPageItems.indexOfFirst {
                    it is DefaultHeaderItem && it.text == resources.getString(R.string.payment_title)
                }
                // The first warning row is removed only when it lies above the payment header.
                if (index < paymentTitleIndex) {
                    checkoutPageItems.removeAt(index)
                    adapter.notifyItemRemoved(index)
                }
            }
        }

        if (orderWarningMessage.value.toString().isNotEmpty()) {
            var index = checkoutPageItems.indexOfFirst {
                it is DefaultHeaderItem && it.text == resources.getString(
                    R.string.payment_title
                )
            }
            // take(index) looks only at rows before the payment header. Inserting at that index
            // places the new warning directly above the header.
            if (checkoutPageItems.take(index).none { it is CheckoutWarningItem }) {
                val checkoutWarningItem = CheckoutWarningItem(
                    orderWarningMessage.value.toString(),
                    R.color.colorPrimaryRed,
                    R.color.colorLightRed
                )

                checkoutPageItems.add(index, checkoutWarningItem)
                adapter.notifyItemInserted(index)
            }
        }
    }

    /**
     * This icon is the same whatever packaging state.
     */
    private fun getPackagingOptionsItemImage(): String {
        return "baseline_local_mall_24"
    }

    /**
     * Returns "add_button" whenever no packaging name is set, whether or not a delivery date
     * exists. With a name set, it returns the right arrow.
     */
    private fun getPackagingOptionsItemImageEnd(): String {
        return if (getPackagingName() == null) {
            getDeliveryDate() ?: return "add_button"

            "add_button"
        } else {
            "outline_keyboard_arrow_right_24"
        }
    }

    /**
     * Returns the upper-cased "add" label when no packaging name is set, and an empty string once
     * a name exists.
     */
    private fun getPackagingOptionsItemImageEndText(): String {
        if (getPackagingName() == null) {
            return if (getDeliveryDate() == null) {
                val addString = resources.getString(R.string.add)
                addString.uppercase(Locale.getDefault())

            } else {
                val addString = resources.getString(R.string.add)
                addString.uppercase(Locale.getDefault())
            }
        }
        return ""
    }

    /**
     * Blue only when a delivery date is chosen and packaging is still missing. With no date, or
     * with packaging already chosen, the icon is dimmed.
     */
    private fun getPackagingOptionsItemImageTint(): Int {
        return if (getDeliveryDate() != null && getPackagingName() == null)
            R.color.colorPrimaryBlue
        else R.color.colorDimmed
    }

    /**
     * Uses the same rule as getPackagingOptionsItemImageTint, so both icons of the row change
     * colour together.
     */
    private fun getPackagingOptionsItemImageEndTint(): Int {
        return if (getDeliveryDate() != null && getPackagingName() == null)
            R.color.colorPrimaryBlue
        else R.color.colorDimmed
    }

    /**
     * The title switches from the choose prompt to the plain label once a packaging name exists.
     */
    private fun getPackagingOptionsItemTitle(): String {
        return if (getPackagingName() == null) {
            resources.getString(R.string.choose_packaging_option)
        } else {
            resources.getString(R.string.packaging_option)
        }
    }

    private fun getPackagingOptionItemSubTitle(): String {
        return if (getPackagingName() == null) {
            resources.getString(R.string.see_packaging_option_subtitle)
        } else {
            // Safe from null here only because the same call returned non-null just above.
            getPackagingName()!!
        }
    }

    /**
     * isMissingHdAddress is compared with false, so a null result counts as missing and gives
     * "add_button".
     */
    private fun getHDAddressInfoImageEnd(): String {
        // 1. Regular delivery address set, Delivery comment false, Has code == True. Return "add button"
        // 2. Regular delivery address set, Delivery comment true, Has code == False. Return "add button"
        // 3. Regular delivery address set. Delivery comment true, Has code == True. Return "arrow right".
        return if (!(customer.isMissingHdAddress() == false && customer.hasDeliveryComment() && !customer.shouldSetDoorCode()))
            "add_button"
        else
            "outline_keyboard_arrow_right_24"
    }

    //Return Hidden color as default.
    //Return Blue color if delivery comment null
    //Return Blue if delivery comment is null and code is true
    private fun getHDAddressInfoItemImageTint(): Int {
        // Uses the same condition as getHDAddressInfoImageEnd: blue whenever something is still
        // missing, dimmed only when the address, delivery comment and door code requirements are
        // all met.
        return if (!(customer.isMissingHdAddress() == false && customer.hasDeliveryComment() && !customer.shouldSetDoorCode()))
            R.color.colorPrimaryBlue
        else
            R.color.colorDimmed
    }

    /**
     * Checks run in priority order: missing address (null also counts), then door code needed,
     * then delivery comment missing. Only when all pass is the full summary text built.
     */
    private fun getHDAddressInfoSubtitle(): String {
        // Needs their own HD address.
        return if (customer.isMissingHdAddress() != false) {
            resources.getString(R.string.add_hd_address_checkout)

        // HasOwnAddress but don't have door access
        } else if (customer.shouldSetDoorCode()) {
            resources.getString(R.string.add_door_access)

        // Code already set but delivery place left empty
        } else if (!customer.hasDeliveryComment()) {
            resources.getString(R.string.where_to_place_order)

        // HD address are correctly set.
        } else {
            var accessSuffix = ""
            //Check if alt recipient is other than customer.
            val altRecipient = if (B2GApplication.instance.customer.deliveryAddress?.recipientName?.isNotBlank() == true &&
                B2GApplication.instance.customer.deliveryAddress?.recipientName != customer.profile?.fullName()) {
                "${B2GApplication.instance.customer.deliveryAddress?.recipientName}, "
            } else {
                ""
            }
            //Check if access code is eligible for checkout page display
            if (customer.selectedHDOption?.doorCode?.isNotBlank() == true) {
                accessSuffix = if (customer.selectedHDOption?.accessChoice == AccessChoice.ShareDoorCode.value) {
                    ", ${customer.selectedHDOption?.doorCode}"
                } else ""
            }
            "$altRecipient${customer.deliveryAddress?.address}$accessSuffix, ${customer.getDeliveryComment()}"
        }
    }

    /**
     * Its condition mirrors the blue and add-button cases above, so the "add" label appears
     * exactly when those icons do.
     */
    private fun geHDAddressInfoImageEndText(): String {

        return if (customer.isMissingHdAddress() != false || !customer.hasDeliveryComment() || customer.shouldSetDoorCode()) {
            val addString = B2GApplication.instance.applicationContext.resources.getString(R.string.add)
            addString.uppercase(Locale.getDefault())
        } else ""
    }

    /**
     * For HD, the icon is blue only when the address is present (false, not null) and no delivery
     * date is chosen yet. Otherwise it is dimmed. Pickup delegates to the shared helper.
     */
    private fun getPickUpTimeItemImageTintCheckout(): Int {
        return if (customer.deliveryAddress?.facility == Address.HD_FACILITY) {
            val missingAddress = customer.isMissingHdAddress()
            if (missingAddress == false && getDeliveryDate() == null) R.color.colorPrimaryBlue else R.color.colorDimmed
        } else {
            getPickUpTimeItemImageTint()
        }
    }

    /**
     * For HD, uses the same condition as the tint so that the add icon and the blue colour go
     * together. Pickup calls the shared helper with true.
     */
    private fun getPickUpTimeItemImageEndCheckout(): String {
        return if (customer.deliveryAddress?.facility == Address.HD_FACILITY) {
            val missingAddress = customer.isMissingHdAddress()
            if (missingAddress == false && getDeliveryDate() == null) "add_button" else "outline_keyboard_arrow_right_24"
        } else {
            getPickUpTimeItemImageEnd(true)
        }
    }

    /**
     * For HD, shows the upper-cased "add" label under the same condition as the icon. Otherwise it
     * is empty, and pickup delegates to the shared helper.
     */
    private fun getPickUpTimeItemImageEndTextCheckout(): String {
        return if (customer.deliveryAddress?.facility == Address.HD_FACILITY) {
            val missingAddress = customer.isMissingHdAddress()
            if (missingAddress == false && getDeliveryDate() == null) resources.getString(R.string.add)
                .uppercase(Locale.getDefault()) else ""
        } else {
            getPickUpTimeItemImageEndText(true)
        }
    }

    /**
     * Same lookup as the consent sent by goToPayment: the first consent in the cart's list, or
     * null.
     */
    private fun getCheckoutConsent(): HDCheckoutConsent? {
        val cart = B2GApplication.instance.customer.basketManager.cart
        return cart?.checkoutConsent?.firstOrNull()
    }

    /**
     * Age-restricted products return true at once, skipping every delivery and consent check. For
     * HD, payment needs a delivery date, missingHDAddress exactly false, a delivery comment, all
     * checkboxes selected and no pending door code. For pickup, it needs a date, a packaging
     * option and all checkboxes selected.
     */
    private fun shouldEnableGoToPayment(): Boolean {
        val customer = B2GApplication.instance.customer

        if (hasAgeRestrictionProducts()) return true
        return if (customer.deliveryAddress?.facility == Address.HD_FACILITY) {
            when {
                !(customer.basketManager.deliveryDate == null || (customer.basketManager.cart?.missingHDAddress != false) || (!customer.hasDeliveryComment()) || (!isConsentChecked()) || customer.shouldSetDoorCode()) -> {
                    true
                }
                else -> {
                    false
                }
            }
        } else {
            !(customer.basketManager.deliveryDate == null || customer.basketManager.packagingOptionName == null || !isConsentChecked())
        }
    }

    private fun shouldShowConsentWarning(): Boolean {
        // Checks every checkbox row currently on the page, including the HD consent row.
        return !isConsentChecked()
    }

    /**
     * The results are collected in local variables and passed on from invokeOnCompletion, which
     * runs after the coroutine finishes. If the coroutine is cancelled, the handler still runs,
     * with success false.
     */
    private fun setPaymentOptions(completionHandler: (Boolean, String) -> Unit) {
        var success = false
        var errorMsg = ""
        viewModelScope.launch {
            val apiResultSetPaymentOptions = serviceProvider.setPaymentOptions(paymentOptionsRequest)
            when (val result = onNetworkResponse(apiResultSetPaymentOptions)) {
                is PaymentOptionsResponse -> {
                    success = true
                    // Stored before the handler runs, so callers can read the new response inside
                    // their completion callback.
                    paymentOptionsResponse = result
                }
                is IposenErrorResponse -> {
                    // When the error has no message, the string "error" is passed on.
                    // removeGiftCard logs it as the analytics result.
                    errorMsg = result.msg ?: "error"
                }
            }
        }.invokeOnCompletion {
            completionHandler(success, errorMsg)
        }
    }

    /**
     * A removable gift card row appears only when a gift card option exists and some secondary
     * option is chosen, error-free and has a positive balance. Otherwise it is a text row with the
     * gift card question, whose last flag carries whether the gift card option exists.
     */
    private fun getGiftCardItem(): PageItem {
        val hasGiftCard =
            paymentOptionsResponse.options.secondary.any { it.providerId == PaymentOptionId.GiftCard.value }
        // This test looks at every secondary option, not only the gift card provider.
        val hasGiftCardBalance =
            paymentOptionsResponse.options.secondary.any { it.balance > 0 && it.chosen && it.error == null}
        val secondaryGiftCardOption =
            paymentOptionsResponse.options.secondary.firstOrNull { it.providerId == PaymentOptionId.GiftCard.value }
        // The balance comes from the gift card option, or 0 when it is missing. It is formatted
        // with " kr", and the stored card number follows.
        val giftCardItemSubtitle = "Saldo: ${
            producePriceToString(
                secondaryGiftCardOption?.balance ?: 0L,
                " kr"
            )
        }, Kortnummer: $giftCardNumber"
        return if (hasGiftCard && hasGiftCardBalance) {
            TwoLineDefaultItem(
                resources.getString(R.string.gift_card),
                giftCardItemSubtitle,
                "icon_voucher",
                "icon_close_oval_dimmed",
                0,
                true,
                "giftCardItem",
                null,
                false,
                R.color.colorDimmed,
                R.color.colorDimmed,
                null,
                null,
                false,
                3,
                true
            )
        } else DefaultTextItem(
            resources.getString(R.string.gift_card_question),
            8,
            32,
            0,
            0,
            Gravity.START,
            R.color.colorPrimaryBackground,
            R.color.colorPrimaryBlue,
            true,
            true,
            hasGiftCard
        )
    }

    /**
     * The total always comes from the basket price. The amount to pay, taken from the primary
     * amount of paymentOptionsResponse, is added only for non-business customers and is null in
     * business mode.
     */
    private fun getCheckoutSummaryItems(): Pair<BasketSummaryItem, BasketSummaryItem?> {
        //Create summary item for total amount.
        val totalAmount = B2GApplication.instance.customer.basketManager.getBasketPrice()
        val totalItem = BasketSummaryItem(
            resources.getString(R.string.total_title),
            produceCurrencyFormatToString(totalAmount), totalAmount
        )
        //Create summary item for amount to pay
        var amountItem: BasketSummaryItem? = null
        if (isBusinessPayment()) {
            // Don't show amount to pay.
        } else {
            amountItem = BasketSummaryItem(
                resources.getString(R.string.amount_to_pay),
                produceCurrencyFormatToString(paymentOptionsResponse.amount.primary.toLong()),
                paymentOptionsResponse.amount.primary.toLong()
            )
        }
        return Pair(totalItem, amountItem)
    }

    /**
     * True when there are no checkbox rows, or when every checkbox row is selected. One unselected
     * row makes it false.
     */
    private fun isConsentChecked(): Boolean {
        val checkboxes = checkoutPageItems.filterIsInstance(DefaultCheckboxItem::class.java)
        if (checkboxes.isEmpty()) return true
        return !checkboxes.any { !it.selected }
    }

    fun showCheckboxValidationIfNeed() {
        checkoutPageItems.filterIsInstance(DefaultCheckboxItem::class.java).forEach {
            // Shows the validation text under each unselected checkbox and hides it under each
            // selected one.
            it.isValidationVisible(if (it.selected) View.GONE else View.VISIBLE)
        }
    }

    fun addPaymentOption() {
        // Rebuilds the whole page with isValidB2BCard at its default of false.
        populateCheckoutPage()
    }

    fun setBtnShipOrderAndPayState(isActive: Boolean? = null) {
        // A null argument recomputes the state from shouldEnableGoToPayment. Nothing happens when
        // there is no summary container on the page.
        val state = isActive ?: shouldEnableGoToPayment()
        checkoutPageItems.filterIsInstance(CheckoutSummaryContainer::class.java).firstOrNull()
            ?.apply {
                setButtonState(state)
            }
    }

    /**
     * Acts only when a gift card entry was actually removed from the request. It then re-requests
     * payment options and, on success, clears the credentials and the coupon, refreshes the
     * summary amounts, swaps the gift card row for the question row and hides the secondary
     * payment view. The result is logged for analytics in both cases.
     */
    fun removeGiftCard() {
        if (paymentOptionsRequest.secondary.removeIf { it.providerId == PaymentOptionId.GiftCard.value }) {
            setPaymentOptions { success, errorMsg ->
                var resultStatus = "success"
                if (success) {
                    giftCardNumber = ""
                    securityCode = ""
                    couponList.removeIf { it == FirebaseEvents.COUPON.GiftCard.value }
                    val checkoutSummaryContainerResult =
                        checkoutPageItems.first { it is CheckoutSummaryContainer } as CheckoutSummaryContainer
                    // Recomputed after setPaymentOptions has stored the new response, so the
                    // amount to pay reflects the removal.
                    val checkoutSummaryItemResults = getCheckoutSummaryItems()
                    checkoutSummaryContainerResult.apply {
                        totalSummaryItem = checkoutSummaryItemResults.first
                        amountSummaryItem = checkoutSummaryItemResults.second
                    }
                    var index = checkoutPageItems.indexOfFirst {
                        it is TwoLineDefaultItem && it.type == "giftCardItem"
                    }
                    // Requires a "giftCardItem" row to be present. The replacement text row uses a
                    // top margin of 0, where getGiftCardItem uses 32, and its flag is true.
                    checkoutPageItems.set(
                        index, DefaultTextItem(
                            resources.getString(R.string.gift_card_question),
                            8,
                            0,
                            0,
                            0,
                            Gravity.START,
                            R.color.colorPrimaryBackground,
                            R.color.colorPrimaryBlue,
                            true,
                            true,
                            true
                        )
                    )
                    adapter.notifyItemChanged(index)

                    //Hide secondary payment view.
                    index = checkoutPageItems.indexOfFirst {
                        it is CheckoutSummaryContainer
                    }
                    (checkoutPageItems[index] as CheckoutSummaryContainer).apply {
                        hasSecondaryPaymentOption = false
                    }
                    adapter.notifyItemChanged(index)
                } else resultStatus = errorMsg
                AnalyticsHelper.logRemoveGiftCardEvent(resultStatus)
            }
        }
    }

    /**
     * Copies the selected state of the matching checkbox row into its mirror field. If no row of
     * that type is on the page, the mirror is left unchanged.
     */
    fun setCheckboxConsentStatus(type: DefaultCheckboxType) {
        val checkboxItem =
            checkoutPageItems.filterIsInstance(DefaultCheckboxItem::class.java)
                .find { it.type == type }
        if (type == DefaultCheckboxType.PurchaseGeneralAcceptanceConsent) {
            checkboxItem?.apply {
                purchaseConsentStatus = selected
            }
        } else if (type == DefaultCheckboxType.HDAcceptanceConsent) {
            checkboxItem?.apply {
                hdConsentStatus = selected
            }
        }
    }

    private fun isGiftCardEnabled(): Boolean {
        // The only reader of paymentOptionsResponse that checks initialization first. Before any
        // successful setPaymentOptions, it returns false.
        return if (::paymentOptionsResponse.isInitialized) {
            paymentOptionsResponse.options.secondary.any { it.providerId == PaymentOptionId.GiftCard.value }
        } else false
    }

    /**
     * Only the first summary container is affected. Nothing happens when the page has none.
     */
    fun changeCircularLoadState() {
        (checkoutPageItems.filterIsInstance(CheckoutSummaryContainer::class.java)
            .firstOrNull())?.setCircularLoadState()
    }
}
