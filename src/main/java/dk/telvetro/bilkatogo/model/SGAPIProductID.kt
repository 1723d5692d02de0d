/*
 * Gson model holding a single non-null "productId" string from JSON.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class SGAPIProductID(
    @SerializedName("productId")
    val productId: String
)
