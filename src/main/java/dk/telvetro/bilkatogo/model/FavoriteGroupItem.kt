/*
 * Gson model of a group; the JSON group_name field fills the property called categoryName.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class FavoriteGroupItem(
    @SerializedName("group_name")
    val categoryName: String,
    @SerializedName("pids")
    val pids: ArrayList<Int>
)
