/*
 * The company may be null, and eid and msg fall back to 200 and null when the class is constructed
 * from Kotlin.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class IposenSetB2BOrganisationResponse (
    @SerializedName("company") val company: CompanyModel?,
    @SerializedName("eid") override val eid: Int = 200,
    @SerializedName("msg") override val msg: String? = null
) : IposenBaseSuccessResponse(eid, msg)
