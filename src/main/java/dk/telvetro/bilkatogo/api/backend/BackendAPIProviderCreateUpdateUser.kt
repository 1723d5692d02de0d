/*
 * Unlike the other wrappers here, hands jwtToken to createBackendService rather than to the call
 * itself, then sends autoLogin to createUpdateUser; the success body is nullable.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.CreateUpdateUserResponse
import dk.telvetro.bilkatogo.model.IposenErrorResponse

suspend fun BaseAPIProvider.createUpdateUser(jwtToken: String,autoLogin: Boolean) : NetworkResponse<CreateUpdateUserResponse?,IposenErrorResponse> {
    return BaseAPIProvider.createBackendService(jwtToken).createUpdateUser(autoLogin)
}
