/*
 * Maps an organisation entry from JSON and exposes the key name as organisationName; it is
 * Serializable so Java object serialization can write it.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class B2BOrganisationModel(
        @SerializedName("status") val status: String,
        @SerializedName("bpid") val bpid: String,
        @SerializedName("name") val organisationName: String
) : Serializable {
    companion object {
        const val STATUS_ACTIVE = "active"
    }
}
