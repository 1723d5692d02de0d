/*
 * Base class for the app's screens: it drives the host activity's shared chrome and turns user
 * actions into navigation to other screens. Each screen reaches its host through context, which is
 * set in onViewCreated. onStart resets the chrome through setUpActivityUI and registers with
 * EventBus; onStop reverts the title and unregisters, so basket-amount events arrive only while
 * the screen is started. Product, content and CMS link clicks become argument bundles keyed by the
 * companion constants and are pushed with navigate. Subclasses fill in hooks such as setListeners,
 * setState, clearRcvAdapters and the product change callbacks, and setState runs in onDestroyView
 * unless the state is already saved or back was pressed.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.AlgoliaSearchModel
import dk.telvetro.bilkatogo.model.ComponentType
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.ProductGroup
import dk.telvetro.bilkatogo.model.ZipcodeInfo
import dk.telvetro.bilkatogo.ui.PageDestroyedEvent
import dk.telvetro.bilkatogo.ui.ProductAmountChangeFailEvent
import dk.telvetro.bilkatogo.ui.ProductAmountChangedEvent
import dk.telvetro.bilkatogo.ui.ZipcodePageEvents
import dk.telvetro.bilkatogo.ui.activity.BaseActivity
import dk.telvetro.bilkatogo.ui.listener.NotAvailableProductsPageListener
import dk.telvetro.bilkatogo.ui.listener.ProductListener
import dk.telvetro.bilkatogo.util.CMSLink
import dk.telvetro.bilkatogo.util.convertSegmentsToCategoryName
import dk.telvetro.bilkatogo.util.isPackageInstalled
import dk.telvetro.bilkatogo.util.parseLinkToCategoryArgs
import dk.telvetro.bilkatogo.util.parsePathToCategoryArgs
import dk.telvetro.bilkatogo.util.getPickUpStoreId
import dk.telvetro.bilkatogo.util.updateBottomNavigationBasketPrice
import java.io.Serializable
import java.net.URLEncoder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Also serves as the ProductListener for product views, so any subclass can hand itself to
 * adapters and get the shared click routing in onProductEvent.
 */
open class BaseFragment : Fragment(), ProductListener {

    /**
     * Read in onDestroyView to decide whether setState runs. onBackButtonPressed clears it, so
     * leaving by the back button skips saving.
     */
    var saveState = true
    /**
     * Subclasses keep their inflated binding here. onDestroyView nulls it after
     * super.onDestroyView, so it must not be touched once the view is gone.
     */
    protected var _binding: ViewBinding? = null
    /**
     * Replaced with the real host activity in onViewCreated. Every helper below that goes through
     * context reaches the host only after that point.
     */
    protected var context: BaseActivity = BaseActivity()

    companion object {
        // Bundle keys shared between screens. The sender and the receiving fragment must use the
        // same constant for an argument to be found.
        const val CMS_URL_EXTENSION = "CmsUrlExtension"
        const val AGE_TO_VERIFY = "ageToVerify"
        const val ALGOLIA_SEARCH_MODEL = "algolia_search_model"

        const val BILKA_PLUS_LINK_OPENED = "bilka_plus_link_opened"
        const val SEARCH_HINT = "search_hint"
        const val INPUT_TEXT = "input_text"
        const val LIST_NAME = "list_name"
        const val SEARCH_QUERY = "search_query"
        const val WEB_URL = "web_url"
        const val SLIDER_ID = "slider_id"
        const val CATEGORY_SEARCH_RESULTS = "category_search_results"
        const val SEARCH_CATEGORY_INIT = "search_category_init"
        const val RCV_STATE = "rcv_state"
        const val PROPERTIES = "algolia_properties"
        const val CATEGORY = "category"
        const val CATEGORY_NAME = "category_name"
        const val CATEGORY_LEVEL = "category_level"
        const val CATEGORY_LEVEL_NAMES = "category_level_names"
        const val CATEGORY_FACET_FILTER = "facet_filter"
        const val VISIBLE_ITEM_POSITION = "visible_item_position"
        const val ITEM_INDEX = "item_index"
        const val PAGE_ITEMS = "page_items"
        const val SELECTED_ORDER_FILTER = "selected_order_filter"
        const val PRODUCT_ID = "product_id"
        const val TOP_PRODUCT_FILTERS = "top_product_filters"
        const val ORDER_ID = "order_id"
        const val ORDER_DATE = "order_date"
        const val TOTAL_ORDERS = "total_orders"
        const val ORDER_PRODUCTS_ID_LIST = "order_products_id_list"
        const val TRACKING_ID = "coe_tracking_id"
        const val PAGE_TITLE = "page_title"
        const val CONFIRMATION = "confirmation"
        const val PREVIOUS_SCREEN = "previousScreen"


        // Path markers matched with contains in handleGenericComponentClick. The trailing slash
        // means a path must hold the marker followed by a further part, so a bare "produkt"
        // without the slash does not match.
        const val OFFERS_SEGMENT = "offers/"
        const val LEAFLET_SEGMENT = "leaflet/"
        const val PDP_SEGMENT = "produkt/"
        const val INSPIRATION_SEGMENT = "inspiration/"
        const val CATEGORY_SEGMENT = "kategori/"
        const val IS_CATEGORY_INDEX_SELECTED = "isCategoryIndexSelected"
        const val SHOW_DEFAULT_SELECTION = "showDefaultSelection"
        const val INCLUDE_CATEGORY_SORTING = "includeCategorySorting"

        const val MESSAGE = "errorMessage"
        const val INFO_ZIPCODE = "InfoZipcode"
        const val SOURCE_TYPE = "sourceType"
        const val INDEX = "searchIndex"
        const val INFO_OBJECT = "info_object"
        const val IMG_GUIDS = "img_guids"
        const val DOCUMENT_URL = "documentUrl"
        const val ALGOLIA_OVERRIDE_IDS = "AlgoliaOverrideIds"
        const val ADHESE_OVERRIDE_IDS = "adheseOverrideIds"
        const val ADHESE_GENERIC_CONTENT = "genericAdheseContent"
        // Query fragments that each start with '&', because openAgeVerification appends them after
        // a URL that already has a query string.
        const val AGE_PARAM = "&age="
        const val AGE_VERIFICATION_PARAM = "&ageVerification=true"
        const val REDIRECT_URL = "&redirectUrl="

        const val TITLE = "title"
        const val LEAFLET = "leaflet"
        const val MULTIPROMO = "multipromo"
        const val ADDRESS = "Address"
        const val ADDRESS_ID = "addressID"
        const val OFFERS = "offers"
        const val ORGANISATIONS = "organisations"
        const val CATEGORY_OFFER_FILTER = "CategorizedOffers"
        const val PLP_TYPE = "plpType"
        const val IS_PLP_FROM_ADHESE_SLIDER = "isPlpFromAdheseSlider"
        const val PAYMENT_OPTIONS = "paymentOptions"
        const val REVIEW_URL = "https://forms.office.com/Pages/ResponsePage.aspx?id=YOUR_FORM_ID"
        const val PICKUP_URL = "https://www.shop.example/afhentning"

        // Lives in the companion, so it is shared by every screen instance rather than held per
        // fragment. showPickUpTimeSelection resets it to false once the sheet is shown.
        var shouldOpenPickUpTimeSelection: Boolean = false
    }

    /**
     * The cast throws ClassCastException if the host activity is not a BaseActivity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context = activity as BaseActivity
    }

    /**
     * Runs on every onStart and puts the shared top bar back to a known default. That default is a
     * back arrow on the left, no right icon, both top buttons hidden, a no-op right click, a left
     * click that goes back, hidden progress and header and bottom navigation shown. setListeners
     * is called last, so a subclass can wire its own listeners after the reset.
     */
    open fun setUpActivityUI() {
        setNavBarLeftButtonDrawable(
            R.drawable.outline_keyboard_arrow_left_24,
            R.color.colorPrimaryBlack
        )
        setNavBarRightButtonDrawable(null, null)
        context.updateParentViewBackgroundColor()
        context.leftTopButtonVisibility(View.GONE)
        context.rightTopButtonVisibility(View.GONE)
        context.rightButtonClickListener {  }
        context.leftButtonClickListener { onBackButtonPressed() }
        setProgressVisible(false)
        fullScreenFragment(false)
        setListeners()
    }

    open fun setListeners() {}

    /**
     * Called from onStop so the next screen does not inherit this one's title.
     */
    open fun revertMainUIChanges() {
        setPageTitle("")
    }

    open fun setState() {}

    private fun getCurrentNavTab(): Int = context.getCurrentNavTab()

    protected fun navigate(fragment: Fragment) = context.navigate(fragment)

    protected fun dropAndNavigate(nextFragment: Fragment) =
        context.dropAndNavigate(nextFragment)

    /**
     * The search model is changed in place by apply, so the in-stock-store filter is also removed
     * from the model held by item, not only from the one passed on. pinnedContent is cast to
     * Serializable, and the cast throws if the value is neither null nor serializable.
     */
    open fun onShowContentList(item: ProductGroup) {
        val fragment = ProductListFragment()
        // The generic-content flag is true only for sliders of type ADHESE_SLIDER.
        val isAdheseGenericContent = item.type == ComponentType.ADHESE_SLIDER
        val bundle = Bundle().apply {
            val searchModel = item.searchModel?.apply { removeInStockStoreFilter() }
            putParcelable(ALGOLIA_SEARCH_MODEL, searchModel)
            putString(TITLE, item.title)
            putString(SLIDER_ID, item.sliderId)
            putSerializable(ALGOLIA_OVERRIDE_IDS, item.pinnedContent as Serializable?)
            putBoolean(ADHESE_GENERIC_CONTENT, isAdheseGenericContent)
        }
        fragment.arguments = bundle
        navigate(fragment)
    }

    fun onOpenAgeFragment(ageFragment: BaseBSF) {
        ageFragment.show(context.supportFragmentManager, ageFragment.tag)
    }

    fun onOpenEditTextFragment(editTextFragment: EditTextBSF) {
        editTextFragment.show(context.supportFragmentManager, editTextFragment.tag)
    }

    /**
     * The sheet is shown on this fragment's child fragment manager, so it is tied to this
     * fragment's lifecycle. The age, edit-text and confirmation sheets instead go on the
     * activity's manager.
     */
    fun openNotAvailableProductsFragment(listener: NotAvailableProductsPageListener) {
        val notAvailableProductsFragment = NotAvailableProductsBSF().apply {
            setPageListener(listener)
        }
        notAvailableProductsFragment.show(childFragmentManager, notAvailableProductsFragment.tag)
    }

    private fun openZipcodeBottomSheet(listener: ZipcodeBSF.ZipcodeListener) {
        val zipcodeBottomSheet = ZipcodeBSF().apply {
            setZipcodeListener(listener)
        }
        zipcodeBottomSheet.show(childFragmentManager, zipcodeBottomSheet.tag)
    }

    fun openProductBlockInfoConfirmationFragment(confirmationBSF: ConfirmationBSF) {
        confirmationBSF.show(context.supportFragmentManager, confirmationBSF.tag)
    }

    /**
     * Routes product actions to a destination screen. arg must have the type each branch casts to;
     * a hard cast to the wrong type throws. Events with no branch are ignored.
     */
    override fun onProductEvent(event: Product.ProductEvents, arg: Any?) {
        when (event) {
            Product.ProductEvents.OnProductClick -> {
                val product = arg as Product
                // A product with null or empty infos is opened by id only; otherwise the whole
                // product object is passed to the detail screen.
                val fragment =
                    if (product.infos.isNullOrEmpty()) ProductDetailFragment.newInstance(product.id)
                    else ProductDetailFragment.newInstance(product)
                navigate(fragment)
            }

            Product.ProductEvents.OnSeeSimilar -> {
                // arg is expected as at least three strings: product type, a value formatted into
                // the title, and the id of the source product. For example ["Milk", "Brand",
                // "123"] gives the filters productType:"Milk" and inStockStore for the pickup
                // store, excludes objectID "123", and builds the title from similar_to with
                // "Brand". Fewer than three entries throws an index error.
                val ids = arg as Array<String>
                val productType = ids[0]
                val storeType = getPickUpStoreId()
                val objectId = arrayOf(ids[1])
                val productId = ids[2]

                val fragment = ProductListFragment()
                val bundle = Bundle().apply {
                    val model = AlgoliaSearchModel().apply {
                        addFilter("productType:\"$productType\"")
                        addFilter("inStockStore: $storeType")
                        objectIDs = "NOT objectID:\"$productId\""
                    }
                    putParcelable(ALGOLIA_SEARCH_MODEL, model)
                    putString(TITLE, context.resources.getString(R.string.similar_to, *objectId))
                    putString(PLP_TYPE, "similarProducts")
                    putString(PRODUCT_ID, productId)
                }
                fragment.arguments = bundle
                navigate(fragment)
            }

            Product.ProductEvents.OnOfferClick -> {
                // offer[0] is used as a complete filter expression without changes, and offer[1]
                // becomes the list title. The array must hold at least two entries.
                val offer = arg as Array<String>
                val offerId = offer[0]
                val offerTitle = offer[1]

                val fragment = ProductListFragment()
                val bundle = Bundle().apply {
                    val model = AlgoliaSearchModel().apply {
                        addFilter(offerId)
                    }
                    putParcelable(ALGOLIA_SEARCH_MODEL, model)
                    putString(TITLE, offerTitle)
                    putBoolean(MULTIPROMO, true)
                }
                fragment.arguments = bundle
                navigate(fragment)
            }

            Product.ProductEvents.OnEnergyDataSheetClick -> {
                // The safe cast turns a non-string arg into null, and the null check then skips
                // it. A value is opened only if it contains "http" somewhere; the external click
                // is logged before the web view opens.
                val energyLabelUrl = arg as? String
                if (!energyLabelUrl.isNullOrEmpty() && energyLabelUrl.contains("http")) {
                    AnalyticsHelper.logExternalClickEvent(energyLabelUrl)
                    val fragment = GeneralWebViewFragment()
                    val bundle = Bundle().apply { putString(DOCUMENT_URL, energyLabelUrl) }
                    fragment.arguments = bundle
                    navigate(fragment)
                }
            }

            Product.ProductEvents.OnEnergyLabelClick -> {
                val energyLabelGuid = arg as? String
                if (!energyLabelGuid.isNullOrEmpty()) {
                    val fragment = ProductImagesFragment()
                    val bundle = Bundle().apply {
                        // The single guid is wrapped in an ArrayList so it can be stored as a
                        // Serializable list of image guids.
                        putSerializable(IMG_GUIDS, arrayListOf(energyLabelGuid))
                    }
                    fragment.arguments = bundle
                    navigate(fragment)
                }
            }

            else -> {}
        }
    }

    protected fun fullScreenFragment(headerGone: Boolean, bottomNavGone: Boolean = false) {
        context.fullScreenFragment(headerGone, bottomNavGone)
    }

    protected fun setPageTitle(title: String) {
        context.setPageTitle(title)
    }

    protected fun setNavBarRightButtonDrawable(source: Int?, tintColor: Int?) {
        context.setRightTopButtonDrawable(source, tintColor)
    }

    protected fun setNavBarLeftButtonDrawable(source: Int, tintColor: Int) {
        context.setLeftTopButtonDrawable(source, tintColor)
    }

    open fun onProductChangeSuccess(product: Product, originalAmount: Long) {}
    override fun onProductChange(product: Product, originalAmount: Long, viewId: String?) {}
    open fun onProductChangeFail(id: String, amount: Long) {}

    /**
     * Called by EventBus only while this screen is registered, between onStart and onStop. It runs
     * the subclass hook first and then refreshes the basket price in the bottom navigation.
     */
    @Subscribe
    open fun onProductAmountChanged(event: ProductAmountChangedEvent) {
        onProductChangeSuccess(event.product, event.amount)
        updateBottomNavigationBasketPrice()
    }

    @Subscribe
    fun onProductAmountChangeFail(event: ProductAmountChangeFailEvent) {
        onProductChangeFail(event.id, event.amount)
        updateBottomNavigationBasketPrice()
    }

    /**
     * Registration happens after setUpActivityUI, and onStop unregisters, so each start and stop
     * pair keeps exactly one registration.
     */
    override fun onStart() {
        super.onStart()
        setUpActivityUI()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        revertMainUIChanges()
        EventBus.getDefault().unregister(this)
    }

    /**
     * True when the customer has no delivery address or its temporary zipcode is null or empty.
     */
    private fun shouldAskZipcode(): Boolean {
        val deliveryAddress = B2GApplication.instance.customer.deliveryAddress
        val temporaryZipCode = deliveryAddress?.temporaryZipcode
        return temporaryZipCode.isNullOrEmpty()
    }

    /**
     * navigation defaults to a plain push, and callers can pass another strategy such as
     * dropAndNavigate. If no zipcode is known, a zipcode sheet is shown first, and the fulfilment
     * screen opens only on OnZipcodeExists, with the returned ZipcodeInfo as its argument. Every
     * other zipcode event leaves the user where they are.
     */
    fun showFulfilment(
        navigation: (Fragment) -> Unit = this::navigate,
        arguments: Bundle? = null,
    ) {
        val fragment = FulfilmentFragment()
        if (arguments != null) {
            fragment.arguments = arguments
        }

        if (shouldAskZipcode()) {
            openZipcodeBottomSheet(object : ZipcodeBSF.ZipcodeListener {
                override fun onZipcodeEvent(event: ZipcodePageEvents, arg: Any?) {
                    when (event) {
                        ZipcodePageEvents.OnZipcodeExists -> {
                            val bundle = Bundle().apply {
                                putParcelable(INFO_ZIPCODE, arg as ZipcodeInfo)
                            }

                            fragment.arguments = bundle
                            navigation(fragment)
                        }

                        else -> {}
                    }
                }
            })
        } else {
            navigation(fragment)
        }
    }

    /**
     * PageDestroyedEvent is posted first so subscribers hear of it while this view still exists.
     * setState is skipped when the fragment state is already saved or saveState was cleared by the
     * back button. Adapters are cleared before super.onDestroyView, and the binding is nulled
     * last.
     */
    override fun onDestroyView() {
        EventBus.getDefault().post(PageDestroyedEvent())
        if (!isStateSaved && saveState) {
            setState()
        }
        clearRcvAdapters()
        super.onDestroyView()
        _binding = null
    }

    open fun clearRcvAdapters() {}

    fun setProgressVisible(visible: Boolean, hideContent: Boolean = false) {
        context.setProgressVisible(visible, hideContent)
    }

    fun clearBottomNavigationBackStack(navigationId: Int = -1, clearAll: Boolean = false) {
        context.clearBackStack(navigationId, clearAll)
    }

    fun setTopHeaderElevation(elevation: Float) {
        context.setTopHeaderElevation(elevation)
    }

    /**
     * Clears saveState before going back, so the onDestroyView that follows does not call
     * setState.
     */
    fun onBackButtonPressed() {
        saveState = false
        context.goBack()
    }

    fun setUpProfileTab(isBusiness: Boolean = false) {
        context.setUpProfileTab(isBusiness)
    }

    protected open fun startPickUpTimeSelection() {}

    /**
     * color is a color resource id, resolved through ContextCompat before it is applied to the
     * window.
     */
    fun setStatusBarColor(color: Int) {
        context.window.statusBarColor = ContextCompat.getColor(context, color)
    }

    fun openAgeVerification(ageToVerify: String) {
        // Nothing is opened without a profile e-mail
        val email = B2GApplication.instance.customer.profile?.email ?: return
        // Only the e-mail is URL-encoded. ageToVerify is appended exactly as given, so callers
        // must pass a value that is already safe to place in a query string.
        val userEmail = URLEncoder.encode(email, "utf-8").orEmpty()
        val url =
            "https://validate.shop.example/apps?clientId=YOUR_CLIENT_ID&tenantId=2&clientFlow=gigya&nonce=none&clientTraceId=test&emailOrPhone=" +
                    userEmail +
                    AGE_VERIFICATION_PARAM +
                    AGE_PARAM +
                    ageToVerify +
                    REDIRECT_URL + "app-shopapp://ageverification"

        // A Custom Tabs provider is preferred. When none is found, the URL goes to a plain
        // ACTION_VIEW intent instead.
        val customTabsPackageName = getBrowserPackageName()
        if (customTabsPackageName == null) {
            openBrowser(url)
        } else {
            openCustomTabs(customTabsPackageName, url)
        }
    }

    /**
     * The service binding is asynchronous, so the connection callbacks fill customTabsClient and
     * customTabsSession later. ageVerificationReturn is set only on this path and not by
     * openBrowser.
     */
    private fun openCustomTabs(packageName: String, url: String) {
        var customTabsClient: CustomTabsClient? = null
        var customTabsSession: CustomTabsSession? = null
        val customTabsServiceConnection = object : CustomTabsServiceConnection() {
            override fun onServiceDisconnected(name: ComponentName?) {
                customTabsClient = null
                customTabsSession = null
            }

            override fun onCustomTabsServiceConnected(
                name: ComponentName,
                client: CustomTabsClient,
            ) {
                customTabsClient = client
                customTabsClient?.warmup(0L)
                customTabsSession = customTabsClient?.newSession(CustomTabsCallback())
            }
        }

        if (customTabsClient == null) {
            CustomTabsClient.bindCustomTabsService(context, packageName, customTabsServiceConnection)
        }

        val builder = CustomTabsIntent.Builder(customTabsSession)
            .setInstantAppsEnabled(true)
        val drawable =
            AppCompatResources.getDrawable(context, R.drawable.icon_black_back_button)
        if (drawable != null) {
            builder.setCloseButtonIcon(drawable.toBitmap())
        }

        val customTabsIntent = builder.build()
        // Setting flags replaces every existing flag on the intent with FLAG_ACTIVITY_CLEAR_TOP.
        // setPackage then keeps the launch inside the chosen provider.
        customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        customTabsIntent.intent.setPackage(packageName)
        customTabsIntent.launchUrl(context, Uri.parse(url))
        B2GApplication.instance.ageVerificationReturn = true
    }

    private fun openBrowser(url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.data = Uri.parse(url)
        // If no activity can handle the view intent, nothing is started and the call returns
        // without any feedback.
        if (browserIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(browserIntent)
        }
    }

    /**
     * Asks the Custom Tabs library for a provider package. If it returns null, the method falls
     * back to one fixed package name, but only if that package is installed; otherwise it returns
     * null.
     */
    private fun getBrowserPackageName(): String? {
        var packageName: String? = CustomTabsClient.getPackageName(context, null)

        if (packageName == null)
            packageName = if (isPackageInstalled("com.android.chrome"))
                "com.android.chrome"
            else null

        return packageName
    }

    /**
     * A null url is treated as empty. A link counts as internal when it has no host or when its
     * host contains the shop's own domain; any other link counts as external. The branches are
     * tried in order and the path is matched with contains, so a path holding several markers goes
     * to the first branch that matches.
     */
    protected fun handleGenericComponentClick(url: String?) {
        val cmsUrlExtension = url.orEmpty()
        val uri = Uri.parse(cmsUrlExtension)
        val urlExtension = convertSegmentsToCategoryName(uri?.path.orEmpty())
        val linkType =
            if (uri.host.isNullOrBlank()) CMSLink.INTERNAL
            else if (uri.host?.contains("www.shop.example") == true) CMSLink.INTERNAL
            else CMSLink.EXTERNAL

        if (linkType == CMSLink.INTERNAL && uri.path?.contains(CATEGORY_SEGMENT) == true) {
            // For example, remaining text "a//b/" splits and filters to [a, b]. If
            // parseLinkToCategoryArgs returns null, nothing happens.
            val segments =
                ArrayList(urlExtension.substringAfter(CATEGORY_SEGMENT).split("/").filter { it.isNotEmpty() })
            val bundle = parseLinkToCategoryArgs(segments)
            bundle?.let {
                goToCategory(it)
            }

        } else if (linkType == CMSLink.INTERNAL && uri.path?.contains(OFFERS_SEGMENT) == true) {
            val segments = ArrayList(urlExtension.split("/").filter { it.isNotEmpty() })
            val bundle = parsePathToCategoryArgs(segments)
            bundle?.let {
                goToCategory(it)
            }
        } else if (uri.path?.contains(LEAFLET_SEGMENT) == true) {
            val segments = ArrayList(urlExtension.split("/").filter { it.isNotEmpty() })
            val bundle = parsePathToCategoryArgs(segments)
            bundle?.let {
                goToCategory(it)
            }
        } else if (linkType == CMSLink.INTERNAL && uri.path?.contains(INSPIRATION_SEGMENT) == true) {
            val fragment = InspirationContentFragment()
            val bundle = Bundle().apply {
                // The raw uri path is passed on, not the converted urlExtension.
                putString(CMS_URL_EXTENSION, uri.path)
            }
            fragment.arguments = bundle
            navigate(fragment)
        } else if (linkType == CMSLink.INTERNAL && uri.path?.contains(PDP_SEGMENT) == true) {
            val segments =
                ArrayList(urlExtension.substringAfter(PDP_SEGMENT).split("/").filter { it.isNotEmpty() })
            // A path that ends at the product segment has no product id, so the link is ignored.
            val productId = segments.lastOrNull() ?: return
            navigate(ProductDetailFragment.newInstance(productId))
        } else {
            // Links with no host that matched no marker are dropped here. Internal links with the
            // shop host that matched no marker still reach this point and open in the web view.
            if (uri.host.isNullOrEmpty()) return
            AnalyticsHelper.logExternalClickEvent(uri.toString())
            val fragment = GeneralWebViewFragment()
            val bundle = Bundle().apply {
                putString(WEB_URL, uri.toString())
            }
            fragment.arguments = bundle
            navigate(fragment)
        }
    }

    /**
     * The bundle is expected to hold category arguments, such as those built by the parse helpers
     * in handleGenericComponentClick.
     */
    protected fun goToCategory(bundle: Bundle) {
        val fragment = CategoryFragment().apply {
            arguments = bundle
        }
        navigate(fragment)
    }

    protected fun showPickUpTimeSelection(
        bundle: Bundle,
        pickUpTimeSelectionListener: PickUpTimeSelectionBSF.PickUpTimeSelectionListener,
    ) {
        // The sheet goes on the child fragment manager, and the shared flag in the companion is
        // cleared right after show is called, so a later start does not open the sheet a second
        // time.
        PickUpTimeSelectionBSF().apply {
            arguments = bundle
            setDateSavedListener(pickUpTimeSelectionListener)
        }.also {
            it.show(childFragmentManager, it.tag)
            shouldOpenPickUpTimeSelection = false
        }
    }

}
