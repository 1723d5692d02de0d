package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

/**
 * Class that models an item of the "results" array of the algolia category images response
 */
data class AlgoliaCategoryImagesResult(
    @SerializedName("hits")
    val hits: ArrayList<CategoryImages>,
    @SerializedName("page")
    val page: Int,
    @SerializedName("nbPages")
    val nbPages: Int,
)
