/*
 * Calls getTimeSlotStatus with availability bits and the selectable and selected flags, and checks
 * which of them decide the status.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import dk.telvetro.bilkatogo.host.HostApplication
import dk.telvetro.bilkatogo.ui.viewmodel.PickUpTimeSelectionViewModel.PickUpDateStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** How a day or slot's availability bits become what the time-slot sheet shows and lets be tapped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class TimeSlotStatusTest {

    @Test
    fun aFullSlotIsSoldOutAnUnavailableOneUnselectableAnOpenOneSelectable() {
        // getTimeSlotStatus lives on BaseViewModel, so an empty anonymous subclass is enough.
        val model = object : BaseViewModel() {}
        assertEquals(PickUpDateStatus.SoldOut, model.getTimeSlotStatus(4))
        // Bit 4 means sold out no matter what the flags say.
        assertEquals(PickUpDateStatus.SoldOut, model.getTimeSlotStatus(4, selectable = true, selected = true))
        // Without bit 1, a slot cannot be selected even when both flags are set.
        assertEquals(PickUpDateStatus.UnSelectable, model.getTimeSlotStatus(0, selectable = true, selected = true))
        assertEquals(PickUpDateStatus.Selectable, model.getTimeSlotStatus(1))
        assertEquals(PickUpDateStatus.AvailableAndSelectable, model.getTimeSlotStatus(1, selectable = true))
        assertEquals(PickUpDateStatus.Selected, model.getTimeSlotStatus(1, selectable = true, selected = true))
        // With 1 or 4 = 5, bit 1 wins over the sold-out bit.
        assertEquals(PickUpDateStatus.Selectable, model.getTimeSlotStatus(1 or 4))
    }
}
