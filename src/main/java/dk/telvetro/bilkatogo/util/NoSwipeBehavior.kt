/*
 * A transient bottom bar behavior whose canSwipeDismissView returns false for every view, so bars
 * using it cannot be swiped away.
 */
package dk.telvetro.bilkatogo.util

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar

class NoSwipeBehavior : BaseTransientBottomBar.Behavior() {
    override fun canSwipeDismissView(child: View): Boolean {
        return false
    }
}
