/*
 * Request body naming a packaging product; fullCart defaults to false and cartVersion to 6.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class PackagingOptionRequest(
    @SerializedName("product_id") val productId: Int,
    @SerializedName("fullCart") val fullCart: Boolean = false,
    @SerializedName("cartVersion") val cartVersion: Int = 6,
)
