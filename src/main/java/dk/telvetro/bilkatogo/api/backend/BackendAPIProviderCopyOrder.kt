/*
 * Passes an order id String to the backend's copyOrder and returns the resulting Cart or an
 * IposenErrorResponse.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.Cart
import dk.telvetro.bilkatogo.model.IposenErrorResponse

suspend fun BaseAPIProvider.copyOrder(orderId: String) : NetworkResponse<Cart,IposenErrorResponse> {
    return BaseAPIProvider.createBackendService().copyOrder(orderId)
}
