/*
 * Declares the Retrofit endpoints of the SG API: recommendation lookups for alternative,
 * complementary, trending and most-bought products, plus page fetches by URL. All are suspend
 * functions returning NetworkResponse with SGAPIErrorResponse as the error body.
 */
package dk.telvetro.bilkatogo.api.sg_api

import dk.telvetro.bilkatogo.api.backend.NetworkResponse
import dk.telvetro.bilkatogo.model.SGAPIErrorResponse
import dk.telvetro.bilkatogo.model.SGAPIMostBoughtIDsResponse
import dk.telvetro.bilkatogo.model.SGAPIProductID
import dk.telvetro.bilkatogo.model.SGAPIProductModel
import dk.telvetro.bilkatogo.model.SettingPageModel
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface SGAPIInterface {

    /**
     * Retrofit appends productId and customerId after the fixed fields and limit parameters, so
     * each request asks for at most 20 results carrying only productId.
     */
    @GET("v1/recommendations/alternative-products/bilkatogo?fields=productId&limit=20")
    suspend fun getAlternativeProducts(
        @Query("productId") productID: String,
        @Query("customerId") customerID: String
    ): NetworkResponse<ArrayList<SGAPIProductModel>, SGAPIErrorResponse>


    @GET("v1/recommendations/complementary-products/bilkatogo?fields=productId&limit=20")
    suspend fun getComplementaryProducts(
        @Query("productId") productID: String,
        @Query("customerId") customerID: String
    ): NetworkResponse<ArrayList<SGAPIProductModel>, SGAPIErrorResponse>


    /**
     * The age argument is sent as the days parameter, as a string.
     */
    @GET("v1/recommendations/trending-products/bilkatogo")
    suspend fun getTrendingProductIDs(
        @Query("limit") limit: Int,
        @Query("days") age: String
    ): NetworkResponse<ArrayList<SGAPIProductID>, SGAPIErrorResponse>

    /**
     * Same path as getTrendingProductIDs, with shopCategoryPath added to narrow the results to one
     * category.
     */
    @GET("v1/recommendations/trending-products/bilkatogo")
    suspend fun getCategoryTrendingProductIDs(
        @Query("shopCategoryPath") categoryPath: String,
        @Query("limit") limit: Int,
        @Query("days") age: String
    ): NetworkResponse<ArrayList<SGAPIProductID>, SGAPIErrorResponse>


    @GET("v2/recommendations/most-bought/bilkatogo")
    suspend fun getMostBoughtProductIDs(
        @Query("customerId") customerID: String,
        @Query("limit") limit: Int
    ): NetworkResponse<SGAPIMostBoughtIDsResponse, SGAPIErrorResponse>

    @GET
    suspend fun getCMSPage(
        @Url pageID: String
    ): NetworkResponse<HashMap<String, Any>, SGAPIErrorResponse>

    @GET
    suspend fun getFrontPage(
        @Url pageID: String
    ): NetworkResponse<HashMap<String, Any>, SGAPIErrorResponse>


    @GET
    suspend fun getSettingsPage(
        @Url pageID: String
    ): NetworkResponse<SettingPageModel, SGAPIErrorResponse>
}
