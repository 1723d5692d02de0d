/*
 * Stores the SMS notification setting as an Int through the backend service; the success body type
 * here is nullable.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.IposenErrorResponse
import dk.telvetro.bilkatogo.model.IposenResponse

suspend fun setNotificationsSettings(allowSms: Int): NetworkResponse<IposenResponse?, IposenErrorResponse> {
    return BaseAPIProvider.createBackendService().setNotificationSettings(allowSms)
}
