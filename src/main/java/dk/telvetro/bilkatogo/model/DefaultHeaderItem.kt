package dk.telvetro.bilkatogo.model

import dk.telvetro.bilkatogo.R

/**
 * Margins and colors are plain Ints; color fields default to color resource ids, not color values.
 */
class DefaultHeaderItem(
    var text: String,
    val marginStart: Int = 0,
    val marginBottom: Int = 0,
    val marginTop: Int  = 0,
    val marginEnd: Int  = 0,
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
