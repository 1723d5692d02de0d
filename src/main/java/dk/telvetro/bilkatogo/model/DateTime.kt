/*
 * Holds one pickup date for a page list, with its pickup intervals, a status and a cell width
 * taken from the screen width.
 */
package dk.telvetro.bilkatogo.model

import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.ui.viewmodel.PickUpTimeSelectionViewModel
import dk.telvetro.bilkatogo.util.Device

class DateTime(

    val date: String

    , val header: Boolean = false
) : PageItem {

    val intervals = ArrayList<PickUpInterval>()

    /**
     * Starts as UnSelectable until a caller sets another status.
     */
    var status = PickUpTimeSelectionViewModel.PickUpDateStatus.UnSelectable

    /**
     * For example, a screen width of 1080 gives 1080 / 8 - 4 = 131.
     */
    val itemWidth = Device.getScreenWidth(B2GApplication.getInstance()) / 8 - 4

    var closedText: String = ""

}
