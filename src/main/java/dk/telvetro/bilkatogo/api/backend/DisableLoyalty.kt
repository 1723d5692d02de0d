/*
 * Turns off loyalty for an id by forwarding it to the backend service's disableLoyalty.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.IposenErrorResponse
import dk.telvetro.bilkatogo.model.SettingsResponse

/**
 * Suspending; error replies are typed as IposenErrorResponse.
 */
suspend fun disableLoyalty(id: Int):
        NetworkResponse<SettingsResponse, IposenErrorResponse> {
    return BaseAPIProvider.createBackendService().disableLoyalty(id)
}
