/*
 * Runs MainActivity under Robolectric through the whole path a notification can take. It signs in,
 * clears the consent preferences and adds a second backend notification before the activity
 * starts. It then checks the on-screen message containers, answers the consent banner to bring up
 * the notification prompt with its channels, and hands a push message straight to
 * B2GMessagingService. The order matters: the prompt appears only after the banner is answered,
 * and the posted notification is checked against the channels read while the prompt is shown.
 */
package dk.telvetro.bilkatogo.jobs

import android.Manifest
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.service.B2GMessagingService
import dk.telvetro.bilkatogo.host.AppTest
import dk.telvetro.bilkatogo.host.StandIns
import dk.telvetro.bilkatogo.ui.activity.MainActivity
import dk.telvetro.bilkatogo.ui.fragment.NotificationInfoBSF
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Backend notifications in MainActivity's message containers, the notification prompt, and a push message. */
class NotificationsTest : AppTest() {

    @Test
    fun notificationsShowFromTheBackendAndFromPush() {
        signIn()
        // A first choice of consent, after which the front page asks about notifications.
        app.getSharedPreferences("usercentrics_consents", 0).edit().clear().commit()
        // Duration 0 and showOnlyOneTime true make this one stay until it is closed and get its id
        // recorded on close. The timed top notification is not added here, so it must already be
        // in the backend's list.
        StandIns.backend.notifications.add(JsonParser.parseString(
            """{"id": "n2", "type": "warning", "text": "Vi leverer ikke 2. juledag", "duration": 0,
               "showOnlyOneTime": true, "closeLabel": "Forstået"}"""))
        val main = startApp()

        // The backend's notifications: a timed one at the top, one with a close button at the bottom.
        waitForText(main, "Husk at bestille til jul i god tid")
        assertTrue(findText(main.findViewById<ViewGroup>(R.id.llMessageContainerTop)!!, "Husk at bestille til jul i god tid") != null)
        assertTrue(findText(main.findViewById<ViewGroup>(R.id.llMessageContainerBottom)!!, "Vi leverer ikke 2. juledag") != null)
        click(main, "Forstået")
        // Only the click on the close label above puts n2 into oneTimeNotificationsShown, so
        // without that click this assertion fails.
        assertTrue("n2" in app.preferences.oneTimeNotificationsShown)
        // The timed one hides itself after its duration (milliseconds).
        val timed = findText(main.window.decorView, "Husk at bestille til jul i god tid")!!
        // The block gives true only once the view is no longer shown. The comparison with true
        // therefore holds only if runUntil saw the notification hidden within its 15 rounds.
        assertTrue("the timed notification stays", runUntil(15) { true.takeIf { !timed.isShown } } == true)

        // Once the consent banner is answered, the notification prompt opens and the channels exist.
        val banner = runUntil { ShadowDialog.getLatestDialog() as? AlertDialog } ?: throw AssertionError("no consent banner")
        banner.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Requiring the fragment's view, not just the fragment, means the wait ends only once
        // NotificationInfoBSF has been created and laid out.
        val prompt = runUntil { fragments(main.supportFragmentManager).filterIsInstance<NotificationInfoBSF>().firstOrNull()?.view }
            ?: throw AssertionError("the notification prompt is not shown")
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channels = manager.notificationChannels.map { it.id }.toSet()
        // Equality with a set means a missing channel or an extra channel both fail.
        assertEquals(setOf("123456", "1111"), channels)
        prompt.findViewById<View>(R.id.btnAccept)!!.performClick()
        // A block that always gives null never ends the wait early, so this only lets the app run
        // two rounds before the permission request is read.
        runUntil(2) { null }
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in shadowOf(main).lastRequestedPermission.requestedPermissions)

        // A push message is shown as a notification on one of those channels, opening the app.
        val service = Robolectric.buildService(B2GMessagingService::class.java).create().get()
        // The message is built from a plain Bundle with title and body keys and passed to
        // onMessageReceived directly, without any Firebase delivery.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "Din ordre er klar")
            putString("body", "Du kan hente dine varer fra kl. 16")
        }))
        // single() fails if the push posted no notification or more than one.
        val notification = shadowOf(manager).allNotifications.single()
        assertTrue(notification.channelId in channels)
        assertEquals("Din ordre er klar", shadowOf(notification).contentTitle)
        assertEquals("Du kan hente dine varer fra kl. 16", shadowOf(notification).contentText)
        // The notification's content intent must target MainActivity, so tapping it opens the app.
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component?.className)
    }
}
