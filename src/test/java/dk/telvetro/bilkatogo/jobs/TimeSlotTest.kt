/*
 * Chooses a pick-up slot through the time-slot sheet on a one-product basket and follows the
 * choice to the end. It checks the slot labels, that a sold-out slot keeps save disabled, the
 * shop's note, the basket's pick-up line, and what the backend stored. basketWith, inSheet and
 * backendGet come from BasketJobs.
 */
package dk.telvetro.bilkatogo.jobs

import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.bilkatogo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate

/**
 * Extends BasketJobs for its basket, sheet and backend helpers.
 */
class TimeSlotTest : BasketJobs() {

    @Test
    fun aSlotFromTheStandInsDaysIsSavedAndShownInTheBasket() {
        val main = basketWith("20003" to 1)
        click(main, "Vælg afhentningstid")
        val sheet = inSheet("Brug valgte").rootView
        val days = sheet.findViewById<RecyclerView>(R.id.rcvDays)!!
        val hours = sheet.findViewById<RecyclerView>(R.id.rcvHours)!!
        val save = sheet.findViewById<Button>(R.id.btnSaveDate)!!
        // More than seven items means at least one day has been loaded after the seven headers.
        runUntil { days.adapter?.itemCount?.takeIf { it > 7 } }

        // The week's seven day headers come first, then the days from that week's Monday; the
        // stand-in's third day has its last slot sold out.
        val weekStart = LocalDate.now().plusDays(1).dayOfWeek.value - 1
        days.findViewHolderForAdapterPosition(7 + weekStart + 2)!!.itemView.performClick()
        runUntil(1) { null }
        // Every row is read by position, and the !! fails if a row is not bound.
        val slots = (0 until hours.adapter!!.itemCount).map {
            (hours.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.txtDateTime)!!).text.toString()
        }
        assertEquals(listOf("08-10", "10-12", "16-18", "UDSOLGT"), slots)

        // Position 3 is the "UDSOLGT" row.
        hours.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        runUntil(1) { null }
        assertFalse("a sold-out slot can't be chosen", save.isEnabled)
        // Position 2 is the 16-18 slot that the basket line and the backend are checked against
        // below.
        hours.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        runUntil(1) { null }
        assertTrue(save.isEnabled)
        // The shop's note on the slot shows as it is sent, its per cent sign too.
        assertTrue(visibleTexts(sheet).toString(), "Spar 10% på gebyret, når du henter efter kl. 16" in visibleTexts(sheet))
        save.performClick()

        val day = LocalDate.now().plusDays(3).toString()
        // The slot label 16-18 becomes 16:00-18:00 in the basket's pick-up line.
        waitForText(main, "Afhentning $day kl. 16:00-18:00")
        // The backend keeps the chosen date in ISO form, as LocalDate.toString writes it, and the
        // start time with seconds.
        val saved = backendGet("shop/v2/AvailableDeliveryDates")
        assertEquals(day, saved.get("deliveryDate").asString)
        assertEquals("16:00:00", saved.get("intervalStart").asString)
    }
}
