/*
 * Removes a product from favourites by passing its ID to the backend service and returns the
 * grouped favourites response.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.IposenErrorResponse
import dk.telvetro.bilkatogo.model.IposenFavouritesGroupedResponse

suspend fun removeFav(productId: Int): NetworkResponse<IposenFavouritesGroupedResponse, IposenErrorResponse> {
    return BaseAPIProvider.createBackendService().removeFav(productId)
}
