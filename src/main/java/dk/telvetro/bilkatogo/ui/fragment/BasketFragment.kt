/*
 * Runs the shopping basket screen: a RecyclerView of basket rows bound to BasketViewModel, with
 * swipe-to-remove, a top-left button that empties the basket and a top-right button that shows the
 * price and starts checkout. Two LiveData streams from the view model carry events into this
 * fragment, which reloads the cart, swaps the list for an empty-state view, opens bottom sheets or
 * navigates. Cart contents and totals are read from the shared basket manager on the application's
 * customer. Checkout runs through goToCheckout, which sends the user to the not-available-products
 * sheet when any product is out of stock, and then through handleGoToCheckout, which checks the
 * minimum purchase before picking the upsell or the plain checkout page. While one of several
 * sheets opened here is showing, isHDServiceAreaInfoEnable is false; the sheet's callbacks set it
 * back and retry, so the service-area info sheet shows once after a cart load, unless a flagged
 * sheet is open.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.analytics.FirebaseEvents
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.databinding.FragmentBasketBinding
import dk.telvetro.bilkatogo.model.Address
import dk.telvetro.bilkatogo.model.CartEvents
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.ReplacementSetting
import dk.telvetro.bilkatogo.ui.BasketPageEvents
import dk.telvetro.bilkatogo.ui.ContinuePageEvents
import dk.telvetro.bilkatogo.ui.GenericInformPageEvents
import dk.telvetro.bilkatogo.ui.MinimumBuyWarningPageEvents
import dk.telvetro.bilkatogo.ui.NotAvailableProductsPageEvent
import dk.telvetro.bilkatogo.ui.UpdateOptimisticBasketEvent
import dk.telvetro.bilkatogo.ui.activity.MainActivity
import dk.telvetro.bilkatogo.ui.listener.ContinuePageListener
import dk.telvetro.bilkatogo.ui.listener.EmptyBasketConfirmationListener
import dk.telvetro.bilkatogo.ui.listener.GenericInformPageListener
import dk.telvetro.bilkatogo.ui.listener.MinimumBuyWarningPageListener
import dk.telvetro.bilkatogo.ui.listener.NotAvailableProductsPageListener
import dk.telvetro.bilkatogo.ui.viewmodel.BasketViewModel
import dk.telvetro.bilkatogo.util.EmptyScreenView
import dk.telvetro.bilkatogo.util.SwipeToDeleteCallback
import dk.telvetro.bilkatogo.util.convertAgeCode
import dk.telvetro.bilkatogo.util.getBasketPriceString
import dk.telvetro.bilkatogo.util.getDeliveryFeeString
import dk.telvetro.bilkatogo.util.showErrorMessage
import dk.telvetro.bilkatogo.util.updateBottomNavigationBasketPrice
import org.greenrobot.eventbus.Subscribe

class BasketFragment : BaseFragment() {
    /**
     * Keeps the list view while the empty-state view replaces it in parentBasket, so
     * updateUILayout can add the same view back; assigned only in updateEmptyBasketUI.
     */
    private var basketRecyclerView: View? = null
    /**
     * Non-null only while the empty-state view is shown; updateUILayout and onProductChangeSuccess
     * use it to tell that state apart.
     */
    private var emptyScreenView: View? = null
    /**
     * Casts the base class's _binding and throws NullPointerException whenever _binding is null,
     * for example before onCreateView.
     */
    private val binding: FragmentBasketBinding
        get() = _binding!! as FragmentBasketBinding

    lateinit var viewModel: BasketViewModel
    /**
     * A plain in-memory bundle, not saved instance state; it carries the flag set when the
     * external plus link opens, which onStart reads to reload the cart on return.
     */
    private var bundleState = Bundle()
    /**
     * Set false in onViewCreated and true by the next successful cart load with the normal branch;
     * onStart redraws buttons or the empty state from the basket manager only when it is true.
     */
    private var isBasketReady: Boolean? = null
    /**
     * Text and icon resource of a pending notification; onResume shows it once and then clears it.
     */
    var errorMessage: Pair<String, Int>? = null
    /**
     * Set after the user deletes all unavailable products, so the next OnCartLoaded continues
     * toward checkout instead of refreshing the page.
     */
    private var isReturningFromNotAvailableProductsBSF = false
    /**
     * False while a sheet opened here is showing; that sheet's save or dismiss callback sets it
     * true again and calls checkHDServiceAreaInfo.
     */
    private var isHDServiceAreaInfoEnable = true
    /**
     * True once the service-area info sheet has been shown; reset only by an OnCartLoaded whose
     * basket has products.
     */
    private var hdHDServiceAreaInfoShowed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        _binding = FragmentBasketBinding.inflate(inflater, container, false)
        // Lets data-binding expressions observe LiveData in the view model for this fragment's
        // lifetime.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The factory ignores the requested class and builds a BasketViewModel; the provider keyed
        // on this fragment returns the retained instance when one already exists.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return BasketViewModel() as T
            }
        })[BasketViewModel::class.java]

        binding.viewModel = viewModel
        (binding.rcvBasket.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Cleared before initializeViewModel so onStart does not draw from basket data until a
        // cart load reports back.
        isBasketReady = false
        viewModel.initializeViewModel()

        // swipe to remove item
        val swipeToDeleteCallback = object : SwipeToDeleteCallback(context) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val adapterPosition = viewHolder.adapterPosition
                // The view model finds the swiped row by its adapter position.
                viewModel.removeProduct(adapterPosition)
            }
        }

        val itemTouchHelper = ItemTouchHelper(swipeToDeleteCallback)
        itemTouchHelper.attachToRecyclerView(binding.rcvBasket)

        // Events are matched by identity (===), so a branch fires only for that exact event
        // object; second is the payload, cast as each event needs.
        viewModel.generalPageEventLiveData.observe(viewLifecycleOwner, Observer { eventDataPair ->
            when {
                //product event
                eventDataPair.first === Product.ProductEvents.OnProductClick -> {
                    onProductEvent(Product.ProductEvents.OnProductClick, eventDataPair.second)
                }

                //open edit text
                eventDataPair.first === Product.ProductEvents.OnOpenEditTextFragment -> {
                    onOpenEditTextFragment(eventDataPair.second as EditTextBSF)
                }

                //load cart success
                eventDataPair.first === CartEvents.OnCartLoaded -> {
                    // Return path after deleting unavailable products: checkout resumes only if no
                    // out-of-stock product remains and prodAmount is above zero, so deleting every
                    // product (prodAmount 0) stays on the basket. A missing cart or stat counts as
                    // 0.
                    if (isReturningFromNotAvailableProductsBSF) {
                        val basketManager = B2GApplication.getInstance().customer.basketManager
                        val cart = basketManager.cart
                        val prodAmount = cart?.stat?.prodAmount ?: 0L
                        // Cleared before getCart below, so the reload it starts takes the normal
                        // branch instead of coming back here.
                        isReturningFromNotAvailableProductsBSF = false
                        if (!basketManager.hasOOSProduct()) {
                            if (prodAmount > 0) {
                                handleGoToCheckout()
                            }
                        }
                        viewModel.getCart()
                    } else {
                        isBasketReady = true
                        updateBottomNavigationBasketPrice()
                        setProgressVisible(false, false)
                        if (B2GApplication.getInstance().customer.basketManager.getBasketProductAmount() == 0L) {
                            updateEmptyBasketUI()
                        } else {
                            // A fresh load with products allows the service-area info sheet to
                            // show once more.
                            hdHDServiceAreaInfoShowed = false
                            isHDServiceAreaInfoEnable = true
                            checkHDServiceAreaInfo()
                            viewModel.updatePageItems()
                        }
                    }
                }

                //load cart failed
                eventDataPair.first === CartEvents.OnCartLoadFail -> {
                    // A failed load shows the same empty-state screen as an empty basket.
                    updateEmptyBasketUI()
                }

                //see similar
                eventDataPair.first === Product.ProductEvents.OnSeeSimilar -> {
                    onProductEvent(Product.ProductEvents.OnSeeSimilar, eventDataPair.second)
                }

                //view cart analytics
                eventDataPair.first === CartEvents.OnFirstTimeLoad -> {
                    // Only Product rows are reported; other page rows are filtered out.
                    val products = viewModel.basketPageItems.filterIsInstance<Product>()
                    // facility 8 is home delivery
                    val delivery =
                        if (B2GApplication.getInstance().customer.deliveryAddress?.facility == Address.HD_FACILITY) FirebaseEvents.DeliveryType.Delivery.value else FirebaseEvents.DeliveryType.PickUp.value
                    // The cart price falls back to 0 when the cart or its stat is missing.
                    AnalyticsHelper.logViewCart(products, delivery, B2GApplication.getInstance().customer.basketManager.cart?.stat?.price ?: 0L)
                }

                //after age verification
                eventDataPair.first === CartEvents.OnAgeVerificationFinished -> {
                    // Reloads the cart so the page shows the result of the age verification.
                    viewModel.getCart()
                }
                //product event
                eventDataPair.first === Product.ProductEvents.OnOfferClick -> {
                    onProductEvent(Product.ProductEvents.OnOfferClick, eventDataPair.second)
                }
            }
        })

        // Basket-level actions; SetUpButtons and OnTwoLineItemClick must carry a String as second,
        // and RemoveVoucher passes its String to viewModel.removeVoucher, or the casts throw.
        viewModel.basketPageEventLiveData
            .observe(viewLifecycleOwner, Observer { dataEventPair: Pair<BasketPageEvents, Any?> ->
                when (dataEventPair.first) {
                    BasketPageEvents.EmptyBasket -> updateEmptyBasketUI()

                    BasketPageEvents.ToStoreSelection -> showFulfilment()

                    BasketPageEvents.ToCheckout -> goToCheckout()

                    BasketPageEvents.SetUpButtons -> setUpButtons(dataEventPair.second as String)

                    BasketPageEvents.OnTwoLineItemClick -> onTwoLineItemClick(dataEventPair.second as String)

                    BasketPageEvents.AddVoucher -> openAddVoucherBSF()

                    BasketPageEvents.RemoveVoucher -> viewModel.removeVoucher(dataEventPair.second as String)

                    BasketPageEvents.OnVoucherRemoved -> viewModel.updateAfterVoucher()

                    BasketPageEvents.OnMultipleLinesItemClick -> onBIlkaPlusClickEvent()

                    BasketPageEvents.GoldMarkerSelection -> viewModel.goldMarkerSelection()
                }
            })
    }

    override fun onStart() {
        super.onStart()
        // Returning after the plus link was opened: the flag is cleared first so later starts skip
        // this, then the cart reloads and its OnCartLoaded redraws the page.
        if (bundleState.getBoolean("bilka_plus_link_opened")) {
            bundleState.putBoolean("bilka_plus_link_opened", false)
            viewModel.getCart(1)
        } else if (isBasketReady == true) {
            setProgressVisible(false, false)
            if (B2GApplication.getInstance().customer.basketManager.getBasketProductAmount() == 0L) {
                updateEmptyBasketUI()
            } else {
                setUpButtons(getBasketPriceString())
            }
        }
    }

    override fun setUpActivityUI() {
        super.setUpActivityUI()

        val pageTitle = context.getString(R.string.basket)
        setPageTitle(pageTitle)
        AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.Basket)
        // The spinner stays until OnCartLoaded or onStart hides it.
        setProgressVisible(true, true)
    }

    override fun onPause() {
        super.onPause()
        // Clears the expanded product id kept in the shared basket manager when the screen leaves
        // the foreground.
        B2GApplication.getInstance().customer.basketManager.expandedProductId = null
    }

    override fun onResume() {
        super.onResume()

        // After returning from age verification the user is updated once; clearing the flag keeps
        // later resumes from repeating it.
        if (B2GApplication.getInstance().isAgeVerificationReturn) {
            viewModel.createUpdateUser()
            B2GApplication.getInstance().isAgeVerificationReturn = false
        }
        errorMessage?.let {
            openNotification(it.first, it.second)
            errorMessage = null
        }

        // onStoreClick sets this before showFulfilment, so the pick-up time sheet opens again when
        // the user comes back.
        if (shouldOpenPickUpTimeSelection) {
            startPickUpTimeSelection()
        }
    }

    private fun updateEmptyBasketUI() {
        // Stored before removeAllViews so updateUILayout can add the same list view back later.
        basketRecyclerView = binding.rcvBasket
        binding.parentBasket.removeAllViews()
        // Match-parent size pinned to the parent's top and bottom, so the empty-state view fills
        // the container.
        val emptyStateLayout = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        emptyStateLayout.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        emptyStateLayout.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        val title = context.getString(R.string.text_basket_empty_title)
        // The subtitle embeds the current delivery fee string.
        val subtitle = context.getString(R.string.text_basket_empty_subtitle, getDeliveryFeeString())
        emptyScreenView = EmptyScreenView.getEmptyScreenView(context, title, subtitle, true)
        emptyScreenView!!.layoutParams = emptyStateLayout
        binding.parentBasket.addView(emptyScreenView)

        // Both top buttons are hidden because there is nothing to empty or pay for.
        context.leftTopButtonVisibility(View.INVISIBLE)
        context.rightTopButtonVisibility(View.INVISIBLE)
    }

    private fun updateUILayout() {
        // Only the first child is checked; it is the empty-state view exactly when that state is
        // shown, and only then is the list put back.
        val view = binding.parentBasket[0]
        if (view === emptyScreenView) {
            binding.parentBasket.removeAllViews()
            binding.parentBasket.addView(basketRecyclerView)
            emptyScreenView = null
        }
    }

    private fun setUpButtons(price: String) {
        setNavBarLeftButtonDrawable(R.drawable.ic_icon_delete, R.color.colorPrimaryBlack)
        // Emptying asks for confirmation first; only the sheet's onEmptyCart calls
        // viewModel.emptyBasket.
        context.leftButtonClickListener {
            val bsf = EmptyBasketConfirmationBSF()
            bsf.setConfirmationListener(object : EmptyBasketConfirmationListener {
                override fun onEmptyCart() {
                    viewModel.emptyBasket()
                }
            })
            bsf.show(childFragmentManager, bsf.tag)
        }
        context.leftTopButtonVisibility(View.VISIBLE)

        setNavBarRightButtonDrawable(R.drawable.button_payment_information, null)
        setTopRightButtonText(price)
        // The price button goes through goToCheckout, which runs the same out-of-stock and minimum
        // checks as the ToCheckout event.
        context.rightButtonClickListener { goToCheckout() }
        context.rightTopButtonVisibility(View.VISIBLE)
    }

    private fun setTopRightButtonText(price: String) {
        // Inserts price into the format string, then bolds from the price's first index to the
        // end; for example, if the result is "Pay 249,95 kr." with price "249,95 kr.", start is 4
        // and the bold span covers "249,95 kr.".
        val string = resources.getString(R.string.payment_information_button_text, price)
        val spannableString = SpannableString(string)
        val boldSpan = StyleSpan(Typeface.BOLD)
        val start = string.indexOf(price, 0)
        spannableString.setSpan(boldSpan, start, spannableString.length, 0)
        (context as MainActivity).binding.btnRight.text = spannableString
    }

    private fun goToCheckout() {
        // Any out-of-stock product opens the not-available sheet instead; checkout then continues
        // only through its OnDeleteAll path and the next OnCartLoaded.
        if (B2GApplication.getInstance().customer.basketManager.hasOOSProduct()) {
            openNotAvailableProductsFragment(getNotAvailableProductsDialogListener())
        } else {
            handleGoToCheckout()
        }
    }

    private fun getNotAvailableProductsDialogListener(): NotAvailableProductsPageListener {
        return object : NotAvailableProductsPageListener {
            override fun onNotAvailableProductsEvent(event: NotAvailableProductsPageEvent, arg: Any?) {
                when (event) {
                    NotAvailableProductsPageEvent.OnDeleteAll -> {
                        // Marks the coming OnCartLoaded as the return path, which resumes checkout
                        // if the basket allows it.
                        isReturningFromNotAvailableProductsBSF = true
                        viewModel.getCart()
                    }

                    NotAvailableProductsPageEvent.OnStartAgeVerification -> {
                        // Converts the cart's age code before opening verification; nothing opens
                        // when the cart or its stat is missing.
                        B2GApplication.getInstance().customer.basketManager.cart?.stat?.let {
                            openAgeVerification(convertAgeCode(it.ageCode))
                        }
                    }

                    else -> {}
                }
            }
        }

    }

    //basket two line item click
    private fun onTwoLineItemClick(type: String) {
        // Rows are told apart by these exact strings; any other value does nothing.
        when (type) {
            "replacementSetting" -> {
                val bsf = ReplacementSettingsBSF()
                bsf.setDataSavedListener(object : ReplacementSettingsBSF.ReplacementBSFListener {
                    override fun onDataSaved(selectedType: ReplacementSetting.ReplacementType) {
                        // The choice is stored on the view model before updateReplacementSettings
                        // sends it on.
                        viewModel.selectedReplacementType = selectedType
                        viewModel.updateReplacementSettings()
                        isHDServiceAreaInfoEnable = true
                        checkHDServiceAreaInfo()
                    }
                    override fun onDismissed() {
                        super.onDismissed()
                        isHDServiceAreaInfoEnable = true
                        checkHDServiceAreaInfo()
                    }
                })
                // Keeps the service-area info sheet back while this sheet is up; both onDataSaved
                // and onDismissed enable it again and check.
                isHDServiceAreaInfoEnable = false
                bsf.show(childFragmentManager, bsf.tag)
            }

            "bilkaPlusItem" -> {
                val bsf = ConfirmationBSF()
                bsf.setPageListener(object : ContinuePageListener {
                    override fun onContinueEvent(event: ContinuePageEvents) {
                        when (event) {
                            ContinuePageEvents.OnAccept -> {
                                // Set before the browser opens so onStart reloads the cart when
                                // the user returns.
                                bundleState.putBoolean("bilka_plus_link_opened", true)
                                (B2GApplication.getInstance().structure.externalLinks["AndroidPlusLink"])?.let {
                                    it.path?.let { url ->
                                        AnalyticsHelper.logExternalClickEvent(url)
                                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                                    }
                                }
                            }

                            else -> {}
                        }
                    }

                    override fun onDismissed() {
                        isHDServiceAreaInfoEnable = true
                        checkHDServiceAreaInfo()
                    }
                })
                bsf.setConfirmationDialogType(ConfirmationBSF.ConfirmationDialogTypes.BilkaPlus)
                isHDServiceAreaInfoEnable = false
                bsf.show(childFragmentManager, bsf.tag)
            }

            "pickUpTimeItem" -> {
                startPickUpTimeSelection()
            }
        }
    }

    override fun startPickUpTimeSelection() {
        val args = Bundle()
        // Marks the pick-up time sheet as opened from the basket screen.
        args.putString("page_type", AnalyticsHelper.ScreenClass.Basket.value)

        val pickUpTimeSelectionListener = object : PickUpTimeSelectionBSF.PickUpTimeSelectionListener {
            override fun onDateSaved() {
                viewModel.updatePickUpTime()
                isHDServiceAreaInfoEnable = true
                checkHDServiceAreaInfo()
            }

            override fun onStoreClick() {
                // Makes onResume open this sheet again after the store selection closes.
                shouldOpenPickUpTimeSelection = true
                showFulfilment()
            }

            override fun onDismissed() {
                isHDServiceAreaInfoEnable = true
                checkHDServiceAreaInfo()
            }
        }

        isHDServiceAreaInfoEnable = false
        showPickUpTimeSelection(args, pickUpTimeSelectionListener)
    }

    private fun showMinimumBuyWarning() {
        val bsf = MinimumBuyWarningBSF()
        bsf.setListener(object : MinimumBuyWarningPageListener {
            override fun onMinimumBuyWarningEvent(event: MinimumBuyWarningPageEvents, arg: Any?) {
                when (event) {
                    // Only store selection is acted on; other events are ignored.
                    MinimumBuyWarningPageEvents.OnGoToStoreSelection -> showFulfilment()
                    else -> {}
                }
            }

            override fun onDismissed() {
                isHDServiceAreaInfoEnable = true
                checkHDServiceAreaInfo()
            }
        })
        isHDServiceAreaInfoEnable = false
        bsf.show(childFragmentManager, bsf.tag)
    }

    override fun onProductChangeSuccess(product: Product, originalAmount: Long) {
        // The price label is refreshed on every product change; if the basket is now empty,
        // updateEmptyBasketUI hides the button.
        setTopRightButtonText(getBasketPriceString())

        if (B2GApplication.getInstance().customer.basketManager.getBasketProductAmount() == 0L) {
            updateEmptyBasketUI()
            return
        } else {
            // If the product is still in the basket while the empty state is showing, the list
            // comes back; if its amount fell to 0, the expanded id is cleared.
            val productAmountInBasket = B2GApplication.getInstance().customer.basketManager.getAmountForProduct(product.id)
            if (productAmountInBasket != 0L) {
                emptyScreenView?.let {
                    updateUILayout()
                }
            } else {
                B2GApplication.getInstance().customer.basketManager.expandedProductId = null
            }
        }
        // Skipped for an empty basket because of the return above.
        viewModel.updatePageItems()
    }

    /**
     * Runs when EventBus delivers an UpdateOptimisticBasketEvent to this object; refreshes the
     * price label and summary without reloading the cart.
     */
    @Subscribe
    fun onUpdateOptimisticBasket(event: UpdateOptimisticBasketEvent) {
        setTopRightButtonText(getBasketPriceString())
        viewModel.updateBasketSummary()
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the RecyclerView release its view holders when the view goes
        // away.
        binding.rcvBasket.adapter = null
        super.onDestroyView()
    }

    private fun handleGoToCheckout() {
        val basketStatistics = B2GApplication.getInstance().customer.basketManager.cart?.stat
        // A missing stat counts as no minimum left; for example, minimumLeft 50 opens the warning
        // sheet, while 0 goes on to navigation.
        val minimumLeft = basketStatistics?.minimumLeft ?: 0L

        if (minimumLeft > 0L) {
            showMinimumBuyWarning()
        } else {
            // The upsell page receives the view model's override ids and content list.
            if (viewModel.shouldShowUpsellCheckoutPage) {
                navigate(UpsellCheckoutFragment.newInstance(viewModel.adheseOverrideIds, viewModel.genericAdheseContentList))
            } else {
                navigate(CheckoutFragment())
            }
        }
    }

    private fun openAddVoucherBSF() {
        val bsf = EditTextBSF()
        bsf.setEditTextListener(object : EditTextBSF.EditTextListener {
            override fun onInputSaved(result: Any) {
                viewModel.updateAfterVoucher()
                isHDServiceAreaInfoEnable = true
                checkHDServiceAreaInfo()
            }

            override fun onDismissed() {
                isHDServiceAreaInfoEnable = true
                checkHDServiceAreaInfo()
            }
        })
        bsf.setEditTextPageType(EditTextBSF.EditTextPageTypes.Voucher)
        // The voucher sheet is shown on the activity's fragment manager, unlike the other sheets
        // here, which use childFragmentManager.
        isHDServiceAreaInfoEnable = false
        (context as MainActivity).supportFragmentManager.let { bsf.show(it, bsf.tag) }
    }

    private fun checkHDServiceAreaInfo() {
        val infoObject = B2GApplication.getInstance().customer.basketManager.cart?.infoObject
        // All three must hold: the cart has an info object, no flagged sheet is open, and the
        // sheet hasn't shown since the last load.
        if (infoObject != null && isHDServiceAreaInfoEnable && !hdHDServiceAreaInfoShowed) {
            openHDServiceAreaInfo()
        }
    }

    private fun openHDServiceAreaInfo() {
        val bsf = GenericInformBSF()
        bsf.setListener(object : GenericInformPageListener {
            override fun onGenericInformPageEvent(event: GenericInformPageEvents, arg: Any?) {
                // Any event from the info sheet opens store selection and closes the sheet.
                showFulfilment()
                bsf.dismiss()
            }
        })

        val bundle = Bundle()
        // The cart's info object goes to the sheet as a parcelable under "info_object".
        bundle.putParcelable("info_object", B2GApplication.getInstance().customer.basketManager.cart?.infoObject)
        bsf.setArguments(bundle)

        bsf.show(childFragmentManager, bsf.tag)
        // Marked as shown right after show(), so later checks skip it until a cart load resets the
        // flag.
        hdHDServiceAreaInfoShowed = true
        B2GApplication.getInstance().preferences.setNotificationsPermissionShowed(true)
    }

    /**
     * code defaults to 404; the only caller here passes text and icon.
     */
    private fun openNotification(text: String, icon: Int, code: Int = 404) {
        showErrorMessage(text, null, code, icon = icon)
    }

    private fun onBIlkaPlusClickEvent() {
        // The view model's load state changes before the cart reloads with the same argument
        // onStart uses.
        viewModel.changeCircularLoadState()
        viewModel.getCart(1)
    }
}
