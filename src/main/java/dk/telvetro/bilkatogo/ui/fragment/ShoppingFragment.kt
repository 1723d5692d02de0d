/*
 * Runs the shopping front page: it inflates the layout, builds a fragment-scoped
 * ShoppingViewModel, and loads the page either from a snapshot kept in bundleState or fresh. Two
 * LiveData streams carry pairs of event and payload, and the fragment answers them by navigating,
 * opening bottom sheets or calling back into the view model. A loaded cart drives most of the
 * page: it recolours the header, refreshes the basket price, may show the consent banner, and then
 * fetches front page data. Slider and Adhese visibility checks run after sliders load and on every
 * scroll. Two flags keep the service-area info sheet from opening while the notification sheet is
 * pending, and limit it to once per cart load.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.databinding.FragmentShoppingBinding
import dk.telvetro.bilkatogo.model.AdheseSliderItem
import dk.telvetro.bilkatogo.model.CartEvents
import dk.telvetro.bilkatogo.model.ComponentType
import dk.telvetro.bilkatogo.model.ContentOnEnvironmentItem
import dk.telvetro.bilkatogo.model.ContentOnEnvironmentType
import dk.telvetro.bilkatogo.model.ParcelablePageItem
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.ProductGroup
import dk.telvetro.bilkatogo.ui.GenericInformPageEvents
import dk.telvetro.bilkatogo.ui.NotificationInfoPageEvents
import dk.telvetro.bilkatogo.ui.ProductGroupEvents
import dk.telvetro.bilkatogo.ui.ShoppingPageEvents
import dk.telvetro.bilkatogo.ui.activity.MainActivity
import dk.telvetro.bilkatogo.ui.listener.GenericInformPageListener
import dk.telvetro.bilkatogo.ui.listener.NotificationInfoPageListener
import dk.telvetro.bilkatogo.ui.viewmodel.ShoppingViewModel
import dk.telvetro.bilkatogo.util.checkVisibleSliders
import dk.telvetro.bilkatogo.util.getCurrentAddress
import dk.telvetro.bilkatogo.util.getSearchHint
import dk.telvetro.bilkatogo.util.updateBottomNavigationBasketPrice
import org.json.JSONObject
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

class ShoppingFragment : BaseFragment() {

    /**
     * Casts the base class's _binding on each access; the !! throws if it is null, so use this
     * only while the view exists.
     */
    private val binding get() = _binding!! as FragmentShoppingBinding
    private lateinit var viewModel: ShoppingViewModel
    /**
     * Holds the last value from isFallBackModeLiveData and is passed on to getProductIDsFromSGAPI.
     */
    private var isFallbackMode = false
    /**
     * Passed to checkVisibleSliders on every visibility check and cleared whenever
     * addScrollListenerToRcv runs, so each slider load starts with an empty list.
     */
    private val viewListEventSentForSlider = arrayListOf<String>()
    /**
     * Layout manager scroll state, captured in setState and read back in getState.
     */
    private var rcvState: Parcelable? = null

    /**
     * The snapshot lives in a field, not in savedInstanceState, so it lasts only as long as this
     * fragment instance; getState reads it once and then sets it to null.
     */
    private var bundleState: Bundle? = null
    /**
     * Set to true once the service-area sheet has opened; every OnCartLoaded resets it so the
     * sheet can open again for the new cart.
     */
    private var hdHDServiceAreaInfoShowed = false
    /**
     * False while the notification sheet is pending; true once no sheet is needed or the sheet has
     * been answered or dismissed.
     */
    private var isHDServiceAreaInfoAllowed = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root.
        _binding = FragmentShoppingBinding.inflate(inflater, container, false)
        // Lets LiveData used in the layout's binding expressions update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun setUpActivityUI() {
        super.setUpActivityUI()
        fullScreenFragment(true)
        AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.FrontPage)
        // A null cart compares unequal to true and falls to the else branch. With B2B
        // organisations, adjustHeaderColor chooses between the business and private colours.
        if (B2GApplication.getInstance().customer.basketManager.cart?.hasB2BOrganisations == true) {
            adjustHeaderColor()
        } else {
            setStatusBarColor(R.color.colorPrimaryBlueStatusBar)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        B2GApplication.getInstance().usercentrics.initConsentService(context)
        val colorWhite = resources.getColor(R.color.colorPrimaryBlue, null)
        // All four colours of the refresh spinner come from colorPrimaryBlue.
        binding.swipeContainer.setColorSchemeColors(
            colorWhite, colorWhite, colorWhite, colorWhite
        )
        //initialize VM
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            // The factory builds a ShoppingViewModel whatever class is asked for; the unchecked
            // cast works because only ShoppingViewModel::class is requested below.
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return ShoppingViewModel() as T
            }
        }).get(ShoppingViewModel::class.java)
        binding.apply {
            viewModel = this@ShoppingFragment.viewModel
            rcvContent.setHasFixedSize(true)
        }
        // getState runs first: it refills shoppingPageItems from bundleState and returns true, or
        // returns false when there is no snapshot. That flag is what getPageData receives.
        viewModel.getPageData(getState())

        // Applies the viewModel variable to the layout now rather than on the next frame.
        binding.executePendingBindings()

        // On every fallback-mode emission, product IDs are fetched directly when there are no
        // Algolia override ids. Otherwise pinned products load first and the ID fetch runs in
        // their callback, so the two requests never overlap.
        viewModel.isFallBackModeLiveData.observe(viewLifecycleOwner) {
            isFallbackMode = it
            if (viewModel.algoliaOverrideIds.isEmpty()) {
                viewModel.getProductIDsFromSGAPI(isFallbackMode)
            } else {
                viewModel.getPinnedProducts(viewModel.algoliaOverrideIds) {
                    viewModel.getProductIDsFromSGAPI(isFallbackMode)
                }
            }
        }

        viewModel.shoppingPageEventLiveData.observe(viewLifecycleOwner) {
            when (it.first) {
                ShoppingPageEvents.OnEditPickUpTime -> {
                    // The address at the time the picker opens is kept so onResume can detect that
                    // it changed in the meantime.
                    viewModel.currentAddress = getCurrentAddress()
                    startPickUpTimeSelection()
                }

                ShoppingPageEvents.OnSlidersLoaded -> {
                    // Stops the pull-to-refresh spinner started by refreshSliders.
                    binding.swipeContainer.isRefreshing = false
                    addScrollListenerToRcv()
                    // Visibility checks run in a post so the list has laid out the new sliders;
                    // checking earlier would see no visible rows and send no view events. The post
                    // reads the list it was posted on: the fragment's view may be gone by then.
                    val rcvContent = binding.rcvContent
                    rcvContent.post {
                        val lm =
                            if (rcvContent.layoutManager is LinearLayoutManager) rcvContent.layoutManager as LinearLayoutManager
                            else null
                        checkVisibleSliders(viewModel.shoppingPageItems, lm, viewListEventSentForSlider)
                        viewModel.checkAdheseContentIsPartiallyVisible(viewModel.shoppingPageItems, lm)
                    }
                }

                ShoppingPageEvents.OnContentOnEnvironmentClick -> {
                    // The payload is either a ContentOnEnvironmentItem, which opens a web view, or
                    // a ProductGroup, which is handled by its content type.
                    if (it.second is ContentOnEnvironmentItem) {
                        val item = it.second as ContentOnEnvironmentItem

                        // An item with a null link does nothing.
                        item.link?.let { link ->
                            AnalyticsHelper.logExternalClickEvent(link)
                            // The external click is always logged, but the CTA event only when a
                            // tracking id is present.
                            if (item.trackingId.isNotEmpty()) {
                                AnalyticsHelper.logSelectCTA(item.trackingId)
                            }
                            val generalWebViewFragment = GeneralWebViewFragment()
                            val b = Bundle()
                            // GeneralWebViewFragment reads the URL, tracking id and title from
                            // these three keys.
                            b.putString("web_url", link)
                            b.putString("coe_tracking_id", item.trackingId)
                            b.putString("title", item.title)
                            generalWebViewFragment.arguments = b
                            navigate(generalWebViewFragment)
                        }
                    } else if (it.second is ProductGroup) {
                        // A null contentOnEnvironment or any type other than AdheseCoe opens the
                        // group's product list.
                        when ((it.second as ProductGroup).contentOnEnvironment?.type) {
                            ContentOnEnvironmentType.AdheseCoe -> {
                                handleGenericComponentClick((it.second as ProductGroup).contentOnEnvironment?.link)
                                // Only the first AdheseSliderItem in genericAdheseContentList
                                // supplies the click tracking URL; if there is none, no click
                                // event is sent.
                                val adheseSliderItem =
                                    viewModel.genericAdheseContentList.firstOrNull { item -> item is AdheseSliderItem } as? AdheseSliderItem
                                adheseSliderItem?.clickTrackingUrl?.let { viewModel.startAdheseClickEvent(it) }
                            }
                            else -> {
                                onShowContentList(it.second as ProductGroup)
                            }
                        }
                    }
                }

                ShoppingPageEvents.OnHDContentOnEnvironmentClick -> {
                    showFulfilment()
                }

                ShoppingPageEvents.OnProductsTotalLoaded -> {
                    // The payload must be an Int, otherwise the cast throws. The total is stored
                    // before getSearchHint runs so the hint is built from the new count.
                    B2GApplication.getInstance().algoliaManager.totalProductsCount = it.second as Int
                    binding.searchShopping.text = getSearchHint()
                }

                ShoppingPageEvents.OnAddressCheckClick -> {
                    navigate(HDAddressFragment())
                }

                ShoppingPageEvents.OnTimeBannerItemClick -> {
                    // The payload must be a HashMap; saveDeliveryDate receives it unchanged.
                    viewModel.saveDeliveryDate(it.second as HashMap<*, *>)
                }

                ShoppingPageEvents.OnCMSContentClick -> {
                    val url = it.second as String?
                    handleGenericComponentClick(url)
                }
            }
        }

        // A when with equality checks is used because this stream mixes product, cart and product
        // group event types.
        viewModel.generalPageEventLiveData.observe(viewLifecycleOwner) {
            when {
                it.first == Product.ProductEvents.OnAddToFavorite -> {
                    viewModel.addFav(it.second as Product)
                }

                it.first == Product.ProductEvents.OnRemoveFromFavorite -> {
                    viewModel.removeFav(it.second as Product)
                }

                it.first == Product.ProductEvents.OnProductClick -> {
                    onProductEvent(
                        Product.ProductEvents.OnProductClick,
                        it.second
                    )
                    (it.second as? Product)?.let { product ->
                        viewModel.onAdheseProductClickEvent(product)
                    }
                }

                it.first == Product.ProductEvents.OnOfferClick -> {
                    onProductEvent(
                        Product.ProductEvents.OnOfferClick,
                        it.second
                    )
                }

                it.first == Product.ProductEvents.OnSeeSimilar -> {
                    onProductEvent(
                        Product.ProductEvents.OnSeeSimilar,
                        it.second
                    )
                }

                it.first == Product.ProductEvents.OnOpenAgeAgreementFragment -> {
                    // The payload must be the matching bottom sheet type, or the cast throws.
                    onOpenAgeFragment(it.second as AgeAgreementBSF as BaseBSF)
                }

                it.first == Product.ProductEvents.OnOpenAgeAgeVerificationFragment -> {
                    onOpenAgeFragment(it.second as AgeVerificationBSF as BaseBSF)
                }

                it.first == Product.ProductEvents.OnOpenAgeAgeRestrictionFragment -> {
                    onOpenAgeFragment(it.second as AgeRestrictionBSF as BaseBSF)
                }

                it.first == Product.ProductEvents.OnEnergyLabelClick -> {
                    onProductEvent(
                        Product.ProductEvents.OnEnergyLabelClick,
                        it.second
                    )
                }

                it.first == Product.ProductEvents.OnEnergyDataSheetClick -> {
                    onProductEvent(
                        Product.ProductEvents.OnEnergyDataSheetClick,
                        it.second
                    )
                }

                it.first == Product.ProductEvents.OnOpenBlockInfoFragment -> {
                    openProductBlockInfoConfirmationFragment(it.second as ConfirmationBSF)
                }

                it.first == Product.ProductEvents.OnStartAgeAgeAgeVerification -> {
                    openAgeVerification(it.second as String)
                }

                // Runs on every cart load. Notification events, header colour and basket price
                // refresh first. The service-area flag is then reset so checkHDServiceAreaInfo can
                // open the sheet for this cart.
                it.first == CartEvents.OnCartLoaded -> {
                    checkForNotificationEvents()
                    adjustHeaderColor()
                    updateBottomNavigationBasketPrice()
                    hdHDServiceAreaInfoShowed = false
                    checkHDServiceAreaInfo()
                    // The flag is cleared before the banner shows, so a later cart load skips it.
                    // On this path front page data loads only after the banner callback, which
                    // also schedules the notification prompt.
                    if (B2GApplication.getInstance().usercentrics.shouldCollectConsent) {
                        B2GApplication.getInstance().usercentrics.shouldCollectConsent = false
                        B2GApplication.getInstance().usercentrics.showUsercentricsBanner(context) {
                            viewModel.getFrontPageData()
                            showNotificationPermissionBSF()
                        }
                    } else {
                        viewModel.getFrontPageData()
                    }

                }

                // A failed cart load still handles pending notification events and loads the front
                // page.
                it.first == CartEvents.OnCartLoadFail -> {
                    checkForNotificationEvents()
                    viewModel.getFrontPageData()
                }

                it.first == CartEvents.OnAgeVerificationFinished -> {
                    // Reloading the cart emits OnCartLoaded again, which repeats the whole
                    // cart-loaded sequence.
                    viewModel.getCart()
                }

                it.first == ProductGroupEvents.OnProductGroup -> {
                    (it.second as? ProductGroup)?.let { productGroup ->
                        if (productGroup.type == ComponentType.ADHESE_SLIDER) {
                            viewModel.prepareAdheseSliderClickEvent()
                        }
                        onShowContentList(productGroup)
                    }
                }
                it.first == ProductGroupEvents.OnPinnedProductTrackingEvent -> {
                    // The payload must be a Pair, or the cast throws; pairs that are not a View
                    // and a String are ignored.
                    val data = it.second as Pair<*, *>
                    if (data.first is View && data.second is String) {
                        viewModel.onPinnedProductTrackingEvent(data.first as View, data.second as String)
                    }

                }
                it.first == ProductGroupEvents.OnSliderItemTrackingEvent -> {
                    // Same rule as above: the payload must be a Pair, and only a View with a
                    // String reaches the view model.
                    val data = it.second as Pair<*, *>
                    if (data.first is View && data.second is String) {
                        viewModel.onSliderItemTrackingEvent(data.first as View, data.second as String)
                    }

                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Gives the service-area sheet another chance after the fragment returns, still subject to
        // the allowed and shown flags.
        checkHDServiceAreaInfo()
        // Pending notification events are handled here only when a cart exists; otherwise the
        // cart-load events handle them.
        if (B2GApplication.getInstance().customer.basketManager.cart != null)
            checkForNotificationEvents()

        // A one-shot flag: the user is created or updated once, then the flag is cleared so the
        // next resume skips it.
        if (B2GApplication.getInstance().isAgeVerificationReturn) {
            viewModel.createUpdateUser()
            B2GApplication.getInstance().isAgeVerificationReturn = false
        }
        // If the address changed while away, for example after picking a store in fulfilment,
        // Adhese content reloads before the picker reopens, and the early return skips the consent
        // check below. If it is unchanged, only the picker reopens.
        if (shouldOpenPickUpTimeSelection) {
            if (viewModel.currentAddress != getCurrentAddress()) {
                viewModel.currentAddress = getCurrentAddress()
                viewModel.getAdheseContent()
                startPickUpTimeSelection()
                return
            } else {
                startPickUpTimeSelection()
            }
        }
        // A consent change reloads Adhese content because what may be loaded depends on the
        // consent given.
        if (B2GApplication.getInstance().usercentrics.hasConsentChanged) {
            viewModel.getAdheseContent()
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing view tracking on pause lets Adhese content be counted as viewed again after the
        // next resume.
        viewModel.resetAdheseContentViewTracking()
    }

    private fun checkForNotificationEvents() {
        // Only the first queued event is handled, but the post clears the whole list, so any later
        // events are dropped.
        if (B2GApplication.getInstance().notificationEvents.isNotEmpty()) {
            val data =
                B2GApplication.getInstance().notificationEvents.first() as Pair<String, Any?>
                binding.rcvContent.post {
                val key = data.first
                // The payload must be a String holding a JSON object; JSONObject throws
                // JSONException otherwise.
                val adhesePushMessage = JSONObject(data.second as String)
                (activity as MainActivity).handleExternalContentCall(
                    key,
                    adhesePushMessage
                )
                B2GApplication.getInstance().notificationEvents.clear()
            }
        }
    }

    private fun addScrollListenerToRcv() {
        // Clears the sent list so sliders in the newly loaded content can report views again.
        viewListEventSentForSlider.clear()
        binding.rcvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Every scroll re-runs both visibility checks; a layout manager that is not linear
                // is passed as null.
                val lm =
                    if (binding.rcvContent.layoutManager is LinearLayoutManager) binding.rcvContent.layoutManager as LinearLayoutManager
                    else null
                checkVisibleSliders(viewModel.shoppingPageItems, lm, viewListEventSentForSlider)
                viewModel.checkAdheseContentIsPartiallyVisible(viewModel.shoppingPageItems, lm)
            }
        })
    }

    private fun askNotificationsPermissions() {
        // The sheet shows only on Android 13 and later, only while POST_NOTIFICATIONS is not
        // granted, and only if it has never been shown; the preference is set as soon as it shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                B2GApplication.getInstance().applicationContext, Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED && !B2GApplication.getInstance().preferences.notificationPermissionShowed) {

            // Holds back the service-area sheet so two bottom sheets do not open at once.
            isHDServiceAreaInfoAllowed = false
            val bottomSheetFragment = NotificationInfoBSF()
            bottomSheetFragment.setPageListener(object :
                NotificationInfoPageListener {
                override fun onNotificationInfoEvent(event: NotificationInfoPageEvents, arg: Any?) {
                    // The permission launcher runs only on accept; any event closes the sheet.
                    if (event == NotificationInfoPageEvents.OnAcceptNotifications) {
                        AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.NOTIFICATION_PERMISSION)
                        (context as MainActivity).requestNotificationsPermissionLauncher.launch(
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                    }
                    bottomSheetFragment.dismiss()
                    isHDServiceAreaInfoAllowed = true
                }

                override fun onDismissed() {
                    isHDServiceAreaInfoAllowed = true
                    checkHDServiceAreaInfo()
                }
            })
            bottomSheetFragment.show(childFragmentManager, bottomSheetFragment.tag)
            B2GApplication.getInstance().preferences.setNotificationsPermissionShowed(true)
        } else {
            // With no notification sheet to show, the service-area sheet may open at once.
            isHDServiceAreaInfoAllowed = true
            checkHDServiceAreaInfo()
        }
        // Notification channels are created on both paths, whether or not the prompt shows.
        B2GApplication.getInstance().createNotificationChannels()
    }

    override fun setState() {
        // Only ParcelablePageItem entries can be stored in the Bundle, so other items are dropped
        // from the snapshot.
        val listToSave = viewModel.shoppingPageItems.filterIsInstance<ParcelablePageItem>()

        // No snapshot is taken unless at least one ProductGroup exists and every ProductGroup has
        // both a searchModel and an adapter. For example, a list with one group whose adapter is
        // null returns early and leaves bundleState unchanged.
        if (listToSave.isNotEmpty()) {
            if (listToSave.none { it is ProductGroup }) return
            for (item in listToSave) {
                if (item is ProductGroup) {
                    if (item.searchModel == null || item.adapter == null) return
                }
            }
            bundleState = Bundle().apply {
                // Scroll position is captured at the same moment as the items so the two match on
                // restore.
                rcvState = binding.rcvContent.layoutManager?.onSaveInstanceState()
                putParcelable("rcv_state", rcvState)
                putSerializable("page_items", ArrayList(listToSave))
                putString("search_hint", binding.searchShopping.text as String)
            }
        }
    }

    private fun getState(): Boolean {

        return if (bundleState != null) {
            // Items are cleared before the snapshot is added so no entries are duplicated; a
            // missing list restores as empty.
            viewModel.shoppingPageItems.clear()
            val savedList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundleState?.getParcelableArrayList("page_items", ParcelablePageItem::class.java)
            } else {
                bundleState?.getParcelableArrayList<ParcelablePageItem>("page_items")
            } ?: arrayListOf()

            viewModel.shoppingPageItems.addAll(savedList)
            rcvState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundleState?.getParcelable("rcv_state", Parcelable::class.java)
            } else {
                bundleState?.getParcelable("rcv_state")
            }
            binding.searchShopping.text = bundleState?.getString("search_hint", "")
            // Restored content skips OnSlidersLoaded, so the scroll listener is added here
            // instead.
            addScrollListenerToRcv()
            // Posted so the scroll position is restored after the restored items have been laid
            // out.
            binding.rcvContent.post {
                (binding.rcvContent.layoutManager as LinearLayoutManager).onRestoreInstanceState(
                    rcvState
                )
            }
            // Consumed once: the next view creation loads fresh unless setState takes a new
            // snapshot.
            bundleState = null
            true
        } else false
    }

    override fun setListeners() {
        super.setListeners()
        binding.searchShopping.setOnClickListener { goToSearchPage() }
        binding.iconSearch.setOnClickListener { goToSearchPage() }
        binding.category.setOnClickListener { goToCategoryPage() }
        binding.iconCategory.setOnClickListener { goToCategoryPage() }
        // Refresh only reloads favourite products; the spinner stops when OnSlidersLoaded arrives.
        binding.swipeContainer.setOnRefreshListener { refreshSliders() }
    }

    private fun goToSearchPage(){
        navigate(SearchFragment().apply {
            // Opens search in its category-initial mode rather than as category results.
            arguments = Bundle().apply { putBoolean("category_search_results", false)
            putBoolean("search_category_init", true)}
        })

    }

    private fun goToCategoryPage() {
        navigate(CategoryFragment().apply {
            // Level 0 opens the top of the category tree.
            arguments = Bundle().apply { putInt("category_level", 0)}
        })

    }

    private fun refreshSliders() {
        viewModel.getFavoriteProducts()
    }

    override fun revertMainUIChanges() {
        super.revertMainUIChanges()
        // Restores the white status bar when the fragment's UI changes are undone.
        setStatusBarColor(R.color.colorWhite)
    }

    override fun clearRcvAdapters() {
        // Detaching the adapter lets the list drop its views.
        binding.rcvContent.adapter = null
    }

    private fun adjustHeaderColor() {
        // Non-private (business) shopping gets the dimmed header and business status bar; private
        // shopping gets primary blue. The scrim and header background always change together.
        if (!B2GApplication.getInstance().customer.isShoppingAsPrivate()) {
            setStatusBarColor(R.color.colorBusinessStatusBar)
            binding.collapsingToolbar.setContentScrimColor(context.getColor(R.color.colorDimmed))
            binding.rlShoppingHeader.setBackgroundColor(context.getColor(R.color.colorDimmed))
        } else {
            setStatusBarColor(R.color.colorPrimaryBlueStatusBar)
            binding.collapsingToolbar.setContentScrimColor(context.getColor(R.color.colorPrimaryBlue))
            binding.rlShoppingHeader.setBackgroundColor(context.getColor(R.color.colorPrimaryBlue))
        }
    }

    private fun checkHDServiceAreaInfo() {
        val cart = B2GApplication.getInstance().customer.basketManager.cart
        // Without an infoObject on the cart there is nothing to show. Otherwise the sheet opens
        // only when allowed and not yet shown.
        if (cart?.infoObject == null) return
        if (isHDServiceAreaInfoAllowed && !hdHDServiceAreaInfoShowed) {
            openHDServiceAreaInfo()
            hdHDServiceAreaInfoShowed = true
        }
    }

    private fun openHDServiceAreaInfo() {
        val bsf = GenericInformBSF()
        bsf.setListener(object : GenericInformPageListener {
            // Any event from the sheet opens fulfilment and closes the sheet.
            override fun onGenericInformPageEvent(event: GenericInformPageEvents, arg: Any?) {
                showFulfilment()
                bsf.dismiss()
            }
        })
        val b = Bundle()
        val cart = B2GApplication.getInstance().customer.basketManager.cart
        // The sheet reads the cart's info object from the "info_object" argument.
        b.putParcelable("info_object", cart?.infoObject)
        bsf.arguments = b
        bsf.show(childFragmentManager, bsf.tag)
        B2GApplication.getInstance().preferences.setNotificationsPermissionShowed(true)
    }

    override fun startPickUpTimeSelection() {
        val bundle = Bundle()
        // Tags the picker with the front page screen class.
        bundle.putString("page_type", AnalyticsHelper.ScreenClass.FrontPage.value)
        showPickUpTimeSelection(
            bundle,
            object : PickUpTimeSelectionBSF.PickUpTimeSelectionListener {
                override fun onDateSaved() {
                    // After a date is saved the pickup time refreshes, and a visible timing banner
                    // is hidden.
                    viewModel.updatePickUpTime()
                    if (viewModel.isTimingBannerVisible()) viewModel.setTimingBannerVisibility(false)
                }

                override fun onDismissed() {
                    super.onDismissed()
                }

                override fun onStoreClick() {
                    // Setting the flag makes onResume reopen the picker once the user returns from
                    // fulfilment.
                    shouldOpenPickUpTimeSelection = true
                    showFulfilment()
                }
            })
    }

    override fun onShowContentList(item: ProductGroup) {
        val contentList = ProductListFragment()
        val b = Bundle()
        val searchModel = item.searchModel
        // searchModel is the group's own instance, so removing the in-stock store filter also
        // changes the model the group keeps.
        searchModel?.removeInStockStoreFilter()
        b.putParcelable("algolia_search_model", searchModel)
        b.putString("title", item.title)
        b.putString("slider_id", item.sliderId)
        b.putBoolean("isPlpFromAdheseSlider", item.type == ComponentType.ADHESE_SLIDER)
        // Keeps the pinned ids that are also view model override ids, in pinnedContent order. For
        // example, pinned a, b, c with Algolia ids b and x passes the list [b].
        b.putSerializable("AlgoliaOverrideIds", arrayListOf<String>().apply {
            addAll(item.pinnedContent.filter { viewModel.algoliaOverrideIds.contains(it) })
        })
        b.putSerializable("adheseOverrideIds", arrayListOf<String>().apply {
            addAll(item.pinnedContent.filter { viewModel.adheseOverrideIds.contains(it) })
        })
        // Adhese content is passed on only for the two slider types that show Adhese products.
        if (item.type == ComponentType.SLIDER_WITH_ADHESE_PINNED_PRODUCT || item.type == ComponentType.ADHESE_SLIDER) {
            b.putSerializable(
                "genericAdheseContent",
                viewModel.genericAdheseContentList
            )
        }
        viewModel.prepareAdheseProductDataContent(item)
        contentList.arguments = b
        navigate(contentList)
    }

    fun showNotificationPermissionBSF() {
        // A fresh Timer is made on each call, so every call schedules its own prompt.
        val timer = Timer()
        // The prompt waits 1000 ms after the consent banner closes; the timer cancels itself after
        // its single run. The sheet is shown on the main thread, while the fragment has its activity.
        timer.schedule(object : TimerTask() {
            override fun run() {
                activity?.runOnUiThread { askNotificationsPermissions() }
                timer.cancel()
            }
        }, 1000)
    }
}
