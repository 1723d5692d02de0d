/*
 * Builds and updates a category page's list items from Algolia product searches, Adhese ad content
 * (banner, slider, pinned products), trending product IDs and category tiles. There are two
 * layouts: a categorized one, where each subcategory gets its own product slider filled from a
 * single multi-query response in onAlgoliaProductsResponse, and a flat product list handled by
 * parseAlgoliaResult. The isCategorized flag tells the filter-click handling which of the two is
 * on screen. Shared state includes newItems, searchModels (whose order is the order of the
 * returned result list), categorizedSliderProperties and genericAdheseContentList. Adhese content
 * and trending IDs are read when sliders are built, so they only show up if they were loaded
 * before populatePageItems runs. UI events are posted as (event, argument) pairs on
 * categoryPageEventLiveData.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.api.sg_api.SGAPIProvider
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.AdheseAPIRequestModel
import dk.telvetro.bilkatogo.model.AdheseBannerItem
import dk.telvetro.bilkatogo.model.AdheseComponentType
import dk.telvetro.bilkatogo.model.AdhesePinnedProductsItem
import dk.telvetro.bilkatogo.model.AdheseSliderItem
import dk.telvetro.bilkatogo.model.AlgoliaProduct
import dk.telvetro.bilkatogo.model.AlgoliaSearchModel
import dk.telvetro.bilkatogo.model.AlgoliaSearchResultModel
import dk.telvetro.bilkatogo.model.Category
import dk.telvetro.bilkatogo.model.ComponentType
import dk.telvetro.bilkatogo.model.DrawableImage
import dk.telvetro.bilkatogo.model.GenericAdheseContent
import dk.telvetro.bilkatogo.model.PageItem
import dk.telvetro.bilkatogo.model.ParcelableHeader
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.ProductGroup
import dk.telvetro.bilkatogo.model.ProductProperty
import dk.telvetro.bilkatogo.model.ProductTailItem
import dk.telvetro.bilkatogo.model.ProductTile
import dk.telvetro.bilkatogo.model.SGAPIProductID
import dk.telvetro.bilkatogo.model.SettingPageModel
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.model.SkeletonCardItem
import dk.telvetro.bilkatogo.model.uimodel.cms.Banner
import dk.telvetro.bilkatogo.ui.BaseListPageEvents
import dk.telvetro.bilkatogo.ui.CategoryPageEvents
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.CategoryPageListener
import dk.telvetro.bilkatogo.util.createAdheseDataRequestForCategory
import dk.telvetro.bilkatogo.util.getAdheseSliderSearchModel
import dk.telvetro.bilkatogo.util.getProductIdsFromAdheseProductData
import dk.telvetro.bilkatogo.util.getSearchableFacetFilter
import dk.telvetro.bilkatogo.util.dpToPx
import dk.telvetro.bilkatogo.util.getOrDefaultCompat
import dk.telvetro.bilkatogo.util.getPickUpStoreId
import dk.telvetro.bilkatogo.util.onSGAPIResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * categoryLevel chooses the layout: 0 is the top level with seasonal and regular category tiles,
 * while 1 or 2 with subcategories and no offer filter gives categorized sliders. The categories
 * list is changed in place: it is sorted, and a seasonal entry is appended on the top level.
 */
class CategoryViewModel(
    private val categoryAnalyticsName: String,
    private val facetFilter: String,
    private val categoryLevel: Int,
    private val categories: ArrayList<Category>
) : BaseListViewModel() {

    // Adhese
    var adheseProductGroup: ProductGroup? = null
    /**
     * Set to true when multi-query slider results arrive and to false when a single flat result is
     * parsed; the filter-click branch in init depends on it.
     */
    var isCategorized: Boolean = false
    /**
     * Replaced on every populateProductsToSliders call, so it only refers to the adapter of the
     * slider filled last; each group keeps its own adapter.
     */
    private var productTilesAdapter: GenericBindingAdapter<ProductTile>? = null

    /**
     * The first element is a CategoryPageEvents or BaseListPageEvents value; the second is its
     * argument, or null.
     */
    val categoryPageEventLiveData = SingleLiveData<Pair<Any?, Any?>>()
    /**
     * An Algolia filter string; blank means the page is not an offer page, and much of the layout
     * logic below branches on this.
     */
    var offerFilter = ""

    /**
     * Filter chips for the categorized layout, collected once from the facets of the first slider
     * results; their isPropertySelected flags are copied into every slider query.
     */
    val categorizedSliderProperties: ArrayList<ProductProperty> by lazy {
        arrayListOf()
    }
    /**
     * Queries sent in one multi-query; the result list comes back in the same order, so indexes
     * into this list select results.
     */
    private val searchModels = arrayListOf<AlgoliaSearchModel>()

    /**
     * Top margin of the list in pixels, starting at 0; it becomes 16dp above subcategory tiles,
     * and 4dp or 0 in the categorized layout.
     */
    val rcvMarginTop: MutableLiveData<Int> by lazy { MutableLiveData<Int>().apply { value = 0 } }

    // MLAI
    val newItems = arrayListOf<PageItem>() // all items top product group + categories + content
    /**
     * Only added to, by getTrendingContent; populateCategorizedSliderModels creates a trending
     * slider from these IDs when the list is not empty.
     */
    private val categoryTrendingProductIDs = arrayListOf<String>()

    /**
     * Installs the page listener: category events go straight to the live data, and base list
     * events go there too, except filter clicks, which are handled here.
     */
    init {
        customPageEventListener = object : CategoryPageListener {

            override fun onCategoryEvent(event: CategoryPageEvents, arg: Any?) {
                categoryPageEventLiveData.value = Pair(event, arg)
            }

            override fun onBaseListEvent(event: BaseListPageEvents, arg: Any?) {
                when (event) {
                    BaseListPageEvents.OnFilterClick -> {
                        // In the categorized layout, arg is a property name; the matching chip is
                        // toggled and every slider is queried again so they all pick up the new
                        // selection.
                        if (isCategorized) {
                            val clickedProperty =
                                categorizedSliderProperties.find { it.propertyName == arg }
                            clickedProperty?.isPropertySelected = !clickedProperty?.isPropertySelected!!

                            populateCategorizedSliderModels()
                        } else {
                            // In the flat layout, arg is the ProductProperty itself and is toggled
                            // on the shared search model.
                            algoliaSearchModel.toggleProductProperty(arg as ProductProperty)
                            clearOnlyProductsAndFilter(AlgoliaSearchModel.AlgoliaPage.Category)
                        }
                    }
                    else -> categoryPageEventLiveData.value =
                        Pair(event, arg)
                }
            }
        }
        initAdapters()
    }

    /**
     * Only levels 1 and 2 qualify, because `1 until 3` excludes 3. Example: level 2 with
     * categories and a blank offerFilter gives true; level 0 or 3 gives false, and so does any
     * non-blank offerFilter.
     */
    fun isLevelCategorized(): Boolean {
        return offerFilter.isBlank() &&
                categories.isNotEmpty() && categoryLevel in 1 until 3
    }

    /**
     * A blank facetFilter adds nothing. Otherwise the category filter is added. For the named
     * category, the non-searchable filter is removed; for any other category, "nonsearchable:
     * false" is added unless it is already present, so calling this again does not add it twice.
     */
    override fun initializeViewModel() {
        if (facetFilter.isNotBlank()) {
            algoliaSearchModel.addFilter(facetFilter)

            if (facetFilter.contains("Sex & samliv")) {
                algoliaSearchModel.removeNonSearchableFilter()
            } else if (!algoliaSearchModel.filters.contains("nonsearchable: false")) {
                algoliaSearchModel.addFilter("nonsearchable: false")
            }
        }
    }

    /**
     * params[0] must be a Boolean. True only refreshes the filters; false clears the items and
     * rebuilds the page.
     */
    override fun <T> populatePageItems(vararg params: T) {
        if (params[0] as Boolean) {
            updateFilters()
        } else {
            pageItems.clear()
            algoliaSearchModel.analytics(AlgoliaSearchModel.AlgoliaPage.Category, AlgoliaSearchModel.AlgoliaType.List)
            // && binds tighter than ||, so this reads as (offer page with categories at level 0 or
            // 1) or a categorized level. Example: a non-blank offerFilter with categories at level
            // 1 gives sliders; the same at level 2 fails both sides and gives the flat list.
            if (offerFilter.isNotBlank() && categories.isNotEmpty() && categoryLevel < 2 || isLevelCategorized()) {
                showProductGroupSkeleton()
                populateCategorizedSliderModels()
            } else {
                // Level 0 passes false for both skeleton flags; any deeper level passes true.
                showSkeleton(categoryLevel != 0, categoryLevel != 0)
                if (offerFilter.isNotBlank()) {
                    algoliaSearchModel.addFilter(offerFilter)
                }

                if (categories.isNotEmpty() && categoryLevel > 0) {
                    // Leaves room above the subcategory tiles that the flat layout adds after the
                    // products.
                    rcvMarginTop.value = dpToPx(B2GApplication.getInstance().applicationContext, 16f)
                }

                // Top level loads the settings page category first
                if (categoryLevel == 0) {
                    // The top level fetches the seasonal settings entry first; addSettingsPage
                    // then requests the products itself.
                    addSettingsPage()
                } else {
                    when {
                        // A banner takes precedence: with a banner, only the category query runs,
                        // and the banner is placed later in parseAlgoliaResult.
                        genericAdheseContentList.any { it is AdheseBannerItem } -> {
                            getProductsFromAlgolia()
                        }
                        else -> {
                            val model =
                                genericAdheseContentList.firstOrNull { it is AdheseSliderItem } as? AdheseSliderItem
                            val productIds = model?.productIds

                            // The Adhese slider query goes first and the category query second;
                            // onAlgoliaHybridContentResponse picks the results apart by sliderName
                            // rather than by this order.
                            if (productIds != null) {
                                searchModels.clear()
                                val searchModel = getAdheseSliderSearchModel(productIds)
                                searchModels.add(searchModel)
                                searchModels.add(algoliaSearchModel)
                                getMultipleProductsAndSlidersFromAlgolia(searchModels)
                            } else {
                                getProductsFromAlgolia()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the filter row for the categorized layout: selected chips (sorted), then any default
     * filters found in the facets, with a "see all filters" entry forced to index 0.
     */
    private fun setTopProductFiltersForCategorizedSliders() {
        filters.clear()
        // Selected properties come first, highest property count first. Defaults are then appended
        // without duplicates.
        filters.addAll(categorizedSliderProperties.filter { it.isPropertySelected }) // Add all selected filters from Algolia
        if (filters.size > 1) { // If more than one, sort
            filters.sortWith(CategoryViewModelSetTopProductFiltersForCategorizedSlidersComparator())
        }

        // Add the default filters that aren't in the list yet
        ProductProperty.DEFAULT_TOP_PRODUCT_FILTERS.forEach { filterName ->
            // Skip if filter is already in the list
            if (filters.any { filterName == it.propertyName })
                // Works as `continue`: a default filter that is already present is not added a
                // second time.
                return@forEach

            // Get categorized properties
            categorizedSliderProperties.filter { it.propertyName == filterName }.getOrNull(0)?.let {
                filters.add(it)
            }
        }

        // Inserted after sorting and appending so that the "see all" entry always comes first,
        // whatever the selection.
        filters.add(0, ProductProperty(
            getApplication<B2GApplication>().applicationContext.getString(R.string.see_all_filters), // Name
            "ic_icon_filter", // Drawable resource name
            0,
            false,
            0))
        filtersAdapter.notifyDataSetChanged()
    }

    /**
     * Rebuilds every slider from scratch. searchModels ends up as [Adhese slider?, offer?,
     * trending?, one per subcategory]. newItems ends up as [banner or Adhese slider?, subcategory
     * tiles if categorized, offer?, trending?, subcategory groups]. The two orders differ, which
     * is why results are matched by search model, not by position in newItems.
     */
    fun populateCategorizedSliderModels(index: String = AlgoliaSearchModel.relevansIndex) {
        searchModels.clear()
        newItems.clear()
        algoliaSearchModel.searchIndex = index
        val adheseOfferSlider = ArrayList<PageItem>()
        var categoryOfferSlider: ProductGroup? = null
        // An offer page does not get its own extra offer or trending slider.
        if (offerFilter.isBlank()) {
            categoryOfferSlider = getCategoryOfferSlider(index)

            // Add AlgoliaSearchModel to Models and add the slider to the slider list
            categoryOfferSlider.searchModel?.let {
                adheseOfferSlider.add(categoryOfferSlider)
                searchModels.add(it)
            }
            if (categoryTrendingProductIDs.isNotEmpty()) {
                val categoryTrendingProductGroup =
                    getCategoryTrendingProductGroup(categoryTrendingProductIDs, 20)
                categoryTrendingProductGroup.searchModel?.let {
                    searchModels.add(it)
                    adheseOfferSlider.add(categoryTrendingProductGroup)
                }
            }
        }

        // Only categories whose filter mentions consumerFacingHierarchy get a slider, and only
        // those are added as tiles further down.
        val algoliaSearchModels =
            categories.filter { it.facetFilter.contains("consumerFacingHierarchy") }
        algoliaSearchModels.forEach { category ->
            val searchModel = AlgoliaSearchModel()
            searchModel.searchIndex = index
            searchModel.selectedProperties.addAll(
                categorizedSliderProperties.filter { prop -> prop.isPropertySelected }.map { prop -> prop.propertyName })
            if (offerFilter.isNotBlank()) searchModel.addFilter(offerFilter)
            searchModel.addFilter(getSearchableFacetFilter(category.facetFilter))
            searchModel.addFilter("inStockStore: ${getPickUpStoreId()}")
            searchModel.hitsPerPage = 6
            searchModel.enablePersonalization = true
            searchModels.add(searchModel)
            adheseOfferSlider.add(ProductGroup(category.name, searchModel = searchModel))
        }

        val sideMarginSize =
            B2GApplication.getInstance().resources.getDimensionPixelOffset(R.dimen.margin_0dp)
        val bottomMarginSize =
            B2GApplication.getInstance().resources.getDimensionPixelOffset(R.dimen.margin_16dp)

        // Get cms content
        val hasBanner = genericAdheseContentList.any { it is AdheseBannerItem }
        // A banner and an Adhese slider are exclusive here: a banner stops the slider from being
        // added at all.
        if (hasBanner) {
            // Add the AdheseBannerItem to the product group
            val adheseBanner =
                getAdheseBannerComponent(sideMarginSize, bottomMarginSize)

            adheseBanner?.let {
                newItems.add(0, it)
                startAdheseBannerInjectEvent()
            }
        } else {
            // Add the AdheseSliderItem to the product group
            val adheseSlider =
                getAdheseSliderComponent(sideMarginSize, bottomMarginSize)

            adheseSlider?.let { model ->
                val searchModel = model.searchModel
                // The slider is added only when it has a query, and it goes at index 0 of both
                // lists so it is both shown first and queried first.
                if (searchModel != null) {
                    // Add the adhese slider to the items
                    newItems.add(0, model)
                    searchModels.add(0, searchModel)
                }
            }
        }

        // Example: with a banner or any slider present, the tiles get a 0dp top margin; with
        // neither, they get 4dp.
        var categoryItemsMargin = 4f
        // No top margin if there's a banner or there are sliders
        if (newItems.any { it is Banner || it is ProductGroup }) {
            categoryItemsMargin = 0f
        }

        if (isLevelCategorized()) {
            rcvMarginTop.value = dpToPx(B2GApplication.getInstance().applicationContext, categoryItemsMargin)
            // Adds the filtered Category objects, not search models, despite the list's name;
            // these appear as tiles between the top item and the product sliders.
            newItems.addAll(algoliaSearchModels)
        }
        newItems.addAll(adheseOfferSlider)
        // A single multi-query for all sliders; the results are handled in
        // onAlgoliaProductsResponse.
        getMultipleSliderProductsFromAlgolia(searchModels)
    }

    /**
     * An offer slider for the category: 20 personalized hits that are in offer and in stock at the
     * pickup store and inside facetFilter, with the current chip selection applied.
     */
    fun getCategoryOfferSlider(index: String): ProductGroup {
        val offerSearchModel = AlgoliaSearchModel()
        offerSearchModel.searchIndex = index
        offerSearchModel.hitsPerPage = 20
        offerSearchModel.enablePersonalization = true
        offerSearchModel.addFilter("isInOffer:${getPickUpStoreId()}")
        offerSearchModel.addFilter(facetFilter)
        offerSearchModel.addFilter("inStockStore: ${getPickUpStoreId()}")
        offerSearchModel.selectedProperties.addAll(
            categorizedSliderProperties.filter { it.isPropertySelected }.map { it.propertyName })
        val categoryOfferSlider = ProductGroup(
            getApplication<B2GApplication>().resources.getString(R.string.offer),
            searchModel = offerSearchModel,
            type = ComponentType.OFFER_SLIDER
        )
        return categoryOfferSlider
    }

    /**
     * On failure the whole page is emptied, skeletons included, and the list is redrawn.
     */
    override fun onMultipleQueryError() {
        pageItems.clear()
        adapter.notifyDataSetChanged()
    }

    /**
     * Fills the product groups in [newItems] with the matching results from [algoliaSearchResultModel]
     * and removes the groups without products.
     *
     * @param algoliaSearchResultModel list of AlgoliaSearchResultModel, one per search model
     * @param searchModels search models that were passed to Algolia
     * */
    @Suppress("UNCHECKED_CAST")
    override fun onAlgoliaProductsResponse(
        algoliaSearchResultModel: Any,
        searchModels: ArrayList<AlgoliaSearchModel>
    ) {
        // Marks the page as categorized, so later filter clicks take the chip-toggle branch.
        isCategorized = true
        // Groups without a query, and groups that already have an adapter, are dropped before the
        // new results are mapped.
        newItems.removeAll { it is ProductGroup && (it.searchModel == null || it.adapter != null) }
        // Will receive multiple Model objects if there's a product group
        if (algoliaSearchResultModel is List<*>) {
            // An explicit iterator is used so that remove() can drop groups during the loop
            // without a concurrent modification error.
            newItems.iterator().apply {
                while (hasNext()) {
                    // Only product groups get results
                    val item = next()
                    if (item !is ProductGroup) continue

                    // Algolia returns list of responses following the same order as the search models
                    val indexOfSliderModel = searchModels.indexOf(item.searchModel)
                    if (indexOfSliderModel == -1 || item.searchModel != searchModels[indexOfSliderModel]) {
                        continue
                    }

                    val resultModel =
                        algoliaSearchResultModel[indexOfSliderModel] as AlgoliaSearchResultModel
                    // A group with no hits is removed, so empty sliders never show.
                    if (resultModel.hits.isEmpty()) {
                        remove()
                        continue
                    }

                    // Product positions are counted from page * nbHits; on page 0 the first
                    // product gets position 1 in convertToProductList.
                    val position = (resultModel.page * resultModel.nbHits)
                    val renderProducts = prepareProductsGroupHits(item, resultModel.hits, position, algoliaSearchResultModel)

                    // The list can end up empty after trending products that also appear in the
                    // offer slider are removed, so the group is dropped here as well.
                    if (renderProducts.isEmpty()) {
                        remove()
                        continue
                    }

                    populateProductsToSliders(item, renderProducts)

                    if (item.searchModel?.sliderName == AdheseComponentType.SLIDER.type) {
                        // This indicates that there is an adhese slider
                        startAdheseSliderInjectEvent()
                    }

                    // convertToProductList sets this type when pinned Adhese products matched the
                    // group's hierarchy.
                    if (item.type == ComponentType.SLIDER_WITH_ADHESE_PINNED_PRODUCT) {
                        startAdhesePinnedProductsInjectOnSliderEvent(item)
                    }
                }
            }
            // Chips are built from the facets of every result, but only when none exist yet.
            getFiltersForCategorizedSliders(algoliaSearchResultModel.filterIsInstance<AlgoliaSearchResultModel>())

            // If every group was removed, a "0 products found" header is shown instead.
            if (newItems.filterIsInstance<ProductGroup>().size == 0) {
                addOrUpdateTextHeader()
            }

            // The argument is the range (0, pageItems.size), the start and size of the current
            // page items.
            categoryPageEventLiveData.value =
                Pair(CategoryPageEvents.OnSlidersLoaded, Pair(0, pageItems.size))
        }
    }

    /**
     * Builds the chips once: while the list is empty, each result's facets add properties not
     * already present, and then the offer and leaflet chips are appended. The filter row is
     * rebuilt on every call.
     */
    private fun getFiltersForCategorizedSliders(results: List<AlgoliaSearchResultModel>) {
        if (categorizedSliderProperties.isEmpty()) {
            results.forEach {
                // Attribute names mapped to their hit counts, or null when the facet is missing.
                val keysOrganic =
                    it.facets.getOrDefaultCompat("attributes.attributeName", null)?.toMap()

                // Each key must contain ">"; the part before it is the attribute and the part
                // after it is the icon value. Example: "A > b" with count 7 becomes "A" to ("b",
                // 7). When attributes repeat, toMap keeps the last one.
                val keysMapIconOrganic =
                    it.facets.getOrDefaultCompat(
                        "attributes.attributeNameAndIcon",
                        null
                    )
                        ?.map { el ->
                            val splitKey = el.key.split(">")
                            val attribute = splitKey[0].trim()
                            val value = splitKey[1].trim()
                            val count = el.value
                            attribute to Pair(value, count)
                        }?.toMap()

                val tempList = keysOrganic.getProductsProperties(keysMapIconOrganic, 2)
                // Skips names that earlier results already added, so each property name appears
                // once.
                val filteredTempList = tempList.filter { filterItem ->
                    categorizedSliderProperties.none { categorizedSliderFilterProperty ->
                        filterItem.propertyName == categorizedSliderFilterProperty.propertyName
                    }
                }
                categorizedSliderProperties.addAll(filteredTempList)

                // The named label gets two icons and a different display name so it shows as one
                // combined organic chip.
                categorizedSliderProperties.find { el ->
                    el.propertyName == "Økomærket EU"
                }?.apply {
                    iconID = "label_organic"
                    iconIDExtra = "label_eu_organic"
                    isOrganicCombined = true
                    propertyShowName = "Økologisk"
                }
            }

            // The offer chip starts selected and is locked when the page is already filtered to
            // offers at the pickup store. Example: store "123" and facetFilter "isInOffer:123"
            // give selected true and clickable false. An empty store ID always gives false.
            val pickUpStoreId = getPickUpStoreId().orEmpty()
            val isOfferFilter = pickUpStoreId.isNotEmpty() && ((facetFilter.contains("isInOffer") && facetFilter.contains(
                pickUpStoreId)) || offerFilter.contains(pickUpStoreId))
            // The leaflet chip follows the same rule for "isInCurrentLeaflet" with "true" in
            // either filter.
            val isInLeaflet = (facetFilter.contains("isInCurrentLeaflet") && facetFilter.contains(
                "true")) || (offerFilter.contains("isInCurrentLeaflet") && offerFilter.contains("true"))
            categorizedSliderProperties.add(
                ProductProperty(
                    getApplication<B2GApplication>().resources.getString(R.string.in_offer),
                    "offer",
                    0,
                    isOfferFilter,
                    2
                ).apply {
                    clickable = !isOfferFilter
                })
            categorizedSliderProperties.add(
                ProductProperty(
                    getApplication<B2GApplication>().resources.getString(R.string.in_leaflet),
                    "leaflet",
                    0,
                    isInLeaflet,
                    2
                ).apply {
                    clickable = !isInLeaflet
                })
        }
        setTopProductFiltersForCategorizedSliders()
    }

    /**
     * Fills a group's tiles with the products and, if the group has a "see all" button, a tail
     * card at the end. A new adapter is attached each time.
     */
    private fun populateProductsToSliders(productGroup: ProductGroup, renderProducts: List<Product>) {
        val productTileData = arrayListOf<ProductTile>()
        val convertedProducts = if (productGroup.type == ComponentType.ADHESE_SLIDER) {
            // onEach changes the Product objects themselves, so the caller's list is retyped too.
            renderProducts.onEach {
                it.type = ComponentType.ADHESE_SLIDER
            }
        } else renderProducts
        productTileData.addAll(convertedProducts)

        // Add see all card to the end of the GridView
        if (productGroup.hasSeeAllButton) {
            productTileData.add(ProductTailItem(productGroup))
        }

        productTilesAdapter = CategoryViewModelPopulateProductsToSliders(
            productTileData,
            generalPageEventListener)

        productGroup.adapter = productTilesAdapter
    }

    /**
     * Adds the parsed [result] to the page items, together with the Adhese banner or slider
     * and the categories.
     *
     * @param result parsed Algolia result
     * @see onAlgoliaProductsResponse to see result from multiple queries to Algolia
     * */
    override fun parseAlgoliaResult(result: AlgoliaSearchResultModel) {
        // A single result means the flat layout, so later filter clicks toggle the shared search
        // model.
        isCategorized = false
        super.parseAlgoliaResult(result)
        // Skeleton placeholders are removed once real content arrives.
        if (pageItems.any { it is SkeletonCardItem }) {
            pageItems.clear()
        }

        val hasBannerOrProductGroup = pageItems.any {
            it is Banner || it is ProductGroup
        }

        // Only one top item is added: the banner if one exists, otherwise the Adhese slider group
        // that onAlgoliaHybridContentResponse filled, if any.
        if (!hasBannerOrProductGroup) {
            val adheseBannerItem =
                getAdheseBannerComponent(
                    B2GApplication.getInstance().resources.getDimensionPixelOffset(R.dimen.margin_0dp),
                    B2GApplication.getInstance().resources.getDimensionPixelOffset(R.dimen.margin_8dp)
                )

            // Add banner on top if available else add product group if available
            if (adheseBannerItem == null) {
                adheseProductGroup?.let {
                    pageItems.add(0, it)
                }
            } else {
                pageItems.add(0, adheseBannerItem)
                // A banner sits flush at the top, so the list's top margin becomes 0.
                rcvMarginTop.value = dpToPx(B2GApplication.getInstance().applicationContext, 0f)
                startAdheseBannerInjectEvent()
            }
        }

        // Collects everything that is not a banner or group; an empty result means there are no
        // products, so category tiles are shown instead.
        val hasProductsOnly = pageItems.filter { it !is Banner && it !is ProductGroup }
        if (hasProductsOnly.isEmpty()) {
            if (this.categories.size > 1) {
                this.categories.sortWith(CategoryViewModelParseAlgoliaResultComparator())
            }

            if (this.categories.isNotEmpty() && offerFilter.isBlank()) {
                // The top level shows a spacer, then the seasonal entries (rank < 0), then a
                // titled header, then the regular categories (rank > -1), where any category or
                // subcategory without an image gets the default one.
                if (categoryLevel == 0) {
                    pageItems.add(ParcelableHeader("", 0, 0, 12))
                    pageItems.addAll(categories.filter { it.rank < 0 }) // Add seasonal

                    val title = getApplication<B2GApplication>().resources.getString(R.string.categories)
                    pageItems.add(ParcelableHeader(title, 16, 8, 16))
                    val pageCategories = categories.filter { it.rank > -1 }
                    iterateThroughCategories(pageCategories) {
                        if (it.imgSource == null) {
                            it.imgSource = DrawableImage.DEFAULT_PRODUCT_IMAGE.value
                        }
                    }
                    pageItems.addAll(pageCategories)
                } else {
                    // Add categories if level is not 0
                    pageItems.addAll(categories)
                }
            }

            // Add bottom margin
            // if offer page then don't add margin
            pageItems.add(
                ParcelableHeader(
                    "",
                    16,
                    0,
                    if (offerFilter.isEmpty()) 16 else 0
                )
            )
        } else if (isLevelCategorized()) {
            // A categorized level that has products gets one bottom spacer, added only if no
            // header exists yet.
            val hasMargin = pageItems.filterIsInstance<ParcelableHeader>()
            if (hasMargin.isEmpty()) {
                pageItems.add(ParcelableHeader("", 16, 0, 16))
                adapter.notifyItemInserted(pageItems.size - 1)
            }
        }

        // Levels below the top also get the product filter row.
        if (categoryLevel != 0) {
            setTopProductFilters()
        }
        categoryPageEventLiveData.value = Pair(CategoryPageEvents.OnContentLoaded, null)
        addPageItems(result, categoryAnalyticsName)
        // Cleared after the items are added, so a new page fetch is allowed.
        fetching = false
    }

    /**
     * Only skeletons are cleared here; the list is not redrawn.
     */
    override fun onAlgoliaProductsError() {
        if (pageItems.any { it is SkeletonCardItem }) {
            pageItems.clear()
        }
    }

    /**
     * Three placeholder groups of five skeleton cards each, marked loading, with no query; they
     * fill pageItems until real sliders arrive.
     */
    private fun showProductGroupSkeleton() {
        for (j in 0 until 3) {
            val tempProductCards = arrayListOf<ProductTile>()
            for (i in 0 until 5) {
                tempProductCards.add(SkeletonCardItem())
            }
            val skeletonItemsAdapter = CategoryViewModelShowProductGroupSkeleton(tempProductCards)

            val productGroup = ProductGroup("", skeletonItemsAdapter, null)
            productGroup.loading = true
            pageItems.add(productGroup)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Runs in the view model scope. It removes seasonal entries from the shared category manager,
     * then fetches the settings page; if that yields a SettingPageModel, a rank -1 seasonal
     * category is appended. Color.parseColor throws on colour strings it cannot parse. The product
     * query always runs afterwards.
     */
    private fun addSettingsPage() {
        viewModelScope.launch {
            val existingCategories =
                B2GApplication.getInstance().categoryManager.categories
            existingCategories.removeIf { it.isSeasonalCategory }
            val apiResponse =
                SGAPIProvider.getInstance().getSettingsPage()
            val webResult = apiResponse.onSGAPIResponse()
            if (webResult is SettingPageModel) {
                categories.add(
                    Category(
                        name = webResult.currentSeason,
                        rank = -1, // Makes settings category be separated from other categories
                        subCategories = null,
                        imgSource = null,
                        isSeasonalCategory = true,
                        linkType = webResult.linkType,
                        link = webResult.link,
                        page = webResult.page,
                        emoji = webResult.themeEmoji,
                        buttonTextColor = Color.parseColor(webResult.foregroundColor),
                        categoryTextColor = Color.parseColor(webResult.foregroundColor),
                        backgroundColor = Color.parseColor(webResult.backgroundColor)
                    )
                )
            }
            // The adapter is refreshed whether or not the season entry was added.
            adapter.notifyDataSetChanged()
            getProductsFromAlgolia()
        }
    }

    /**
     * Determines which model has the adhese slider and will add the slider
     * to the list then get products from list position.
     * Then gets the category result model and parses the response with [parseAlgoliaResult]
     * */
    override fun onAlgoliaHybridContentResponse(
        algoliaSearchResultModel: Any,
        searchModels: ArrayList<AlgoliaSearchModel>
    ) {
        // Handles the two-query response started in populatePageItems. The Adhese slider result is
        // the model whose sliderName matches SLIDER, and it is stored in adheseProductGroup only
        // if it has products. The category result is the first model with any other sliderName,
        // and it goes through parseAlgoliaResult.
        val sideMarginSize =
            B2GApplication.getInstance().resources.getDimensionPixelOffset(R.dimen.margin_0dp)
        val bottomMarginSize =
            B2GApplication.getInstance().resources.getDimensionPixelOffset(R.dimen.margin_8dp)

        val adheseSliderComponent =
            getAdheseSliderComponent(sideMarginSize, bottomMarginSize)

        adheseSliderComponent?.let {
            // Try getting the adhese model list position from list
            val adheseSliderComponentIndex = searchModels.indexOfFirst {
                it.sliderName == AdheseComponentType.SLIDER.type
            }

            // Populate products and add the adhese slider to list if it has products
            if (algoliaSearchResultModel is List<*> && adheseSliderComponentIndex > -1) {
                (algoliaSearchResultModel[adheseSliderComponentIndex] as AlgoliaSearchResultModel).also { result ->
                    val productsPositionInList = (result.page * result.nbHits)

                    val adheseRenderProducts =
                        convertToProductList(
                            adheseSliderComponent,
                            result.hits,
                            productsPositionInList
                        )

                    if (adheseRenderProducts.isNotEmpty()) {
                        populateProductsToSliders(adheseSliderComponent, adheseRenderProducts)
                        startAdheseSliderInjectEvent()
                        adheseProductGroup =
                            adheseSliderComponent // Add to be shown with category product results
                    }
                }
            }
        }

        val categoryProductGroupListPosition =
            searchModels.indexOfFirst {
                it.sliderName != AdheseComponentType.SLIDER.type
            }

        // Runs even when there is no Adhese slider, so the category products always get parsed if
        // their result exists.
        if (algoliaSearchResultModel is List<*> && categoryProductGroupListPosition > -1) {
            val categoryResult =
                algoliaSearchResultModel[categoryProductGroupListPosition] as AlgoliaSearchResultModel
            parseAlgoliaResult(categoryResult)
        }

    }

    /**
     * The top level skips Adhese and reports it as loaded straight away. Deeper levels request
     * content for facetFilter. Every branch ends by posting OnAdheseContentLoaded; with pinned
     * products, that happens only when getPinnedProducts calls back.
     */
    private suspend fun getAdheseContent() {
        if (categoryLevel < 1) {
            categoryPageEventLiveData.value =
                Pair(CategoryPageEvents.OnAdheseContentLoaded, null)
        } else {
            viewModelScope.launch {
                val adheseData = createAdheseDataRequestForCategory(facetFilter)
                val adheseAPIRequestModel =
                    AdheseAPIRequestModel(adheseData)

                getAdheseContent(adheseAPIRequestModel) { adheseContentList ->
                    // Exit if there is no content
                    if (adheseContentList == null) {
                        categoryPageEventLiveData.value =
                            Pair(CategoryPageEvents.OnAdheseContentLoaded, null)
                        return@getAdheseContent
                    }

                    // Parse banners and sliders
                    adheseContentList.let { list ->
                        val adheseBannerItem =
                            list.find { it is AdheseBannerItem }

                        // A banner takes precedence: the slider is stored only when there is no
                        // banner and it has product IDs.
                        adheseBannerItem?.let {
                            // Add banner to the list
                            genericAdheseContentList.add(adheseBannerItem)
                        }

                        if (adheseBannerItem == null) {
                            // Parse slider and add it to the adhese content list
                            (list.find { it is AdheseSliderItem } as? AdheseSliderItem)?.let { adheseSliderItem->
                                if (adheseSliderItem.productIds.isNotEmpty()) {
                                    genericAdheseContentList.add(adheseSliderItem)
                                }
                            }
                        }

                        // Parse Pinned products and get data from API
                        val adhesePinnedProductsItem =
                            list.find { it is AdhesePinnedProductsItem } as? AdhesePinnedProductsItem
                        // The pinned IDs are kept in adheseOverrideIds; convertToProductList later
                        // copies them into a group's pinnedContent when pinned products match that
                        // group.
                        if (adhesePinnedProductsItem != null) {
                            val productIds =
                                getProductIdsFromAdheseProductData(adhesePinnedProductsItem.productsData)
                            genericAdheseContentList.add(adhesePinnedProductsItem)
                            adheseOverrideIds = productIds
                            getPinnedProducts(productIds) {
                                categoryPageEventLiveData.value =
                                    Pair(CategoryPageEvents.OnAdheseContentLoaded, null)
                            }
                        } else {
                            categoryPageEventLiveData.value =
                                Pair(CategoryPageEvents.OnAdheseContentLoaded, null)
                        }
                    }
                }
            }
        }
    }


    /**
     * Converts [hits] to a list that can be passed to [populateProductsToSliders],
     * with the matching [pinnedProducts] at the beginning of the list.
     * */
    fun convertToProductList(
        productGroup: ProductGroup,
        hits: ArrayList<AlgoliaProduct>,
        startPosition: Int
    ): List<Product> {
        // Puts pinned products that share the group's hierarchy first, followed by the hits.
        // Positions are startPosition + index + 1, so start 0 gives 1, 2, 3. The first filter.size
        // items are typed as pinned; the rest take the group's type.
        val temp = arrayListOf<AlgoliaProduct>()

        // Use navigation consumerFacingHierarchy filter to filter products from override list
        // - aka remove ids/products that are not in that hierarchy
        var consumerFacingHierarchy: String? = productGroup.searchModel?.filters?.find {
            it.contains("consumerFacingHierarchy")
        }?.substringAfter(":")?.replace("\"", "")

        val filter = pinnedProducts.filter { product ->
            product.consumerFacingHierarchy.values.any { list ->
                list.contains(consumerFacingHierarchy)
            }
        }
        // Add products that aren't filtered out
        if (filter.isNotEmpty()) {
            // A match also retypes the group, which leads onAlgoliaProductsResponse to start the
            // pinned-products inject event.
            temp.addAll(filter)
            productGroup.pinnedContent = adheseOverrideIds
            productGroup.type = ComponentType.SLIDER_WITH_ADHESE_PINNED_PRODUCT
        }
        temp.addAll(hits)
        // distinct compares entries with equals, so a pinned product that is equal to a hit
        // appears once. The analytics list name is "category > group title".
        return temp
            .distinct()
            .mapIndexed { index, algoliaObjectModel ->
                Product(
                    algoliaObjectModel,
                    startPosition + index + 1,
                    "$categoryAnalyticsName > ${productGroup.title.orEmpty()}",
                    productGroup.sliderId,
                    type = if (index < filter.size) ComponentType.ADHESE_PINNED_PRODUCTS else productGroup.type,
                )
            }
    }

    /**
     * Only the banner's click tracker is reported, and only if a banner with a tracker was loaded.
     */
    fun startAdheseBannerEvent() {
        (genericAdheseContentList.find { it is AdheseBannerItem } as? AdheseBannerItem)?.clickTracker?.let {
            startAdheseClickEvent(it)
        }
    }

    /**
     * Gets trending product ids for [categoryPath] and adds them to [categoryTrendingProductIDs].
     *
     * [limit] limits the amount of products.
     * [days] determines for which timeframe to get trending content.
     * */
    fun getTrendingContent(
        categoryPath: String,
        limit: Int = 100,
        days: String = "1",
    ) {
        // The request is awaited at once. A null response posts OnTrendingProductsLoaded with
        // nothing added; otherwise the response must be an ArrayList, and only its SGAPIProductID
        // entries are kept. The event is posted on both paths.
        viewModelScope.launch {
            val response = async {
                getTrendingContentResponse(
                    categoryPath,
                    limit,
                    days
                )
            }

            val webResponse = response.await().onSGAPIResponse()
            if (webResponse == null) {
                categoryPageEventLiveData.value =
                    Pair(CategoryPageEvents.OnTrendingProductsLoaded, null)
                return@launch
            }

            val result = webResponse as ArrayList<*>
            val productIds = result.filterIsInstance<SGAPIProductID>()

            if (productIds.isNotEmpty()) {
                categoryTrendingProductIDs.addAll(productIds.map { it.productId })
            }
            categoryPageEventLiveData.value =
                Pair(CategoryPageEvents.OnTrendingProductsLoaded, null)
        }
    }

    /**
     * Create and return trending product group item
     * */
    fun getCategoryTrendingProductGroup(productIds: ArrayList<String>, limit: Int = 100): ProductGroup {
        val trendingModel = AlgoliaSearchModel()
        trendingModel.sourceType = AlgoliaSearchModel.AlgoliaTypeName.Trending
        // All IDs go into objectIDs, but only the first `limit` go into sliderObjectIDs. Example:
        // IDs a, b, c with limit 2 give `objectID:"a" OR objectID:"b" OR objectID:"c"` and
        // `objectID:"a" OR objectID:"b"`.
        trendingModel.objectIDs = productIds.joinToString(" OR ") { "objectID:\"$it\"" }
        trendingModel.sliderObjectIDs = productIds.take(limit).joinToString(" OR ") { "objectID:\"$it\"" }

        // hitsPerPage matches the limit, so one page can hold the whole slider.
        trendingModel.hitsPerPage = limit
        trendingModel.selectedProperties.addAll(categorizedSliderProperties.filter { it.isPropertySelected }.map { it.propertyName })

        trendingModel.addFilter("inStockStore: ${getPickUpStoreId()}")
        return ProductGroup(
            getApplication<B2GApplication>().resources.getString(R.string.product_group_trending_products),
            searchModel = trendingModel,
            type = ComponentType.MLAI_COMPONENT)
    }

    /**
     * Remove products that are in offer in product group that is [ComponentType.MLAI_COMPONENT] type
     *
     * @param group Group data
     * @param hits products in product group
     * @param position position of first product in product group
     * @param algoliaSearchResultModel Algolia Response object to get offer products from for current product group
     * to check if there is a product tile to remove
     * */
    fun prepareProductsGroupHits(
        group: ProductGroup,
        hits: ArrayList<AlgoliaProduct>,
        position: Int,
        algoliaSearchResultModel: List<*>
    ): List<Product> {
        // Only trending groups are deduplicated against offers; every other group is converted
        // directly.
        if (group.type != ComponentType.MLAI_COMPONENT) {
            return convertToProductList(group, hits, position)
        }

        // Without an offer slider there is nothing to remove, so the hits are used as they are.
        val offerProductGroup = newItems.find {
            it is ProductGroup && it.type == ComponentType.OFFER_SLIDER
        } ?: return convertToProductList(group, hits, position)

        // This relies on the offer group's query being in searchModels;
        // populateCategorizedSliderModels adds the two together.
        val offerProductsIndex = searchModels.indexOf((offerProductGroup as ProductGroup).searchModel)

        val responseResultModel =
            algoliaSearchResultModel[offerProductsIndex] as AlgoliaSearchResultModel
        val offerProductsHits = responseResultModel.hits

        // Remove hit products that match any objectId of offer products
        val filteredHits = hits.filter { trendingProduct ->
            offerProductsHits.none { offerProduct ->
                trendingProduct.objectID == offerProduct.objectID
            }
        }

        return convertToProductList(group, ArrayList(filteredHits), position)
    }

    /**
     * Add or update a ParcelableHeader text in [newItems].
     * [countNum] to be used as "[countNum] products found text".
     * */
    private fun addOrUpdateTextHeader(countNum: String = "0") {
        // The first header in newItems is updated in place, so repeated calls never add a second
        // one.
        val headerItem = newItems.find { it is ParcelableHeader }
        val headerText = "$countNum ${getApplication<B2GApplication>().getString(R.string.products_found)}"

        if (headerItem == null) {
            newItems.add(ParcelableHeader(headerText, 16, 0, 16))
        } else {
            (headerItem as ParcelableHeader).text = headerText
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Gets image from product and sets it to category's [Category.imgSource].
     * */
    private suspend fun initCategoryAlgoliaImage() {
        viewModelScope.launch {
            initCategoryAlgoliaImageCoroutine()
        }
    }

    /**
     * Category images are loaded only when no non-seasonal category (rank != -1) has a real image,
     * meaning one that is non-null and not the default; Adhese content is requested afterwards.
     */
    fun initScreenData() {
        viewModelScope.launch {
            val categoriesFiltered =
                B2GApplication.getInstance().categoryManager.categories.filter { it.rank != -1 }
            if (!categoriesFiltered.any { it.imgSource != null && it.imgSource != DrawableImage.DEFAULT_PRODUCT_IMAGE.value }) {
                initCategoryAlgoliaImage()
            }
            getAdheseContent()
        }
    }

    // Recursively go through all categories + subcategories
    fun iterateThroughCategories(categories: List<Category>?, action: (Category) -> Unit) {
        if (!categories.isNullOrEmpty()) {
            categories.forEach {
                action.invoke(it)
                iterateThroughCategories(it.subCategories, action)
            }
        }
    }
}
