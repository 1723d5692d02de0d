package dk.telvetro.bilkatogo.model.uimodel

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.bilkatogo.model.PageItem
import dk.telvetro.bilkatogo.model.uimodel.cms.ContentCard
import dk.telvetro.bilkatogo.util.dpToPx

/**
 * Adds additional margin separation between the inflated ContentCards to improve readability
 */
class ContentCardGridDecoration(private val spacing: Float, private val items: ArrayList<PageItem>, private val context: Context): RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The cast throws if the RecyclerView is not driven by a GridLayoutManager; this
        // decoration assumes a grid.
        val lp = view.layoutParams as GridLayoutManager.LayoutParams
        val position = lp.viewAdapterPosition
        // Stays -1 when no ContentCard exists, so the position check below passes for every
        // position and only the type check filters.
        var firstItemPosition = -1

        if (position != RecyclerView.NO_POSITION) {

            // Uses the shared span count rather than the layout manager's own, so both must agree
            // for the span index to be right.
            val spanCount = dk.telvetro.bilkatogo.util.getSpanCount()

            // Find position where first ContentCard item is, if there is any
            for (index in items.indices) {
                if (items[index] is ContentCard) {
                    firstItemPosition = index
                    break
                }
            }

            // Only act on ContentCards
            if (position > firstItemPosition - 1 && items[position] is ContentCard) {

                // Set span index of position
                val spanIndex = (parent.layoutManager as GridLayoutManager).spanSizeLookup.getSpanIndex(position, spanCount)

                // Add extra margin top on first row to enhance readability
                if ((items.getOrNull(0) is ContentCard && items.getOrNull(1) is ContentCard) && (position == 0 || position == 1)) outRect.top = context.dpToPx(16f)

                // With one column every card is both first and last, so it gets spacing on both
                // sides.
                if (spanCount == 1) {
                    // Set margin on left and right of each one-column ContentCard
                    outRect.right = context.dpToPx(spacing)
                    outRect.left = context.dpToPx(spacing)

                } else { // i.e 2 spans or more
                    // Add margins to the outermost left (i.e. first) & right (i.e. last) cards when showing 2 cards side-by-side
                    when (spanIndex % spanCount) {
                        // First column only gets the left margin; inner edges stay flat so two
                        // cards sit flush. With spanCount 2, index 0 gets left and index 1 gets
                        // right.
                        0 -> outRect.left = context.dpToPx(spacing)

                        spanCount - 1 -> outRect.right = context.dpToPx(spacing)
                    }
                }
            }
        }
    }
}
