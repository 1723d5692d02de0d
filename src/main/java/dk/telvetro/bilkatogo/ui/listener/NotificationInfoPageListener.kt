/*
 * Notification info callback with a null-defaulting argument; onDismissed has an empty body, so
 * overriding is optional.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.ui.NotificationInfoPageEvents

interface NotificationInfoPageListener : ListenerInterface {
    fun onNotificationInfoEvent(event: NotificationInfoPageEvents, arg: Any? = null)
    fun onDismissed() {}
}
