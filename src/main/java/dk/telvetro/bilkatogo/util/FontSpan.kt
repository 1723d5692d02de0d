/*
 * Applies a typeface to spanned text for both drawing and measuring.
 */
package dk.telvetro.bilkatogo.util

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Draws and measures the spanned text in the given typeface.
 */
class FontSpan(private val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(tp: TextPaint) {
        tp.typeface = typeface
    }

    /**
     * Measuring with the same typeface keeps line widths matching the drawn text.
     */
    override fun updateMeasureState(tp: TextPaint) {
        tp.typeface = typeface
    }
}
