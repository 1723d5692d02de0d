/*
 * Model for a checkbox list row, holding its label, selection state, validation message, top
 * margin and consent type, plus an optional TextView whose visibility it can switch.
 */
package dk.telvetro.bilkatogo.model

import android.view.View
import android.widget.TextView
import dk.telvetro.bilkatogo.util.DefaultCheckboxType

class DefaultCheckboxItem(
    var text: String,
    override var selected: Boolean = false,
    var validationText: String? = null,
    var marginTop: Int = 0,
    var isValidationVisible: Int = View.GONE,
    var type: DefaultCheckboxType = DefaultCheckboxType.BasicAcceptanceConsent
) : ListItem(false) {

    var validationTextComponent: TextView? = null

    fun setSelectStatus(status: Boolean) {
        selected = status
    }

    /**
     * Does nothing until validationTextComponent has been assigned, and it leaves the
     * isValidationVisible field unchanged.
     */
    fun isValidationVisible(isVisible: Int) {
        if (validationTextComponent != null) {
            validationTextComponent?.let {
                it.visibility = isVisible
            }
        }
    }
}
