/*
 * Gson response carrying packaging options and an optional cart, passing eid and msg to
 * IposenBaseSuccessResponse as overridden properties.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class PackagingOptionsResponse(
    @SerializedName("options") val options: ArrayList<PackagingOption>,
    @SerializedName("cart") val cart: Cart?,
    @SerializedName("eid") override val eid: Int,
    @SerializedName("msg") override val msg: String?,
) : IposenBaseSuccessResponse(eid, msg)
