/*
 * Runs for each child during layout and looks up the child's row in items by adapter position, so
 * items must be the list the adapter shows. Tiles get offsets from their span index; any other row
 * keeps zero offsets.
 */
package dk.telvetro.bilkatogo.model.uimodel

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.bilkatogo.model.PageItem
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.SkeletonCardItem
import dk.telvetro.bilkatogo.util.dpToPx

/**
 * Spaces the product tiles (and their skeleton placeholders) of a product grid evenly: spacing dp
 * between the columns and at both outer edges, and below every tile. Other rows are left as they
 * are.
 */
class GridItemDecoration(
    private val spacing: Float,
    private val items: List<PageItem>,
    private val context: Context
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A child that has no adapter position, such as one being removed, gets no offsets.
        if (position == RecyclerView.NO_POSITION) return
        val item = items.getOrNull(position)
        if (item !is Product && item !is SkeletonCardItem) return

        val layoutManager = parent.layoutManager as? GridLayoutManager
        val spanCount = layoutManager?.spanCount ?: 1
        // Without a GridLayoutManager the view counts as one column, so left and right both get
        // the full spacing.
        val column = layoutManager?.spanSizeLookup?.getSpanIndex(position, spanCount) ?: 0
        val spacingPx = context.dpToPx(spacing)

        // Each column gives up an equal share, so all tiles keep the same width.
        outRect.left = spacingPx - column * spacingPx / spanCount
        // Example with 2 columns and 16 px: column 0 gets left 16 and right 8, column 1 gets left
        // 8 and right 16, so both tiles lose 24 px.
        outRect.right = (column + 1) * spacingPx / spanCount
        outRect.bottom = spacingPx
    }
}
