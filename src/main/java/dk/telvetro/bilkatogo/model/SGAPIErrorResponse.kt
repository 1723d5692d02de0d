/*
 * Gson model of an error body whose statusCode and errorMessage may both be null.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class SGAPIErrorResponse(
    @SerializedName("statusCode") val code: Int?,
    @SerializedName("errorMessage") val msg: String?
)
