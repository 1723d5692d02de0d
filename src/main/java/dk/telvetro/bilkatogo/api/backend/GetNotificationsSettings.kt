/*
 * Wraps the backend service's getNotificationSettings; the wrapper's own name is spelled
 * differently, so a search by one name will not find the other.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.IposenErrorResponse
import dk.telvetro.bilkatogo.model.NotificationSettingsResponse

suspend fun getNotificationsSettings(): NetworkResponse<NotificationSettingsResponse, IposenErrorResponse> =
    BaseAPIProvider.createBackendService().getNotificationSettings()
