/*
 * Fetches all replacements from the backend service and returns its NetworkResponse unchanged.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.IposenErrorResponse
import dk.telvetro.bilkatogo.model.ReplacementsResponse

/**
 * BaseAPIProvider is asked for the service on each call.
 */
suspend fun getAllReplacements(): NetworkResponse<ReplacementsResponse, IposenErrorResponse> {
    return BaseAPIProvider.createBackendService().getAllReplacements()
}
