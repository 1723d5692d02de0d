/*
 * Callback for NotificationSettingsPageEvents, whose extra argument is optional and defaults to
 * null if not passed.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.ui.NotificationSettingsPageEvents

interface NotificationSettingsPageListener : ListenerInterface {
    fun onNotificationSettingsEvent(event: NotificationSettingsPageEvents, arg: Any? = null)
}
