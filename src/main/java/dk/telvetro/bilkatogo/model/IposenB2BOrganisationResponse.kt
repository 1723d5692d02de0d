/*
 * Carries a list of B2B organisations, and inherits eid and msg from the shared success base
 * class.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class IposenB2BOrganisationResponse(
        @SerializedName("organizations")
        val organizations: ArrayList<B2BOrganisationModel>,
        @SerializedName("eid") override val eid: Int = SUCCESS,
        @SerializedName("msg") override val msg: String? = null
) : IposenBaseSuccessResponse(eid, msg)
