/*
 * Gson model that pairs a product ID with a user ID.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class AlgoliaProductID(
    @SerializedName("productID") val productID: Int,
    @SerializedName("userID") val userID: Int
)
