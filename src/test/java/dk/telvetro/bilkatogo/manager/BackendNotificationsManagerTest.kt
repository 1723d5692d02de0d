/*
 * Exercises how BackendNotificationsManager splits backend notifications into top and bottom lists
 * and how it remembers what it has shown. That memory works within one manager, and across
 * managers through the preferences' set of one-time ids. It also maps type strings to
 * NotificationViewType. Call order matters here: the first top and bottom calls mark notifications
 * as shown, and the repeated calls then see that.
 */
package dk.telvetro.bilkatogo.manager

import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.host.HostApplication
import dk.telvetro.bilkatogo.model.BackendNotificationModel
import dk.telvetro.bilkatogo.model.NotificationViewType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class BackendNotificationsManagerTest {

    /**
     * Every note has type "info" and text derived from its id; only the duration and the one-time
     * flag vary.
     */
    private fun note(id: String, duration: Int, oneTime: Boolean = false) =
        BackendNotificationModel(id, "info", "tekst $id", duration, oneTime, null)

    @Test
    fun topAndBottomNotificationsAreSplitByDurationAndShownOnceAsAsked() {
        val preferences = B2GApplication.instance.preferences
        // "seen" is marked as shown before the manager exists, so it is filtered out from the
        // first call.
        preferences.saveOneTimeNotificationShown("seen")
        val manager = BackendNotificationsManager()
        manager.backendNotificationsResponse.notifications = arrayListOf(
            note("timed", 5000), note("timedOnce", 3000, true), note("negative", -1),
            note("bottom", 0), note("bottomOnce", 0, true), note("seen", 0, true)
        )

        // A positive duration goes to the top, zero to the bottom, a negative one nowhere; one
        // already shown once is skipped.
        assertEquals(listOf("timed", "timedOnce"), manager.notificationsToShowAtTop().map { it.id })
        // "seen" has duration 0 and would belong at the bottom, but it is left out as already
        // shown.
        assertEquals(listOf("bottom", "bottomOnce"), manager.notificationsToShowAtBottom().map { it.id })
        // Top ones are shown once per session; bottom ones again until closed, unless one-time.
        assertEquals(emptyList<String>(), manager.notificationsToShowAtTop().map { it.id })
        // "bottomOnce" is gone because the first bottom call recorded it; "bottom", which is not
        // one-time, stays.
        assertEquals(listOf("bottom"), manager.notificationsToShowAtBottom().map { it.id })
        // Only the one-time notifications are kept as shown across sessions.
        assertEquals(setOf("seen", "timedOnce", "bottomOnce"), preferences.oneTimeNotificationsShown)
        // A fresh manager with the same notifications shows "timed" again, because per-session
        // memory belongs to the instance. "timedOnce" stays hidden because it is stored in the
        // preferences.
        assertEquals(listOf("timed"), BackendNotificationsManager().apply {
            backendNotificationsResponse.notifications = manager.backendNotificationsResponse.notifications
        }.notificationsToShowAtTop().map { it.id })

        assertEquals(NotificationViewType.WARNING, manager.getNotificationViewType("warning"))
        // An unknown type name throws instead of falling back to a default.
        assertThrows(IllegalArgumentException::class.java) { manager.getNotificationViewType("banner") }
        // The type matches whatever the device's language, Turkish with its dotted capital i too.
        val locale = Locale.getDefault()
        // Under Turkish, upper-casing "info" gives a dotted capital İ, so a lookup that depends on
        // the locale would miss INFO.
        Locale.setDefault(Locale.forLanguageTag("tr-TR"))
        try {
            assertEquals(NotificationViewType.INFO, manager.getNotificationViewType("info"))
        } finally {
            // The default locale is restored even on failure, so other tests in the same JVM see
            // the original.
            Locale.setDefault(locale)
        }
    }
}
