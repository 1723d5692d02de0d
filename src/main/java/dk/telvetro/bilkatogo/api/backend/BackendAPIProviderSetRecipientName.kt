/*
 * Adds setRecipientName to BackendAPIProvider. It sends the name to the backend service and
 * returns an Address on success or IposenErrorResponse on failure.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.Address
import dk.telvetro.bilkatogo.model.IposenErrorResponse

/**
 * Sets the recipient name
 */
suspend fun BackendAPIProvider.setRecipientName(name: String): NetworkResponse<Address, IposenErrorResponse> {
    return BaseAPIProvider.createBackendService().setRecipientName(name)
}
