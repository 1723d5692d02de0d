/*
 * Gson model of a zip code check reply: valid and limited flags, optional pickup zone and customer
 * info, and the zip code with its city. The JSON key cityname is read into city, and eid and msg
 * go up to IposenBaseSuccessResponse.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class CheckZipcodeResponse(@SerializedName(value = "valid") val valid: Boolean,
                                @SerializedName(value = "limited") val limited: Boolean,
                                @SerializedName(value = "pickupzone_id") val pickupZoneId: String?,
                                @SerializedName(value = "eid") override val eid: Int,
                                @SerializedName(value = "msg") override val msg: String?,
                                @SerializedName(value = "customer_info") val customerInfo: String?,
                                @SerializedName(value = "zipcode") val zipcode: String,
                                @SerializedName(value = "cityname") val city: String) : IposenBaseSuccessResponse(eid, msg)
