/*
 * Error body whose error field is typed Any?, so Gson keeps whatever JSON shape arrives.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class AdheseAPIErrorResponse(
    @field:SerializedName("error")
    val error: Any?
)
