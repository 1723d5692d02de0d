/*
 * Submits a UserEmail to the backend's checkUserEmail and returns its NetworkResponse, which
 * carries an AuthenticationResponse on success or an IposenErrorResponse on failure.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.AuthenticationResponse
import dk.telvetro.bilkatogo.model.IposenErrorResponse
import dk.telvetro.bilkatogo.model.UserEmail

suspend fun BaseAPIProvider.checkUserEmail(email: UserEmail) : NetworkResponse<AuthenticationResponse,IposenErrorResponse> {
    return BaseAPIProvider.createBackendService().checkUserEmail(email)
}
