/*
 * Gson target for one result set: a loosely typed hits list and its nbHits count.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class AlgoliaSearchCrawlerSuggestionResult(
  @SerializedName(value = "hits") var hits: ArrayList<Any>,
  @SerializedName(value = "nbHits") val nbHits: Int
)
