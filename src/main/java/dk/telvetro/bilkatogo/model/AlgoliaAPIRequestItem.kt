package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

/**
 * Sub item class that is part of the AlgoliaAPIRequest class
 */
data class AlgoliaAPIRequestItem(
    @SerializedName("indexName")
    val indexName: String,
    @SerializedName("params")
    val params: String,
)
