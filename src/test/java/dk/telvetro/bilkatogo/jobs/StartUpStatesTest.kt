/*
 * Runs SplashActivity three times against StandIns.backend, each time in a different mode, and
 * checks which screen the start leads to. The mode is set before each splash is built, because the
 * splash asks the backend while it starts. started() drains Robolectric's record of started
 * activities until it meets the wanted class, waiting through runUntil. Intents for other classes
 * are consumed along the way. Each phase destroys its splash before the next one builds a fresh
 * one.
 */
package dk.telvetro.bilkatogo.jobs

import android.content.Intent
import android.view.View
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.host.AppTest
import dk.telvetro.bilkatogo.host.StandIns
import dk.telvetro.bilkatogo.ui.activity.MainActivity
import dk.telvetro.bilkatogo.ui.activity.MaintenanceActivity
import dk.telvetro.bilkatogo.ui.activity.SplashActivity
import dk.telvetro.bilkatogo.ui.activity.UpdateVersionActivity
import dk.telvetro.bilkatogo.ui.fragment.NoInternetConnectionBSF
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.servers.BackendStandIn

/** The start-up states: maintenance, the update warning, and no connection with its retry. */
class StartUpStatesTest : AppTest() {

    /** The next activity the app starts of [type], waited for. */
    private fun started(type: Class<*>): Intent? = runUntil {
        // generateSequence ends when nextStartedActivity returns null, meaning the record is
        // empty. An intent without a component never matches.
        generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
    }

    @Test
    fun theStartFollowsTheBackendsState() {
        signIn()

        // Down for maintenance (HTTP 503): the maintenance screen.
        StandIns.backend.mode = BackendStandIn.Mode.MAINTENANCE
        var splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The intent the splash sent is reused to build the screen, so the screen sees exactly the
        // extras the splash put in.
        val maintenance = Robolectric.buildActivity(MaintenanceActivity::class.java, started(MaintenanceActivity::class.java)).setup().get()
        waitForText(maintenance, app.getString(R.string.activity_maintenance_title))
        splash.pause().stop().destroy()

        // The update warning (eid 311): the update screen with the backend's path.
        StandIns.backend.mode = BackendStandIn.Mode.UPDATE_REQUIRED
        splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val update = started(UpdateVersionActivity::class.java)
        // The backend's update path must reach the update screen as the "Path" extra.
        assertEquals(BackendStandIn.UPDATE_PATH, update?.getStringExtra("Path"))
        val updateScreen = Robolectric.buildActivity(UpdateVersionActivity::class.java, update).setup().get()
        waitForText(updateScreen, app.getString(R.string.activity_update_version_title))
        click(updateScreen, app.getString(R.string.activity_update_version_button))
        // The store intent is matched by its action, not by a class, so the record is read here
        // directly instead of through started().
        val store = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
        assertEquals("market://details?id=dk.telvetro.bilkatogo", store?.dataString)
        splash.pause().stop().destroy()

        // No connection: the no-internet sheet; its retry starts the app once the backend answers.
        StandIns.backend.mode = BackendStandIn.Mode.UNREACHABLE
        splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The sheet is a fragment on the splash's own fragment manager; runUntil polls until it
        // exists and has a view.
        val sheet: View = runUntil {
            splash.get().supportFragmentManager.fragments.filterIsInstance<NoInternetConnectionBSF>().firstOrNull()?.view
        } ?: throw AssertionError("the no-internet sheet is not shown")
        assertTrue(app.getString(R.string.fragment_no_internet_connection_txt_no_internet_connection_title) in visibleTexts(sheet))
        // The mode is switched before the tap so the retry's request gets a normal answer.
        StandIns.backend.mode = BackendStandIn.Mode.NORMAL
        sheet.findViewById<View>(R.id.btnTryAgain)!!.performClick()
        // Only a start of MainActivity counts as success; other intents are skipped.
        assertNotNull("the retry does not start the app", started(MainActivity::class.java))
    }
}
