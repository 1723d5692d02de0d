/*
 * One Algolia suggestion result whose hits stay untyped as Any, with queryID and hit count.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class AlgoliaSearchSuggestionResult(
        @SerializedName("hits") var hits: ArrayList<Any>,
        @SerializedName("queryID") val queryID: String,
        @SerializedName("nbHits") val nbHits: Int
)
