/*
 * Gson wrapper for the "results" list of ID search responses.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class AlgoliaMultipleQueriesIDsResultModel(
    @SerializedName("results") var results: ArrayList<AlgoliaSearchIDResultModel>
)
