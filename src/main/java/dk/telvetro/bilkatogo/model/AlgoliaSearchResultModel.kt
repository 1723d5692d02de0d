/*
 * Holds a paged Algolia product search response that Gson fills from JSON: the product hits, their
 * totals and per-facet value counts.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

/**
 * query and abTestVariantID are the only nullable fields here.
 */
data class AlgoliaSearchResultModel(
        @SerializedName("hits") var hits: ArrayList<AlgoliaProduct>,
        @SerializedName("nbHits") var nbHits: Int,
        @SerializedName("page") val page: Int,
        @SerializedName("nbPages") val nbPages: Int,
        @SerializedName("query") val query: String? = null,
        @SerializedName("facets") val facets: Map<String, Map<String, Int>>,
        @SerializedName("queryID") val queryID: String,
        @SerializedName("abTestVariantID") val abTestVariantID: Int? = null
)
