/*
 * Retrofit calls that AdheseAPIProvider makes to the ad service through
 * BaseAPIProvider.createAdheseService.
 */
package dk.telvetro.bilkatogo.api.adhese

import dk.telvetro.bilkatogo.api.backend.NetworkResponse
import dk.telvetro.bilkatogo.model.AdheseAPIErrorResponse
import dk.telvetro.bilkatogo.model.AdheseAPIRequestModel
import dk.telvetro.bilkatogo.model.AdheseAPIResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface AdheseAPIInterface {
    @POST("json")
    suspend fun getAdheseContent(
        @Body body: AdheseAPIRequestModel
    ): NetworkResponse<ArrayList<AdheseAPIResponseModel>, AdheseAPIErrorResponse>

    @GET
    suspend fun trackAdheseContent(@Url url: String)
}
