/*
 * Drives the backend API's getStructure call against the backend server in each of its modes and
 * checks how the response adapter sorts the answers into NetworkResponse cases: a parsed success,
 * a 3xx success carrying a warning, a 503 API error that also starts MaintenanceActivity, and a
 * network error when the server cannot be reached. The mode is switched on the shared backend
 * before each call, and runBlocking waits on the test thread while the server answers on its own
 * thread.
 */
package dk.telvetro.bilkatogo.api.backend

import android.os.Looper
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.host.HostApplication
import dk.telvetro.bilkatogo.host.StandIns
import dk.telvetro.bilkatogo.model.IposenStructureResponse
import dk.telvetro.bilkatogo.ui.activity.MaintenanceActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.servers.BackendStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class NetworkResponseAdapterFactoryTest {

    /**
     * Sets the mode on the backend the current app talks to and returns the result of the
     * blocked-on call, so each call sees only the mode set just before it.
     */
    private fun structure(mode: BackendStandIn.Mode): NetworkResponse<*, *> {
        StandIns.backend.mode = mode
        return runBlocking { BackendAPIProvider.getInstance().getStructure() }
    }

    @Test
    fun answersAreSortedIntoSuccessWarningErrorAndNoConnection() {
        val ok = structure(BackendStandIn.Mode.NORMAL)
        assertTrue(ok is NetworkResponse.Success && ok.body is IposenStructureResponse)

        // A 3xx answer is a success with a warning, its body read as the success type.
        val warning = structure(BackendStandIn.Mode.UPDATE_REQUIRED) as NetworkResponse.SuccessWithApiWarning
        val body = warning.body as IposenStructureResponse
        // The warning keeps the HTTP code, 300 here, while the body's fields come from the
        // server's answer in UPDATE_REQUIRED mode.
        assertEquals(300, warning.code)
        assertEquals(311, body.eid)
        assertEquals(BackendStandIn.UPDATE_PATH, body.path)

        // 503 is an error that also brings up the maintenance screen.
        val down = structure(BackendStandIn.Mode.MAINTENANCE)
        assertTrue(down is NetworkResponse.ApiError && down.code == 503)
        // The maintenance screen is started through the main looper, so the looper must be idled
        // before the started activity can be read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MaintenanceActivity::class.java.name,
            shadowOf(B2GApplication.instance).nextStartedActivity?.component?.className)

        assertTrue(structure(BackendStandIn.Mode.UNREACHABLE) is NetworkResponse.NetworkError)
    }
}
