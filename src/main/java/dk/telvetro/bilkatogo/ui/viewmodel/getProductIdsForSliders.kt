/*
 * Fetches most-bought and trending product IDs at the same time, parses each response, and then
 * builds the slider search models once both are parsed.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import dk.telvetro.bilkatogo.model.AlgoliaSearchModel
import dk.telvetro.bilkatogo.model.PageItem
import dk.telvetro.bilkatogo.model.ProductGroup

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun ShoppingViewModel.getProductIDsForSliders(
    isFallbackMode: Boolean,
    mostBoughtProductsGroup: PageItem?,
    trendingProductsGroup: PageItem?
) {
    coroutineScope {
        // Most bought IDs come from Algolia only when the group asks for it and not in fallback mode
        val mostBoughtResponse: Deferred<Any> = if (!isFallbackMode && mostBoughtProductsGroup != null && (mostBoughtProductsGroup as ProductGroup).searchModel?.sourceType == AlgoliaSearchModel.AlgoliaTypeName.MostBoughtAlgolia)
            async { mostBoughtAlgoliaRequest() } else async { mostBoughtProductIdsRequest(mostBoughtProductsGroup) }

        // Trending is skipped only when there is no trending group and the code is not in fallback
        // mode. In fallback mode, a null group still sends the request with the default values.
        val trendingResponse = if (trendingProductsGroup != null || isFallbackMode) {
            async { trendingProductIdsRequest(trendingProductsGroup) }
        } else null

        parseMostBoughtProductsResponse(mostBoughtResponse.await())
        trendingResponse?.await()?.also { parseTrendingProductsResponse(it) }

        processSliderSearchModels(isFallbackMode)
    }
}
