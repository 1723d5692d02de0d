package dk.telvetro.bilkatogo.host

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.ui.activity.MainActivity
import dk.telvetro.bilkatogo.ui.activity.SplashActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.servers.Catalogue
import java.time.Duration

/**
 * The app's start under Robolectric, its host here: the stand-in servers on this machine, a
 * returning signed-in customer, SplashActivity followed to MainActivity, and what the first screen
 * shows printed. `mvn -B test -Dtest=AppStart` runs it.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that the list lays out the sliders below the pick-up row and the time banner.
@Config(application = HostApplication::class, qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun startsFromTheSplashScreenToTheFrontPage() {
        val app = B2GApplication.instance
        app.preferences.isFirstInstallation = false
        StandIns.idp.register("mette@example.dk", "hemmelig")
        app.preferences.jwt = StandIns.idp.tokenFor("mette@example.dk")
        // What the customer's earlier visit left: the backend's session cookie from signing in
        // with that token, and the consent choice made in the banner.
        OkHttpClient.Builder().cookieJar(app.cookieJar).build().newCall(
            Request.Builder().url(StandIns.backend.baseUrl + "auth/CreateUpdateUserJWT")
                .header("Authorization", "Bearer ${app.preferences.jwt}").post(ByteArray(0).toRequestBody()).build()
        ).execute().close()
        app.getSharedPreferences("usercentrics_consents", 0).edit().putBoolean("decided", true).commit()

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = runUntil { shadowOf(splash.get()).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next?.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(next)).setup().get()
        val productNames = Catalogue.products.map { it.get("name").asString }.toSet()
        runUntil { visibleTexts(main.window.decorView).takeIf { texts -> texts.any { it in productNames } } }
        val texts = visibleTexts(main.window.decorView)
        println("The first screen shows:\n" + texts.joinToString("\n") { "  $it" })
        assertTrue(texts.any { it in productNames })
    }

    /** Runs the main looper, with the servers answering on their own threads, until [value] answers. */
    private fun <T : Any> runUntil(seconds: Long = 30, value: () -> T?): T? {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            value()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
