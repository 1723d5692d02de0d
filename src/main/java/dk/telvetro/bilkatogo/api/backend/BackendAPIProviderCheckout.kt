/*
 * Calls the backend's checkout with an integer payment method and returns a NetworkResponse
 * carrying a BusinessPaymentStatusResponse or an IposenErrorResponse.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.BusinessPaymentStatusResponse
import dk.telvetro.bilkatogo.model.IposenErrorResponse

suspend fun BaseAPIProvider.checkout(paymentMethod: Int) : NetworkResponse<BusinessPaymentStatusResponse,IposenErrorResponse> {
    return BaseAPIProvider.createBackendService().checkout(paymentMethod)
}
