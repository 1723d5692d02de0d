/*
 * Gson response after setting a delivery address, where "activeAddress" and
 * "activeDeliveryPointComment" map to differently named nullable properties. eid and msg are
 * overridden and passed on to IposenBaseSuccessResponse.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class SetDeliveryAddressResponse(
    @SerializedName("activeAddress")
    val deliveryAddress: Address?,
    @SerializedName("eid")
    override val eid: Int,
    @SerializedName("msg")
    override val msg: String?,
    @SerializedName("activeDeliveryPointComment")
    val selectedDeliveryOption: HDOption?,
) : IposenBaseSuccessResponse(eid, msg) {
    companion object {
        const val NOT_ACCEPTABLE = 406
        const val PRODUCT_BLOCKED_FOR_PICKUPZONE = 428
    }
}
