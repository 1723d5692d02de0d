/*
 * One Algolia query suggestion as Gson reads it: object ID and query text.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class AlgoliaSearchSuggestion(
                @SerializedName("objectID") val objectID: String,
                @SerializedName("query") val query: String
)
