/*
 * Enables swipe-to-delete on basket product rows and draws the swipe background. getSwipeDirs
 * limits swiping to ProductItemBasketHolder rows. onChildDraw paints the red area and the delete
 * icon under the moving row, then lets super move it.
 */
package dk.telvetro.bilkatogo.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.model.uimodel.ProductItemBasketHolder

/**
 * Lets the basket's product rows be swiped to the left to remove them; the user implements
 * onSwiped. Other rows cannot be swiped. While a row moves, the space it leaves shows a red
 * background with the delete icon at its end.
 */
abstract class SwipeToDeleteCallback(context: Context) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * A single drawable is reused for every row and frame, with new bounds each time.
     */
    private val background = ColorDrawable(ContextCompat.getColor(context, R.color.colorPrimaryRed))
    /**
     * mutate gives this callback its own copy of the icon, so the white tint does not change the
     * icon elsewhere.
     */
    private val deleteIcon = ContextCompat.getDrawable(context, R.drawable.ic_icon_delete)?.mutate()?.apply {
        setTint(ContextCompat.getColor(context, R.color.colorWhite))
    }

    /**
     * Dragging is off (drag directions 0), so rows are never moved.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    /**
     * Returning 0 makes every other row unswipeable.
     */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (viewHolder is ProductItemBasketHolder) super.getSwipeDirs(recyclerView, viewHolder) else 0

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        // dX is negative while the row moves left. No right swipe is allowed, so nothing is drawn
        // otherwise.
        if (dX < 0) {
            // The red area spans from the row's moved right edge to its original one.
            background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
            background.draw(c)
            deleteIcon?.let { icon ->
                val margin = (itemView.height - icon.intrinsicHeight) / 2
                val top = itemView.top + margin
                val right = itemView.right - margin
                icon.setBounds(right - icon.intrinsicWidth, top, right, top + icon.intrinsicHeight)
                // The icon shows only once the row has moved far enough to uncover it.
                if (itemView.right + dX.toInt() < right - icon.intrinsicWidth) icon.draw(c)
            }
        }
        // super moves the row itself; the background is drawn before it, underneath the row.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
