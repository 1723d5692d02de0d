/*
 * Fetches grouped favourites through the backend service from BaseAPIProvider; a failure comes
 * back as the IposenErrorResponse side of NetworkResponse.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.IposenErrorResponse
import dk.telvetro.bilkatogo.model.IposenFavouritesGroupedResponse

suspend fun getFavs(): NetworkResponse<IposenFavouritesGroupedResponse, IposenErrorResponse> =
    BaseAPIProvider.createBackendService().getFavs()
