/*
 * Fetches trending product IDs for a category path from the shared SG API provider instance,
 * passing limit and days through unchanged and returning the network response as is.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import dk.telvetro.bilkatogo.api.backend.NetworkResponse
import dk.telvetro.bilkatogo.api.sg_api.SGAPIProvider
import dk.telvetro.bilkatogo.model.SGAPIErrorResponse
import dk.telvetro.bilkatogo.model.SGAPIProductID

internal suspend fun getTrendingContentResponse(categoryPath: String, limit: Int, days: String): NetworkResponse<ArrayList<SGAPIProductID>, SGAPIErrorResponse> {
    return SGAPIProvider.getInstance().getCategoryTrendingProductIDs(
        categoryPath,
        limit,
        days
    )
}
