/*
 * Checks that AnalyticsHelper.setUserConsents turns Usercentrics service consents into the Datadog
 * tracking consent and the Crashlytics collection switch, and that a service's consent counts only
 * under the category the helper expects for it. The test first puts both SDKs in a known state,
 * then feeds lists of consents and reads each SDK's own state back, so it observes the helper's
 * effect and not its internals.
 */
package dk.telvetro.bilkatogo.analytics

import com.datadog.android.Datadog
import com.datadog.android.privacy.TrackingConsent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.usercentrics.sdk.UsercentricsServiceConsent
import dk.telvetro.bilkatogo.host.HostApplication
import dk.telvetro.bilkatogo.manager.TemplateIDs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class AnalyticsHelperConsentTest {

    /**
     * Builds a service consent from the template's value, the granted flag and the category, in
     * the argument order the UsercentricsServiceConsent constructor takes them here.
     */
    private fun consent(template: TemplateIDs, category: String, status: Boolean) =
        UsercentricsServiceConsent(template.value, status, category)

    @Test
    fun consentsApplyOnlyUnderTheirOwnCategory() {
        // PENDING and collection off are the baseline; any call below that wrongly applies a
        // consent would move one of them.
        Datadog.setTrackingConsent(TrackingConsent.PENDING)
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCrashlyticsCollectionEnabled(false)

        // No consents, or a known service under another category, change nothing.
        AnalyticsHelper.setUserConsents(null)
        AnalyticsHelper.setUserConsents(emptyList())
        AnalyticsHelper.setUserConsents(listOf(consent(TemplateIDs.DATADOG, "marketing", true),
            consent(TemplateIDs.FIREBASE, "statistics", true)))
        // Checked only after all three calls, so the null list, the empty list and the consents
        // under the wrong categories must each leave both settings untouched.
        assertEquals(TrackingConsent.PENDING, Datadog.trackingConsent)
        assertFalse(crashlytics.isCrashlyticsCollectionEnabled)

        // Datadog follows its statistics consent; Crashlytics follows Firebase's essential consent.
        AnalyticsHelper.setUserConsents(listOf(consent(TemplateIDs.DATADOG, "statistics", true),
            consent(TemplateIDs.FIREBASE, "essential", true)))
        assertEquals(TrackingConsent.GRANTED, Datadog.trackingConsent)
        assertTrue(crashlytics.isCrashlyticsCollectionEnabled)
        // A refused consent actively switches both off again: GRANTED becomes NOT_GRANTED, and
        // collection goes back to disabled.
        AnalyticsHelper.setUserConsents(listOf(consent(TemplateIDs.DATADOG, "statistics", false),
            consent(TemplateIDs.FIREBASE, "essential", false)))
        assertEquals(TrackingConsent.NOT_GRANTED, Datadog.trackingConsent)
        assertFalse(crashlytics.isCrashlyticsCollectionEnabled)
    }
}
