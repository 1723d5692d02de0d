/*
 * Requests most-bought product IDs from the SG API, capped by the group's objectIDCountLimit.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import dk.telvetro.bilkatogo.api.backend.NetworkResponse
import dk.telvetro.bilkatogo.api.sg_api.SGAPIProvider
import dk.telvetro.bilkatogo.model.PageItem
import dk.telvetro.bilkatogo.model.ProductGroup
import dk.telvetro.bilkatogo.model.SGAPIErrorResponse
import dk.telvetro.bilkatogo.model.SGAPIMostBoughtIDsResponse

suspend fun mostBoughtProductIdsRequest(mostBoughtProductsGroup: PageItem?): NetworkResponse<SGAPIMostBoughtIDsResponse, SGAPIErrorResponse> {
    // A null group, a group that is not a ProductGroup, or a missing limit all fall back to 100.
    val mostBoughtLimit = (mostBoughtProductsGroup as? ProductGroup)?.searchModel?.objectIDCountLimit ?: 100
    return SGAPIProvider.instance.getMostBoughtProductIDs(mostBoughtLimit)
}
