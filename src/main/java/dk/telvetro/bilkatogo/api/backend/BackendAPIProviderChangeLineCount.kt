/*
 * Passes a line id, a Long count and the fullCart integer, unchanged and in that order, to the
 * backend's changeLineCount, which returns a ChangeCartResponse or an IposenErrorResponse.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.ChangeCartResponse
import dk.telvetro.bilkatogo.model.IposenErrorResponse

suspend fun BaseAPIProvider.changeLineCount(id: Int, count: Long, fullCart: Int) : NetworkResponse<ChangeCartResponse,IposenErrorResponse> {
    return BaseAPIProvider.createBackendService().changeLineCount(id,count,fullCart)
}
