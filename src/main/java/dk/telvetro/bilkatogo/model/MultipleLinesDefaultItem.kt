/*
 * Holds the display data for a list row that has a title, a subtitle, an image and a styled
 * button, and drives that button once it is bound. buttonComponent starts null and must be
 * assigned before initButton or setCircularLoadState do anything. Until then, both calls do
 * nothing.
 */
package dk.telvetro.bilkatogo.model

import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.google.android.material.button.MaterialButton

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.util.toggleCircularLoadState

class MultipleLinesDefaultItem(
    var title: String,
    var subTitle: String,
    val maxLines: Int = 1,
    var image: String,
    var imageTint: Int? = null,
    val btnBackground: Int,
    val btnText: String,
    var btnHeight: Int = B2GApplication.getInstance().resources.getDimensionPixelSize(R.dimen.button_height),
    val btnTextColor: Int,
    val btnStrokeColor: Int,
    val btnStrokeWidth: Int,
    val btnIcon: CircularProgressDrawable? = null,
    val marginTop: Int = 0,
    val bold: Boolean = false,
    val type: String = "",
    val disabled: Boolean = false,
    override val extras: Any? = null,
    override var selected: Boolean = false
) : ListItem() {

    var buttonComponent: MaterialButton? = null

    /**
     * Because icon defaults to null, calling this without an argument clears any icon on the
     * button.
     */
    fun initButton(icon: CircularProgressDrawable? = null) {
        buttonComponent?.text = btnText
        buttonComponent?.icon = icon
    }

    /**
     * Acts only when both the bound button and btnIcon are non-null, and hands the stored drawable
     * and the text to toggleCircularLoadState.
     */
    fun setCircularLoadState(text: String) {
        buttonComponent?.let { buttonComponent ->
            btnIcon?.let { icon ->
                buttonComponent.toggleCircularLoadState(icon, text)
            }
        }
    }
}
