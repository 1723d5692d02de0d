/*
 * Shared base of the page view models. It holds the backend provider, the page listener and a
 * general listener whose events land in generalPageEventLiveData, and it runs network work in
 * viewModelScope so the work is cancelled with the model. Subclasses set the Algolia query and
 * override the open hooks to receive results. Cart, favourite and delivery date results are
 * written into B2GApplication.instance.customer. Adhese content is looked up by type in
 * genericAdheseContentList, and its tracking flags keep each view report to one until
 * resetAdheseContentViewTracking clears them.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import android.view.View

import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.analytics.FirebaseEvents
import dk.telvetro.bilkatogo.api.algolia.AlgoliaAPIProvider
import dk.telvetro.bilkatogo.api.backend.BackendAPIProvider
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.Address
import dk.telvetro.bilkatogo.model.AdheseAPIRequestModel
import dk.telvetro.bilkatogo.model.AdheseBannerItem
import dk.telvetro.bilkatogo.model.AdhesePinnedProductsItem
import dk.telvetro.bilkatogo.model.AdheseSliderItem
import dk.telvetro.bilkatogo.model.AlgoliaProduct
import dk.telvetro.bilkatogo.model.AlgoliaSearchModel
import dk.telvetro.bilkatogo.model.AlgoliaSearchResultModel
import dk.telvetro.bilkatogo.model.Cart
import dk.telvetro.bilkatogo.model.CartEvents
import dk.telvetro.bilkatogo.model.Category
import dk.telvetro.bilkatogo.model.ComponentType
import dk.telvetro.bilkatogo.model.CreateUpdateUserResponse
import dk.telvetro.bilkatogo.model.DeliveryDate
import dk.telvetro.bilkatogo.model.GenericAdheseContent
import dk.telvetro.bilkatogo.model.IposenFavouritesGroupedResponse
import dk.telvetro.bilkatogo.model.PageItem
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.ProductGroup
import dk.telvetro.bilkatogo.model.ProductProperty
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.model.TimeSlotStatus
import dk.telvetro.bilkatogo.model.uimodel.cms.Banner
import dk.telvetro.bilkatogo.model.uimodel.cms.ContentCardSlider
import dk.telvetro.bilkatogo.model.uimodel.cms.HighlightedContent
import dk.telvetro.bilkatogo.ui.ProductFavChangeEvent
import dk.telvetro.bilkatogo.ui.ProductFavChangeEventFail
import dk.telvetro.bilkatogo.ui.listener.GeneralPageListener
import dk.telvetro.bilkatogo.ui.listener.ListenerInterface
import dk.telvetro.bilkatogo.util.getBasketPriceString
import dk.telvetro.bilkatogo.util.getCategoryOrderByName
import dk.telvetro.bilkatogo.util.getOrDefaultCompat
import dk.telvetro.bilkatogo.util.onNetworkResponse
import dk.telvetro.bilkatogo.util.parseAdheseContentToBanner
import dk.telvetro.bilkatogo.util.parseAdheseContentToSlider
import dk.telvetro.bilkatogo.util.runAdheseViewTrackingEvent

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * The base of the fragments' view models: the backend provider, the page's own listener and the
 * general listener for product and page events, the Algolia query of the page with its results,
 * and the Adhese content (banner, slider, pinned products) with its tracking.
 */
open class BaseViewModel : AndroidViewModel(B2GApplication.instance) {

    /**
     * Every backend call of the subclasses goes through this provider.
     */
    val serviceProvider = BackendAPIProvider.getInstance()

    // Set by each subclass to its page listener; the adapters hand it to their holders.
    lateinit var customPageEventListener: ListenerInterface

    // Product and page events that every page handles alike; the fragment observes them.
    val generalPageEventLiveData = SingleLiveData<Pair<Any?, Any?>>()

    /**
     * Open, so a page can replace it. The default forwards events to generalPageEventLiveData and
     * turns an amount change into a backend line update.
     */
    open var generalPageEventListener: GeneralPageListener =
        object : GeneralPageListener {
            override fun onEvent(event: Any?, arg: Any?) {
                generalPageEventLiveData.value = Pair(event, arg)
            }

            override fun onProductChange(product: Product, originalAmount: Long, viewId: String?) {
                // fullCart stays at its default of 0 here.
                changeLineCount(product, originalAmount, viewId = viewId)
            }

            // Product events share the LiveData with page events; observers tell them apart by the
            // event's type.
            override fun onProductEvent(event: Product.ProductEvents, arg: Any?) {
                generalPageEventLiveData.value = Pair(event, arg)
            }
        }

    // The page's Algolia query; its page and totalPages follow the last result.
    var algoliaSearchModel = AlgoliaSearchModel()

    // The hits of the last result of getProductsFromAlgolia.
    val items = MutableLiveData<ArrayList<AlgoliaProduct>>()

    // True from a products request until its result or error arrives.
    var fetching = false

    // Adhese content of the page, and the ids of the products that Adhese pins on it.
    var genericAdheseContentList = arrayListOf<GenericAdheseContent>()
    var adheseOverrideIds = arrayListOf<String>()

    // Ids of the products that the CMS pins on the page.
    var algoliaOverrideIds = arrayListOf<String>()

    // The pinned products, fetched by getPinnedProducts.
    val pinnedProducts = arrayListOf<AlgoliaProduct>()

    /**
     * Functions can be overriden from the childs.
     */
    open fun initializeViewModel() {}

    /**
     * Called by the fragment when it pauses.
     */
    open fun onPause() {}

    /**
     * This method will be executed after favorite response is received
     */
    open fun onFavoriteResponseReceived() {}

    /**
     * Resolves through the application, so it needs no fragment or activity.
     */
    protected fun getString(@StringRes resId: Int): String = getApplication<B2GApplication>().getString(resId)

    //region Cart
    fun getCart(withoutCache: Int = 0) {
        // On a Cart, the organisation, basket, delivery address and basket variables are all set
        // before OnCartLoaded goes out with the basket price string. Listeners therefore read
        // fresh values. Any other response sends OnCartLoadFail.
        viewModelScope.launch {
            val response = onNetworkResponse(serviceProvider.getCart(withoutCache))
            if (response is Cart) {
                B2GApplication.instance.customer.selectedOrganisation = response.company
                // updateVariables runs only after updateCart and the delivery address have been
                // set.
                B2GApplication.instance.customer.basketManager.updateCart(response)
                B2GApplication.instance.customer.deliveryAddress = response.deliveryAddress
                B2GApplication.instance.customer.basketManager.updateVariables()
                generalPageEventListener.onEvent(CartEvents.OnCartLoaded, getBasketPriceString())
            } else {
                generalPageEventListener.onEvent(CartEvents.OnCartLoadFail, null)
            }
        }
    }

    /**
     * Sends the basket manager's amount of [product] to the backend; [originalAmount] is the
     * amount before the change.
     */
    fun changeLineCount(product: Product, originalAmount: Long, fullCart: Int = 0, viewId: String? = null) {
        viewModelScope.launch {
            // The update runs in viewModelScope, so it is cancelled if the view model is cleared.
            // Note the argument order: viewId comes before originalAmount.
            changeLineCountCoroutine(product, fullCart, viewId, originalAmount)
        }
    }

    /**
     * Also false when there is no cart.
     */
    fun hasAgeRestrictionProducts(): Boolean =
        B2GApplication.instance.customer.basketManager.cart?.ageRestrictionEnabled == true

    /**
     * Updates the user on the backend after the age verification, then tells the page that the
     * verification has finished.
     */
    fun createUpdateUser() {
        // Without a stored jwt nothing is sent and the page gets no event.
        val jwt = B2GApplication.instance.preferences.jwt ?: return
        viewModelScope.launch {
            val response = onNetworkResponse(serviceProvider.createUpdateUser(jwt, true))
            // A response of any other type sends no event.
            if (response is CreateUpdateUserResponse)
                generalPageEventListener.onEvent(CartEvents.OnAgeVerificationFinished, null)
        }
    }
    //endregion

    //region Favourites
    /**
     * Reloads the favourites; the page is told once the answer is in, also when it failed and the
     * stored favourites stay as they were.
     */
    fun getFavoriteProducts() {
        viewModelScope.launch {
            val response = onNetworkResponse(serviceProvider.getFavs())
            if (response is IposenFavouritesGroupedResponse) parseFavoritesGroupedResponse(response)
            onFavoriteResponseReceived()
        }
    }

    fun addFav(product: Product) {
        viewModelScope.launch {
            // product.id is converted with toInt, so a non-numeric id throws
            // NumberFormatException.
            val response = onNetworkResponse(serviceProvider.addFav(product.id.toInt()))
            if (response is IposenFavouritesGroupedResponse) {
                parseFavoritesGroupedResponse(response)
                AnalyticsHelper.logAddToFavorite(product)
                // Posted on the default EventBus, so any subscriber can update its favourite state
                // for that product.
                EventBus.getDefault().post(ProductFavChangeEvent(product.id, true))
                onFavoriteResponseReceived()
            } else {
                // On failure, only this event goes out; the stored favourites and the hook are
                // left untouched.
                EventBus.getDefault().post(ProductFavChangeEventFail(product.id, true))
            }
        }
    }

    fun removeFav(product: Product) {
        viewModelScope.launch {
            // Mirrors addFav with false, and without the analytics log.
            val response = onNetworkResponse(serviceProvider.removeFav(product.id.toInt()))
            if (response is IposenFavouritesGroupedResponse) {
                parseFavoritesGroupedResponse(response)
                EventBus.getDefault().post(ProductFavChangeEvent(product.id, false))
                onFavoriteResponseReceived()
            } else {
                EventBus.getDefault().post(ProductFavChangeEventFail(product.id, false))
            }
        }
    }

    private fun parseFavoritesGroupedResponse(response: IposenFavouritesGroupedResponse) {
        val favMap = HashMap<Category, ArrayList<Int>>()
        response.favorites?.forEach { category ->
            val favs = arrayListOf<Int>()
            // Flattens each category's groups into one id list. For example, groups with pids [1,
            // 2] and [3] give [1, 2, 3].
            category.value.groups.forEach { group -> favs.addAll(group.value.pids) }
            // The key's rank comes from getCategoryOrderByName, and its last two fields are empty
            // strings. A null favorites map leaves an empty result.
            favMap[Category(category.value.categoryName, getCategoryOrderByName(category.value.categoryName), "", "")] = favs
        }
        // Stored sorted by rank ascending, so categories come out in that order.
        B2GApplication.instance.customer.groupedFavorites = favMap.toSortedMap(compareBy { it.rank })
    }
    //endregion

    //region Algolia
    /**
     * Fetches the next page of [algoliaSearchModel]; the result goes to [parseAlgoliaResult].
     */
    fun getProductsFromAlgolia(hitsPerPage: Int = algoliaSearchModel.hitsPerPage) {
        // Set before the launch, so a caller checking it right after this call already sees true.
        // Both callbacks clear it.
        fetching = true
        viewModelScope.launch {
            // The model is passed as it is, so the page requested is whatever algoliaSearchModel
            // holds. hitsPerPage defaults to the model's own value.
            AlgoliaAPIProvider.instance.getProductsFromAlgolia(
                algoliaSearchModel,
                {
                    fetching = false
                    parseAlgoliaResult(it)
                },
                {
                    fetching = false
                    onAlgoliaProductsError()
                },
                hitsPerPage
            )
        }
    }

    /**
     * Keeps the result's page, page count and query id in [algoliaSearchModel], the filter
     * properties of a first page, and the hits in [items].
     */
    open fun parseAlgoliaResult(result: AlgoliaSearchResultModel) {
        // The page, page count and query id are updated on every result.
        algoliaSearchModel.page = result.page
        algoliaSearchModel.totalPages = result.nbPages
        algoliaSearchModel.queryId = result.queryID
        // Filter properties are rebuilt only for page 0, so later pages keep the first page's
        // properties. The facet named by algoliaSearchModel.facet is used, and a missing facet
        // gives an empty list.
        if (result.page == 0) {
            algoliaSearchModel.properties =
                result.facets.getOrDefaultCompat(algoliaSearchModel.facet, null)
                    .getProductsProperties(null, ProductProperty.FILTER)
        }
        // items receives only this result's hits, not a list gathered over pages.
        items.value = result.hits
    }

    open fun onAlgoliaProductsError() {}

    /**
     * Turns facet counts into filter properties; [icons] maps a property to its icon and count.
     * Properties in the page's selection are selected.
     */
    fun Map<String, Int>?.getProductsProperties(
        icons: Map<String, Pair<String, Int>>?,
        type: Int
    ): ArrayList<ProductProperty> =
        this?.map { (name, count) ->
            ProductProperty(
                name,
                icons?.get(name)?.first ?: "",
                count,
                algoliaSearchModel.selectedProperties.contains(name),
                type
            )
        }?.toCollection(ArrayList()) ?: arrayListOf()

    fun getMultipleSliderProductsFromAlgolia(searchModels: ArrayList<AlgoliaSearchModel>) {
        viewModelScope.launch {
            // Results and failures come back through the open hooks below.
            getMultipleSliderProductsCoroutine(searchModels)
        }
    }

    fun getMultipleProductsAndSlidersFromAlgolia(searchModels: ArrayList<AlgoliaSearchModel>) {
        viewModelScope.launch {
            getMultipleProductsAndSlidersFromAlgoliaCoroutine(searchModels)
        }
    }

    /**
     * Results of [getMultipleSliderProductsFromAlgolia], one per search model.
     */
    open fun onAlgoliaProductsResponse(algoliaSearchResultModel: Any, searchModels: ArrayList<AlgoliaSearchModel>) {}

    /**
     * Results of [getMultipleProductsAndSlidersFromAlgolia], one per search model.
     */
    open fun onAlgoliaHybridContentResponse(algoliaSearchResultModel: Any, searchModels: ArrayList<AlgoliaSearchModel>) {}

    open fun onMultipleQueryError() {}

    /**
     * Fetches the products with [ids] into [pinnedProducts], then calls [completionHandler], also
     * when the request fails.
     */
    fun getPinnedProducts(ids: ArrayList<String>, completionHandler: () -> Unit) {
        viewModelScope.launch {
            val searchModel = AlgoliaSearchModel().apply {
                // Builds one ORed filter; for example, ids ["1", "2"] give objectID:"1" OR
                // objectID:"2".
                objectIDs = ids.joinToString(" OR ") { "objectID:\"$it\"" }
                // As many hits per page as ids, so all of them can come back in one page;
                // displayOrder is given the ids.
                hitsPerPage = ids.size
                displayOrder = ids
            }
            AlgoliaAPIProvider.instance.getProductsFromAlgolia(searchModel, {
                // The old pinned products are replaced only when the new result arrives. On error
                // they stay, and the handler still runs.
                pinnedProducts.clear()
                pinnedProducts.addAll(it.hits)
                completionHandler()
            }, {
                completionHandler()
            }, ids.size)
        }
    }
    //endregion

    //region CMS content
    fun setPageListenerForContentSliders(items: ArrayList<PageItem>) {
        // Gives every content card slider's adapter this page's listener. Other item types, and
        // sliders without an adapter, are skipped.
        items.filterIsInstance<ContentCardSlider>().forEach { it.adapter?.setCustomPageListener(customPageEventListener) }
    }

    fun setPageListenerForHighLightContent(items: ArrayList<PageItem>) {
        // Does the same for highlighted content.
        items.filterIsInstance<HighlightedContent>().forEach { it.adapter?.setCustomPageListener(customPageEventListener) }
    }
    //endregion

    //region Adhese
    fun getAdheseContent(requestModel: AdheseAPIRequestModel, completionHandler: (ArrayList<GenericAdheseContent>?) -> Unit) {
        viewModelScope.launch {
            getAdheseContentCoroutine(requestModel, completionHandler)
        }
    }

    /**
     * Each lookup returns the first item of its type in genericAdheseContentList, or null when
     * there is none.
     */
    private fun getAdheseBannerItem() = genericAdheseContentList.firstOrNull { it is AdheseBannerItem } as? AdheseBannerItem

    private fun getAdheseSliderItem() = genericAdheseContentList.firstOrNull { it is AdheseSliderItem } as? AdheseSliderItem

    private fun getAdhesePinnedProductsItem() =
        genericAdheseContentList.firstOrNull { it is AdhesePinnedProductsItem } as? AdhesePinnedProductsItem

    /**
     * Null when there is no Adhese banner; the margins go into the parsed component.
     */
    fun getAdheseBannerComponent(marginTop: Int, marginBottom: Int): Banner? =
        getAdheseBannerItem()?.let { parseAdheseContentToBanner(it, marginTop, marginBottom) }

    fun getAdheseSliderComponent(marginTop: Int, marginBottom: Int): ProductGroup? =
        getAdheseSliderItem()?.let { parseAdheseContentToSlider(it, marginTop, marginBottom) }

    fun startAdheseInjectedEvent(injectUrl: String) {
        viewModelScope.launch {
            // The top-level function of the same name is called by its full name, because a plain
            // call here would resolve to this method.
            dk.telvetro.bilkatogo.ui.viewmodel.startAdheseInjectedEvent(injectUrl)
        }
    }

    /**
     * Sends a click tracking request to clickTrackerUrl in viewModelScope.
     */
    fun startAdheseClickEvent(clickTrackerUrl: String) {
        viewModelScope.launch {
            startAdheseClickEventCoroutine(clickTrackerUrl)
        }
    }

    fun startAdheseBannerInjectEvent() {
        // Does nothing when there is no banner.
        getAdheseBannerItem()?.let { startAdheseInjectedEvent(it.injectTrackingUrl) }
    }

    fun startAdheseSliderInjectEvent() {
        getAdheseSliderItem()?.let { startAdheseInjectedEvent(it.injectTrackingUrl) }
    }

    /**
     * Injects the list opened from an Adhese slider, whose products all come from that slider.
     */
    fun startAdhesePLPInjectionEvent() {
        startAdheseSliderInjectEvent()
    }

    /**
     * Injects the pinned products that stand on the page.
     */
    fun startAdhesePinnedProductsInjectEvent() {
        // Membership in adheseOverrideIds picks the products. One without an inject URL is
        // skipped.
        getAdhesePinnedProductsItem()?.productsData?.forEach { data ->
            if (data.productId in adheseOverrideIds) data.injectTrackingUrl?.let { startAdheseInjectedEvent(it) }
        }
    }

    /**
     * Injects the pinned products that stand in [productGroup].
     */
    fun startAdhesePinnedProductsInjectOnSliderEvent(productGroup: ProductGroup) {
        // Here membership in the group's pinnedContent picks the products instead.
        getAdhesePinnedProductsItem()?.productsData?.forEach { data ->
            if (data.productId in productGroup.pinnedContent) data.injectTrackingUrl?.let { startAdheseInjectedEvent(it) }
        }
    }

    fun prepareAdheseSliderClickEvent() {
        // Does nothing when there is no slider.
        getAdheseSliderItem()?.let { startAdheseClickEvent(it.clickTrackingUrl) }
    }

    /**
     * Sends the click tracking of a pinned product or of a product from an Adhese slider.
     */
    fun onAdheseProductClickEvent(product: Product) {
        // Pinned products use their own click URL, matched by product id. Slider products use the
        // slider's URL for that product id. Other types send nothing.
        when (product.type) {
            ComponentType.ADHESE_PINNED_PRODUCTS ->
                getAdhesePinnedProductsItem()?.productsData?.firstOrNull { it.productId == product.id }
                    ?.let { startAdheseClickEvent(it.clickTrackingUrl) }
            ComponentType.ADHESE_SLIDER, ComponentType.ADHESE_PRODUCT ->
                getAdheseSliderItem()?.let { startAdheseClickEvent(it.getProductClickTrackingUrl(product.id)) }
            else -> {}
        }
    }

    /**
     * A list opened from an Adhese slider reports the views of the slider's products anew.
     */
    fun prepareAdheseProductDataContent(item: ProductGroup) {
        // Clearing itemsViewTrackingFired lets onSliderItemTrackingEvent report each slider
        // product again. Other item types leave it untouched.
        if (item.type == ComponentType.ADHESE_SLIDER) getAdheseSliderItem()?.itemsViewTrackingFired?.clear()
    }

    /**
     * Lets every Adhese view be reported again, e.g. when the page is shown again.
     */
    fun resetAdheseContentViewTracking() {
        // Resets the banner and slider flags and every pinned product's flag; the content itself
        // is kept.
        genericAdheseContentList.forEach {
            when (it) {
                is AdheseBannerItem -> it.isViewTrackingFired = false
                is AdheseSliderItem -> {
                    // Both the slider's own flag and its per-product ids are reset.
                    it.isViewTrackingFired = false
                    it.itemsViewTrackingFired.clear()
                }
                is AdhesePinnedProductsItem -> it.productsData.forEach { data -> data.isViewTrackingFired = false }
            }
        }
    }

    /**
     * Reports the view of a pinned product with [productId] shown in [view], once.
     */
    fun onPinnedProductTrackingEvent(view: View, productId: String) {
        // Returns early when there is no matching pinned product or no view URL, or when the view
        // was already reported.
        val data = getAdhesePinnedProductsItem()?.productsData?.firstOrNull { it.productId == productId } ?: return
        val url = data.viewTrackingUrl ?: return
        if (data.isViewTrackingFired) return
        // The flag is set only when the callback reports true, so a view that did not count is
        // tried again on a later check.
        runAdheseViewTrackingEvent(viewModelScope, view, url) { if (it) data.isViewTrackingFired = true }
    }

    /**
     * Reports the view of a product with [productId] of the Adhese slider shown in [view], once.
     */
    fun onSliderItemTrackingEvent(view: View, productId: String) {
        // Without a slider nothing is reported.
        val slider = getAdheseSliderItem() ?: return
        if (productId in slider.itemsViewTrackingFired) return
        runAdheseViewTrackingEvent(viewModelScope, view, slider.getProductViewTrackingUrl(productId)) {
            // The id is added only on true, and only if it is not already present, so two
            // overlapping checks add it once.
            if (it && productId !in slider.itemsViewTrackingFired) slider.itemsViewTrackingFired.add(productId)
        }
    }

    /**
     * Visits each adapter position that the layout manager reports as visible, with its item and
     * its view.
     */
    private inline fun forEachVisibleItem(
        items: List<PageItem>,
        layoutManager: LinearLayoutManager?,
        action: (PageItem, View) -> Unit
    ) {
        if (layoutManager == null) return
        // For example, first 2 and last 4 visit positions 2, 3 and 4.
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        // A negative first position, such as when nothing is laid out, visits nothing.
        if (first < 0) return
        for (position in first..last) {
            // Positions with no entry in items, or with no laid-out view, are skipped.
            val item = items.getOrNull(position) ?: continue
            val view = layoutManager.findViewByPosition(position) ?: continue
            action(item, view)
        }
    }

    /**
     * Reports the view of the Adhese banner and slider among the visible [items], once each.
     */
    fun checkAdheseContentIsPartiallyVisible(items: List<PageItem>, layoutManager: LinearLayoutManager?) {
        forEachVisibleItem(items, layoutManager) { item, view ->
            if (item is Banner && item.type == ComponentType.ADHESE_BANNER) {
                // takeIf skips a banner that was already reported.
                getAdheseBannerItem()?.takeIf { !it.isViewTrackingFired }?.let { banner ->
                    runAdheseViewTrackingEvent(viewModelScope, view, banner.viewTrackingUrl) { if (it) banner.isViewTrackingFired = true }
                }
            } else if (item is ProductGroup && item.type == ComponentType.ADHESE_SLIDER) {
                // Both visibility checks share the slider's flag, so either one stops a second
                // report.
                trackAdheseSliderView(view)
            }
        }
    }

    /**
     * Reports the view of the Adhese slider among the visible [items], once.
     */
    fun checkSliderItemIsPartiallyVisible(items: List<PageItem>, layoutManager: LinearLayoutManager?) {
        forEachVisibleItem(items, layoutManager) { item, view ->
            if (item is ProductGroup && item.type == ComponentType.ADHESE_SLIDER) trackAdheseSliderView(view)
        }
    }

    /**
     * Reports the slider's view once, through its isViewTrackingFired flag.
     */
    private fun trackAdheseSliderView(view: View) {
        getAdheseSliderItem()?.takeIf { !it.isViewTrackingFired }?.let { slider ->
            runAdheseViewTrackingEvent(viewModelScope, view, slider.viewTrackingUrl) { if (it) slider.isViewTrackingFired = true }
        }
    }

    /**
     * Reports the views of the visible pinned products among [items].
     */
    fun checkPinnedProductsPartiallyVisible(items: List<PageItem>, layoutManager: LinearLayoutManager?) {
        // Each visible pinned product goes through onPinnedProductTrackingEvent, which keeps its
        // own once-only flag.
        forEachVisibleItem(items, layoutManager) { item, view ->
            if (item is Product && item.type == ComponentType.ADHESE_PINNED_PRODUCTS) onPinnedProductTrackingEvent(view, item.id)
        }
    }

    /**
     * Reports the views of the visible products from an Adhese slider among [items].
     */
    fun checkAdheseProductsPartiallyVisible(items: List<PageItem>, layoutManager: LinearLayoutManager?) {
        // Each visible slider product goes through onSliderItemTrackingEvent, which records its id
        // once reported.
        forEachVisibleItem(items, layoutManager) { item, view ->
            if (item is Product && item.type == ComponentType.ADHESE_PRODUCT) onSliderItemTrackingEvent(view, item.id)
        }
    }
    //endregion

    //region Delivery time slots
    /**
     * Saves the chosen delivery [date] and interval. On success the returned delivery date becomes
     * the basket's, so the pick-up rows read it at once; [onSaved] gets whether it was saved.
     */
    fun saveDeliveryDate(date: String, intervalStart: String, intervalEnd: String, onSaved: (Boolean) -> Unit) {
        // Any response other than a DeliveryDate, an error included, reports false and leaves the
        // basket's delivery date unchanged.
        viewModelScope.launch {
            val response = onNetworkResponse(serviceProvider.setDate(date, intervalStart, intervalEnd))
            if (response is DeliveryDate) {
                B2GApplication.instance.customer.basketManager.deliveryDate = response
                onSaved(true)
            } else {
                onSaved(false)
            }
        }
    }

    /**
     * Delivery when the chosen address is a home delivery address (facility 8), otherwise pick-up.
     */
    val deliveryType: FirebaseEvents.DeliveryType
        get() = if (B2GApplication.instance.customer.deliveryAddress?.facility == Address.HD_FACILITY) FirebaseEvents.DeliveryType.Delivery
        else FirebaseEvents.DeliveryType.PickUp

    /**
     * The status of a day or interval from its [availabilityBit]. One without the Available bit is
     * SoldOut when it carries the SoldOut bit and UnSelectable otherwise. An available one is
     * Selected when [selected]; when [selectable] (another slot holds the selection) it is
     * AvailableAndSelectable, otherwise Selectable.
     */
    fun getTimeSlotStatus(
        availabilityBit: Int,
        selectable: Boolean = false,
        selected: Boolean = false
    ): PickUpTimeSelectionViewModel.PickUpDateStatus {
        // availabilityBit is a bit mask, and every bit of TimeSlotStatus.Available must be set.
        // For example, a value of 0 fails this test and, without the SoldOut bits either, gives
        // UnSelectable.
        if ((availabilityBit and TimeSlotStatus.Available.value) != TimeSlotStatus.Available.value) {
            return if ((availabilityBit and TimeSlotStatus.SoldOut.value) == TimeSlotStatus.SoldOut.value)
                PickUpTimeSelectionViewModel.PickUpDateStatus.SoldOut
            else PickUpTimeSelectionViewModel.PickUpDateStatus.UnSelectable
        }
        // selected wins over selectable when both are true.
        return when {
            selected -> PickUpTimeSelectionViewModel.PickUpDateStatus.Selected
            selectable -> PickUpTimeSelectionViewModel.PickUpDateStatus.AvailableAndSelectable
            else -> PickUpTimeSelectionViewModel.PickUpDateStatus.Selectable
        }
    }

    /**
     * What one day or interval of [status] adds to the availability counts: first is 1 when it
     * can be chosen, second is 1 when it is sold out.
     */
    fun getIntervalStatusSize(status: PickUpTimeSelectionViewModel.PickUpDateStatus): Pair<Int, Int> {
        // Summed over slots, these give the counts; for example, Selectable, SoldOut and
        // UnSelectable add up to (1, 1).
        return when (status) {
            PickUpTimeSelectionViewModel.PickUpDateStatus.Selectable,
            PickUpTimeSelectionViewModel.PickUpDateStatus.Selected,
            PickUpTimeSelectionViewModel.PickUpDateStatus.AvailableAndSelectable -> Pair(1, 0)
            PickUpTimeSelectionViewModel.PickUpDateStatus.SoldOut -> Pair(0, 1)
            else -> Pair(0, 0)
        }
    }

    /**
     * The availability value sent with the delivery day and time slot analytics events, from the
     * counts of available and sold-out days or intervals.
     */
    fun getDeliveryAvailabilityText(availableCount: Int, soldOutCount: Int): String {
        // For example, 3 available and 2 sold out give available:3|sold_out:2.
        return "available:$availableCount|sold_out:$soldOutCount"
    }
    //endregion
}
