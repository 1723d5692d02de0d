/*
 * Runs the checkout screen: it creates a CheckoutViewModel, binds it to the layout and turns each
 * page event the view model posts into navigation, bottom sheets or further view model calls.
 * Events arrive as pairs whose first item picks the branch and whose second carries an untyped
 * argument that each branch casts to what it expects. Bottom sheets opened here get listeners that
 * call back into the view model to refresh pick-up time, packaging and the ship-and-pay button.
 * The view model's couponList is shared with every onward screen as one comma-joined string.
 * Customer and basket state is read from the application-wide B2GApplication.instance.customer.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.emarsys.Emarsys
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.analytics.FirebaseEvents
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.databinding.FragmentCheckoutBinding
import dk.telvetro.bilkatogo.model.Address
import dk.telvetro.bilkatogo.model.CartEvents
import dk.telvetro.bilkatogo.model.NotificationViewType
import dk.telvetro.bilkatogo.model.PaymentInitialGiftCard
import dk.telvetro.bilkatogo.model.PaymentOptionsResponse
import dk.telvetro.bilkatogo.model.TwoLineDefaultItem
import dk.telvetro.bilkatogo.ui.CheckoutPageEvents
import dk.telvetro.bilkatogo.ui.DoubleOrderWarningPageEvents
import dk.telvetro.bilkatogo.ui.GenericInformPageEvents
import dk.telvetro.bilkatogo.ui.NotAvailableProductsPageEvent
import dk.telvetro.bilkatogo.ui.activity.BaseActivity
import dk.telvetro.bilkatogo.ui.listener.DoubleOrderWarningPageListener
import dk.telvetro.bilkatogo.ui.listener.GenericInformPageListener
import dk.telvetro.bilkatogo.ui.listener.NotAvailableProductsPageListener
import dk.telvetro.bilkatogo.ui.viewmodel.CheckoutViewModel
import dk.telvetro.bilkatogo.util.DefaultCheckboxType
import dk.telvetro.bilkatogo.util.LoginFor
import dk.telvetro.bilkatogo.util.convertAgeCode
import dk.telvetro.bilkatogo.util.getDeliveryDate

class CheckoutFragment : BaseFragment() {
    /**
     * Set only in onViewCreated, so any use before that, including from onResume, depends on
     * onViewCreated having run first.
     */
    internal lateinit var viewModel: CheckoutViewModel
    /**
     * Casts the base class's _binding on every access and throws if it is null, so it may only be
     * read while the view exists.
     */
    private val binding: FragmentCheckoutBinding
        get() = _binding!! as FragmentCheckoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCheckoutBinding.inflate(inflater, container, false)
        // Lets LiveData used in the layout's binding expressions update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Sets the activity frame for this screen: full-screen flags, a visible top-left button, the
     * "complete order" title and a screen-view analytics event.
     */
    override fun setUpActivityUI() {
        super.setUpActivityUI()

        fullScreenFragment(false, true)
        context.leftTopButtonVisibility(View.VISIBLE)

        setPageTitle(context.getString(R.string.complete_order))
        AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.Checkout)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The factory always builds a fresh CheckoutViewModel, but ViewModelProvider calls it only
        // when this fragment has no stored instance yet, so the same view model is reused after a
        // view recreation.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return CheckoutViewModel() as T
            }
        }).get(CheckoutViewModel::class.java)
        binding.viewModel = viewModel
        // Runs after binding.viewModel is set, so the layout already holds the view model when
        // initialization starts.
        viewModel.initializeViewModel()

        viewModel.checkoutPageEventLiveData.observe(viewLifecycleOwner) {
            when (it.first) {
                // The Boolean argument is passed for both progress parameters.
                CheckoutPageEvents.ShowProgressBar -> setProgressVisible((it.second as Boolean), it.second as Boolean)
                CheckoutPageEvents.GoToPayment -> {
                    // Basket type is Delivery only when the delivery address facility equals
                    // HD_FACILITY; a null address or any other facility counts as PickUp. The
                    // total falls back to 0 when the cart or its stat is null.
                    AnalyticsHelper.logAddPaymentInfoEvent(
                        B2GApplication.instance.customer.basketManager.retrieveProductsFromBasket(),
                        basketType = (if (B2GApplication.instance.customer.deliveryAddress?.facility == Address.HD_FACILITY) FirebaseEvents.DeliveryType.Delivery.value else FirebaseEvents.DeliveryType.PickUp.value),
                        basketTotal = B2GApplication.instance.customer.basketManager.cart?.stat?.price ?: 0,
                        coupon = viewModel.couponList.joinToString(separator = ","),
                    )
                    // Index 0 is used as the payment web URL and index 1 as the order id, so the
                    // event must carry at least two strings.
                    val args = it.second as Array<String>
                    navigate(PaymentFragment().apply {
                        val bundle = bundleOf(
                            "title" to this@CheckoutFragment.resources.getString(R.string.pay),
                            "web_url" to args[0],
                            "order_id" to args[1],
                            "coupon" to viewModel.couponList.joinToString(separator = ",")
                        )
                        // Pauses Emarsys in-app messages before moving to the payment page.
                        Emarsys.getInApp().pause()
                        arguments = bundle
                    })
                }
                CheckoutPageEvents.OnGoToPaymentClick -> viewModel.changeCircularLoadState()
                // Stops the loading state first, then shows the error only when a message is
                // present; the same text is also used as the notification id.
                CheckoutPageEvents.OnGoToPaymentFailed -> {
                    viewModel.changeCircularLoadState()
                    it.second?.let { response ->
                        (activity as BaseActivity).addNotificationViewToTop(text = response as String,type = NotificationViewType.PAYMENT_ERROR,buttonText = "",notificationId = response as String,duration = 6000)
                    }
                }
                CheckoutPageEvents.ShowDoubleOrderWarning -> {
                    // Lets the user act on a possible double order: go to payment anyway, refresh
                    // the pick-up date, open the other order or pick a store. An order id that is
                    // not a String becomes null through the safe cast.
                    val bsf = DoubleOrderWarningBSF()
                    bsf.setListener(object : DoubleOrderWarningPageListener {
                        override fun onDoubleOrderWarningPageEvent(event: DoubleOrderWarningPageEvents, arg: Any?) {
                            when (event) {
                                DoubleOrderWarningPageEvents.OnGoToPayment -> viewModel.handleGoToPayment()
                                DoubleOrderWarningPageEvents.OnPickUpDateUpdated -> viewModel.updatePickUpTime()
                                DoubleOrderWarningPageEvents.OnOrderIDClick -> navigate(OrderDetailFragment().apply {arguments = bundleOf("order_id" to (arg as? String)) })
                                DoubleOrderWarningPageEvents.OnStoreClick -> onBSFStoreClick()
                                else -> {}
                            }
                        }
                    })
                    bsf.show(childFragmentManager, bsf.tag)
                }
                // Expects the order id as a String; any other argument type throws a
                // ClassCastException.
                CheckoutPageEvents.OnOrderIDClick -> navigate(OrderDetailFragment().apply { arguments = bundleOf("order_id" to it.second as String) })
                CheckoutPageEvents.OnRecyclerViewItemClick -> onRecyclerViewItemClick(it.second as String)
                CheckoutPageEvents.OnVerifyBusinessUser -> {
                    val fragment = GigyaIDPFragment()
                    // The email is null when the customer has no profile; login_for marks this
                    // login as a business payment check.
                    val bundle = bundleOf(
                        "email" to B2GApplication.instance.customer.profile?.email,
                        "login_for" to LoginFor.BusinessPaymentVerification,
                        "idp_url" to "https://customervalidate.example/apps?clientId=YOUR_CLIENT_ID&tenantId=2&clientFlow=gigya&nonce=none&clientTraceId=test&emailOrPhone="
                    )
                    navigate(fragment)
                    fragment.arguments = bundle
                }

                // Recomputes the button state first and then stores the new checkbox status passed
                // with the event.
                CheckoutPageEvents.OnCheckboxConsentChange -> {
                    viewModel.setBtnShipOrderAndPayState()
                    viewModel.setCheckboxConsentStatus(it.second as DefaultCheckboxType)
                }

                CheckoutPageEvents.InvalidHDZipcode -> {
                    openHDServiceAreaInfo()
                }
                CheckoutPageEvents.OnShipOrderAndPayClick -> {
                    viewModel.onShipOrderAndPayClick()
                }
                CheckoutPageEvents.OnShowCheckboxValidation -> {
                    viewModel.showCheckboxValidationIfNeed()
                }
                // Same order-detail screen as an order id tap, but with the coupon string and a
                // confirmation flag added.
                CheckoutPageEvents.GoToOrderDetails -> {
                    navigate(OrderDetailFragment().apply {
                        arguments = bundleOf(
                            "order_id" to it.second as String,
                            "coupon" to viewModel.couponList.joinToString(separator = ","),
                            "confirmation" to true
                        )
                    })
                }

                CheckoutPageEvents.OnVerifyAge -> {
                    openAgeVerification((it.second as String))
                }

                CheckoutPageEvents.OnAddGiftCardClick -> {
                    openAddGiftCarsBottomSheet()
                }

                CheckoutPageEvents.OnCheckoutPageIsReady -> {
                    viewModel.setBtnShipOrderAndPayState()
                }

                // When payment options cannot be loaded, the user goes back to the basket, which
                // shows a try-again message with the system alert icon.
                CheckoutPageEvents.OnPaymentOptionFail -> {
                    val fragment = BasketFragment()
                    fragment.errorMessage = (
                        Pair(
                            getString(R.string.try_again_later_message),
                            android.R.drawable.ic_dialog_alert
                        )
                    )
                    navigate(fragment)
                }

                // A gift card row whose end button is clickable removes the card. Any other row,
                // or a gift card row with a disabled button, is handled like a tap on that row's
                // type.
                CheckoutPageEvents.OnEndButtonClick -> {
                    (it.second as TwoLineDefaultItem).let { twoLineItem ->
                        if (twoLineItem.type == "giftCardItem" && twoLineItem.isEndButtonClickable) {
                            viewModel.removeGiftCard()
                        } else {
                            onRecyclerViewItemClick(twoLineItem.type)
                        }
                    }
                }
            }
        }

        viewModel.generalPageEventLiveData.observe(viewLifecycleOwner) {
            // When the cart arrives: a changed basket sends the user back to the basket for
            // review. A missing delivery date refreshes the pick-up time and turns the button off.
            // Otherwise checkout goes on to payment.
            if (it.first == CartEvents.OnCartLoaded) {
                 if (B2GApplication.instance.customer.basketManager.hasCartChanged){
                    navigate(BasketFragment())
                } else if (B2GApplication.instance.customer.basketManager.deliveryDate == null) {
                    viewModel.updatePickUpTime()
                    viewModel.setBtnShipOrderAndPayState(false)
                } else {
                     viewModel.goToPayment()
                 }
            } else if (it.first == CartEvents.OnAgeVerificationFinished) {
                // After age verification the cart is requested again.
                viewModel.getCart()
            }
        }
        // These initial refreshes run only after both observers are attached.
        viewModel.updatePickUpTime()
        viewModel.updatePackagingOptionItem()

    }

    private fun getBlockedByHolidayDialogListener(): NotAvailableProductsPageListener{
        return object : NotAvailableProductsPageListener {
            override fun onNotAvailableProductsEvent(event: NotAvailableProductsPageEvent, arg: Any?) {
                when (event){
                    NotAvailableProductsPageEvent.OnDeleteAll -> {
                        navigate(BasketFragment())
                    }
                    NotAvailableProductsPageEvent.OnStartAgeVerification -> {
                        B2GApplication.instance.customer.basketManager.cart?.stat?.ageCode?.let { ageCode ->
                            openAgeVerification(convertAgeCode(ageCode))
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Routes a tapped checkout row by its type string; unknown types do nothing.
     */
    private fun onRecyclerViewItemClick(type: String) {
        when (type) {
            "HdCheckoutAddressInfoItem" -> {
                // The comparison with false sends a null flag, like true, to the address entry
                // screen; only a known false opens the address info screen.
                if(B2GApplication.instance.customer.isMissingHdAddress == false)
                    navigate(HDAddressInfoFragment())
                else
                    navigate(HDAddressFragment())
            }
            "HdCheckoutDeliveryFormItem" -> {
                showFulfilment(arguments = bundleOf("previousScreen" to AnalyticsHelper.ScreenClass.Checkout.value,"coupon" to viewModel.couponList.joinToString(separator = ",")))
            }
            "ageVerificationItem" -> {
                openAgeVerification(B2GApplication.instance.customer.basketManager.cart?.stat?.ageCode.toString())
            }
            "pickUpLocationItem" -> {
                showFulfilment(arguments = bundleOf("previousScreen" to AnalyticsHelper.ScreenClass.Checkout.value,"coupon" to viewModel.couponList.joinToString(separator = ",")))
            }
            "yourInformationItem" -> {
                navigate(ProfileInformationFragment())
            }
            "shoppingCartItem" -> {
                navigate(BasketFragment())
            }
            "pickUpTimeItem" -> {
                // A cart with an info object gets the service-area info sheet instead of the time
                // picker.
                if (B2GApplication.instance.customer.basketManager.cart?.infoObject == null) {
                    openPickUpTimeSelection()
                } else {
                    openHDServiceAreaInfo()
                }
            }
            "AccountPicker" -> {
                navigate(AccountPickerFragment())
            }
            "packagingOptionsItem" -> {
                // With no delivery date the tap does nothing. After a save, the packaging row and
                // the button state are refreshed.
                if (getDeliveryDate() != null) {
                    val bsf = PackagingOptionsBSF()
                    bsf.setOptionSavedListener(object : PackagingOptionsBSF.PackagingOptionSelectionListener {
                        override fun onOptionSaved() {
                            viewModel.updatePackagingOptionItem()
                            viewModel.setBtnShipOrderAndPayState()
                        }
                    })
                    bsf.show(childFragmentManager, bsf.tag)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is handled once: the user is updated, then the flag is cleared so later resumes
        // do not repeat it.
        if (B2GApplication.instance.isAgeVerificationReturn) {
            viewModel.createUpdateUser()
            B2GApplication.instance.isAgeVerificationReturn = false
        }
        // Set by onBSFStoreClick, so returning from store selection reopens the pick-up time
        // picker.
        if (shouldOpenPickUpTimeSelection) {
            openPickUpTimeSelection()
        }
    }

    override fun onDestroyView() {
        // Detaches the RecyclerView adapter before the view hierarchy is torn down.
        binding.rcvCheckout.adapter = null
        super.onDestroyView()
    }

    private fun openPickUpTimeSelection() {
        showPickUpTimeSelection(bundleOf("page_type" to AnalyticsHelper.ScreenClass.Checkout.value),
            object : PickUpTimeSelectionBSF.PickUpTimeSelectionListener {
                // A saved date can change the pick-up row, whether ordering is allowed and the
                // packaging row, so all three are refreshed.
                override fun onDateSaved() {
                    viewModel.updatePickUpTime()
                    viewModel.setBtnShipOrderAndPayState()
                    viewModel.updatePackagingOptionItem()
                }

                override fun onStoreClick() {
                    onBSFStoreClick()
                }
            })
    }

    private fun openHDServiceAreaInfo() {

        // Any event from this sheet sends the user to fulfilment with the current coupons and then
        // closes the sheet. The sheet's content comes from the cart's info object, which may be
        // null.
        val bsf = GenericInformBSF()
        bsf.setListener(object : GenericInformPageListener {
            override fun onGenericInformPageEvent(event: GenericInformPageEvents, arg: Any?) {
                showFulfilment(arguments = bundleOf("previousScreen" to AnalyticsHelper.ScreenClass.Checkout.value,"coupon" to viewModel.couponList.joinToString(separator = ",")))
                bsf.dismiss()
            }
        })
        bsf.arguments = bundleOf("info_object" to B2GApplication.instance.customer.basketManager.cart?.infoObject)
        bsf.show(childFragmentManager, bsf.tag)
        B2GApplication.instance.preferences.setNotificationsPermissionShowed(true)
    }

    /**
     * Used by both the double-order sheet and the pick-up time sheet; it opens fulfilment and
     * flags the time picker to reopen on the next resume.
     */
    fun onBSFStoreClick() {
        showFulfilment()
        shouldOpenPickUpTimeSelection = true
    }

    private fun openAddGiftCarsBottomSheet() {
        val bsf = AddGiftCardBSF()
        bsf.setAddGiftCardListener(object : AddGiftCardBSF.AddGiftCardListener {
            override fun addGiftCard(
                giftCard: PaymentInitialGiftCard,
                paymentOptionsResponse: PaymentOptionsResponse
            ) {
                // The card details and payment response are stored on the view model before
                // addPaymentOption runs. Each added card appends another gift card entry to
                // couponList.
                viewModel.giftCardNumber = giftCard.number
                viewModel.securityCode = giftCard.securityCode
                viewModel.paymentOptionsResponse = paymentOptionsResponse
                viewModel.couponList.add(FirebaseEvents.COUPON.GiftCard.value)
                viewModel.addPaymentOption()
            }
        })
        // The sheet gets the view model's current payment options request to work with.
        bsf.arguments = bundleOf("paymentOptions" to viewModel.paymentOptionsRequest)
        bsf.show(childFragmentManager, bsf.tag)
    }
}
