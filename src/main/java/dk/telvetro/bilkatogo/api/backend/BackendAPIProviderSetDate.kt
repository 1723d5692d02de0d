/*
 * Chooses a delivery date and time interval by passing the three strings unchanged, in the same
 * order, to the backend's setDeliveryDate.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.DeliveryDate
import dk.telvetro.bilkatogo.model.IposenErrorResponse

suspend fun setDate(
    date: String, intervalStart: String, intervalEnd: String
): NetworkResponse<DeliveryDate, IposenErrorResponse> {
    return BaseAPIProvider.createBackendService().setDeliveryDate(date, intervalStart, intervalEnd)
}
