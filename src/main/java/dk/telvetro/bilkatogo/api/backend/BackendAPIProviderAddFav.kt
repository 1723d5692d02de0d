/*
 * Forwards a product id to the backend service's addFav call and returns its NetworkResponse:
 * grouped favourites on success or an IposenErrorResponse on failure.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.IposenErrorResponse
import dk.telvetro.bilkatogo.model.IposenFavouritesGroupedResponse

suspend fun BaseAPIProvider.addFav(productId: Int) : NetworkResponse<IposenFavouritesGroupedResponse, IposenErrorResponse> {
    return BaseAPIProvider.createBackendService().addFav(productId)
}
