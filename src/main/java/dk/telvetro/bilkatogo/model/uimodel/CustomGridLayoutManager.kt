/*
 * Switching isScrollEnabled off blocks vertical scrolling; switching it on still defers to
 * GridLayoutManager, so a horizontal grid never scrolls vertically either way.
 */
package dk.telvetro.bilkatogo.model.uimodel

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A grid whose vertical scrolling can be switched off, for grids shown in full inside a scrolling
 * parent.
 */
class CustomGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    var isScrollEnabled: Boolean = true

    override fun canScrollVertically(): Boolean = isScrollEnabled && super.canScrollVertically()
}
