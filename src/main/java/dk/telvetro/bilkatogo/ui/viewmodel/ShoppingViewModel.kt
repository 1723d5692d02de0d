/*
 * Drives the shop front page as one list of page items shown by a ShoppingPageAdapter: a
 * pick-up/delivery time row at index 0, a delivery-date banner at index 1, and product sliders
 * below them. Loading runs as a chain. getAdheseContent collects Adhese slider content and pinned
 * products. getFrontPage then parses the page layout into ProductGroup items or signals fallback
 * mode. getProductIDsForSliders fills recommendation IDs into the groups' search models, and
 * processSliderSearchModels sends the Algolia queries. onAlgoliaProductsResponse fills each
 * slider, drops sliders that come back too short, and refreshes the adapter. Every step mutates
 * the same shoppingPageItems list and then tells the adapter what changed.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AlgoliaInsights
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.api.algolia.AlgoliaAPIProvider
import dk.telvetro.bilkatogo.api.backend.NetworkResponse
import dk.telvetro.bilkatogo.api.sg_api.SGAPIProvider
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.manager.AlgoliaManager
import dk.telvetro.bilkatogo.manager.MLAIManager
import dk.telvetro.bilkatogo.model.Address
import dk.telvetro.bilkatogo.model.AdheseAPIRequestModel
import dk.telvetro.bilkatogo.model.AdheseComponentType
import dk.telvetro.bilkatogo.model.AdhesePinnedProductsItem
import dk.telvetro.bilkatogo.model.AdheseSliderItem
import dk.telvetro.bilkatogo.model.AlgoliaSearchIDResultModel
import dk.telvetro.bilkatogo.model.AlgoliaSearchModel
import dk.telvetro.bilkatogo.model.AlgoliaSearchResultModel
import dk.telvetro.bilkatogo.model.AvailableDatesResponse
import dk.telvetro.bilkatogo.model.CartEvents
import dk.telvetro.bilkatogo.model.ComponentType
import dk.telvetro.bilkatogo.model.ContentOnEnvironmentItem
import dk.telvetro.bilkatogo.model.DateInterval
import dk.telvetro.bilkatogo.model.DateTime
import dk.telvetro.bilkatogo.model.FrontPageSliderWithAdhese
import dk.telvetro.bilkatogo.model.PageItem
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.ProductGroup
import dk.telvetro.bilkatogo.model.ProductTailItem
import dk.telvetro.bilkatogo.model.ProductTile
import dk.telvetro.bilkatogo.model.SGAPIErrorResponse
import dk.telvetro.bilkatogo.model.SGAPIMostBoughtIDsResponse
import dk.telvetro.bilkatogo.model.SGAPIProductID
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.model.SkeletonCardItem
import dk.telvetro.bilkatogo.model.TimeSlotStatus
import dk.telvetro.bilkatogo.model.TimingBannerList
import dk.telvetro.bilkatogo.model.TimingBannerListItem
import dk.telvetro.bilkatogo.model.TwoLineDefaultItem
import dk.telvetro.bilkatogo.ui.ShoppingPageEvents
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.ShoppingPageListener
import dk.telvetro.bilkatogo.util.DayOfWeek
import dk.telvetro.bilkatogo.util.getHDTimeItemTitle
import dk.telvetro.bilkatogo.util.getBasketPriceString
import dk.telvetro.bilkatogo.util.getDeliveryTimeMessage
import dk.telvetro.bilkatogo.util.getDayOfWeek
import dk.telvetro.bilkatogo.util.hasSelectedInterval
import dk.telvetro.bilkatogo.util.isFeatureEnabled
import dk.telvetro.bilkatogo.util.parseAdheseContentToSlider
import dk.telvetro.bilkatogo.util.createAdheseDataRequestForFrontScreen
import dk.telvetro.bilkatogo.util.getProductIdsFromAdheseProductData
import dk.telvetro.bilkatogo.util.getProductGroupForSlider
import dk.telvetro.bilkatogo.util.onSGAPIResponse
import dk.telvetro.bilkatogo.util.getSGAPIResponseHeader
import dk.telvetro.bilkatogo.util.onNetworkResponse
import dk.telvetro.bilkatogo.util.parseMagnoliaFrontPageResponse
import dk.telvetro.bilkatogo.util.parseMagnoliaOverrideProductsPageResponse
import dk.telvetro.bilkatogo.util.getMLAIRecommendationType
import dk.telvetro.bilkatogo.util.prepareMLAIParams
import dk.telvetro.bilkatogo.util.getPickUpStoreId
import dk.telvetro.bilkatogo.util.getPickUpTimeItemImage
import dk.telvetro.bilkatogo.util.getPickUpTimeItemImageEnd
import dk.telvetro.bilkatogo.util.getPickUpTimeItemImageEndText
import dk.telvetro.bilkatogo.util.getPickUpTimeItemImageEndTint
import dk.telvetro.bilkatogo.util.getPickUpTimeItemImageTint
import dk.telvetro.bilkatogo.util.getPickUpTimeItemTitle
import kotlinx.coroutines.launch
import java.util.zip.DataFormatException

/**
 * The adapters are fields created once in init, so every change to the page is made in place on
 * shoppingPageItems and pushed with notify calls on those same adapters.
 */
class ShoppingViewModel : BaseViewModel() {

    override fun initializeViewModel() {

        // Starts from an empty list, so the pick-up row, the banner and the skeleton sliders are
        // rebuilt by the calls that follow in getPageData.
        shoppingPageItems.clear()

        // The cart is requested only when none is loaded yet. Otherwise the general listener gets
        // OnCartLoaded at once, with the current basket price string.
        if (B2GApplication.instance.customer.basketManager.cart == null) {
            getCart()
        } else {
            generalPageEventListener.onEvent(CartEvents.OnCartLoaded, getBasketPriceString())
        }
        // The shared algoliaSearchModel takes the configured slider limit as its page size.
        // onAlgoliaProductsResponse cuts multi-query sliders to the same sliderLimit.
        algoliaSearchModel.hitsPerPage = B2GApplication.instance.structure.algoliaData.sliderLimit

    }

    /**
     * isStateSaved decides between a full rebuild and a light refresh. With saved state, the
     * existing sliders are kept and only the time row and the date banner are reloaded.
     */
    fun getPageData(isStateSaved: Boolean) {

        // A fresh start clears the list and shows placeholder sliders. These are replaced once
        // onAlgoliaProductsResponse removes groups without a search model.
        if (!isStateSaved) {
            initializeViewModel()
            showSkeletonCardItems()
        } else {
            updatePickUpTime()
            getAvailableDeliveryDates()
        }
    }

    /**
     * Starts the independent loads: time row, delivery dates, total product count, and the Adhese
     * chain that ends in getFrontPage. The date banner is inserted at index 1 only if the list
     * already holds an item when the dates arrive.
     */
    fun getFrontPageData() {
        updatePickUpTime()
        getAvailableDeliveryDates()
        getProductsCountFromAlgolia()
        getAdheseContent()
    }

    /**
     * Shared by every loader and passed to the page adapter in init. Index 0 is kept for the
     * pick-up time row and index 1 for the timing banner, and several methods rely on these
     * positions.
     */
    var shoppingPageItems = arrayListOf<PageItem>()

    /**
     * Carries one-shot events to the screen as an event plus an optional argument, for example the
     * total product count with OnProductsTotalLoaded.
     */
    val shoppingPageEventLiveData = SingleLiveData<Pair<ShoppingPageEvents, Any?>>()
    /**
     * Set to true when the front page response is not a map, parses to nothing, or a multi-query
     * fails. Set to false when parsed groups were added.
     */
    val isFallBackModeLiveData = SingleLiveData<Boolean>()

    var currentAddress = ""


    /**
     * Runs the ID requests in a coroutine tied to this view model, so they stop when it is
     * cleared.
     */
    fun getProductIDsFromSGAPI(isFallbackMode: Boolean) {
        viewModelScope.launch {
            getProductIDsForSliders(isFallbackMode)
        }
    }

    /**
     * Fetches the page layout, then rebuilds the sliders in the list. It reads adheseOverrideIds
     * and genericAdheseContentList, so getAdheseContent must fill those first.
     */
    private fun getFrontPage() {

        viewModelScope.launch {
            val response = SGAPIProvider.instance.getFrontPage()
                .onSGAPIResponse()
            // Keeps only the time row and the date banner. Skeletons and any earlier sliders are
            // dropped before the new groups are added.
            shoppingPageItems.removeAll { it !is TwoLineDefaultItem && it !is TimingBannerList }
            when (response) {
                is HashMap<*, *> -> {
                    @Suppress("UNCHECKED_CAST")
                    val result = parseMagnoliaFrontPageResponse(response as HashMap<String, Any>)
                    // The override IDs come from the same response map as the page items.
                    algoliaOverrideIds = parseMagnoliaOverrideProductsPageResponse(response)

                    // Pinned products go only into the group titled like WEEK_FEATURED. If no such
                    // group exists (index -1), the pinned IDs are not attached anywhere.
                    val index = result.indexOfFirst {
                        it is ProductGroup && it.title == FrontPageSliderWithAdhese.WEEK_FEATURED.title
                    }

                    if (adheseOverrideIds.isNotEmpty() && index > -1) {
                        (result[index] as ProductGroup).apply {
                            pinnedContent = adheseOverrideIds
                            type = ComponentType.SLIDER_WITH_ADHESE_PINNED_PRODUCT
                        }
                    }

                    // The COE slider is placed directly after the group whose title equals the
                    // uppercased leaflet string. If that group is missing, the slider is dropped.
                    // For example, a leaflet group at index 3 puts the slider at index 4.
                    genericAdheseContentList.firstOrNull { it is AdheseSliderItem && it.type == AdheseComponentType.COE }
                        ?.let {
                            val adheseProductGroup = parseAdheseContentToSlider(it as AdheseSliderItem)
                            val kontin = B2GApplication.instance.resources.getString(R.string.leaflet).uppercase()
                            val kontinIndex = result.indexOfFirst {
                                it is ProductGroup && it.title == kontin
                            }
                            if (kontinIndex > -1) {
                                result.add(kontinIndex + 1, adheseProductGroup)
                            }
                        }

                    // An empty parse counts as a failure: nothing is added and fallback mode is
                    // signalled.
                    if (result.isEmpty()) {
                        isFallBackModeLiveData.value = true
                    } else {
                        shoppingPageItems.addAll(result)
                        isFallBackModeLiveData.value = false
                    }
                }
                else -> isFallBackModeLiveData.value = true
            }
        }
    }

    /**
     * Counts the whole catalogue by removing the assortment filter and asking for page 0. The
     * result arrives through parseTotalProductsNumber.
     */
    private fun getProductsCountFromAlgolia() {
        viewModelScope.launch {
            val model = AlgoliaSearchModel().apply {
                removeIsInAssortmentInFilter()
            }
            AlgoliaAPIProvider.instance.getProductsFromAlgolia(model, ::parseTotalProductsNumber, {}, 0)
        }
    }

    /**
     * Only nbHits, the total hit count, is forwarded. The hits themselves are ignored.
     */
    private fun parseTotalProductsNumber(algoliaSearchResultModel: AlgoliaSearchResultModel) {
        shoppingPageEventLiveData.value = Pair(ShoppingPageEvents.OnProductsTotalLoaded, algoliaSearchResultModel.nbHits)
    }

    /**
     * In fallback mode, sliders are built locally from the slider enum. Otherwise the queries come
     * from the groups that getFrontPage added.
     */
    internal fun processSliderSearchModels(fallback: Boolean) {

        if (fallback) {
            createSliderQueries()
            return
        }

        // Groups without a search model, such as skeletons, give no query.
        val searchModels =
            arrayListOf<AlgoliaSearchModel>().apply {
                addAll(shoppingPageItems.filterIsInstance<ProductGroup>().mapNotNull{it.searchModel})
            }

        createSliderQueries(searchModels)
    }

    /**
     * The default is a new empty list on every call. It is filled in place when empty, so the same
     * list then holds the local groups' models.
     */
    private fun createSliderQueries(searchModels: ArrayList<AlgoliaSearchModel> = arrayListOf()) {
        // This branch also runs in non-fallback mode when no existing group has a search model,
        // which adds the locally built groups to the page as well.
        if (searchModels.isEmpty()) {
            val pageItems = createProductGroups()
            shoppingPageItems.addAll(pageItems)
            searchModels.addAll(pageItems.filterIsInstance<ProductGroup>().mapNotNull { it.searchModel })
        }
        getMultipleSliderProductsFromAlgolia(searchModels)
    }

    /**
     * Builds the fallback slider list in enum order. BilkaPlus is included only when the
     * "omnichannel" feature is enabled.
     */
    private fun createProductGroups(): ArrayList<PageItem> {
        val order = ArrayList<PageItem>()
        // values() returns the constants in declaration order. Sorting by ordinal keeps that same
        // order.
        val shoppingSliders = AlgoliaManager.ShoppingPageSliderSections.values()

        if (shoppingSliders.size > 1) {
            shoppingSliders.sortBy {
                it.ordinal
            }
        }

        for (slider in shoppingSliders) {
            if (slider != AlgoliaManager.ShoppingPageSliderSections.BilkaPlus || isFeatureEnabled("omnichannel")) {
                val pageSection = getProductGroupForSlider(slider)
                order.add(pageSection)
            }
        }

        // The banner goes in front of the SallingOko slider, which is found by its title
        val index = order.indexOfFirst {
            it is ProductGroup && it.title == AlgoliaManager.ShoppingPageSliderSections.SallingOko.title
        }

        // Without a SallingOko slider in the list, no marketing banner is added.
        if (index != -1) {
            order.add(
                index,
                ContentOnEnvironmentItem(
                    B2GApplication.instance.resources.getString(R.string.marketing_banner_new_in_bilkatogo_title),
                    B2GApplication.instance.resources.getString(R.string.marketing_banner_new_in_bilkatogo_subtitle),
                    "img_pickup",
                    "https://www.pickup-shop.example/afhentning"
                )
            )
        }

        return order
    }

    /**
     * Inserts the time row at position 0. Title, subtitle, images and tints are all computed from
     * the current delivery choice.
     */
    private fun addPickUpTimeItem() {
        shoppingPageItems.add(
            0,
            TwoLineDefaultItem(
                // Facility 8 gets the home delivery title
                if (B2GApplication.instance.customer.deliveryAddress?.facility == Address.HD_FACILITY) getHDTimeItemTitle() else
                    getPickUpTimeItemTitle(),
                getDeliveryTimeMessage(),
                getPickUpTimeItemImage(),
                getPickUpTimeItemImageEnd(),
                type = "pickUpTimeItem",
                imageTint = getPickUpTimeItemImageTint(),
                imageEndTint = getPickUpTimeItemImageEndTint(),
                imageTextEnd = getPickUpTimeItemImageEndText()
            )
        )
    }

    /**
     * Returns a new vertical, non-reversed layout manager on every call.
     */
    fun getLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(
            getApplication<B2GApplication>().applicationContext,
            LinearLayoutManager.VERTICAL, false
        )
    }

    /**
     * Refreshes the time row in place when it exists, so its list position and other rows stay
     * unchanged. Otherwise it adds the row at index 0.
     */
    fun updatePickUpTime() {
        if (shoppingPageItems.isNotEmpty()) {
            val index = shoppingPageItems.indexOfFirst { it is TwoLineDefaultItem && it.type == "pickUpTimeItem" }
            val hasItem = index != -1
            if (hasItem) {
                val item = shoppingPageItems.first { it is TwoLineDefaultItem && it.type == "pickUpTimeItem" }
                val itemIndex = shoppingPageItems.indexOf(item)
                (item as TwoLineDefaultItem).apply {
                    title = if (B2GApplication.instance.customer.deliveryAddress?.facility == Address.HD_FACILITY) getHDTimeItemTitle()
                    else getPickUpTimeItemTitle()
                    subTitle = getDeliveryTimeMessage()
                    image = getPickUpTimeItemImage()
                    imageEnd = getPickUpTimeItemImageEnd()
                    imageTint = getPickUpTimeItemImageTint()
                    imageEndTint = getPickUpTimeItemImageEndTint()
                    imageTextEnd = getPickUpTimeItemImageEndText()
                }
                // Only the changed row is redrawn, using the position it was found at.
                adapter.notifyItemChanged(itemIndex)
                return
            }
        }
        // Reached both when the list is empty and when it has no time row.
        addPickUpTimeItem()
    }

    /**
     * After a favourites change the whole page is rebuilt, including skeletons, because the
     * BoughtOften filter depends on favourites.
     */
    override fun onFavoriteResponseReceived() {
        super.onFavoriteResponseReceived()
        getPageData(false)
    }

    /**
     * Top-level adapter over shoppingPageItems, created in init.
     */
    val adapter: GenericBindingAdapter<PageItem>
    /**
     * Holds the adapter built most recently in populateProductsToSliders. Each group keeps its own
     * reference through group.adapter.
     */
    private var productTilesAdapter: GenericBindingAdapter<ProductTile>? = null

    /**
     * Created in init with an empty item list and refilled by updateTimingBannerItem.
     */
    private val timingBannerAdapter: GenericBindingAdapter<TimingBannerListItem>

    /**
     * Builds the tiles for one slider and gives the group a new adapter. A "see all" tail tile is
     * appended when the group asks for one.
     */
    private fun populateProductsToSliders(
        group: ProductGroup, hits: List<Product>,
    ) {

        val tempHits: ArrayList<ProductTile> = arrayListOf<ProductTile>().apply {

            // Every product gets the recommendation type derived from the group's search model.
            // Products in an ADHESE_SLIDER group are also marked with that type.
            val recommendationType = group.searchModel?.sourceType?.value
            hits.forEach {
                it.sourceType = getMLAIRecommendationType(recommendationType)
                if (group.type == ComponentType.ADHESE_SLIDER)
                    it.type = ComponentType.ADHESE_SLIDER
            }
            addAll(hits)

            if (group.hasSeeAllButton)
                add(ProductTailItem(group))
        }

        productTilesAdapter = CategoryViewModelPopulateProductsToSliders(
            tempHits, generalPageEventListener
        )

        // Groups carrying pinned products start the inject event once their adapter is built.
        if (group.type == ComponentType.SLIDER_WITH_ADHESE_PINNED_PRODUCT)
            startAdhesePinnedProductsInjectEvent()

        group.adapter = productTilesAdapter ?: throw UninitializedPropertyAccessException(::productTilesAdapter.name)
    }

    /**
     * A list means the results of a multi-query, matched to searchModels by position. A single
     * AlgoliaSearchResultModel is matched to searchModels[0] only.
     */
    override fun onAlgoliaProductsResponse(algoliaSearchResultModel: Any, searchModels: ArrayList<AlgoliaSearchModel>) {

        if (algoliaSearchResultModel is List<*>) {

            // The index name comes from the shared search model. The A/B variant is taken from the
            // last result in the list.
            AlgoliaInsights.algoliaIndexName = algoliaSearchModel.searchIndex
            @Suppress("UNCHECKED_CAST")
            val results = algoliaSearchResultModel as List<AlgoliaSearchResultModel>
            AlgoliaInsights.abTestVariantID = results.last().abTestVariantID

            // Removes placeholder groups (skeletons have no search model) before the real sliders
            // are filled.
            shoppingPageItems.removeAll {
                it is ProductGroup && it.searchModel == null
            }

            // An explicit iterator is used so groups can be removed during the loop with
            // iterator.remove(), without a ConcurrentModificationException.
            val iterator = shoppingPageItems.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item !is ProductGroup) continue
                val tileGroup = item as ProductGroup

                val searchModelIndex = searchModels.indexOfFirst { it == tileGroup.searchModel }
                if (searchModelIndex != -1) {
                    val response = results[searchModelIndex]
                    // Positions continue from page times nbHits and are incremented before use.
                    // For example, page 0 numbers the products 1, 2, 3, and so on.
                    var hitIndex: Int = response.page * response.nbHits

                    if (tileGroup.searchModel == searchModels[searchModelIndex]) {
                        // Pinned products are put ahead of the hits, and duplicates are removed
                        // with distinct(). A product is marked ADHESE_PINNED_PRODUCTS only if its
                        // position is below the pinned count and its ID is in adheseOverrideIds.
                        val overrideProducts = pinnedProducts.filter { tileGroup.pinnedContent.contains(it.objectID) }
                        response.hits.addAll(0, overrideProducts)
                        val sliderProducts = response.hits.distinct().mapIndexed { productIndex, product ->
                            hitIndex++
                            Product(product, hitIndex, "FRONTPAGE > ${tileGroup.title ?: ""}", tileGroup.sliderId, type = if (productIndex < overrideProducts.size
                                && adheseOverrideIds.contains(product.objectID)) ComponentType.ADHESE_PINNED_PRODUCTS else ComponentType.ORDINARY)
                        }.take(B2GApplication.instance.structure.algoliaData.sliderLimit)

                        // A COE slider is accepted with as few as minimumProductsInAdheseSlider
                        // (2) products.
                        val isKontine = (tileGroup.searchModel?.sliderName == AdheseComponentType.COE.type && sliderProducts.size >= minimumProductsInAdheseSlider)

                        // A slider is removed when it is empty, or when it has fewer than 6
                        // products unless showOnFrontPageWithoutRule is set or it counts as a COE
                        // slider. For example, 4 ordinary products are removed, while 4 COE
                        // products stay.
                        if (sliderProducts.isEmpty() || (
                                sliderProducts.size < minimumProductsInSlider && !tileGroup.showOnFrontPageWithoutRule
                                && !isKontine)) {
                            iterator.remove()
                            continue
                        }
                        populateProductsToSliders(tileGroup, sliderProducts)
                        if (isKontine)
                            startAdheseSliderInjectEvent()
                    }
                }
            }
        } else {
            // Single-result path, used for one query: numbering starts the same way as in the
            // multi-query path.
            var hitIndex: Int = (algoliaSearchResultModel as AlgoliaSearchResultModel).page * algoliaSearchResultModel.nbHits

            // Iterates over a filtered copy, so shoppingPageItems.remove(tileGroup) below does not
            // disturb the loop.
            shoppingPageItems.filterIsInstance<ProductGroup>().forEach { tileGroup ->
                if (tileGroup.searchModel == searchModels[0]) {
                    // For BoughtOften, the hits list is changed in place. A hit is dropped when it
                    // is on offer at the pick-up store and its ID is among the customer's
                    // favourites.
                    val resultList = algoliaSearchResultModel.hits.also {
                        if (tileGroup.title == AlgoliaManager.ShoppingPageSliderSections.BoughtOften.title) {
                            it.removeAll { hit ->
                                hit.isInOffer.contains(getPickUpStoreId()?.toInt()) &&
                                        B2GApplication.instance.customer.groupedFavorites?.values?.flatten()?.contains(hit.objectID.toInt())
                                    ?: false
                            }
                        }
                    }

                    // Uses a fixed minimum of 6 with no exceptions. For example, 5 remaining hits
                    // remove the group.
                    if (resultList.size >= 6) {
                        val sliderProducts = resultList.map { product ->
                            hitIndex++
                            Product(product, hitIndex, "FRONTPAGE > ${tileGroup.title ?: ""}", tileGroup.sliderId)
                        }
                        populateProductsToSliders(tileGroup, sliderProducts)
                    } else {
                        shoppingPageItems.remove(tileGroup)
                    }
                }
            }
        }

        finalizeUIUpdate()
    }

    /**
     * Wires listeners for the content sliders and highlight content, redraws the whole list, then
     * tells the screen that the sliders are loaded.
     */
    private fun finalizeUIUpdate() {
        setPageListenerForContentSliders(shoppingPageItems)
        setPageListenerForHighLightContent(shoppingPageItems)
        adapter.notifyDataSetChanged()
        shoppingPageEventLiveData.value = Pair(ShoppingPageEvents.OnSlidersLoaded, null)
    }

    /**
     * The shared ID list is cleared before the check, so an empty result leaves it empty and no
     * group is changed.
     */
    internal fun onMostBoughIDsResponse(result: AlgoliaSearchIDResultModel) {
        B2GApplication.instance.algoliaManager.mostBoughtProductIDs.clear()

        if (result.hits.isNotEmpty()) {
            B2GApplication.instance.algoliaManager.mostBoughtProductIDs.apply {
                addAll(result.hits.map { it.productID.toString() })
            }


            // Only MostBoughtAlgolia groups get the filter. For example, IDs 12 and 34 become
            // objectID:"12" OR objectID:"34".
            shoppingPageItems.filter {
                it is ProductGroup && it.searchModel?.sourceType == AlgoliaSearchModel.AlgoliaTypeName.MostBoughtAlgolia
            }.forEach {
                (it as ProductGroup).searchModel?.objectIDs =
                    B2GApplication.instance.algoliaManager.mostBoughtProductIDs.joinToString(" OR ") { objectID -> "objectID:\"$objectID\"" }
            }
        }
    }

    internal fun onMostBoughtAlgoliaError() {
    }

    /**
     * Four skeleton sliders plus one extra, so showSkeletonCardItems adds 5 placeholder groups.
     */
    private val numberOfSkeletons = 4
    /**
     * Cap on how many recommended IDs go into a slider query, and the page size of that query.
     */
    private val mlSlidersProductLimit = 25
    private val minimumProductsInSlider = 6
    private val minimumProductsInAdheseSlider = 2

    /**
     * The two ID requests and the query step run one after another in one coroutine. Each query is
     * built only after the search models have received their ID filters.
     */
    private suspend fun getProductIDsForSliders(isFallbackMode: Boolean) {

        // One group serves both kinds of most-bought source. Trending uses its own first matching
        // group.
        val mostBoughtItem =
            shoppingPageItems.firstOrNull { it is ProductGroup && (it.searchModel?.sourceType == AlgoliaSearchModel.AlgoliaTypeName.MostBought || it.searchModel?.sourceType == AlgoliaSearchModel.AlgoliaTypeName.MostBoughtAlgolia) }

        val trendingItem = shoppingPageItems.firstOrNull {
            it is ProductGroup && it.searchModel?.sourceType == AlgoliaSearchModel.AlgoliaTypeName.Trending
        }

        viewModelScope.launch {
            // In fallback mode the most-bought IDs are requested even when the page has no such
            // group, so the shared ID list is still filled.
            if (isFallbackMode || mostBoughtItem != null)
                mostBoughtProductIdsRequest(mostBoughtItem).also { response ->
                    parseMostBoughtProductsResponse(response)
                }

            trendingItem?.let {
                trendingProductIdsRequest(it).also { response ->
                    parseTrendingProductsResponse(response)
                }
            }

            // In fallback mode no queries are started here.
            if (!isFallbackMode)
                processSliderSearchModels(false)
        }
    }

    /**
     * Handles only SGAPIMostBoughtIDsResponse. Any other result, or an empty ID list, leaves the
     * shared IDs and the groups unchanged.
     */
    internal fun parseMostBoughtProductsResponse(response: Any) {
        if (response is NetworkResponse<*, *>) {
            val headers = response.getSGAPIResponseHeader()
            when (val responseData = response.onSGAPIResponse()) {
                is SGAPIMostBoughtIDsResponse -> {
                    if (responseData.output != null && responseData.output.productIds.isNotEmpty()) {
                        // The personalised flag is true only when the header value is exactly
                        // "true", and it selects between the two title strings below.
                        B2GApplication.instance.algoliaManager.isMostBoughtPersonalised =
                            headers?.get(MLAIManager.MLAIHeader.RecPersonalized.value) == "true"
                        headers?.let { prepareMLAIParams(it, MLAIManager.RecommendationType.MostBought) }
                        // bought products
                        B2GApplication.instance.algoliaManager.mostBoughtProductIDs.clear()

                        // The shared list is replaced, not merged, so it holds only this
                        // response's IDs.
                        B2GApplication.instance.algoliaManager.mostBoughtProductIDs.apply {
                            addAll(responseData.output.productIds.map { it.productId })
                        }

                        // Only groups of type MostBought are updated here. MostBoughtAlgolia
                        // groups are handled by onMostBoughIDsResponse.
                        shoppingPageItems.filter {
                            it is ProductGroup && it.searchModel?.sourceType == AlgoliaSearchModel.AlgoliaTypeName.MostBought
                        }.forEach {
                            (it as ProductGroup).apply {
                                title = getApplication<B2GApplication>().resources.getString(
                                    if (
                                        B2GApplication.instance.algoliaManager.isMostBoughtPersonalised
                                    ) R.string.product_group_most_bought
                                    else R.string.product_group_our_most_bought
                                )
                                // objectIDs holds every ID, sliderObjectIDs only the first 25. For
                                // example, 40 IDs give a full filter of 40 terms and a slider
                                // filter of 25.
                                searchModel?.objectIDs =
                                    B2GApplication.instance.algoliaManager.mostBoughtProductIDs.joinToString(
                                        " OR "
                                    ) { objectID -> "objectID:\"$objectID\"" }

                                searchModel?.sliderObjectIDs =
                                    B2GApplication.instance.algoliaManager.mostBoughtProductIDs.take(
                                        mlSlidersProductLimit
                                    ).joinToString(" OR ") { objectID ->
                                        "objectID:\"$objectID\""
                                    }
                                searchModel?.hitsPerPage = mlSlidersProductLimit
                                // The full ID list is kept as the display order, so results can be
                                // arranged in recommendation order.
                                searchModel?.displayOrder =
                                    B2GApplication.instance.algoliaManager.mostBoughtProductIDs
                                searchModel?.isPersonalizedSearch =
                                    B2GApplication.instance.algoliaManager.isMostBoughtPersonalised
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Applies trending IDs only when the response is a non-empty list. Only the first Trending
     * group receives them.
     */
    internal fun parseTrendingProductsResponse(response: NetworkResponse<ArrayList<SGAPIProductID>, SGAPIErrorResponse>) {

        (response.onSGAPIResponse()).let { responseObj ->
            if (responseObj is ArrayList<*> && responseObj.isNotEmpty()) {

                @Suppress("UNCHECKED_CAST")
                val productIDs = responseObj as ArrayList<SGAPIProductID>

                val headers = response.getSGAPIResponseHeader()

                headers?.let { prepareMLAIParams(it, MLAIManager.RecommendationType.Trending) }

                // trending products
                B2GApplication.instance.algoliaManager.trendingProductIDs.clear()
                B2GApplication.instance.algoliaManager.trendingProductIDs.apply {
                    addAll(productIDs.map { it.productId })
                }

                // Same filter format as for most-bought: all IDs in objectIDs, the first 25 in
                // sliderObjectIDs, and a page size of 25.
                shoppingPageItems.firstOrNull {
                    it is ProductGroup && it.searchModel?.sourceType == AlgoliaSearchModel.AlgoliaTypeName.Trending
                }?.let {
                    (it as ProductGroup).searchModel?.objectIDs =
                        B2GApplication.instance.algoliaManager.trendingProductIDs.joinToString(" OR ") { objectID -> "objectID:\"$objectID\"" }
                    it.searchModel?.sliderObjectIDs =
                        B2GApplication.instance.algoliaManager.trendingProductIDs.take(
                            mlSlidersProductLimit
                        ).joinToString(" OR ") { objectID ->
                            "objectID:\"$objectID\""
                        }
                    it.searchModel?.hitsPerPage = mlSlidersProductLimit
                    it.searchModel?.displayOrder =
                        B2GApplication.instance.algoliaManager.trendingProductIDs

                }
            }
        }
    }

    /**
     * Adds 5 placeholder groups of 5 skeleton cards each. They have no search model, so
     * onAlgoliaProductsResponse removes them.
     */
    private fun showSkeletonCardItems() {
        repeat(numberOfSkeletons + 1) {

            val skeletonCardItems = arrayListOf<ProductTile>().apply {
                repeat(5) {
                    add(SkeletonCardItem())
                }
            }
            val skeletonItemsAdapter = SkeletonItemsAdapter(skeletonCardItems)
            shoppingPageItems.add(
                ProductGroup("", skeletonItemsAdapter, null).apply {
                    loading = true
                }
            )
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Reads the date and interval bounds with toString(). A missing key therefore becomes the text
     * "null" and is not a null value.
     */
    fun saveDeliveryDate(deliveryDateMap: HashMap<*, *>) {
        saveDeliveryDate(
            deliveryDateMap["date"].toString(),
            deliveryDateMap["intervalStart"].toString(),
            deliveryDateMap["intervalEnd"].toString()
        ) {
            val timingBanner = shoppingPageItems.firstOrNull { it is TimingBannerList }
            // The time row is refreshed and the banner hidden only when the callback's Boolean is
            // true and a banner exists.
            if (it && timingBanner != null) {
                updatePickUpTime()
                setTimingBannerVisibility(false)
            }

            // The analytics event is logged whatever the callback's Boolean is. It uses the
            // weekday of the date and a slot text such as "10:00-12:00".
            getDayOfWeek(deliveryDateMap["date"].toString()).let {
                DayOfWeek.getDayOfWeekFromCalendar(it)
            }.also {
                val timeSlot = deliveryDateMap["intervalStart"].toString() +"-"+ deliveryDateMap["intervalEnd"].toString()
                AnalyticsHelper.logSelectDelivery(it, timeSlot)
            }
        }
    }

    /* region Time Banner */

    private var deliveryAvailabilityText = ""

    /**
     * Only an AvailableDatesResponse updates the banner. Any other result leaves it as it is.
     */
    private fun getAvailableDeliveryDates() {
        viewModelScope.launch {
            serviceProvider.getAvailableDeliveryDates().onNetworkResponse().also { result ->
                if (result is AvailableDatesResponse) {
                    updateTimingBannerItem(result)
                }
            }
        }
    }


    /**
     * Shows the banner only when no interval is selected yet and at least one interval is
     * available. It inserts the banner at index 1 the first time, and afterwards only toggles its
     * visibility.
     */
    private fun updateTimingBannerItem(dates: AvailableDatesResponse) {
        val timingBanner = shoppingPageItems.firstOrNull { it is TimingBannerList }
        // An interval passes only when all bits of TimeSlotStatus.Available.value are set in its
        // availabilityBit.
        val availableItems = dates.availableIntervals!!.filter {
            (it.availabilityBit and TimeSlotStatus.Available.value) == TimeSlotStatus.Available.value
        }.toCollection(ArrayList())
        // When hidden, the inner adapter keeps its old items, and no view-day analytics event is
        // logged.
        val isVisible = !hasSelectedInterval(dates) && availableItems.isNotEmpty()

        if (isVisible) {
            timingBannerAdapter.setItems(getTimingBannerItems(availableItems))
            AnalyticsHelper.logViewDeliveryDay(deliveryAvailabilityText, deliveryType.value, AnalyticsHelper.ScreenClass.FrontPage.value)
        }

        // On an empty list, nothing is inserted, so a banner can be added only after the time row
        // exists.
        if (timingBanner == null && shoppingPageItems.isNotEmpty()) {
            shoppingPageItems.add(1, TimingBannerList(timingBannerAdapter, isVisible))
            adapter.notifyItemInserted(1)
        } else {
            setTimingBannerVisibility(isVisible)
        }
    }

    /**
     * Builds one banner item per open interval, across all given dates, and sums the tab and slot
     * counts used for deliveryAvailabilityText.
     */
    private fun getTimingBannerItems(availableIntervals: ArrayList<DateInterval>): ArrayList<TimingBannerListItem> {
        var availableTabCount = 0
        var availableSlotCount = 0

        val items = arrayListOf<TimingBannerListItem>()

        // For example, a weekday list [Sun, Mon, ..., Sat] becomes [Mon, ..., Sat, Sun]. A
        // dayOfWeek of 1 then picks Mon and 7 picks Sun.
        val weekDays =
            B2GApplication.instance.applicationContext.resources.getStringArray(R.array.list_short_weekdays)
        // weekday.first must be "sunday", but our day of week values starts from monday as default.
        val days = arrayListOf<String>().apply {
                if (weekDays.isNotEmpty()) {
                    val sunday = weekDays.first()
                    addAll(
                        weekDays.drop(1) + sunday
                    )
                }
            }


        availableIntervals.forEach { dateIntervals ->
            val availableIntervalList = dateIntervals.intervals.filter { it.closed != 1 }
            // Intervals with closed == 1 are skipped. The tab item exists only to work out status
            // and counts.
            val tabItem = DateTime(dateIntervals.date)

            try {
                items.addAll(
                    availableIntervalList.map {
                    TimingBannerListItem(
                        dateIntervals.date, it.intervalStart,
                        it.intervalEnd, days[dateIntervals.dayOfWeek - 1].uppercase()
                        )
                    }
                )
            } catch (e: DataFormatException) {
            }

            // The status depends on whether any items have been collected up to and including this
            // date. Without any, it is UnSelectable.
            tabItem.status =
                if (items.isNotEmpty()) getTimeSlotStatus(dateIntervals.availabilityBit, false, false)
                else PickUpTimeSelectionViewModel.PickUpDateStatus.UnSelectable

            getIntervalStatusSize(tabItem.status).also {
                availableTabCount += it.first
                availableSlotCount += it.second
            }
        }

        // With no intervals both counts stay 0, which is the case when init builds the empty
        // banner.
        deliveryAvailabilityText = getDeliveryAvailabilityText(availableTabCount, availableSlotCount)
        return items
    }

    /**
     * Returns false when the list has no banner.
     */
    fun isTimingBannerVisible(): Boolean {
        return shoppingPageItems.firstOrNull { it is TimingBannerList }?.let {
            (it as TimingBannerList).isVisible
        } ?: false
    }

    /**
     * Does nothing when there is no banner. The whole row is redrawn whenever the banner was
     * hidden or is being hidden. When it stays visible, only the inner items are refreshed.
     */
    fun setTimingBannerVisibility(newVisibleStatus: Boolean) {
        shoppingPageItems.firstOrNull { it is TimingBannerList }?.let {
            val itemIndex = shoppingPageItems.indexOf(it)
            val itemSize = timingBannerAdapter.getItems().size
            val prevIsVisible = (it as TimingBannerList).isVisible
            it.isVisible = newVisibleStatus
            if (!prevIsVisible || !newVisibleStatus) {
                adapter.notifyItemChanged(itemIndex)
            } else {
                timingBannerAdapter.notifyItemRangeChanged(0, itemSize)
            }
        }
    }

    /* endregion */
    override fun onMultipleQueryError() {
        // Also removes the time row and the banner, then signals fallback mode.
        shoppingPageItems.clear()
        isFallBackModeLiveData.value = true
    }

    /**
     * Runs the Adhese request and then getFrontPage on every path, so the page layout loads even
     * when the content request returns null.
     */
    fun getAdheseContent() {
        viewModelScope.launch {
            val adheseContent = AdheseAPIRequestModel(createAdheseDataRequestForFrontScreen())
            getAdheseContent(adheseContent) { contentList ->
                if (contentList == null) getFrontPage() else {
                    (contentList.firstOrNull { it is AdheseSliderItem && it.type == AdheseComponentType.COE } as AdheseSliderItem?)?.let {
                        // The COE slider is kept only when it has both product IDs and an image
                        // URL. It is appended to genericAdheseContentList, which getFrontPage
                        // reads.
                        if (!it.productIds.isNullOrEmpty() && !it.imageUrl.isNullOrEmpty())
                            genericAdheseContentList.add(it)
                    }
                    // A pinned-products item without productsData adds nothing and leaves
                    // adheseOverrideIds as it was.
                    contentList.firstOrNull { it is AdhesePinnedProductsItem }?.let {
                        (it as AdhesePinnedProductsItem).productsData?.let { data ->
                            genericAdheseContentList.add(it)
                            adheseOverrideIds =
                                getProductIdsFromAdheseProductData(data)
                        }
                    }

                    // Pinned products from an earlier load are dropped, so only the current pinned
                    // request fills the list read in onAlgoliaProductsResponse.
                    pinnedProducts.clear()

                    // With pinned IDs, getFrontPage runs only after the pinned products are
                    // fetched, so they are present when the slider queries return.
                    if (adheseOverrideIds.isEmpty())
                        getFrontPage()
                    else
                        getPinnedProducts(adheseOverrideIds) {
                            getFrontPage()
                        }
                }
            }
        }
    }

    /**
     * Kotlin runs initializers in declaration order, so shoppingPageItems and
     * deliveryAvailabilityText are already set when this block uses them.
     */
    init {
        // Forwards every shopping-page event, including edits of the pick-up time, to
        // shoppingPageEventLiveData.
        customPageEventListener = object : ShoppingPageListener {
            override fun onShoppingPageEvent(event: ShoppingPageEvents, arg: Any?) {
                shoppingPageEventLiveData.value = Pair(event, arg)
            }

            override fun onEditPickUpTime() {
                shoppingPageEventLiveData.value = Pair(ShoppingPageEvents.OnEditPickUpTime, null)
            }
        }
        adapter = ShoppingPageAdapter(
            shoppingPageItems, customPageEventListener, generalPageEventListener
        )
        // The banner starts empty: getTimingBannerItems with no intervals returns no items and
        // sets the availability text from zero counts.
        timingBannerAdapter = TimingBannerAdapter(
            getTimingBannerItems(arrayListOf()), customPageEventListener
        )
    }

}
