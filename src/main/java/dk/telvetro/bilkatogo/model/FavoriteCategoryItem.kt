/*
 * Gson model of a favorite category: a name plus named groups, each a FavoriteGroupItem.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class FavoriteCategoryItem (
    @SerializedName("category_name")
    val categoryName: String,
    @SerializedName("groups")
    val groups: HashMap<String, FavoriteGroupItem>
)
