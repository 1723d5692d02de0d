/*
 * Suspends while the backend service from BaseAPIProvider fetches the HD option, then passes its
 * NetworkResponse through without change.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.GetHDOptionResponse
import dk.telvetro.bilkatogo.model.IposenErrorResponse

suspend fun getHDOption(): NetworkResponse<GetHDOptionResponse, IposenErrorResponse> =
    BaseAPIProvider.createBackendService().getHDOption()
