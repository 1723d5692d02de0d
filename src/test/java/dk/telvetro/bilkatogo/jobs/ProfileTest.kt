/*
 * Walks the profile tab against the backend: the profile information, the profile page of the
 * sign-in service, SMS notifications, replacement settings, an information link, the basket's
 * membership switch and logout. Each screen is reached by a click and waited for with waitFor,
 * then left with back. Settings changed in the app are read back through this file's own GET
 * helper, which shares the app's session cookies. After logout, the customer's profile, zip code,
 * city and cookies must all be gone.
 */
package dk.telvetro.bilkatogo.jobs

import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.host.AppTest
import dk.telvetro.bilkatogo.host.StandIns
import dk.telvetro.bilkatogo.ui.activity.LoginActivity
import dk.telvetro.bilkatogo.ui.activity.MainActivity
import dk.telvetro.bilkatogo.ui.fragment.GeneralWebViewFragment
import dk.telvetro.bilkatogo.ui.fragment.GigyaIDPFragment
import dk.telvetro.bilkatogo.ui.fragment.NotificationSettingsFragment
import dk.telvetro.bilkatogo.ui.fragment.ProfileInformationFragment
import dk.telvetro.bilkatogo.ui.fragment.ReplacementSettingsFragment
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The profile tab: profile information, settings changed at the backend, loyalty, links, logout. */
class ProfileTest : AppTest() {

    @Test
    fun profileShowsTheBackendProfileChangesSettingsThereAndLogsOut() {
        signIn()
        // A basket line, so that the basket shows its membership row.
        backend("shop/v6/ChangeLineCount?productId=${stubs.servers.Catalogue.products[0].get("id").asString}&count=1")
        // The two-argument call is the inherited helper; it attaches the card number whose row the
        // profile must show.
        backend("auth/DiscountCard/31415926", "")
        val main = startApp()
        main.binding.bottomNavigation.selectedItemId = R.id.navigation_profile

        click(main, main.getString(R.string.profile_information))
        waitFor<ProfileInformationFragment>(main)
        waitForText(main, "Mette Jensen")
        waitForText(main, "Vestergade 12, 8000 Aarhus C")
        // The personal card row names its number once, under its label.
        waitForText(main, main.getString(R.string.personal_card_hint))
        // The number must appear in exactly one visible text, not also in the label.
        assertEquals(listOf("31415926"), visibleTexts(main).filter { "31415926" in it })

        // The pencil opens the sign-in service's profile page; the name saved there shows once the app has reloaded the profile.
        main.binding.btnRight.performClick()
        val idp = waitFor<GigyaIDPFragment>(main)
        // The pencil must load the sign-in service's profile update page.
        assertTrue(shadowOf(idpWebView(idp)).lastLoadedUrl.contains("/updateProfile?"))
        // Posting a new first name and finishing the flow must make the app reload the profile and
        // show the new full name.
        finishIdpFlow(idp, postToIdp("/updateProfile", "email" to "mette@example.dk", "firstName" to "Mette Marie"))
        waitFor<ProfileInformationFragment>(main)
        waitForText(main, "Mette Marie Jensen")
        back(main)

        click(main, main.getString(R.string.notification_settings))
        val notifications = waitFor<NotificationSettingsFragment>(main)
        waitForText(main, main.getString(R.string.receive_sms_notification))
        // The notification screen must hold exactly one switch, which starts off.
        val sms = find<CompoundButton>(notifications.requireView()).single()
        assertFalse(sms.isChecked)
        sms.performClick()
        // The single-argument backend call strips spaces from the body, so the substring match
        // does not depend on how the JSON is spaced.
        assertEquals("1", runUntil { backend("shop/v1/GetSMSState").takeIf { "\"sms_on_delivery\":1" in it }?.let { "1" } })
        back(main)

        click(main, main.getString(R.string.replacement_settings))
        waitFor<ReplacementSettingsFragment>(main)
        click(main, main.getString(R.string.yes_please))
        // Yes please must store the value 7 as a replacement setting at the backend.
        assertTrue(runUntil { backend("shop/v1/GetAllReplacementSettings").takeIf { "\"value\":7" in it } } != null)
        back(main)

        click(main, main.getString(R.string.what_is_bilkatogo))
        val web = waitFor<GeneralWebViewFragment>(main)
        // The fragment must receive the about page address and load a URL that starts with it.
        assertEquals("https://shop.example/about", web.requireArguments().getString("web_url"))
        assertTrue(shadowOf(find<WebView>(web.requireView()).single()).lastLoadedUrl.startsWith("https://shop.example/about"))
        back(main)

        // Loyalty is switched on and off from the basket's membership row.
        main.binding.bottomNavigation.selectedItemId = R.id.navigation_basket
        // The first click turns member prices on (state 1) and the second turns them off again
        // (state 0), each checked at the backend.
        click(main, "Brug medlemspriser")
        assertTrue(runUntil { backend("shop/v4/Settings").takeIf { "\"state\":1" in it } } != null)
        click(main, "Brug medlemspriser")
        assertTrue(runUntil { backend("shop/v4/Settings").takeIf { "\"state\":0" in it } } != null)

        main.binding.bottomNavigation.selectedItemId = R.id.navigation_profile
        click(main, main.getString(R.string.logout))
        // The logout confirmation is a dialog, not a fragment, so it is found through
        // ShadowDialog.
        val sheet = runUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
        val accept = findText(sheet.window!!.decorView, main.getString(R.string.log_out_of_bilkatogo))!!
        accept.performClick()
        runUntil(1) { null }

        // Confirming must start the login screen and leave the app signed out, with no profile.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        assertFalse(app.isLoggedIn())
        assertNull(app.customer.profile)
        // The signed-out customer keeps no zip code or city of hers.
        assertNull(app.customer.selectedZipcode)
        assertNull(app.customer.selectedCity)
        // No backend cookies may be left for the next session.
        assertTrue(app.cookieJar.loadForRequest(StandIns.backend.baseUrl.toHttpUrl()).isEmpty())
    }

    /**
     * Waits until the current fragment is a resumed T; otherwise it fails and names the fragment
     * that is shown.
     */
    private inline fun <reified T : androidx.fragment.app.Fragment> waitFor(main: MainActivity): T =
        runUntil { (main.getCurrentFragment() as? T)?.takeIf { it.isResumed } }
            ?: throw AssertionError("${T::class.simpleName} not shown; shown: ${main.getCurrentFragment()}")

    /**
     * The left toolbar button goes back; running the looper once lets the previous screen resume.
     */
    private fun back(main: MainActivity) {
        main.binding.btnLeft.performClick()
        runUntil(1) { null }
    }

    /**
     * Every view under the given one, filtered to type T.
     */
    private inline fun <reified T : View> find(view: View): List<T> = views(view).filterIsInstance<T>()

    /** A GET at the backend stand-in on the app's session cookies; the body, without spaces. */
    private fun backend(path: String): String =
        OkHttpClient.Builder().cookieJar(app.cookieJar).build().newCall(
            Request.Builder().url(StandIns.backend.baseUrl + path).build()
        ).execute().use { it.body!!.string() }.replace(" ", "")
}
