/*
 * Fetches the B2B payment methods from the backend service and returns its NetworkResponse
 * unchanged.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.IposenErrorResponse
import dk.telvetro.bilkatogo.model.IposenPaymentMethodsResponse

/**
 * Suspending, so it must be called from a coroutine.
 */
suspend fun getB2BPaymentMethods():
        NetworkResponse<IposenPaymentMethodsResponse, IposenErrorResponse> {
    return BaseAPIProvider.createBackendService().getB2BPaymentMethods()
}
