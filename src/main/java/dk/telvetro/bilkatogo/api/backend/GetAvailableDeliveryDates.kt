/*
 * Fetches the available delivery dates from the backend service and returns its NetworkResponse
 * unchanged.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.AvailableDatesResponse
import dk.telvetro.bilkatogo.model.IposenErrorResponse

/**
 * The success value is nullable, so callers must handle a null body.
 */
suspend fun getAvailableDeliveryDates():
        NetworkResponse<AvailableDatesResponse?, IposenErrorResponse>
{
    return BaseAPIProvider.createBackendService().getAvailableDeliveryDates()
}
