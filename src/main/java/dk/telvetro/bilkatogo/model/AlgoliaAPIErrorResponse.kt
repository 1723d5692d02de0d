package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

/**
 * Error body of the Algolia API; either field may be missing.
 */
data class AlgoliaAPIErrorResponse(
    @SerializedName("message") val message: String?,
    @SerializedName("status") val status: Int?
)
