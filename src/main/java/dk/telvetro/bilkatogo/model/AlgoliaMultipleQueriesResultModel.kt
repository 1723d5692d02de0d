/*
 * Gson wrapper for the "results" list of full search responses.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class AlgoliaMultipleQueriesResultModel(
    @SerializedName("results") var results: ArrayList<AlgoliaSearchResultModel>
)
