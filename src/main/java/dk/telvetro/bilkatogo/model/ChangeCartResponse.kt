/*
 * Gson model for the reply to a cart change: the product's unit count, Long amount and unit price,
 * optional limit message and updated cart, with eid and msg passed up to
 * IposenBaseSuccessResponse.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class ChangeCartResponse(
    @SerializedName(value = "unitCount") val unitCount: Int,
    @SerializedName(value = "productId") val productId: String,
    @SerializedName(value = "productAmount") val productAmount: Long,
    @SerializedName(value = "productUnitPrice") val productUnitPrice: Long,
    @SerializedName(value = "offerLimitMessage") val offerLimitMessage: String?,
    @SerializedName(value = "cart") val cart: Cart?,
    @SerializedName(value = "eid") override val eid: Int,
    @SerializedName(value = "msg") override val msg: String?,
    @SerializedName(value = "message") val message: String?,
) : IposenBaseSuccessResponse(eid, msg)
