/*
 * Adds setPackagingOptions to BackendAPIProvider. It passes the request straight to the backend
 * service and returns that call's result: PackagingOptionsResponse on success or
 * SetPackagingOptionErrorResponse on failure.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.PackagingOptionRequest
import dk.telvetro.bilkatogo.model.PackagingOptionsResponse
import dk.telvetro.bilkatogo.model.SetPackagingOptionErrorResponse

/**
 * Sets the packaging option
 *
 * @param request Packaging options request
 */
suspend fun BackendAPIProvider.setPackagingOptions(request: PackagingOptionRequest): NetworkResponse<PackagingOptionsResponse, SetPackagingOptionErrorResponse> {
    return BaseAPIProvider.createBackendService().setPackagingOption(request)
}
