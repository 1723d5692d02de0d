/*
 * Retrofit calls to Algolia's multiple-queries endpoint. All five post an AlgoliaAPIRequest to the
 * same path and differ only in the result model the response is parsed into and in whether an
 * identifier query parameter is sent. Each returns a NetworkResponse holding either that model or
 * AlgoliaAPIErrorResponse.
 */
package dk.telvetro.bilkatogo.api.algolia

import dk.telvetro.bilkatogo.api.backend.NetworkResponse
import dk.telvetro.bilkatogo.model.AlgoliaAPIErrorResponse
import dk.telvetro.bilkatogo.model.AlgoliaAPIRequest
import dk.telvetro.bilkatogo.model.AlgoliaCategoryImagesResultModel
import dk.telvetro.bilkatogo.model.AlgoliaMultipleQueriesIDsResultModel
import dk.telvetro.bilkatogo.model.AlgoliaMultipleQueriesResultModel
import dk.telvetro.bilkatogo.model.AlgoliaSearchCrawlerSuggestionResultModel
import dk.telvetro.bilkatogo.model.AlgoliaSearchSuggestionResultModel
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface AlgoliaAPIInterface {

    @POST(AlgoliaAPIService.MULTIPLE_QUERIES)
    suspend fun multipleQueries(
        @Query("identifier") identifier: String,
        @Body request: AlgoliaAPIRequest
    ): NetworkResponse<AlgoliaMultipleQueriesResultModel, AlgoliaAPIErrorResponse>

    /**
     * This is the same request with no identifier parameter, parsed into the IDs result model.
     */
    @POST(AlgoliaAPIService.MULTIPLE_QUERIES)
    suspend fun multipleQueriesID(
        @Body request: AlgoliaAPIRequest
    ): NetworkResponse<AlgoliaMultipleQueriesIDsResultModel, AlgoliaAPIErrorResponse>

    @POST(AlgoliaAPIService.MULTIPLE_QUERIES)
    suspend fun multipleQueriesSearchSuggestion(
        @Query("identifier") identifier: String,

        @Body request: AlgoliaAPIRequest
    ): NetworkResponse<AlgoliaSearchSuggestionResultModel, AlgoliaAPIErrorResponse>

    @POST(AlgoliaAPIService.MULTIPLE_QUERIES)
    suspend fun multipleQueriesCrawlerSuggestion(
        @Body request: AlgoliaAPIRequest
    ): NetworkResponse<AlgoliaSearchCrawlerSuggestionResultModel, AlgoliaAPIErrorResponse>

    @POST(AlgoliaAPIService.MULTIPLE_QUERIES)
    suspend fun multipleQueriesCategoryImages(
        @Body request: AlgoliaAPIRequest
    ): NetworkResponse<AlgoliaCategoryImagesResultModel, AlgoliaAPIErrorResponse>
}
