/*
 * Changes only predictive item animations; spans and all other behaviour come from
 * GridLayoutManager, and simple animations still run without the pre-layout pass.
 */
package dk.telvetro.bilkatogo.model.uimodel

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * The grid of the product list pages. Their items are removed and inserted in ranges while a
 * layout may be running, so predictive item animations, which need the old positions to stay
 * valid, are turned off.
 */
class GridLayoutManagerWrapper(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
