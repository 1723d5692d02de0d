/*
 * A category tree node read from JSON with capitalised keys; subCategories holds child nodes and
 * is null when absent.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class ConsumerFacingHierarchyItem(
    @SerializedName("Name")
    val name: String,
    @SerializedName("Rank")
    val rank: Int,
    @SerializedName("FacetFilters")
    val facetFilters: HashMap<String, String>,
    @SerializedName("SubCategories")
    val subCategories: ArrayList<ConsumerFacingHierarchyItem>? = null
)
