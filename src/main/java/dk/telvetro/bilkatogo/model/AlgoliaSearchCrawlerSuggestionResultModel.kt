/*
 * Gson wrapper whose results list holds several crawler suggestion result sets.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class AlgoliaSearchCrawlerSuggestionResultModel(
  @SerializedName(value = "results") var results: ArrayList<AlgoliaSearchCrawlerSuggestionResult>
)
