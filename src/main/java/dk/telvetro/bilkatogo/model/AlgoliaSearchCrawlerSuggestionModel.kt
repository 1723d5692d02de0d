/*
 * Gson target for one crawler suggestion hit, holding its hostname and path, a depth number, its
 * title, a list of header strings and an objectID.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class AlgoliaSearchCrawlerSuggestionModel(
  @SerializedName(value = "hostname") val hostname: String,
  @SerializedName(value = "path") val path: String,
  @SerializedName(value = "depth") val depth: Int,
  @SerializedName(value = "title") val title: String,
  @SerializedName(value = "headers") val headers: ArrayList<String>,
  @SerializedName(value = "objectID") val objectID: String
)
