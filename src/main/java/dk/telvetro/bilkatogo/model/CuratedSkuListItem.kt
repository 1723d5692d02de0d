/*
 * Gson-mapped list entry that holds a single nullable field string.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class CuratedSkuListItem(
    @SerializedName("field")
    val field: String?,
)
