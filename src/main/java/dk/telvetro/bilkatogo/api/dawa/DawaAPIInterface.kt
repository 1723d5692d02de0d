/*
 * Declares the Retrofit endpoints for the Dawa address service: one suspend call returns
 * autocomplete suggestions for a text query, the other washes a free-text address, and both leave
 * the error body type as Any.
 */
package dk.telvetro.bilkatogo.api.dawa

import dk.telvetro.bilkatogo.api.backend.NetworkResponse
import dk.telvetro.bilkatogo.model.DawaAddressWashResponse
import dk.telvetro.bilkatogo.model.DawaAutoCompleteAddress
import retrofit2.http.GET
import retrofit2.http.Query

interface DawaAPIInterface {

    /**
     * Because fuzzy defaults to an empty string rather than null, Retrofit still adds the
     * parameter, with no value, to every call that omits it.
     */
    @GET("autocomplete")
    suspend fun getAddressSuggestions(
        @Query("q") query: String,
        @Query("fuzzy") fuzzy: String = ""
    ): NetworkResponse<ArrayList<DawaAutoCompleteAddress>, Any>

    @GET("datavask/adresser")
    suspend fun washAddress(
        @Query("betegnelse") address: String
    ): NetworkResponse<DawaAddressWashResponse, Any>
}
