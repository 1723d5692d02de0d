/*
 * Sends a single Int to the backend service's setAllReplacements and returns its
 * ReplacementsResponse or IposenErrorResponse unchanged.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.IposenErrorResponse
import dk.telvetro.bilkatogo.model.ReplacementsResponse

suspend fun setAllReplacements(value: Int): NetworkResponse<ReplacementsResponse, IposenErrorResponse> {
    return BaseAPIProvider.createBackendService().setAllReplacements(value)
}
