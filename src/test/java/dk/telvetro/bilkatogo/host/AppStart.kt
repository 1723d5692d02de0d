package dk.telvetro.bilkatogo.host

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.ui.activity.MainActivity
import dk.telvetro.bilkatogo.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The app's start under Robolectric, its host here: the stand-in servers on this machine, a
 * returning signed-in customer, SplashActivity followed to MainActivity, and what the first screen
 * shows printed. `mvn -B test -Dtest=AppStart` runs it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun startsFromTheSplashScreenToTheFrontPage() {
        val app = B2GApplication.instance
        app.preferences.isFirstInstallation = false
        StandIns.idp.register("mette@example.dk", "hemmelig")
        app.preferences.jwt = StandIns.idp.tokenFor("mette@example.dk")

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = runUntil { shadowOf(splash.get()).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(next)).setup().get()
        val texts = runUntil { visibleTexts(main.window.decorView).takeIf { it.size > 5 } }
        println("The first screen shows:\n" + texts.joinToString("\n") { "  $it" })
        assertTrue(texts.isNotEmpty())
    }

    private fun <T : Any> runUntil(seconds: Long = 30, value: () -> T?): T {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("not reached in $seconds s")
    }

    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
