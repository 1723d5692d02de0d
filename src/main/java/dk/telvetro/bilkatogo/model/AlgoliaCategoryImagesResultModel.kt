package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

/**
 * Class that models the "results" array of the algolia category images response
 */
data class AlgoliaCategoryImagesResultModel(
    @SerializedName("results")
    var results: ArrayList<AlgoliaCategoryImagesResult>,
)
