/*
 * Feeds B2GMessagingService data-only RemoteMessages and counts the notifications that the shadow
 * of the NotificationManager records. A message lacking a non-blank title or body posts nothing,
 * and later messages reuse one notification.
 */
package dk.telvetro.bilkatogo.application.service

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.host.HostApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class B2GMessagingServiceTest {

    @Test
    fun onlyAMessageWithTitleAndBodyIsShown() {
        val service = Robolectric.buildService(B2GMessagingService::class.java).create().get()
        val manager = B2GApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Each pair becomes a string extra of the Bundle the RemoteMessage wraps, so a call with
        // no pairs sends a message with no data at all.
        fun receive(vararg data: Pair<String, String>) =
            service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } }))

        receive()
        // A body of only spaces counts as missing, as does the missing title in the next call.
        receive("title" to "Tilbud", "body" to "  ")
        receive("body" to "Kun en tekst")
        assertEquals(0, shadowOf(manager).allNotifications.size)

        receive("title" to "Tilbud", "body" to "Se ugens tilbud")
        receive("title" to "Nyt tilbud", "body" to "Se dagens tilbud")
        // One notification id: the newest replaces the one still shown.
        val shown = shadowOf(manager).allNotifications.single()
        // single() fails unless exactly one notification is left, and its title must be the second
        // message's.
        assertEquals("Nyt tilbud", shadowOf(shown).contentTitle)
    }
}
