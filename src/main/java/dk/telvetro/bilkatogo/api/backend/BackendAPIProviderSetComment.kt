/*
 * Attaches a comment to a product, identified by its ID, through the backend service and returns a
 * plain IposenResponse on success.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.IposenErrorResponse
import dk.telvetro.bilkatogo.model.IposenResponse

suspend fun setComment(productId: Int, comment: String): NetworkResponse<IposenResponse, IposenErrorResponse> {
    return BaseAPIProvider.createBackendService().setComment(productId, comment)
}
