package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

/**
 * Class that models the request that is sent to algolia
 */
data class AlgoliaAPIRequest(
    @SerializedName("requests")
    val requests: ArrayList<AlgoliaAPIRequestItem>,
    @SerializedName("strategy")
    val strategy: String = "none",
)
