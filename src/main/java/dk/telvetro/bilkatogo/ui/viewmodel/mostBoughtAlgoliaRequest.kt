/*
 * Queries the bought-by Algolia index for products bought by the current user, and reports the
 * result through the view model's callbacks instead of a return value.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import dk.telvetro.bilkatogo.api.algolia.AlgoliaAPIProvider
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.AlgoliaSearchModel

suspend fun ShoppingViewModel.mostBoughtAlgoliaRequest(): Unit {
    val algoliaAPI = AlgoliaAPIProvider.instance
    val mostBoughtAlgolia = AlgoliaSearchModel()
    // Asks for up to 1000 hits in a single page and fetches only the attributes needed for IDs.
    mostBoughtAlgolia.hitsPerPage = 1000
    mostBoughtAlgolia.searchIndex = AlgoliaSearchModel.boughtByIndex
    mostBoughtAlgolia.addFilter("userID:${B2GApplication.instance.preferences.iposenUserID}")
    mostBoughtAlgolia.removeIsInAssortmentInFilter()
    mostBoughtAlgolia.attrToRetrieve = AlgoliaSearchModel.DEFAULT_ATTRIBUTES_FOR_ID

    algoliaAPI.getProductIDsFromAlgolia(
        mostBoughtAlgolia,
        this::onMostBoughIDsResponse,
        this::onMostBoughtAlgoliaError
    )
}
