/*
 * Gson target for a paged product ID search, holding the hits, the total and page counts, the
 * query, a nested map from facet name to value to count, and a queryID.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class AlgoliaSearchIDResultModel(
  @SerializedName(value = "hits") val hits: ArrayList<AlgoliaProductID>,
  @SerializedName(value = "nbHits") val nbHits: Int,
  @SerializedName(value = "page") val page: Int,
  @SerializedName(value = "nbPages") val nbPages: Int,
  @SerializedName(value = "query") val query: String? = null,
  @SerializedName(value = "facets") val facets: Map<String, Map<String, Int>>,
  @SerializedName(value = "queryID") val queryID: String
)
