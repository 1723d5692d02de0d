/*
 * Gson model holding one nullable "field" name.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class AlgoliaQueryChildNode(
    @SerializedName("field") val field: String?
)
