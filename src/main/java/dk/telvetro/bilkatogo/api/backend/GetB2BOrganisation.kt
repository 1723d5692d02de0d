/*
 * Fetches the B2B organisation from the backend service and returns its NetworkResponse unchanged.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.IposenB2BOrganisationResponse
import dk.telvetro.bilkatogo.model.IposenErrorResponse

/**
 * Unlike the delivery dates call, success here is non-null.
 */
suspend fun getB2BOrganisation():
        NetworkResponse<IposenB2BOrganisationResponse, IposenErrorResponse> {
    return BaseAPIProvider.createBackendService().getB2BOrganisation()
}
