/*
 * A superscript span that shrinks text to 60% of its size and shifts the baseline so the smaller
 * glyphs move toward the top of the surrounding text, by a fraction given at construction.
 */
package dk.telvetro.bilkatogo.util

import android.text.TextPaint
import android.text.style.SuperscriptSpan

class TopAlignSuperscriptSpan(shiftPercentage: Float) : SuperscriptSpan() {
    private var shiftPercentage: Float = 0.toFloat()

    /**
     * Only values strictly between 0 and 1 are kept, and anything else leaves the shift at 0.
     */
    init {
        if (shiftPercentage > 0 && shiftPercentage < 1) {
            this.shiftPercentage = shiftPercentage
        }
    }

    override fun updateDrawState(tp: TextPaint) {
        val ascent = tp.ascent()
        tp.textSize = tp.textSize * 0.6f

        val ascent2 = tp.fontMetrics.ascent
        // The ascent is read before and after shrinking, and the added shift is (ascent − new
        // ascent) × (1 − shiftPercentage). For ascents −20 and −12 with 0.5 this gives −4, raising
        // the text by 4 pixels.
        tp.baselineShift =
            tp.baselineShift + (ascent - ascent * shiftPercentage - (ascent2 - ascent2 * shiftPercentage)).toInt()
    }

    /**
     * Measuring applies the same size and shift, so layout matches drawing.
     */
    override fun updateMeasureState(tp: TextPaint) {
        updateDrawState(tp)
    }
}
