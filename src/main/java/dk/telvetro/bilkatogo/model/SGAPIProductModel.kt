/*
 * Gson model carrying just the "productId" string of a product.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class SGAPIProductModel(
    @SerializedName("productId")
    val productId: String
)
