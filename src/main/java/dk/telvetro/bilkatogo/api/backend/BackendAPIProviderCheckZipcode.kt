/*
 * Forwards a zipcode String to the backend's checkZipcode and returns a NetworkResponse with a
 * CheckZipcodeResponse on success and an IposenErrorResponse otherwise.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.CheckZipcodeResponse
import dk.telvetro.bilkatogo.model.IposenErrorResponse

suspend fun BaseAPIProvider.checkZipcode(zipcode: String) : NetworkResponse<CheckZipcodeResponse,IposenErrorResponse> {
    return BaseAPIProvider.createBackendService().checkZipcode(zipcode)
}
