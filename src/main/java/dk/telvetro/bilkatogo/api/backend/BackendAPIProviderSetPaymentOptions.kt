/*
 * Adds setPaymentOptions to BackendAPIProvider, which forwards the request model to the backend
 * service.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.IposenErrorResponse
import dk.telvetro.bilkatogo.model.PaymentOptionsRequestModel
import dk.telvetro.bilkatogo.model.PaymentOptionsResponse

/**
 * Sets payment options in the user's order
 */
suspend fun BackendAPIProvider.setPaymentOptions(options: PaymentOptionsRequestModel): NetworkResponse<PaymentOptionsResponse, IposenErrorResponse> {
    // The service is requested from BaseAPIProvider on every call, so this function keeps no state
    // between calls.
    val backendService: BackendAPIInterface = BaseAPIProvider.createBackendService()

    // The NetworkResponse comes back unchanged and carries either PaymentOptionsResponse or
    // IposenErrorResponse.
    return backendService.setPaymentOptions(options)
}
