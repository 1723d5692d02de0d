/*
 * Checks consent handling through the "usercentrics_consents" preferences store in three stages.
 * First, before any consent service is ready, it checks the app's consent status and the ad slot
 * parameter "tl". Then it checks a fresh UsercentricsManager with no stored decision. Finally it
 * checks the app's own manager, initialised over a stored decision, which hands the choice on to
 * Datadog and to the ad parameter.
 */
package dk.telvetro.bilkatogo.manager

import com.datadog.android.Datadog
import com.datadog.android.privacy.TrackingConsent
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.host.HostApplication
import dk.telvetro.bilkatogo.util.parseToSlotParams
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class UsercentricsManagerTest {

    private val app get() = B2GApplication.instance
    /**
     * parseToSlotParams is called from runBlocking, and only its "tl" entry is read.
     */
    private fun adheseConsent() = runBlocking { parseToSlotParams(null)["tl"] }

    @Test
    fun consentIsAskedForOnceAndStoredChoicesApplyAtTheStart() {
        val store = app.getSharedPreferences("usercentrics_consents", 0)
        // A stored consent that is written before the service is ready still reads as not
        // consented below.
        store.edit().putBoolean(TemplateIDs.ADHESE.value, true).commit()

        // Before the service is ready nothing counts as consented.
        assertFalse(app.getConsentStatus(TemplateIDs.ADHESE))
        assertEquals("none", adheseConsent())

        // No choice made yet: the banner is to be shown, and nothing is consented.
        store.edit().clear().commit()
        val first = UsercentricsManager()
        // The consent handler is set up before the service, the order this test uses.
        first.initUserConsentHandler(app)
        first.initConsentService(app)
        assertTrue(first.isReady && first.shouldCollectConsent)
        assertTrue(first.getUserConsent().none { it.status })

        // A stored choice: no banner, and the choice is handed to analytics and ads at once.
        Datadog.setTrackingConsent(TrackingConsent.PENDING)
        store.edit().putBoolean("decided", true).putBoolean(TemplateIDs.DATADOG.value, true)
            .putBoolean(TemplateIDs.ADHESE.value, true).commit()
        // The app's own manager is initialised, since the app-level status and the ad parameter
        // are read through it afterwards.
        app.usercentrics.initConsentService(app)
        assertFalse(app.usercentrics.shouldCollectConsent)
        assertEquals(TrackingConsent.GRANTED, Datadog.trackingConsent)
        assertTrue(app.getConsentStatus(TemplateIDs.ADHESE))
        assertEquals("all", adheseConsent())
    }
}
