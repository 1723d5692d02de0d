/*
 * Reads screen size in pixels from the display metrics.
 */
package dk.telvetro.bilkatogo.util

import android.content.Context
import dk.telvetro.bilkatogo.application.B2GApplication

/**
 * Screen measurements in pixels.
 */
object Device {
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /**
     * A height of the given fraction of the screen height plus extraDp, in pixels.
     */
    fun getCustomHeight(screenFraction: Float, extraDp: Float): Float {
        // Uses the application context, so callers need no context.
        val context = B2GApplication.instance
        // Result is height times fraction plus the dp converted to pixels.
        return getScreenHeight(context) * screenFraction + context.dpToPx(extraDp)
    }
}
