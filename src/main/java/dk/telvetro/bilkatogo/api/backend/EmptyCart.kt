package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.IposenErrorResponse
import dk.telvetro.bilkatogo.model.IposenResponse

/**
 * The success type is declared as out IposenResponse?, so callers can read it but not narrow it
 * further; an empty reply gives a null body.
 */
suspend fun emptyCart(): NetworkResponse<out IposenResponse?, IposenErrorResponse> {
    return BaseAPIProvider.createBackendService().emptyCart()
}
