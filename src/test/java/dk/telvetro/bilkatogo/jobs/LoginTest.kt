/*
 * Runs the sign-in journeys from a fresh start. The splash screen routes a signed-out user to
 * LoginActivity, whose e-mail step leads to the sign-in service's web view, the backend login for
 * old accounts, or the migration info. The browser's part is played by posting the form directly
 * and feeding the resulting redirect back into the web-view fragment. The test then checks what
 * the app stored: the JWT, the session cookies and the profile at the backend. waitFor matches the
 * last resumed fragment of a type, and backendProfileEmail asks the backend with the app's own
 * cookie jar.
 */
package dk.telvetro.bilkatogo.jobs

import android.content.Intent
import android.widget.EditText
import androidx.fragment.app.Fragment
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.host.AppTest
import dk.telvetro.bilkatogo.host.StandIns
import dk.telvetro.bilkatogo.ui.activity.LoginActivity
import dk.telvetro.bilkatogo.ui.activity.MainActivity
import dk.telvetro.bilkatogo.ui.activity.SplashActivity
import dk.telvetro.bilkatogo.ui.fragment.AccountPickerFragment
import dk.telvetro.bilkatogo.ui.fragment.BackendForgetPasswordFragment
import dk.telvetro.bilkatogo.ui.fragment.BackendLoginFragment
import dk.telvetro.bilkatogo.ui.fragment.GeneralWebViewFragment
import dk.telvetro.bilkatogo.ui.fragment.GigyaIDPFragment
import dk.telvetro.bilkatogo.ui.fragment.GigyaLoginFailFragment
import dk.telvetro.bilkatogo.ui.fragment.IntroToPickUpFragment
import dk.telvetro.bilkatogo.ui.fragment.MigrationInfoFragment
import dk.telvetro.bilkatogo.ui.fragment.ZipcodeFragment
import dk.telvetro.bilkatogo.util.JwtUtil
import com.google.android.material.textfield.TextInputLayout
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Login from a signed-out start: the welcome screen, the sign-in service, the backend's old accounts. */
class LoginTest : AppTest() {

    @Test
    fun newCustomerSignsUpAtTheSignInServiceAndIsLoggedIn() {
        val login = startSignedOut()
        // "What is the app?" opens the information sheet; closing it brightens the screen again.
        click(login, login.getString(R.string.what_is_bilkatogo))
        val info = runUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
        // While the information dialog is open the e-mail container sits at half alpha; closing
        // the dialog restores it to 1.
        assertEquals(0.5f, login.findViewById<android.view.View>(R.id.containerEmail)!!.alpha)
        info.findViewById<android.view.View>(R.id.btnContinueInformation)!!.performClick()
        runUntil(1) { null }
        assertEquals(1f, login.findViewById<android.view.View>(R.id.containerEmail)!!.alpha)

        // Text that is not an e-mail address must show the invalid-email error on the e-mail
        // layout.
        enterEmail(login, "ikke-en-email")
        assertEquals(login.getString(R.string.invalid_email),
            login.findViewById<TextInputLayout>(R.id.layoutEmail)!!.error?.toString())

        enterEmail(login, "ny.kunde@example.dk")
        val idp = waitFor<GigyaIDPFragment>(login)
        waitForText(login, login.getString(R.string.create_user))
        // The e-mail is passed in the sign-in page's URL in encoded form, with @ as %40.
        assertTrue(shadowOf(idpWebView(idp)).lastLoadedUrl.endsWith("emailOrPhone=ny.kunde%40example.dk"))

        // A token the sign-in service did not sign is refused by the backend: a failed sign-in.
        StandIns.idp.register("ny.kunde@example.dk", "nyt-kodeord")
        // Keeps the token's header and payload but replaces everything after the last dot, so the
        // signature no longer matches the content.
        val forged = StandIns.idp.tokenFor("ny.kunde@example.dk").substringBeforeLast('.') + ".Zm9yZmFsc2s"
        finishIdpFlow(idp, GigyaIDPFragment.loginFlowFinishUrl + forged)
        waitFor<GigyaLoginFailFragment>(login)
        waitForText(login, login.getString(R.string.fragment_gigya_login_fail_txt_login_problem_title))
        click(login, login.getString(R.string.write_to_customer_service))
        assertEquals("https://shop.example/service", waitFor<GeneralWebViewFragment>(login).requireArguments().getString("web_url"))

        // A second signed-out start, because the first activity was left on the failure page.
        val signup = startSignedOut()
        enterEmail(signup, "ny.kunde@example.dk")
        val redirect = signInAtIdp("ny.kunde@example.dk", "nyt-kodeord")
        finishIdpFlow(waitFor<GigyaIDPFragment>(signup), redirect)
        waitFor<IntroToPickUpFragment>(signup)

        // The token is what follows #id_token= in the redirect, and the app must store it
        // unchanged.
        val token = redirect.substringAfter("#id_token=")
        assertEquals(token, app.preferences.jwt)
        assertTrue(app.isLoggedIn())
        // The uid the app reads from the stored token must equal the gigya_uid in the claims the
        // sign-in service verifies.
        assertEquals(StandIns.idp.verify(token)!!.get("gigya_uid").asString, JwtUtil.getGigyaUID())
        assertEquals("ny.kunde@example.dk", backendProfileEmail())
        assertEquals("4711", app.preferences.iposenUserID)
        assertNotNull(app.preferences.TID)

        click(signup, signup.getString(R.string.fragment_intro_to_pick_up_btn_next))
        waitFor<ZipcodeFragment>(signup)

        // Signed up, the e-mail is known: the sign-in service opens to log in, not to create a user.
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        enterEmail(again, "ny.kunde@example.dk")
        waitFor<GigyaIDPFragment>(again)
        waitForText(again, again.getString(R.string.log_in))
        // The create-user text must not show, so the page is the login variant.
        assertFalse(visibleTexts(again).contains(again.getString(R.string.create_user)))
    }

    @Test
    fun businessCustomerPicksAnOrganisationAfterSignIn() {
        StandIns.idp.register("mette@example.dk", "hemmelig")
        val login = startSignedOut()
        enterEmail(login, "mette@example.dk")
        waitForText(login, login.getString(R.string.log_in))
        finishIdpFlow(waitFor<GigyaIDPFragment>(login), signInAtIdp("mette@example.dk", "hemmelig"))

        waitFor<AccountPickerFragment>(login)
        waitForText(login, "Privat: Mette Jensen")
        click(login, "Erhverv: Jensen Tømrer ApS")
        click(login, login.getString(R.string.choose))
        // She has chosen her store before, so the shop opens.
        val next = runUntil { shadowOf(login).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertTrue(login.isFinishing)
        assertEquals("B2B-100", app.customer.selectedOrganisation?.bpid)
    }

    @Test
    fun oldShopAccountMovesWithPasswordOrPin() {
        val login = startSignedOut()
        enterEmail(login, "ole@example.dk")
        waitFor<MigrationInfoFragment>(login)
        waitForText(login, login.getString(R.string.important_info_title))
        click(login, login.getString(R.string.migrate_info))

        waitFor<BackendLoginFragment>(login)
        login.findViewById<EditText>(R.id.editPassword)!!.setText("forkert")
        click(login, login.getString(R.string.log_in))
        waitForText(login, "Forkert e-mail eller adgangskode")

        click(login, login.getString(R.string.fragment_backend_login_forget_password))
        val forget = waitFor<BackendForgetPasswordFragment>(login)
        waitForText(login, "Vi har sendt en pinkode til din e-mail")
        val pin = editTexts(forget.requireView()).single()
        // No button is pressed: setting the text is enough for a wrong pin to show its error and
        // for the right one to move on.
        pin.setText("9999")
        waitForText(login, "Forkert pinkode")
        pin.setText("4321")

        val migrated = waitFor<MigrationInfoFragment>(login)
        // The migration info page appears again, this time with migrated set to true in its
        // arguments.
        assertTrue(migrated.requireArguments().getBoolean("migrated"))
        assertNotNull(backendProfileEmail())

        // The moved account signs up at the sign-in service and, new there, gets the first sign-up's
        // intro before choosing a store.
        click(login, login.getString(R.string.create_new_user))
        finishIdpFlow(waitFor<GigyaIDPFragment>(login), signInAtIdp("ole@example.dk", "nyt-kodeord"))
        waitFor<IntroToPickUpFragment>(login)
        assertEquals("ole@example.dk", backendProfileEmail())
    }

    private fun startSignedOut(): LoginActivity {
        // The splash decides who starts next, and a signed-out app must start LoginActivity. It is
        // then built from a copy of that same intent, so its extras carry over.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = runUntil { shadowOf(splash.get()).nextStartedActivity }
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
        return Robolectric.buildActivity(LoginActivity::class.java, Intent(next)).setup().get()
    }

    private fun enterEmail(login: LoginActivity, email: String) {
        login.findViewById<EditText>(R.id.edtEmail)!!.setText(email)
        click(login, login.getString(R.string.fragment_user_welcome_continue))
    }

    /**
     * Takes the last fragment that is of type T and resumed. as T? gives null when there is none,
     * so runUntil keeps polling.
     */
    private inline fun <reified T : Fragment> waitFor(login: LoginActivity): T =
        runUntil { login.supportFragmentManager.fragments.lastOrNull { it is T && it.isResumed } as T? }
            ?: throw AssertionError("${T::class.simpleName} not shown; shown: ${login.supportFragmentManager.fragments}")

    /** The browser's part: the sign-in form posted to the sign-in service; the URL it redirects to. */
    private fun signInAtIdp(email: String, password: String): String =
        postToIdp("/apps/login", "email" to email, "password" to password)

    /**
     * Collects every EditText depth-first, in child order.
     */
    private fun editTexts(view: android.view.View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The e-mail of the profile that the backend answers on the app's session cookies. */
    private fun backendProfileEmail(): String? {
        // A client sharing app.cookieJar sends the app's session cookies, so the profile returned
        // is the one the app is logged in as.
        val body = OkHttpClient.Builder().cookieJar(app.cookieJar).build().newCall(
            Request.Builder().url(StandIns.backend.baseUrl + "shop/v1/Profile").build()
        ).execute().use { it.body!!.string() }
        // Pulls the first "email" string value out of the body with a regex, and returns null when
        // there is none.
        return Regex("\"email\"\\s*:\\s*\"([^\"]+)\"").find(body)?.groupValues?.get(1)
    }
}
