/*
 * Display settings for a text page item: margins, gravity (centered by default), underline,
 * clickability and visibility. Both color fields default to color resource ids.
 */
package dk.telvetro.bilkatogo.model

import android.view.Gravity
import dk.telvetro.bilkatogo.R

class DefaultTextItem(
    val text: String,
    val marginTop: Int = 0,
    val marginBottom: Int = 0,
    val marginStart: Int = 0,
    val marginEnd: Int = 0,
    val gravity: Int = Gravity.CENTER,
    val backgroundColor: Int = R.color.colorPrimaryBackground,
    val textColor: Int = R.color.colorDimmed,
    val isUnderlined: Boolean = false,
    val isClickable: Boolean = false,
    val isVisible: Boolean = true
) : PageItem
