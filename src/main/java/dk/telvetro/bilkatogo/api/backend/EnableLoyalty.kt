/*
 * Turns on loyalty for an id by forwarding it to the backend service's enableLoyalty.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.IposenErrorResponse
import dk.telvetro.bilkatogo.model.SettingsResponse

/**
 * Success carries a SettingsResponse, as disableLoyalty does.
 */
suspend fun enableLoyalty(id: Int):
        NetworkResponse<SettingsResponse, IposenErrorResponse> {
    return BaseAPIProvider.createBackendService().enableLoyalty(id)
}
