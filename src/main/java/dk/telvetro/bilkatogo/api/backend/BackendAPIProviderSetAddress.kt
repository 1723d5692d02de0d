/*
 * Sets the delivery address by passing the pick-up zone ID, zip code, dawaUID and street, in that
 * order, to setDeliveryAddress on the backend service.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.IposenErrorResponse
import dk.telvetro.bilkatogo.model.SetDeliveryAddressResponse

suspend fun setAddress(
    pickUpZoneID: String,
    zipcode: String,
    dawaUID: String,
    street: String
): NetworkResponse<SetDeliveryAddressResponse, IposenErrorResponse> {
    return BaseAPIProvider.createBackendService().setDeliveryAddress(pickUpZoneID, zipcode, dawaUID, street)
}
