/*
 * Passes a whole DeliveryCommentRequest to the backend's setDeliveryComment, which answers with a
 * SetHDOptionResponse or an IposenErrorResponse that goes back to the caller unchanged.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.DeliveryCommentRequest
import dk.telvetro.bilkatogo.model.IposenErrorResponse
import dk.telvetro.bilkatogo.model.SetHDOptionResponse

suspend fun setDeliveryComment(request: DeliveryCommentRequest): NetworkResponse<SetHDOptionResponse, IposenErrorResponse> {
    return BaseAPIProvider.createBackendService().setDeliveryComment(request)
}
