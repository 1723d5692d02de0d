/*
 * Holds the helpers every app-level test builds on: signing in at the sign-in server and the
 * backend, launching through SplashActivity, waiting by running the main looper, and reading,
 * finding and tapping views by their text. A test calls signIn before startApp, since the stored
 * JWT, the session cookie and the consent flag must exist when SplashActivity starts. The other
 * helpers wait with runUntil, which also fails the test once the app has crashed. Every
 * MainActivity opened here is recorded so that closeMains can shut it after the test.
 */
package dk.telvetro.bilkatogo.host

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.InterceptingWebView
import dk.telvetro.bilkatogo.ui.activity.MainActivity
import dk.telvetro.bilkatogo.ui.activity.SplashActivity
import dk.telvetro.bilkatogo.ui.fragment.GigyaIDPFragment
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * What the tests of the app's jobs share: the app hosted with the stand-in servers, a customer
 * started from SplashActivity, and the main looper run while the servers answer on their threads.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that the lists lay out more than their first rows.
@Config(application = HostApplication::class, qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppTest {

    /**
     * Read anew on every use, so it is always the application Robolectric created for the current
     * test.
     */
    val app: B2GApplication get() = B2GApplication.instance

    /** A returning customer: signed in at the sign-in service and the backend, the consent choice made. */
    fun signIn(email: String = "mette@example.dk", password: String = "hemmelig") {
        // Each step here sets state the app reads at start: the first-installation flag, the JWT
        // issued for the registered account, and the backend session cookie.
        app.preferences.isFirstInstallation = false
        StandIns.idp.register(email, password)
        app.preferences.jwt = StandIns.idp.tokenFor(email)
        // The call goes through the app's own cookie jar, so the backend's session cookie lands
        // where the app's later requests find it; OkHttp's post needs a body, hence the empty one,
        // and the response is closed unread.
        OkHttpClient.Builder().cookieJar(app.cookieJar).build().newCall(
            Request.Builder().url(StandIns.backend.baseUrl + "auth/CreateUpdateUserJWT")
                .header("Authorization", "Bearer ${app.preferences.jwt}").post(ByteArray(0).toRequestBody()).build()
        ).execute().close()
        // commit() writes synchronously, so the consent choice is stored before SplashActivity
        // reads the preferences.
        app.getSharedPreferences("usercentrics_consents", 0).edit().putBoolean("decided", true).commit()
    }

    /** SplashActivity started and followed to MainActivity, as the launcher starts the app (past a permission request). */
    fun startApp(): MainActivity {
        // setup() takes the activity through create, start and resume, as a launch would.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val started = ArrayList<Intent>()
        val next = runUntil {
            // nextStartedActivity hands out each started intent once, so every round drains all
            // new ones into started; the full list is kept for the failure message below.
            generateSequence { shadowOf(splash.get()).nextStartedActivity }.toCollection(started)
            started.firstOrNull { it.component?.className == MainActivity::class.java.name }
        }
        assertEquals("started: $started", MainActivity::class.java.name, next?.component?.className)
        // Robolectric does not start activities from startActivity by itself, so MainActivity is
        // built here from a copy of the intent SplashActivity sent.
        return openMain(Intent(next))
    }

    /**
     * Every MainActivity built through openMain, in order, for closeMains.
     */
    private val mains = ArrayList<ActivityController<MainActivity>>()

    /** MainActivity started with [intent]; the test's end closes it, so none of its pages' work runs on into the next test. */
    fun openMain(intent: Intent): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).also { mains += it }.setup().get()

    /**
     * Activities that are already destroyed are skipped; the rest go through pause, stop and
     * destroy, so their pages stop working once the test is over.
     */
    @After
    fun closeMains() = mains.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }

    /**
     * The InterceptingWebView holds the actual WebView as its first child; the !! and the cast
     * make a changed layout fail here at once.
     */
    fun idpWebView(idp: GigyaIDPFragment): WebView =
        idp.requireView().findViewById<InterceptingWebView>(R.id.webViewIDP)!!.getChildAt(0) as WebView

    /** The browser's part at the sign-in stand-in: a form of [fields] posted to [path]; the URL it redirects to. */
    fun postToIdp(path: String, vararg fields: Pair<String, String>): String {
        val form = FormBody.Builder().apply { fields.forEach { (name, value) -> add(name, value) } }.build()
        // Redirects are not followed, so the Location header of the 3xx answer, the URL a browser
        // would go to next, can be returned.
        val response = OkHttpClient.Builder().followRedirects(false).build().newCall(
            Request.Builder().url(StandIns.idp.url.toHttpUrl().resolve(path)!!).post(form).build()
        ).execute()
        // A missing Location fails the test with the body, which is what the sign-in server
        // answered instead of a redirect.
        return response.use { it.header("Location") ?: throw AssertionError("No redirect: ${it.body?.string()}") }
    }

    /** The sign-in page's web view reaches [url], as its WebViewClient sees the redirect. */
    fun finishIdpFlow(idp: GigyaIDPFragment, url: String) {
        val view = idpWebView(idp)
        @Suppress("DEPRECATION")
        assertTrue(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, url))
        // A block that never answers makes runUntil run the looper for the whole second, giving
        // the app time to act on the redirect.
        runUntil(1) { null }
    }

    /** Runs the main looper, with the servers answering on their own threads, until [value] answers. */
    fun <T : Any> runUntil(seconds: Long = 30, value: () -> T?): T? {
        // Wall-clock deadline: seconds = 30 allows about 30 s, in rounds that each advance the
        // looper's clock by 100 ms and then sleep 50 ms of real time.
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            // idleFor moves Robolectric's clock forward and runs the messages due by then, so
            // delayed posts fire too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            (app as? HostApplication)?.uncaught?.let { throw AssertionError("the app crashed", it) }
            // The crash check comes before value(), so a crashed app fails the test even if the
            // awaited state was reached; the first non-null answer of value() ends the wait.
            value()?.let { return it }
            // The sleep gives the servers' threads and OkHttp's threads real time to answer before
            // the next round.
            Thread.sleep(50)
        }
        // Time ran out; callers either treat null as a failure or, with a block that always
        // answers null, use runUntil only to let time pass.
        return null
    }

    /**
     * Texts of all shown TextViews under view, depth-first in child order; a view that is not
     * VISIBLE hides its whole subtree, and blank texts are dropped. EditTexts count as TextViews
     * here.
     */
    fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    fun visibleTexts(activity: Activity): List<String> = visibleTexts(activity.window.decorView)

    /** The shown view whose text is [text], waited for. */
    fun waitForText(activity: Activity, text: String, seconds: Long = 30): TextView =
        runUntil(seconds) { findText(activity.window.decorView, text) }
            ?: throw AssertionError("\"$text\" is not shown; shown: ${visibleTexts(activity)}")

    /**
     * The first VISIBLE TextView in depth-first order whose whole text equals text; a partial
     * match does not count, and hidden subtrees are not searched.
     */
    fun findText(view: View, text: String): TextView? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the shown view with [text], or its nearest clickable parent. */
    fun click(activity: Activity, text: String) {
        var view: View = waitForText(activity, text)
        // A label is often plain text inside a clickable row or card, so the tap goes to its first
        // clickable ancestor; if there is none, the topmost view reached gets performClick.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        // Runs the looper for a second so that what the tap posts is handled before the caller
        // goes on.
        runUntil(1) { null }
    }

    /** A call to the backend stand-in in the app's session; a POST with [json]. */
    fun backend(path: String, json: String? = null): String =
        OkHttpClient.Builder().cookieJar(app.cookieJar).build().newCall(
            Request.Builder().url(StandIns.backend.baseUrl + path).apply {
                // Without json the request stays a GET; with it, the body is sent in a POST as
                // application/json.
                if (json != null) post(json.toRequestBody("application/json".toMediaType()))
            }.build()
        ).execute().use { it.body!!.string() }

    /**
     * Unlike visibleTexts, this lists every view, hidden ones included, root first.
     */
    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * All fragments of the manager and, recursively, of their child managers, each parent before
     * its children.
     */
    fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
