/*
 * Gson-mapped packaging choice for a product, where checked is the only mutable field.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class PackagingOption(
    @SerializedName("product_id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("checked") var checked: Boolean,
    @SerializedName("disabled") val disabled: Boolean,
    @SerializedName("sort") val sort: Int,
    @SerializedName("product") val product: BackendProduct
) {
    /**
     * Inverts checked in place without looking at disabled, so a disabled option still flips.
     */
    fun toggle() {
        checked = !checked
    }
}
