/*
 * Checks that the answer given in the consent dialog drives the tracking libraries. Denying keeps
 * Datadog and Crashlytics off and makes ad slot requests carry "none". Accepting later turns both
 * on, and the following ad requests carry "all". Each ad check counts StandIns.adhese requests
 * before an action and then reads the first request after that count. The last part checks the
 * view and add-to-basket events recorded by the shared Algolia insights instance.
 */
package dk.telvetro.bilkatogo.jobs

import android.app.AlertDialog
import android.view.View
import com.algolia.instantsearch.insights.Insights
import com.algolia.instantsearch.insights.sharedInsights
import com.algolia.search.model.IndexName
import com.datadog.android.Datadog
import com.datadog.android.privacy.TrackingConsent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.host.AppTest
import dk.telvetro.bilkatogo.host.StandIns
import dk.telvetro.bilkatogo.model.AlgoliaSearchModel
import dk.telvetro.bilkatogo.ui.fragment.NotificationInfoBSF
import dk.telvetro.bilkatogo.ui.fragment.ProductDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import stubs.servers.BackendStandIn

/** The consent banner's choice sets what Crashlytics, Datadog and Adhese may do; the app's events reach Algolia insights. */
class ConsentTest : AppTest() {

    private fun answerBanner(button: Int) {
        // Only a dialog that is still showing counts, so a banner that was already dismissed
        // cannot be answered twice.
        val banner = runUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
            ?: throw AssertionError("the consent banner is not shown")
        banner.getButton(button).performClick()
        runUntil(1) { null }
    }

    /** The consent parameter of the first Adhese slot request after the first [after] requests. */
    private fun adheseConsentAfter(after: Int): Any? =
        runUntil { StandIns.adhese.requests.drop(after).firstOrNull() }?.slots?.first()?.parameters?.get("tl")

    @Test
    fun theConsentChoiceSetsWhatAnalyticsAndAdsMayDo() {
        signIn()
        // The stored consents are cleared and committed synchronously before start, so nothing is
        // granted and the next line can confirm it.
        app.getSharedPreferences("usercentrics_consents", 0).edit().clear().commit()
        assertTrue(app.usercentrics.getUserConsent().none { it.status })
        // The request count before the app starts; only requests made after it are inspected, so
        // earlier ones cannot satisfy the check.
        var ads = StandIns.adhese.requests.size
        val main = startApp()

        // Denied on the front page's banner: ads are asked for without consent, analytics held back.
        answerBanner(AlertDialog.BUTTON_NEGATIVE)
        assertEquals("none", adheseConsentAfter(ads))
        assertEquals(TrackingConsent.NOT_GRANTED, Datadog.trackingConsent)
        assertFalse(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled)
        // The notification prompt follows the banner; declined before the tab is left.
        runUntil { fragments(main.supportFragmentManager).filterIsInstance<NotificationInfoBSF>().firstOrNull()?.view }
            ?.findViewById<View>(R.id.btnDecline)?.performClick() ?: throw AssertionError("the notification prompt is not shown")

        // Accepted in the profile's tracking policy: back on the front page the ads are asked for again, with consent.
        main.binding.bottomNavigation.selectedItemId = R.id.navigation_profile
        click(main, "Cookie- og sporingspolitik")
        // Recounted just before accepting, so the later check reads only requests made after the
        // new consent.
        ads = StandIns.adhese.requests.size
        answerBanner(AlertDialog.BUTTON_POSITIVE)
        assertTrue(app.usercentrics.hasConsentChanged)
        assertEquals(TrackingConsent.GRANTED, Datadog.trackingConsent)
        assertTrue(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled)
        // Leaving the profile tab leads to fresh ad requests; the first one after the recount must
        // carry "all".
        main.binding.bottomNavigation.selectedItemId = R.id.navigation_search
        assertEquals("all", adheseConsentAfter(ads))

        // Viewing a product and adding it to the basket reach Algolia insights under the customer's tracking id.
        click(main, "Agurk")
        val detail = runUntil { main.supportFragmentManager.findFragmentById(R.id.containerFragment) as? ProductDetailFragment }
            ?: throw AssertionError("the product page does not open")
        runUntil { detail.view?.findViewById<View>(R.id.btnAddToBasket)?.takeIf { it.isShown } }!!.performClick()
        // The insights instance registered for the relevance index; the events are read from it,
        // not from network traffic.
        val insights = sharedInsights(IndexName(AlgoliaSearchModel.relevansIndex))
        // Polls until the add-to-basket event is present. The view event comes earlier in the
        // flow, so first{} on the same list finds it.
        val events = runUntil { insights.events.takeIf { list -> list.any { it.eventName.raw == "add_to_basket" } } }
            ?: throw AssertionError("no add-to-basket event: ${insights.events}")
        val view = events.first { it.eventName.raw == "view_product_details" }
        assertEquals(Insights.EventType.View, view.type)
        assertEquals("10003", view.objectIDs.single().raw)
        assertEquals(BackendStandIn.TRACKING_ID, view.userToken?.raw)
        assertEquals(Insights.EventType.Conversion, events.first { it.eventName.raw == "add_to_basket" }.type)
    }
}
