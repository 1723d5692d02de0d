/*
 * Wraps the JSON suggestions array as a list of SGAPIProductID values.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class SGAPIMostBoughtIDsOutput(
    @SerializedName("suggestions") val productIds: ArrayList<SGAPIProductID>
)
