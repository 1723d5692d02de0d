/*
 * Fetches the available packaging options from the backend service and returns its NetworkResponse
 * with no extra handling or caching.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.IposenErrorResponse
import dk.telvetro.bilkatogo.model.PackagingOptionsResponse

suspend fun getPackagingOptions(): NetworkResponse<PackagingOptionsResponse, IposenErrorResponse> =
    BaseAPIProvider.createBackendService().getPackagingOptions()
