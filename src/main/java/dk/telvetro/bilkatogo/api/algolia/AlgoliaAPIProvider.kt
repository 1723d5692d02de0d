/*
 * Sends Algolia multi-query requests and hands the results to caller callbacks. Each public fetch
 * method builds an AlgoliaAPIRequest from one or more search models and calls a private transport
 * method through the shared singleton, which runs the service call on the IO dispatcher. It then
 * branches on onAlgoliaAPIResponse: the expected result model goes to completionHandler, and
 * anything else goes to errorHandler or is dropped. Hits can be reordered by a model's
 * displayOrder before delivery. Creating the singleton for the first time also builds a
 * disk-cached OkHttpClient that is stored in the companion.
 */
package dk.telvetro.bilkatogo.api.algolia

import dk.telvetro.bilkatogo.api.backend.NetworkResponse
import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.AlgoliaAPIErrorResponse
import dk.telvetro.bilkatogo.model.AlgoliaAPIRequest
import dk.telvetro.bilkatogo.model.AlgoliaAPIRequestItem
import dk.telvetro.bilkatogo.model.AlgoliaCategoryImagesResultModel
import dk.telvetro.bilkatogo.model.AlgoliaMultipleQueriesIDsResultModel
import dk.telvetro.bilkatogo.model.AlgoliaMultipleQueriesResultModel
import dk.telvetro.bilkatogo.model.AlgoliaSearchCrawlerSuggestionResultModel
import dk.telvetro.bilkatogo.model.AlgoliaSearchIDResultModel
import dk.telvetro.bilkatogo.model.AlgoliaSearchModel
import dk.telvetro.bilkatogo.model.AlgoliaSearchModel.Companion.getSortByObjectIDsFunction
import dk.telvetro.bilkatogo.model.AlgoliaSearchResultModel
import dk.telvetro.bilkatogo.model.AlgoliaSearchSuggestionResultModel
import dk.telvetro.bilkatogo.model.CategoryImages
import dk.telvetro.bilkatogo.util.getEncodedQuery
import dk.telvetro.bilkatogo.util.getEncodedQueryForCategoryImages
import dk.telvetro.bilkatogo.util.onAlgoliaAPIResponse
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Cache
import okhttp3.OkHttpClient

class AlgoliaAPIProvider {

    /**
     * Moves the service call onto Dispatchers.IO so the network work leaves the caller's
     * dispatcher; each call obtains a fresh service from createAlgoliaApiService and forwards the
     * identifier unchanged.
     */
    private suspend fun multipleQueries(identifier: String, request: AlgoliaAPIRequest): NetworkResponse<AlgoliaMultipleQueriesResultModel, AlgoliaAPIErrorResponse> {
        return withContext(Dispatchers.IO) {
            BaseAPIProvider.createAlgoliaApiService().multipleQueries(identifier, request)
        }
    }

    private suspend fun multipleQueriesIDs(request: AlgoliaAPIRequest): NetworkResponse<AlgoliaMultipleQueriesIDsResultModel, AlgoliaAPIErrorResponse> {
        return withContext(Dispatchers.IO) {
            BaseAPIProvider.createAlgoliaApiService().multipleQueriesID(request)
        }
    }
    private suspend fun multipleQueriesCategoryImages(request: AlgoliaAPIRequest): NetworkResponse<AlgoliaCategoryImagesResultModel, AlgoliaAPIErrorResponse> {
        return withContext(Dispatchers.IO) {
            BaseAPIProvider.createAlgoliaApiService().multipleQueriesCategoryImages(request)
        }
    }

    /**
     * Unlike the fetch methods below, this returns the raw NetworkResponse, so the caller must
     * unwrap success and error itself.
     */
    suspend fun multipleQueriesSearchSuggestion(identifier: String, request: AlgoliaAPIRequest): NetworkResponse<AlgoliaSearchSuggestionResultModel, AlgoliaAPIErrorResponse> {
        return withContext(Dispatchers.IO) {
            BaseAPIProvider.createAlgoliaApiService().multipleQueriesSearchSuggestion(identifier, request)
        }
    }

    //region Get Multiple Queries From Algolia
    private fun parseMultipleQueriesResult(result: AlgoliaMultipleQueriesResultModel, completionHandler: (List<AlgoliaSearchResultModel>) -> Unit) {
        // These parse helpers pass their input straight to the callback without transforming it.
        completionHandler(result.results)
    }

    private fun parseAlgoliaResult(result: AlgoliaSearchResultModel, completionHandler: (AlgoliaSearchResultModel) -> Unit) {
        completionHandler(result)
    }

    private fun parseCategoryImages(result: ArrayList<CategoryImages>, completionHandler: (ArrayList<CategoryImages>) -> Unit) {
        completionHandler(result)
    }

    private fun parseAlgoliaProductIDsResult(result: AlgoliaSearchIDResultModel, completionHandler: (AlgoliaSearchIDResultModel) -> Unit) {
        completionHandler(result)
    }



    /**
     * The models list must be non-empty, because the identifier is built from element 0 and an
     * empty list throws IndexOutOfBoundsException there.
     */
    suspend fun getMultipleQueriesFromAlgolia(algoliaSearchModels: ArrayList<AlgoliaSearchModel>, completionHandler: (List<AlgoliaSearchResultModel>) -> Unit, errorHandler: (() -> Unit) = {}, isSliderProducts:Boolean = false) {

        val request = AlgoliaAPIRequest(arrayListOf())

        for (i in algoliaSearchModels.indices) {
            // Items are added in model order, so result i in the response lines up with model i,
            // which the mapIndexed below depends on.
            request.requests.add(AlgoliaAPIRequestItem(algoliaSearchModels[i].searchIndex, getEncodedQuery(algoliaSearchModels[i], isSliderProducts = isSliderProducts)))
        }
       // substringAfter keeps what follows the first colon, or the whole string if there is none;
       // for example, "page:home", "slider:top" and "list:x" give "hometopx". Only the first
       // model's tags are used.
       val response = AlgoliaAPIProvider.getInstance().multipleQueries(algoliaSearchModels[0].tagPage.substringAfter(":")+algoliaSearchModels[0].tagSliderName.substringAfter(":")+algoliaSearchModels[0].tagListName.substringAfter(":"), request)

        // Only an AlgoliaMultipleQueriesResultModel reaches the completion path; every other
        // outcome, including error bodies, calls errorHandler.
        when (val apiResult = response.onAlgoliaAPIResponse()) {
            is AlgoliaMultipleQueriesResultModel -> {
                this.parseMultipleQueriesResult(apiResult) {
                    //Sort each result's hits by the display order of its search model
                    val returnValues = it.mapIndexed { algindex, algoliaSearchResultModel ->
                        if (algoliaSearchModels[algindex].displayOrder.isNotEmpty()) {
                            // Replaces the hits on the returned model in place, and only when that
                            // model's displayOrder has entries; otherwise Algolia's order is kept.
                            algoliaSearchResultModel.hits = algoliaSearchResultModel.hits.getSortByObjectIDsFunction(algoliaSearchModels[algindex].displayOrder)
                        }
                        algoliaSearchResultModel
                    }
                    completionHandler(returnValues)
                }

            }
            else -> errorHandler()
        }
    }
    //endregion

    //region Get Products from Algolia
    suspend fun getProductsFromAlgolia(algoliaSearchModel: AlgoliaSearchModel, completionHandler: (AlgoliaSearchResultModel) -> Unit, errorHandler: (() -> Unit) = {}, hitsPerPage: Int) {
        val request = AlgoliaAPIRequest(arrayListOf())
        // The also block writes hitsPerPage into the caller's model before encoding, so the change
        // persists on that object after this call.
        request.requests.add(AlgoliaAPIRequestItem(algoliaSearchModel.searchIndex, getEncodedQuery(algoliaSearchModel.also { it.hitsPerPage = hitsPerPage })))

        // Unlike the multi-model path, the search text is prefixed to the tag-derived identifier.
        val response = AlgoliaAPIProvider.getInstance().multipleQueries(algoliaSearchModel.search + algoliaSearchModel.tagPage.substringAfter(":")+algoliaSearchModel.tagSliderName.substringAfter(":")+algoliaSearchModel.tagListName.substringAfter(":"), request)

        when (val apiResult = response.onAlgoliaAPIResponse()) {
            is AlgoliaMultipleQueriesResultModel -> {
                // The request holds a single item, so only results[0] is read.
                this.parseAlgoliaResult(apiResult.results[0]) {
                    if (algoliaSearchModel.displayOrder.isNotEmpty()) {
                        apiResult.results[0].hits = apiResult.results[0].hits.getSortByObjectIDsFunction(algoliaSearchModel.displayOrder)
                    }
                    completionHandler(apiResult.results[0])
                }
            }
            else -> errorHandler()
        }
    }
    //endregion

    //region Get Category Images from Algolia
    suspend fun getCategoryImages(page:Int = 0, hits: ArrayList<CategoryImages> = arrayListOf(), completionHandler: (ArrayList<CategoryImages>) -> Unit) {
        // Pages are fetched recursively into the shared hits list, starting from page 0 by
        // default.
        val request = AlgoliaAPIRequest(arrayListOf())
        request.requests.add(AlgoliaAPIRequestItem(AlgoliaSearchModel.relevansIndex, getEncodedQueryForCategoryImages(page)))

        val response = AlgoliaAPIProvider.getInstance().multipleQueriesCategoryImages(request)

        // On any non-success response the method returns without calling completionHandler, so the
        // caller gets no callback at all.
        when (val apiResult = response.onAlgoliaAPIResponse()) {
            is AlgoliaCategoryImagesResultModel -> {
                hits.addAll(apiResult.results[0].hits)
                // Pages are zero-based; with nbPages 3, page 0 requests 1, page 1 requests 2, and
                // page 2 stops because 3 > 3 is false.
                if (apiResult.results[0].nbPages > (apiResult.results[0].page +1)) {
                    // The nested call gets an empty callback and appends to the same list, so this
                    // level's completionHandler receives hits from every later page once the
                    // recursion unwinds.
                    getCategoryImages(apiResult.results[0].page + 1, hits){}
                }
                this.parseCategoryImages(hits) {
                    completionHandler(it)
                }
            }
            else -> return
        }
    }
    //endregion

    //region Get Product-IDs from Algolia
    suspend fun getProductIDsFromAlgolia(algoliaSearchModel: AlgoliaSearchModel, completionHandler: (AlgoliaSearchIDResultModel) -> Unit, errorHandler: (() -> Unit) = {}) {
        val request = AlgoliaAPIRequest(arrayListOf())
        // The second positional argument false is passed to getEncodedQuery in place of its
        // default.
        request.requests.add(AlgoliaAPIRequestItem(algoliaSearchModel.searchIndex, getEncodedQuery(algoliaSearchModel, false)))

        val response = AlgoliaAPIProvider.getInstance().multipleQueriesIDs(request)

        when (val apiResult = response.onAlgoliaAPIResponse()) {
            is AlgoliaMultipleQueriesIDsResultModel -> {
                this.parseAlgoliaProductIDsResult(apiResult.results[0]) {
                    completionHandler(it)
                }
            }
            else -> errorHandler()
        }
    }
    //endregion



    companion object {
        /**
         * This is assigned only when getInstance first creates the singleton; reading it earlier
         * throws UninitializedPropertyAccessException.
         */
        lateinit var http: OkHttpClient

        /**
         * Volatile lets the unsynchronized first check in getInstance see a write made under the
         * lock by another thread.
         */
        @Volatile
        private var sharedInstance: AlgoliaAPIProvider? = null

        /**
         * Kotlin callers also reach the provider as instance.
         */
        @get:JvmName("requireInstance")
        val instance: AlgoliaAPIProvider
            get() = getInstance()

        /**
         * Uses double-checked locking: the fast path skips the lock once an instance exists, and
         * the second check inside synchronized stops two threads from both creating one.
         */
        @JvmStatic
        fun getInstance() = sharedInstance ?: synchronized(this) {
            sharedInstance ?: AlgoliaAPIProvider().also {
                sharedInstance = it

                // 24 × 1024 × 1024 = 25,165,824 bytes is the maximum size of the on-disk response
                // cache.
                val cacheSize = 24L * 1024L * 1024L
                // The cache lives in an "okhttp-cache" subdirectory of the application's cacheDir,
                // so B2GApplication must already be available when the first instance is created.
                val cache = Cache(File(B2GApplication.getInstance().cacheDir, "okhttp-cache"), cacheSize)

                http = OkHttpClient.Builder().cache(cache).build()
            }
        }
    }

    //region Get Crawler Search suggestions
    suspend fun multipleQueriesCrawlerSuggestion(request: AlgoliaAPIRequest): NetworkResponse<AlgoliaSearchCrawlerSuggestionResultModel, AlgoliaAPIErrorResponse> {
        // Like multipleQueriesSearchSuggestion, this is public and returns the unwrapped
        // NetworkResponse for the caller to interpret.
        return withContext(Dispatchers.IO) {
            val algoliaService = BaseAPIProvider.createAlgoliaApiService()
            return@withContext algoliaService.multipleQueriesCrawlerSuggestion(request)
        }
    }
    //endregion

}
