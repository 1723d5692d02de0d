/*
 * Looks up the delivery addresses available for a zip code by forwarding it to the backend
 * service.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.AvailableAddressesResponse
import dk.telvetro.bilkatogo.model.IposenErrorResponse

/**
 * The zipcode string is passed on as given.
 */
suspend fun getAvailableDeliveryAddresses(zipcode: String):
        NetworkResponse<AvailableAddressesResponse, IposenErrorResponse> {
    return BaseAPIProvider.createBackendService().getAvailableDeliveryAddresses(zipcode)
}
