package dk.telvetro.bilkatogo.model

import dk.telvetro.bilkatogo.R

/**
 * Margins (applied as the header's padding; horizontalMargin on both sides unless marginEnd is
 * given) and colors are plain Ints; color fields default to color resource ids, not color values.
 */
class DefaultHeaderItem(
    var text: String,
    val horizontalMargin: Int = 0,
    val topMargin: Int = 0,
    val bottomMargin: Int  = 0,
    val marginEnd: Int  = horizontalMargin,
    val color: Int  = R.color.colorPrimaryBlack,
    val type: String = "",
    val backgroundColor: Int = R.color.colorPrimaryBackground
) : PageItem {
    companion object {
        /**
         * Value compared against type to mark the stores title header.
         */
        const val STORES_TITLE_ITEM = "storesTitleItem"
    }
}
