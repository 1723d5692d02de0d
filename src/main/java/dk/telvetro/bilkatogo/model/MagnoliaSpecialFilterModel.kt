/*
 * Gson model that reads one nullable field string from JSON.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class MagnoliaSpecialFilterModel(
    @SerializedName("field")
    val field: String?
)
