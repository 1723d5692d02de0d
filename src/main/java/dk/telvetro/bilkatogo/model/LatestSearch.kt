/*
 * Keeps recent search terms oldest first and saves itself as JSON in the app preferences after
 * each change. Both mutators edit the list and then persist it, while getAsSearchItem only reads
 * it.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication

import java.io.Serializable

data class LatestSearch(
    @SerializedName("MaxAmount") private val maxAmount: Int,
    @SerializedName("LatestSearchItems") private val items: ArrayList<String>
) : Serializable {

    fun resetItems() {
        items.clear()
        B2GApplication.getInstance().preferences.latestSearch = GsonBuilder().create().toJson(this)
    }

    fun getAsSearchItem(): List<SearchItem> {
        var searchItems = mutableListOf<SearchItem>()
        for (item in items) {
            searchItems.add(
                SearchItem(
                    title = item,
                    image = "baseline_search_24",
                    imageEnd = "",
                    imageTint = R.color.colorBorder
                )
            )
        }
        // Newest searches first
        return searchItems.reversed()
    }

    fun addLatestSearchItem(item: String) {
        // A repeated term is moved to the end, not duplicated.
        if(items.contains(item)) items.remove(item)
        // Caps the list at five, so [a,b,c,d,e] plus f gives [b,c,d,e,f].
        if(items.size == 5) items.removeAt(0)
        items.add(item)
        B2GApplication.getInstance().preferences.latestSearch = GsonBuilder().create().toJson(this)
    }
}
