/*
 * Maps each string key under "favourites" to a FavoriteCategoryItem, and also carries uid, eid and
 * msg; Gson builds the HashMap from a JSON object.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class IposenFavouritesGroupedResponse(
        @SerializedName("favourites")
        val favorites: HashMap<String, FavoriteCategoryItem>,
        @SerializedName("uid")
        val uid: Int,
        @SerializedName("eid") override val eid: Int,
        @SerializedName("msg") override val msg: String?
) : IposenBaseSuccessResponse(eid, msg)
