/*
 * Checks how TopAlignSuperscriptSpan.updateDrawState changes a TextPaint. Each case starts from a
 * fresh paint of the same text size, applies one span, and compares text size and baselineShift.
 * Robolectric's native graphics mode is set so the paint measures text with real font metrics.
 */
package dk.telvetro.bilkatogo.util

import android.app.Application
import android.text.TextPaint
import org.robolectric.RuntimeEnvironment
import dk.telvetro.bilkatogo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TopAlignSuperscriptSpanTest {

    private fun paint(): TextPaint = TextPaint().apply {
        // A text size from the resource apk that aapt wrote, resolved through the app's R class.
        textSize = RuntimeEnvironment.getApplication().resources
            .getDimension(R.dimen.abc_text_size_body_1_material)
    }

    @Test
    fun shrinksTextAndRaisesItsBaselineLessWithALargerShift() {
        val full = paint()
        val size = full.textSize
        // A shift of 0 shrinks the text to 60 percent and gives a negative baselineShift, which
        // draws the text higher.
        val noShift = paint().also { TopAlignSuperscriptSpan(0f).updateDrawState(it) }
        val halfShift = paint().also { TopAlignSuperscriptSpan(0.5f).updateDrawState(it) }

        assertEquals(size * 0.6f, noShift.textSize, 0.01f)
        assertTrue(noShift.baselineShift < 0)
        // Greater means closer to zero, so a shift of 0.5 raises the text less than a shift of 0.
        assertTrue(halfShift.baselineShift > noShift.baselineShift)
    }

    @Test
    fun ignoresAShiftOutsideZeroToOne() {
        val noShift = paint().also { TopAlignSuperscriptSpan(0f).updateDrawState(it) }
        val tooLarge = paint().also { TopAlignSuperscriptSpan(1.5f).updateDrawState(it) }

        // Both paints start at the same text size, so equal shifts mean 1.5 was treated as 0.
        assertEquals(noShift.baselineShift, tooLarge.baselineShift)
    }
}
