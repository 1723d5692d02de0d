/*
 * Requests trending product IDs from the SG API, using a count and a day window read from the
 * group's search model.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import dk.telvetro.bilkatogo.api.backend.NetworkResponse
import dk.telvetro.bilkatogo.api.sg_api.SGAPIProvider
import dk.telvetro.bilkatogo.model.PageItem
import dk.telvetro.bilkatogo.model.ProductGroup
import dk.telvetro.bilkatogo.model.SGAPIErrorResponse
import dk.telvetro.bilkatogo.model.SGAPIProductID

import java.util.ArrayList

suspend fun trendingProductIdsRequest(trendingProductsGroup: PageItem?): NetworkResponse<ArrayList<SGAPIProductID>, SGAPIErrorResponse> {
    // Without a ProductGroup or these values, the limit defaults to 100 and the day window to "1",
    // which is passed as a string.
    val trendingLimit = (trendingProductsGroup as? ProductGroup)?.searchModel?.objectIDCountLimit ?: 100
    val daysSinceTrending = (trendingProductsGroup as? ProductGroup)?.searchModel?.days ?: "1"
    return SGAPIProvider.instance.getTrendingProductIDs(trendingLimit, daysSinceTrending)
}
