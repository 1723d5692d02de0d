/*
 * Selects a B2B organisation by its string ID through the backend service and returns the result
 * as is, whether success or error.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.IposenErrorResponse
import dk.telvetro.bilkatogo.model.IposenSetB2BOrganisationResponse

suspend fun setB2BOrganisation(organisationId: String): NetworkResponse<IposenSetB2BOrganisationResponse, IposenErrorResponse> {
    return BaseAPIProvider.createBackendService().setB2BOrganisation(organisationId)
}
