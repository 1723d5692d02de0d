/*
 * Sends a whole list of ChangeLineProduct items in one backend changeLinesCount call; on success
 * the body is an untyped HashMap of String keys to Any values.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.ChangeLineProduct
import dk.telvetro.bilkatogo.model.IposenErrorResponse

suspend fun BaseAPIProvider.changeLinesCount(items: List<ChangeLineProduct>) : NetworkResponse<HashMap<String, Any>,IposenErrorResponse> {
    return BaseAPIProvider.createBackendService().changeLinesCount(items)
}
