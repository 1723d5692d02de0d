package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

/**
 * Class that models an attribute item with its name and icon ID.
 */
data class AlgoliaAttributeItem(
    @SerializedName("attributeName")
    var name: String,
    @SerializedName("attributeIconID")
    var iconID: String
)
