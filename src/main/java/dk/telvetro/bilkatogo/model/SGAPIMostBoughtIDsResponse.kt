/*
 * Gson model wrapping the optional "output" object, which can be null.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class SGAPIMostBoughtIDsResponse(
    @SerializedName("output")
    val output: SGAPIMostBoughtIDsOutput?
)
