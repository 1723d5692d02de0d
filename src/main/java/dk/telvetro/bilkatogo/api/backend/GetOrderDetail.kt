/*
 * Fetches one order's details; orderId goes to the backend service unchecked, so an empty or
 * unknown id reaches the service as given.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.IposenErrorResponse
import dk.telvetro.bilkatogo.model.OrderDetailResponse

suspend fun getOrderDetail(orderId: String): NetworkResponse<OrderDetailResponse, IposenErrorResponse> =
    BaseAPIProvider.createBackendService().getOrderDetail(orderId)
