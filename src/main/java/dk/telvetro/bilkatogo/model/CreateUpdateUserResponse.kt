/*
 * Gson-mapped response that passes eid and msg to IposenBaseSuccessResponse and adds uid, pickup
 * zone, tracking id and company.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

/**
 * isProfileUpdate is a mutable flag with no SerializedName key, and it defaults to false.
 */
open class CreateUpdateUserResponse(
    @SerializedName("uid")
    val uid: Int,
    @SerializedName("customer_chosen_pickupzone")
    val customerChosenPickupzone: String?,
    @SerializedName("eid")
    override val eid: Int,
    @SerializedName("msg")
    override val msg: String?,
    @SerializedName("tid")
    val trackingID: String?,
    @SerializedName("company")
    val company: CompanyModel?,
    var isProfileUpdate: Boolean = false
) : IposenBaseSuccessResponse(eid, msg)
