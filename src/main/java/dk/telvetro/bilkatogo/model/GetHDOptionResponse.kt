/*
 * Gson response listing delivery points; active is nullable, so a response may have no active
 * option.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class GetHDOptionResponse(
    @SerializedName("delivery_points")
    val deliveryOptions: ArrayList<HDOption>,
    @SerializedName("active")
    val activeHDOption: HDOption?
)
