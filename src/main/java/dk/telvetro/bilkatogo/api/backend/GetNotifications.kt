/*
 * Fetches backend notifications through the service from BaseAPIProvider; the caller must run it
 * in a coroutine and handle both sides of the response.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.BackendNotificationsResponse
import dk.telvetro.bilkatogo.model.IposenErrorResponse

suspend fun getNotifications(): NetworkResponse<BackendNotificationsResponse, IposenErrorResponse> =
    BaseAPIProvider.createBackendService().getNotifications()
