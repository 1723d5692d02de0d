/*
 * Fetches order history by forwarding limit, offset, muah and orderType to the backend service in
 * this order, with no range checks on the numbers.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.IposenErrorResponse
import dk.telvetro.bilkatogo.model.OrderHistory

suspend fun getOrderHistory(
    limit: Int,
    offset: Int,
    muah: Int,
    orderType: String
): NetworkResponse<OrderHistory, IposenErrorResponse> =
    BaseAPIProvider.createBackendService().getOrderHistory(limit, offset, muah, orderType)
