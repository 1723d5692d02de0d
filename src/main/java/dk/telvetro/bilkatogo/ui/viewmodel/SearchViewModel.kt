/*
 * Drives the search screen's list. While the user types, it shows latest searches, word
 * suggestions, product suggestions and content-page links fetched from Algolia. On a submitted
 * search, it shows a skeleton and then the product results with filters. Every view is built in
 * the inherited pageItems list, and each method edits that list and then tells the adapter, either
 * with a full refresh or with a ranged insert or remove. Page events come in through two listeners
 * and go out through onSearchPageEventsLiveData and generalPageEventLiveData, while network calls
 * run in viewModelScope coroutines and change pageItems when they finish. Most-bought suggestions
 * for an empty query are cached in the application's search manager, so later empty queries can
 * skip the request.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.internal.LinkedTreeMap
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.api.algolia.AlgoliaAPIProvider
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.AlgoliaAPIRequest
import dk.telvetro.bilkatogo.model.AlgoliaAPIRequestItem
import dk.telvetro.bilkatogo.model.AlgoliaProduct
import dk.telvetro.bilkatogo.model.AlgoliaSearchCrawlerSuggestionModel
import dk.telvetro.bilkatogo.model.AlgoliaSearchCrawlerSuggestionResultModel
import dk.telvetro.bilkatogo.model.AlgoliaSearchModel
import dk.telvetro.bilkatogo.model.AlgoliaSearchResultModel
import dk.telvetro.bilkatogo.model.AlgoliaSearchSuggestion
import dk.telvetro.bilkatogo.model.AlgoliaSearchSuggestionResultModel
import dk.telvetro.bilkatogo.model.CrawlerType
import dk.telvetro.bilkatogo.model.LatestSearch
import dk.telvetro.bilkatogo.model.LatestSearchHeader
import dk.telvetro.bilkatogo.model.OneLineDefaultItem
import dk.telvetro.bilkatogo.model.PageItem
import dk.telvetro.bilkatogo.model.ParcelableHeader
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.ProductProperty
import dk.telvetro.bilkatogo.model.ProductSuggestion
import dk.telvetro.bilkatogo.model.SearchCrawlerItem
import dk.telvetro.bilkatogo.model.SearchItem
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.model.SkeletonCardItem
import dk.telvetro.bilkatogo.ui.BaseListPageEvents
import dk.telvetro.bilkatogo.ui.SearchPageEvents
import dk.telvetro.bilkatogo.ui.listener.GeneralPageListener
import dk.telvetro.bilkatogo.ui.listener.SearchPageListener
import dk.telvetro.bilkatogo.util.CMSPages
import dk.telvetro.bilkatogo.util.getEncodedQuery
import dk.telvetro.bilkatogo.util.getEncodedQueryForSearchCrawlerSuggestion
import dk.telvetro.bilkatogo.util.getEncodedQueryForSearchSuggestion
import dk.telvetro.bilkatogo.util.getEncodedQueryForSearchCrawlerSuggestion
import dk.telvetro.bilkatogo.util.isBlockedByBlockbit
import dk.telvetro.bilkatogo.util.onAlgoliaAPIResponse
import dk.telvetro.bilkatogo.util.getPickUpStoreId
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Reads and rewrites the pageItems, adapter, filters, filtersAdapter and algoliaSearchModel it
 * inherits from BaseListViewModel; init sets customPageEventListener before calling initAdapters.
 */
class SearchViewModel : BaseListViewModel() {

    /**
     * Events this class does not handle itself are forwarded here as (event, argument) pairs,
     * along with OnUpdateUI and OnEmptySearchResult, which it emits itself.
     */
    val onSearchPageEventsLiveData = SingleLiveData<Pair<Any?, Any?>>()

    /**
     * Restored from the JSON stored in preferences when the view model is built; if Gson returns
     * null, for example when no JSON is stored, a new LatestSearch(5, empty list) is used instead.
     */
    var latestSearch = GsonBuilder().create()
        .fromJson(
            B2GApplication.instance.preferences.getLatestSearch(),
            LatestSearch::class.java
        ) ?: LatestSearch(5, arrayListOf())
    /**
     * Holds the crawler rows now on screen, so that parseAlgoliaResultForWordSuggestions can
     * append them again after the list is rebuilt; addCrawlerSuggestions replaces it with a new
     * list rather than editing it.
     */
    var searchCrawlers = arrayListOf<SearchCrawlerItem>()

    override var generalPageEventListener = object : GeneralPageListener {
        override fun onEvent(event: Any?, arg: Any?) {
            generalPageEventLiveData.value = Pair(event, arg)
        }

        override fun onProductChange(product: Product, originalAmount: Long, viewId: String?) {
            changeLineCount(product, originalAmount, viewId = viewId)
        }

        override fun onProductEvent(event: Product.ProductEvents, arg: Any?) {
            // A product click first logs a select-item analytics event tagged with the current
            // search query ID and then is forwarded like every other event; in this case arg must
            // be a Product or the cast throws.
            if (event == Product.ProductEvents.OnProductClick) {
                AnalyticsHelper.logSelectItemEvent(
                    arrayListOf(arg as Product),
                    algoliaSearchModel.queryId
                )
            }
            generalPageEventLiveData.value = Pair(event, arg)
        }
    }

    init {
        customPageEventListener = object : SearchPageListener {
            override fun onSearchEvent(event: SearchPageEvents, arg: Any?) {
                when (event) {
                    SearchPageEvents.OnClearSearch -> {
                        var latestSearhHeaderIndex = -1
                        // Counted before resetItems empties the stored searches, because
                        // afterwards the size would be zero; the +1 covers the LatestSearchHeader.
                        // For example, 3 stored searches give a removed range of 4 rows starting
                        // at the header.
                        val latestSearchItemsRemoveCount = latestSearch.getAsSearchItem().size + 1
                        latestSearch.resetItems()
                        // The header's position becomes the start of the removed range, which
                        // assumes the header and its entries form one block, as
                        // getLatestSearchItems adds them.
                        for ((index, item) in pageItems.withIndex()) {
                            if (item is LatestSearchHeader) {
                                latestSearhHeaderIndex = index
                                break
                            }
                        }
                        // Type 2 marks the latest-search entries
                        pageItems.removeAll { it is LatestSearchHeader || (it is SearchItem && it.type == 2) }
                        adapter.notifyItemRangeRemoved(
                            latestSearhHeaderIndex, latestSearchItemsRemoveCount
                        )
                    }
                    else -> {
                        onSearchPageEventsLiveData.value = Pair(event, arg)
                    }
                }
            }

            override fun onBaseListEvent(event: BaseListPageEvents, arg: Any?) {
                when (event) {
                    BaseListPageEvents.OnFilterClick -> {
                        // arg must be a ProductProperty; the tapped property is toggled in the
                        // search filters, and then only the products and filters of the search
                        // page are reloaded.
                        algoliaSearchModel.toggleProductProperty(arg as ProductProperty)
                        clearOnlyProductsAndFilter(AlgoliaSearchModel.AlgoliaPage.Search)
                    }
                    else -> {
                        onSearchPageEventsLiveData.value = Pair(event, arg)
                    }
                }

            }
        }
        initAdapters()
    }

    /**
     * Expects positional params: [0] Boolean for suggestion mode, [1] the query String, [2]
     * Boolean for an empty search, [3] Boolean to skip analytics. OnUpdateUI is posted first on
     * every call.
     */
    override fun <T> populatePageItems(vararg params: T) {
        onSearchPageEventsLiveData.value = Pair(SearchPageEvents.OnUpdateUI, null)
        // In suggestion mode only params[0] and params[1] are read, so a caller may pass just
        // those two values.
        val emptySearchQuerySuggestions = (params[0]) as Boolean
        if (emptySearchQuerySuggestions) {
            val searchQuery = params[1] as String
            getSearchSuggestions(searchQuery)
            return
        }
        val isEmptySearch = params[2] as Boolean
        if (isEmptySearch) {
            // If the list already shows products, search items or product suggestions, it is
            // redrawn and the filters refreshed instead of reporting an empty result; the return
            // inside forEach leaves populatePageItems at the first match.
            if (pageItems.isNotEmpty()) {
                pageItems.forEach {
                    if (it is Product || it is SearchItem || it is ProductSuggestion) {
                        adapter.notifyDataSetChanged()
                        updateFilters()
                        return
                    }
                }
            }
            onSearchPageEventsLiveData.value = Pair(SearchPageEvents.OnEmptySearchResult, null)
            return
        }
        // A real search drops the previous result and rows and shows a skeleton;
        // parseAlgoliaResult later takes the skeleton as the sign that the first page has arrived.
        algoliaSearchModel.clearSearchResult()
        pageItems.clear()
        showSkeleton()

        val isSkipAnalytics = params[3] as Boolean
        // Analytics for the search list is sent unless params[3] is true.
        if (!isSkipAnalytics) {
            algoliaSearchModel.analytics(
                AlgoliaSearchModel.AlgoliaPage.Search,
                AlgoliaSearchModel.AlgoliaType.List
            )
        }

        getProductsFromAlgolia()
    }

    /**
     * Builds the list shown while typing. An empty query shows latest searches plus most-bought
     * products, taken from the cache when possible. Any other query shows word suggestions
     * followed by product suggestions.
     */
    private fun getSearchSuggestions(queryText: String) {
        val emptySearchQuerySuggestions = queryText.isEmpty()
        // Filter chips belong to real search results, so they are removed while suggestions are
        // shown.
        if (filters.isNotEmpty()) {
            filters.clear()
            filtersAdapter.notifyDataSetChanged()
        }
        // The cached path makes no network call; setProductSuggestions is called with saveItems
        // false, so the cache is left as it is.
        if (emptySearchQuerySuggestions &&
            B2GApplication.instance.searchManager.isMostBoughtProductsSaved
        ) {
            pageItems.clear()
            adapter.notifyDataSetChanged()
            pageItems.addAll(getLatestSearchItems())
            setProductSuggestions(
                B2GApplication.instance.searchManager.mostBoughtSearchSuggestions,
                B2GApplication.instance.searchManager.totalMostBoughtProducts,
                isEmptySearchSuggestions = true
            )
        } else {
            // Returns one model for an empty query and two for a typed query, the word-suggestion
            // index first and the product index second.
            val searchModelsToSuggestions =
                getSearchModelsForSuggestions(emptySearchQuerySuggestions, queryText)

            viewModelScope.launch {
                val request = AlgoliaAPIRequest(arrayListOf())

                searchModelsToSuggestions.forEach { algoliaSearchModel ->
                    val item =
                        AlgoliaAPIRequestItem(
                            algoliaSearchModel.searchIndex,
                            if (emptySearchQuerySuggestions) {
                                getEncodedQuery(algoliaSearchModel)
                            } else {
                                getEncodedQueryForSearchSuggestion(algoliaSearchModel)
                            }
                        )
                    request.requests.add(item)
                }
                val response =
                    AlgoliaAPIProvider.instance.multipleQueriesSearchSuggestion(
                        "search_suggestion",
                        request
                    )
                // Result types other than AlgoliaSearchSuggestionResultModel are ignored and the
                // old rows stay on screen.
                when (val algoliaResult = response.onAlgoliaAPIResponse()) {
                    is AlgoliaSearchSuggestionResultModel -> {
                        // The list is cleared only when a suggestion result arrives, so the
                        // previous rows remain visible while the request runs.
                        pageItems.clear()
                        adapter.notifyDataSetChanged()
                        val gson = Gson()
                        // Each result list is handled in the order the response gives it, so for a
                        // typed query the word suggestions are added before the product
                        // suggestions.
                        algoliaResult.results.forEachIndexed { index, results ->
                            results.hits.any { it is LinkedTreeMap<*, *> && it["query"] != null }
                                .also {
                                    // Hits that are Gson maps with a "query" key are read as word
                                    // suggestions; they are added without a header, since the
                                    // isEmptySearchSuggestions argument is false.
                                    if (it) {
                                        parseAlgoliaResultForWordSuggestions(
                                            algoliaResult.results[index].queryID,
                                            results.hits,
                                            false
                                        )
                                    } else if (results.hits.any { it is LinkedTreeMap<*, *> && it["name"] != null } || emptySearchQuerySuggestions) {
                                        if (emptySearchQuerySuggestions) {
                                            pageItems.addAll(getLatestSearchItems())
                                        }
                                        // Each hit is an untyped Gson map, so it is turned into a
                                        // JSON tree and parsed again as AlgoliaProduct.
                                        val hits =
                                            if (results.hits.isEmpty()) arrayListOf<AlgoliaProduct>()
                                            else results.hits.map {
                                                gson.fromJson(
                                                    gson.toJson(gson.toJsonTree(it).asJsonObject),
                                                    AlgoliaProduct::class.java
                                                )
                                            }
                                        // saveItems is true, so an empty query's most-bought
                                        // result is cached for later empty queries.
                                        setProductSuggestions(
                                            hits,
                                            results.nbHits,
                                            saveItems = true,
                                            isEmptySearchSuggestions = emptySearchQuerySuggestions,
                                            queryText = queryText
                                        )
                                    }

                                }

                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Appends product suggestion rows, plus a "see all" row, to pageItems. With
     * isEmptySearchSuggestions it shows most-bought products under a header, or switches to word
     * suggestions when too few products remain.
     */
    private fun setProductSuggestions(
        hits: List<AlgoliaProduct>,
        numberOfHits: Int,
        saveItems: Boolean = false,
        isEmptySearchSuggestions: Boolean,
        queryText: String = ""
    ) {
        // Keeps only products in stock at the pickup store that are not blocked, and does this on
        // both the fresh path and the cached path.
        var newHits = hits.filter { algoliaProduct ->
            algoliaProduct.inStockStore.contains(getPickUpStoreId()?.toInt())
                    && !isBlockedByBlockbit(algoliaProduct.blockbit)
        }
        if (isEmptySearchSuggestions) {
            // The most-bought list is sorted by the saved most-bought IDs and cached before the
            // basket filter, so the cache keeps items that are in the basket and that filter is
            // applied again each time.
            if (saveItems) {
                newHits =
                    AlgoliaSearchModel.getSortByObjectIDsFunction(
                        ArrayList(newHits),
                        B2GApplication.instance.algoliaManager.mostBoughtProductIDs
                    )
                B2GApplication.instance.searchManager.setMostBoughtSearchSuggestions(newHits)
                B2GApplication.instance.searchManager.totalMostBoughtProducts = numberOfHits
                B2GApplication.instance.searchManager.isMostBoughtProductsSaved = true
            }
            // Products already in the basket, with an amount other than zero, are left out of the
            // suggestions.
            newHits = newHits.filter { item ->
                B2GApplication.instance.customer.basketManager.getAmountForProduct(item.objectID)==0L
            }
            newHits = newHits.take(5)
            // Example: 8 hits, 2 out of stock, leaves 6; if 4 of those are in the basket, 2
            // remain, which is under 3, so word suggestions are fetched instead and no header,
            // product rows or "see all" row is added here.
            if (newHits.size < 3) {
                getSearchWordSuggestions()
                return
            }
            pageItems.add(
                ParcelableHeader(
                    getApplication<B2GApplication>().getString(R.string.suggestions),
                    16,
                    8,
                    16
                )
            )
        }
        // Positions start at 1 so the analytics list position matches the displayed order.
        newHits.forEachIndexed { index, algoliaProduct ->
            pageItems.add(
                ProductSuggestion(
                    Product(
                        algoliaProduct,
                        index + 1,
                        "SEARCH > VISUAL_SEARCH",
                        searchTerm = queryText
                    )
                )
            )
        }
        // The "see all" row is added when the total hit count is positive, even if every product
        // was filtered out locally.
        if (newHits.isNotEmpty() || numberOfHits > 0) {
            // An empty query chooses between the personalised and general most-bought text; a
            // typed query shows the query and the hit count.
            val helpText = if (isEmptySearchSuggestions) {
                getApplication<B2GApplication>().resources.getString(
                    if (B2GApplication.instance.searchManager.isMostBoughtSuggestionsPersonalised) {
                        R.string.see_all_results_for_my_most_boughts
                    } else {
                        R.string.see_all_results_for_most_bought
                    }, numberOfHits.toString()
                )
            } else {
                getApplication<B2GApplication>().resources.getString(
                    R.string.see_all_results_for,
                    queryText,
                    numberOfHits.toString()
                )
            }
            pageItems.add(
                OneLineDefaultItem(
                    helpText,
                    "",
                    "",
                    itemType = if (isEmptySearchSuggestions) "see_all_most_bought_products" else "",
                    extras = queryText,
                    textColor = R.color.colorPrimaryBlue
                )
            )
        }
        // Logs every ProductSuggestion now in pageItems, which includes rows added earlier in the
        // same rebuild.
        val products = pageItems.filterIsInstance<ProductSuggestion>()
        if (products.isNotEmpty()) {
            AnalyticsHelper.logViewItemList(products.map { it.product })
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Fallback for an empty query when fewer than 3 products remain: fetches up to 20 word
     * suggestions with an empty search string and appends them under a header, without clearing
     * the rows already added.
     */
    private fun getSearchWordSuggestions() {
        val searchModels = ArrayList<AlgoliaSearchModel>()

        val algoliaSearchModel = AlgoliaSearchModel().apply {
            searchIndex = AlgoliaSearchModel.suggestionIndex
            hitsPerPage = 20
            search = ""
            attrToRetrieve = AlgoliaSearchModel.SUGGESTION_ATTRIBUTES
        }
        searchModels.add(algoliaSearchModel)
        viewModelScope.launch {
            val request = AlgoliaAPIRequest(arrayListOf())

            searchModels.forEach { algoliaSearchModel ->
                val item =
                    AlgoliaAPIRequestItem(
                        algoliaSearchModel.searchIndex,
                        getEncodedQueryForSearchSuggestion(algoliaSearchModel)
                    )
                request.requests.add(item)
            }
            val response =
                AlgoliaAPIProvider.instance.multipleQueriesSearchSuggestion(
                    "search_suggestion_word",
                    request
                )
            when (val algoliaResult = response.onAlgoliaAPIResponse()) {
                is AlgoliaSearchSuggestionResultModel -> {
                    algoliaResult.results.forEachIndexed { index, results ->
                        results.hits.any { item -> item is LinkedTreeMap<*, *> && item["query"] != null }
                            .also {
                                if (it) {
                                    parseAlgoliaResultForWordSuggestions(
                                        algoliaResult.results[index].queryID,
                                        results.hits,
                                        true
                                    )
                                }
                            }

                    }
                }
                else -> {
                }
            }
            // Runs whatever the result type, so rows added before the request are shown even when
            // the request fails.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Turns word-suggestion hits into SearchItem rows; a header is added first only for the
     * empty-query fallback. Both branches parse the hits the same way.
     */
    private fun parseAlgoliaResultForWordSuggestions(
        queryID: String,
        hits: ArrayList<Any>,
        isEmptySearchSuggestions: Boolean
    ) {
        val gson = Gson()
        val list: List<AlgoliaSearchSuggestion> = if (isEmptySearchSuggestions) {
            pageItems.add(
                ParcelableHeader(
                    getApplication<B2GApplication>().getString(R.string.suggestions),
                    16,
                    8,
                    16
                )
            )
            hits.map {
                gson.fromJson(gson.toJson(gson.toJsonTree(it).asJsonObject), AlgoliaSearchSuggestion::class.java)
            }
        } else {
            hits.map {
                gson.fromJson(gson.toJson(gson.toJsonTree(it).asJsonObject), AlgoliaSearchSuggestion::class.java)
            }
        }

        // index is 0-based and type 1 marks word suggestions, so OnClearSearch, which removes type
        // 2 entries, keeps them.
        list.forEachIndexed { index, algoliaSearchSuggestion ->
            pageItems.add(
                SearchItem(
                    algoliaSearchSuggestion.query, "baseline_search_24",
                    "outline_keyboard_arrow_right_24",
                    algoliaSearchSuggestion.objectID,
                    queryID,
                    index,
                    1,
                    R.color.colorBorder,
                    R.color.colorPrimaryBlue
                )
            )
        }

        // Crawler rows from the last addCrawlerSuggestions call are appended after the word
        // suggestions, so they survive a rebuild of the list.
        if (searchCrawlers.isNotEmpty()) {
            pageItems.addAll(searchCrawlers)
        }
    }

    /**
     * Builds at most 2 crawler rows from hits whose path contains the inspiration page path; hits
     * without headers are skipped after the take(2), so fewer than 2 rows can come back.
     */
    private fun parseAlgoliaResultForCrawlerSuggestion(
        hits: ArrayList<Any>,
    ): ArrayList<SearchCrawlerItem> {
        val gson = Gson()
        val list = arrayListOf<SearchCrawlerItem>()

        hits.map {
            gson.fromJson(gson.toJson(gson.toJsonTree(it).asJsonObject), AlgoliaSearchCrawlerSuggestionModel::class.java)
        }.filter { it.path.contains(CMSPages.INSPIRATION.page) }.take(2).forEach {
             if (it.headers.isNotEmpty()) {
                // The first header, trimmed, becomes the row title, and getCrawlerType picks the
                // button text from the path.
                val header = it.headers.first().trim()
                list.add(
                    SearchCrawlerItem(
                        header,
                        "baseline_search_24",
                        it.objectID,
                        path = it.path,
                        btnText = getCrawlerType(it.path),
                        imageTint = R.color.colorBorder
                    )
                )
            }
        }

        return list
    }

    /**
     * Returns an empty list when there are no latest searches, so no orphan header is added;
     * otherwise it returns the header followed by the entries.
     */
    private fun getLatestSearchItems(): ArrayList<PageItem> {
        if (latestSearch.getAsSearchItem().isEmpty()) {
            return arrayListOf()
        }
        val pageItems = arrayListOf<PageItem>(
            LatestSearchHeader()
        )
        pageItems.addAll(latestSearch.getAsSearchItem())
        return pageItems
    }

    /**
     * Handles a product search page. A skeleton in the list marks the first page, which replaces
     * the skeleton; later pages are appended by addPageItems.
     */
    override fun parseAlgoliaResult(result: AlgoliaSearchResultModel) {
        super.parseAlgoliaResult(result)
        // The fetching flag is cleared so another page can be requested.
        fetching = false
        if (pageItems.isNotEmpty() && pageItems.any { it is SkeletonCardItem }) {
            pageItems.clear()
            // items is read after the super call; an empty first page clears the filters, reports
            // an empty result and adds no rows.
            if (!items.value.isNullOrEmpty()) {
                // A blank header with no title goes above the results.
                pageItems.add(
                    ParcelableHeader(
                        "", 16, 0, 16,
                    )
                )
            } else {
                filters.clear()
                filtersAdapter.notifyDataSetChanged()
                onSearchPageEventsLiveData.value = Pair(SearchPageEvents.OnEmptySearchResult, null)
                return
            }
        }
        setTopProductFilters()
        addPageItems(
            result,
            "SEARCH",
            ""
        )
    }

    /**
     * Builds the Algolia models for getSearchSuggestions: one model for an empty query, or a
     * suggestion model plus a product model for a typed query.
     */
    private fun getSearchModelsForSuggestions(
        emptySearchQuerySuggestions: Boolean,
        queryText: String
    ): ArrayList<AlgoliaSearchModel> {
        val searchModels = ArrayList<AlgoliaSearchModel>()

        val algoliaSearchModel = AlgoliaSearchModel().apply {
            if (emptySearchQuerySuggestions) {
                // The empty query asks the product index for up to 100 products chosen by object
                // ID rather than by search text.
                searchIndex = AlgoliaSearchModel.relevansIndex
                hitsPerPage = 100
                // Example: IDs [12, 34] give objectID:"12" OR objectID:"34"; when there are no
                // IDs, a fixed literal is sent instead.
                objectIDs =
                    if (B2GApplication.instance.algoliaManager.mostBoughtProductIDs.isEmpty()) {
                        "EmptyMostBoughts"
                    } else {
                        B2GApplication.instance.algoliaManager.mostBoughtProductIDs.joinToString(separator = " OR ") {
                            "objectID:\"$it\""
                        }
                    }
                attrToRetrieve = AlgoliaSearchModel.DEFAULT_ATTRIBUTES
            } else {
                searchIndex = AlgoliaSearchModel.suggestionIndex
                // A typed query asks for 3 word suggestions and, in the second model, 5 products
                // for the same text.
                hitsPerPage = 3
                search = queryText
                attrToRetrieve = AlgoliaSearchModel.SUGGESTION_ATTRIBUTES
            }
        }
        searchModels.add(algoliaSearchModel)
        if (!emptySearchQuerySuggestions) {
            val suggestionModel = AlgoliaSearchModel().apply {
                searchIndex = AlgoliaSearchModel.relevansIndex
                attrToRetrieve =
                    AlgoliaSearchModel.DEFAULT_ATTRIBUTES
                hitsPerPage = 5
                search = queryText
            }
            searchModels.add(suggestionModel)
        }
        return searchModels
    }

    /**
     * Fetches up to 5 crawler hits for the query and replaces the crawler rows in place, just
     * after the last SearchItem, using ranged adapter notifications instead of a full refresh.
     */
    internal fun addCrawlerSuggestions(queryText: String) {
        val request = AlgoliaAPIRequest(arrayListOf())
        viewModelScope.launch {
            val crawlerSearchModel = AlgoliaSearchModel().apply {
                searchIndex = AlgoliaSearchModel.crawlerIndex
                filters = arrayListOf()
                attrToRetrieve = AlgoliaSearchModel.CRAWLER_ATTRIBUTES
                facet = "*"
                hitsPerPage = 5
                search = queryText
            }

            val item =
                AlgoliaAPIRequestItem(
                    crawlerSearchModel.searchIndex,
                    getEncodedQueryForSearchCrawlerSuggestion(crawlerSearchModel)
                )
            request.requests.add(item)

            val response =
                AlgoliaAPIProvider.instance.multipleQueriesCrawlerSuggestion(
                    request
                )
            when (val algoliaResult = response.onAlgoliaAPIResponse()) {
                is AlgoliaSearchCrawlerSuggestionResultModel -> {

                    // A missing first result is treated as no hits, which only removes the old
                    // crawler rows.
                    val crawlerHits: ArrayList<Any> = algoliaResult.results.firstOrNull()?.hits
                            ?: arrayListOf()
                    val hits = parseAlgoliaResultForCrawlerSuggestion(crawlerHits)
                    // Example: rows [SearchItem, SearchItem, SearchItem, ProductSuggestion] put
                    // the last SearchItem at 2, so new rows go in at 3; with no SearchItem they go
                    // in at 0.
                    val searchItemIndex =
                        pageItems.indexOfLast { item -> item is SearchItem }.let {
                            if (it == -1) {
                                0
                            } else {
                                it + 1
                            }
                        }

                    var isIndexInBounds = true;
                    if (searchItemIndex != 0) {
                        val indexToCheck = searchItemIndex - 1

                        if (indexToCheck < 0 || indexToCheck >= pageItems.size) {
                            isIndexInBounds = false
                        }
                    }

                    if (pageItems.any { it is SearchCrawlerItem }) {
                        // The ranged removal assumes the crawler rows form one contiguous block,
                        // as they are always inserted together.
                        val indexToRemove = pageItems.indexOfFirst { item -> item is SearchCrawlerItem }
                        val indexToRemoveCount = pageItems.count { item -> item is SearchCrawlerItem }
                        pageItems.removeAll { item -> item is SearchCrawlerItem }
                        adapter.notifyItemRangeRemoved(indexToRemove, indexToRemoveCount)
                    }

                    // An empty query or no hits removes the old crawler rows without adding new
                    // ones. searchCrawlers is emptied in that case.
                    searchCrawlers = arrayListOf()
                    if (hits.isNotEmpty() && queryText.isNotEmpty() && isIndexInBounds) {
                        searchCrawlers = hits
                        // The insert position was computed before the old crawler rows were
                        // removed; it stays valid because those rows sit after the last
                        // SearchItem.
                        pageItems.addAll(searchItemIndex, hits)
                        adapter.notifyItemRangeInserted(searchItemIndex, hits.size)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Checks the path against the lowercased Brand value first, then Recipes, and falls back to
     * Content, so a path matching both gets Brand; Locale.ROOT keeps the lowercasing independent
     * of the device locale.
     */
    private fun getCrawlerType(path: String) = if (path.contains(CrawlerType.Brand.value.lowercase(
            Locale.ROOT))) {
        CrawlerType.Brand.value
    } else if (path.contains(CrawlerType.Recipes.value.lowercase(Locale.ROOT))) {
        CrawlerType.Recipes.value
    } else {
        CrawlerType.Content.value
    }

}
