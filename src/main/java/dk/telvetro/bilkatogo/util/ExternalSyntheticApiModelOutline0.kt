/*
 * Wraps the NotificationChannel constructor in a single call that takes the channel id, name and
 * importance and returns the new channel.
 */
package dk.telvetro.bilkatogo.util

import android.app.NotificationChannel

internal object ExternalSyntheticApiModelOutline0 {
    internal fun createNotificationChannel(
        id: String,
        name: CharSequence,
        importance: Int
    ): NotificationChannel = NotificationChannel(id, name, importance)
}
