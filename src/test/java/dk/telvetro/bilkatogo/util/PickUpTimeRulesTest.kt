/*
 * Runs the pick-up helpers under Robolectric with HostApplication as the application.
 * getIntervalString labels one PickUpInterval. getSelectedDate and hasSelectedInterval judge the
 * saved slot of an AvailableDatesResponse against today's date and against the days that response
 * still offers.
 */
package dk.telvetro.bilkatogo.util

import com.google.gson.Gson
import dk.telvetro.bilkatogo.host.HostApplication
import dk.telvetro.bilkatogo.model.AvailableDatesResponse
import dk.telvetro.bilkatogo.model.PickUpInterval
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

/** The rules the time-slot sheet rests on: how a slot is labelled, and when a saved slot still counts as chosen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class PickUpTimeRulesTest {

    /**
     * The closed flag follows the text: 1 when there is a closed text, else 0; the other arguments
     * are fixed values.
     */
    private fun slot(from: String, to: String, closedText: String) =
        PickUpInterval(from, to, if (closedText.isEmpty()) 0 else 1, null, "", null, 1, closedText)

    @Test
    fun aSlotShowsItsHoursOrItsClosedTextInCapitals() {
        assertEquals("16-18", getIntervalString(slot("16:00:00", "18:00:00", "")))
        // Hours are read with or without seconds and keep their leading zero.
        assertEquals("08-10", getIntervalString(slot("08:00", "10:00", "")))
        assertEquals("UDSOLGT", getIntervalString(slot("18:00:00", "20:00:00", "Udsolgt")))
    }

    /**
     * Builds a response from JSON whose saved slot and single offered day share one date and one
     * interval; closed marks that offered interval.
     */
    private fun dates(date: String, start: String, end: String, closed: Int) = Gson().fromJson(
        """{"deliveryDate":"$date","intervalStart":"$start","intervalEnd":"$end","eid":200,
            "availableIntervals":[{"date":"$date","intervals":[{"intervalStart":"$start","intervalEnd":"$end","closed":$closed}]}]}""",
        AvailableDatesResponse::class.java
    )

    @Test
    fun aSavedSlotCountsWhileItIsAheadOrItsDayStillOffersIt() {
        val tomorrow = LocalDate.now().plusDays(1).toString()
        val yesterday = LocalDate.now().minusDays(1).toString()
        // Tomorrow's slot counts even though its offered interval is closed, because it still lies
        // ahead.
        assertEquals(tomorrow, getSelectedDate(dates(tomorrow, "16:00:00", "18:00", 1)))
        assertEquals(yesterday, getSelectedDate(dates(yesterday, "16:00:00", "18:00", 0)))
        // Past and closed: neither rule holds, so null.
        assertNull(getSelectedDate(dates(yesterday, "16:00:00", "18:00", 1)))
        // An empty date gives null rather than an exception.
        assertNull(getSelectedDate(dates("", "", "", 0)))
        // A pick-up slot ahead on a day that is no longer offered doesn't count as chosen.
        val dayGone = dates(tomorrow, "16:00:00", "18:00:00", 0).copy(availableIntervals = arrayListOf())
        assertFalse(hasSelectedInterval(dayGone))
    }
}
