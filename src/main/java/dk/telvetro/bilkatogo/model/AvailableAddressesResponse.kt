/*
 * Gson model of an address reply where activeAddress is declared non-null and addresses may be
 * null, with eid and msg passed to IposenBaseSuccessResponse.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class AvailableAddressesResponse(
    @SerializedName("activeAddress") val activeAddress: Address,
    @SerializedName("addresses") val addresses: ArrayList<Address>?,
    @SerializedName("isDefaultActiveAddress") val isDefaultActiveAddress: Boolean,
    @SerializedName("eid") override val eid: Int,
    @SerializedName("msg") override val msg: String?

) : IposenBaseSuccessResponse(eid, msg)
