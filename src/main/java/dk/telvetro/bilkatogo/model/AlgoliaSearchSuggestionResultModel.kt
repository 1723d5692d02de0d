/*
 * Wraps the list of suggestion results that Gson reads from the results key.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class AlgoliaSearchSuggestionResultModel(
                @SerializedName("results") var results: ArrayList<AlgoliaSearchSuggestionResult>
)
