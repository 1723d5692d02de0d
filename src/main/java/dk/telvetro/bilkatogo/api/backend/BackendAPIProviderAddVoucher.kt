/*
 * Passes a voucher code string to the backend service's addVoucher and returns the resulting Cart
 * or an IposenErrorResponse.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.Cart
import dk.telvetro.bilkatogo.model.IposenErrorResponse

suspend fun BaseAPIProvider.addVoucher(voucherCode: String) : NetworkResponse<Cart,IposenErrorResponse> {
    return BaseAPIProvider.createBackendService().addVoucher(voucherCode)
}
