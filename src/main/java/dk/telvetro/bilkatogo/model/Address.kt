/*
 * Gson-mapped address record: each @field:SerializedName binds a JSON key to its backing field,
 * and nullable types mark keys that may be missing. Gson fills fields by reflection without
 * running Kotlin's constructor checks, so a key missing from the JSON can leave even a non-null
 * property such as name null.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class Address(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("dawa_uid")
    val dawaId: String?,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("address")
    val address: String,
    @field:SerializedName("street")
    val street: String?,
    @field:SerializedName("zip")
    val zip: String?,
    @field:SerializedName("city")
    val city: String?,
    @field:SerializedName("sid")
    val sid: String?,
    @field:SerializedName("facility")
    val facility: Int,
    @field:SerializedName("recipient_name")
    val recipientName: String,
    @field:SerializedName("nextAvailableDeliveryDate")
    val nextAvailableDeliveryDate: String?,
    @field:SerializedName("currentDeliveryDate")
    val currentDeliveryDate: String?,
    @field:SerializedName("minimum_buy")
    val minimumBuy: Long?,
    @field:SerializedName("missing_hd_address")
    val missingHDAddress: Boolean?,
    @field:SerializedName("accessconditions_required")
    val accessConditionRequired: Boolean,
    @field:SerializedName("temporary_zipcode")
    val temporaryZipcode: String?,
    @field:SerializedName("hd_available")
    val isHdAvailable: Boolean
) {
    /**
     * Named codes that the Int facility field can be compared against; being const, they are
     * inlined at each use site.
     */
    companion object {
        const val HD_FACILITY = 8
        const val BILKA_FACILITY = 3
        const val PICK_UP_FACILITY = 2
    }
}
