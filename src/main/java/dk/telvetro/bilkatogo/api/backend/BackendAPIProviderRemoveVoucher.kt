/*
 * Removes a voucher code through the backend service and hands back the resulting Cart or an
 * IposenErrorResponse.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.Cart
import dk.telvetro.bilkatogo.model.IposenErrorResponse

suspend fun removeVoucher(voucherCode: String): NetworkResponse<Cart, IposenErrorResponse> {
    return BaseAPIProvider.createBackendService().removeVoucher(voucherCode)
}
