/*
 * Asks the backend service for the payment status of the given orderId, which is forwarded
 * unchanged; errors come back as IposenErrorResponse.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.IposenErrorResponse
import dk.telvetro.bilkatogo.model.PaymentStatusResponse

suspend fun getPaymentStatusByOrderId(orderId: String): NetworkResponse<PaymentStatusResponse, IposenErrorResponse> =
    BaseAPIProvider.createBackendService().getPaymentStatusByOrderId(orderId)
