/*
 * One pickup interval shown as a PageItem, holding its bounds, closed state, messages and
 * availability data.
 */
package dk.telvetro.bilkatogo.model

import dk.telvetro.bilkatogo.ui.viewmodel.PickUpTimeSelectionViewModel

import java.util.ArrayList

class PickUpInterval(
    val first: String,
    val second: String,
    val closed: Int,
    val orderBeforeMessage: String?,
    val type: String = "",
    val info: ArrayList<IntervalInfo>?,
    val availabilityBit: Int,
    val closedText: String)
: PageItem {
    /**
     * Mutable, so it can change after construction; every new interval starts UnSelectable.
     */
    var status = PickUpTimeSelectionViewModel.PickUpDateStatus.UnSelectable
    companion object {
        const val SINGLE_INTERVAL = "Single Interval"
    }

}
