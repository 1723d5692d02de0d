package dk.telvetro.bilkatogo.model

import com.google.android.material.button.MaterialButton

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.util.getCircularProgress
import dk.telvetro.bilkatogo.util.toggleCircularLoadState

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 *
 * This class represents a button used as a page item component
 *
 */
@Parcelize
class ButtonItem(
    val title: String,
    val backgroundColor: Int,
    val buttonColor: Int,
    val textColor: Int,
    val separatorVisible: Boolean = true,
    var isDisabled: Boolean = false
) : ParcelablePageItem() {

    /**
     * Excluded from the parcel, so buttonComponent is null after unparcelling until a view assigns
     * it again.
     */
    @IgnoredOnParcel
    var buttonComponent : MaterialButton? = null

    /**
     * Sets the activated state of the button.
     */
    fun setButtonState(isActivated: Boolean) {
        if(buttonComponent != null) {
            buttonComponent?.isActivated = isActivated
        }
    }

    /**
     * Toggles the enabled state of the button
     */
    fun toggleButtonStatus() {
        // Null when no buttonComponent is attached; the toggle is then skipped.
        val status = buttonComponent?.isEnabled
        if(status != null) {
            buttonComponent?.isEnabled = !status
        }
    }

    /**
     * Toggles the circular loading state of the button
     */
    fun setCircularLoadState() {
        // Reads resources through the application instance, so it works without an activity
        // context.
        val circularProgressColor = B2GApplication.instance.resources.getColor(R.color.colorPrimaryGreen, null)
        // The label is always add_all_from_order, whatever title this item was created with.
        val buttonDisplayText = B2GApplication.instance.resources.getText(R.string.add_all_from_order).toString()

        // Does nothing while buttonComponent is null.
        buttonComponent?.toggleCircularLoadState(
            getCircularProgress(circularProgressColor),
            buttonDisplayText
        )
    }
}
