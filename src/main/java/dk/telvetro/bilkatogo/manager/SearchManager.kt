/*
 * Keeps the signed-in user's most-bought search suggestions, with a total count and a saved flag,
 * in one shared list. A logout clears them again.
 */
package dk.telvetro.bilkatogo.manager

import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.AlgoliaProduct

class SearchManager {
    val mostBoughtSearchSuggestions = arrayListOf<AlgoliaProduct>()
    var totalMostBoughtProducts = 0
    var isMostBoughtProductsSaved = false
    /**
     * Read once, when this manager is built, from the application's Algolia manager. Later changes
     * there do not update it, and logout does not reset it.
     */
    val isMostBoughtSuggestionsPersonalised = B2GApplication.getInstance().algoliaManager.isMostBoughtPersonalised

    /**
     * Refills the existing list instead of replacing it, so any code holding a reference to the
     * list sees the new items.
     */
    fun setMostBoughtSearchSuggestions(items: List<AlgoliaProduct>) {
        mostBoughtSearchSuggestions.clear()
        mostBoughtSearchSuggestions.addAll(items)
    }

    fun processLogout(){
        mostBoughtSearchSuggestions.clear()
        totalMostBoughtProducts = 0
        isMostBoughtProductsSaved = false
    }
}
