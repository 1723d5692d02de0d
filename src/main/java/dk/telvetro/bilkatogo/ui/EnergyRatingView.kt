/*
 * Draws a left-pointing arrow filled with a parsed colour and writes the rating text along the
 * arrow's outline. Any plus signs are drawn after the text at half size. onDraw paints only once
 * rating, scale and colorCode are all set. It builds the arrow path and resolves colorCode into
 * ratingColor, then fills and edges the arrow before drawing the text on that same path. Whether
 * scale contains a plus decides the edge colour, and whether the text gets a black outline or plus
 * signs. Drawing the text also resizes the view through its layout params.
 */
package dk.telvetro.bilkatogo.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import dk.telvetro.bilkatogo.R

class EnergyRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    lateinit var rating: String

    lateinit var scale: String

    /**
     * Size in sp. It is converted to pixels for the text, and above 25 the outline strokes widen
     * from 1 to 1.75 px.
     */
    var fontSize: Float = 0f

    lateinit var colorCode: String

    /**
     * Set on each draw from colorCode before anything is painted. The fill, the arrow edges and
     * the plus-scale edges all read it.
     */
    private var ratingColor: Int = 0

    override fun onDraw(canvas: Canvas) {
        // Reading an unset lateinit property throws, so custom drawing waits until all three are
        // assigned. Until then the view paints as a plain View.
        if (this::rating.isInitialized && this::colorCode.isInitialized && this::scale.isInitialized) {
            val path = getPath()
            // If we cannot parse color we set to black
            try {
                // Resolved on every draw, so a changed colorCode shows on the next draw.
                ratingColor = Color.parseColor(colorCode)
            } catch (e: Exception) {
                ratingColor = Color.parseColor(BLACK_COLOR)
            }
            drawArrow(canvas, path)
            drawRating(canvas, path)
        } else {
            super.onDraw(canvas)
        }
    }

    /**
     * Builds a pentagon whose tip sits at mid-height on the left edge, with a head one third of
     * the height wide. For a 90 by 30 view, the head base is at x=10 and the tip at (0, 15). The
     * path starts at the bottom-left of the body and runs right along the bottom edge, so text
     * drawn on it sits upright along the bottom.
     */
    private fun getPath() : Path {
        val arrowHeadTopX = (height.toFloat() / 3f)
        val arrowHeadBottomX = arrowHeadTopX
        val path = Path()
        path.moveTo(arrowHeadBottomX, height.toFloat())
        path.lineTo(width.toFloat(), height.toFloat())
        path.lineTo(width.toFloat(), 0f)
        path.lineTo(arrowHeadTopX, 0f)
        path.lineTo(0f, height.toFloat() / 2)
        path.lineTo(arrowHeadBottomX, height.toFloat())
        path.close()
        return path
    }

    /**
     * Needs ratingColor to be resolved first, as onDraw does.
     */
    private fun drawArrow(canvas: Canvas, path: Path) {
        val paint = Paint().apply {
            color = ratingColor
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
        }
        canvas.drawPath(path, paint)
        // We need to draw a black (or ratingColor) arrow stroke to draw the pointed arrow shape
        drawArrowStroke(canvas)
    }

    private fun drawArrowStroke(canvas: Canvas) {
        // We reduce the stroke width relative to the fontSize
        val additionalStrokePx = if (fontSize > 25) {
            1.75F
        } else {
            1F
        }
        // The stroke is drawn inside and outside the path. We need half of the strokeWidth to correctl adjust the placement of the path.
        val extraAdjustmentPx = additionalStrokePx/2
        val arrowHeadTopX = (height.toFloat() / 3f)
        val arrowHeadBottomX = arrowHeadTopX
        // With a plus in scale, the edge lines take the fill colour and blend into it; otherwise
        // they are black.
        val strokeColor = if (scale.contains(PLUS)) {
            ratingColor
        } else {
            Color.BLACK
        }
        val paint = Paint().apply {
            color = strokeColor
            style = Paint.Style.STROKE
            strokeWidth = additionalStrokePx
            isAntiAlias = true
        }
        // Four segments of four floats each (x0, y0, x1, y1) trace every edge except the right
        // one. The top and bottom lines are inset by half the stroke width, and the tip uses x 0.5
        // rather than 0.
        val lines = floatArrayOf(
            // Top arrow stroke
            width.toFloat(), extraAdjustmentPx, arrowHeadTopX, extraAdjustmentPx,
            // Upper arrow head stroke
            arrowHeadBottomX, extraAdjustmentPx, 0.5f, height.toFloat() / 2,
            // Lower arrow head stroke
            0.5f, height.toFloat()/2, arrowHeadBottomX, height.toFloat() - extraAdjustmentPx,
            // Bottom arrow stroke
            arrowHeadBottomX, height.toFloat() - extraAdjustmentPx, width.toFloat(), height.toFloat() - extraAdjustmentPx
        )
        canvas.drawLines(lines, paint)
    }

    /**
     * Writes the rating along the arrow path starting 16 px in. It then either outlines the text
     * in black or adds the plus signs, and finally sizes the view to the measured text.
     */
    private fun drawRating(canvas: Canvas, path: Path) {
        val rect = Rect()
        val spacingOfRationToPlus = 16f
        val bilkaSansRegular = ResourcesCompat.getFont(context, R.font.bilka_sans_black)
        // Because fontSize is in sp, the text follows the device's font scale setting.
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize,
            resources.displayMetrics
        )
        // We reduce the stroke width relative to the fontSize
        val strokeWidth = if (fontSize > 25) {
            1.75F
        } else {
            1F
        }
        val paint = Paint().apply {
            color = Color.WHITE
            typeface = bilkaSansRegular
            textSize = px
            setStrokeWidth(0f);
            textAlign = Paint.Align.LEFT
            style = Paint.Style.FILL_AND_STROKE
        }
        // Plus signs are removed so only the rest is measured and drawn at full size; for example,
        // "A++" becomes "A".
        val ratingWithoutPlus = rating.replace(PLUS, "")
        canvas.getClipBounds(rect)
        // This overwrites rect with the tight bounds of the text, and its height drives all
        // vertical placement below.
        paint.getTextBounds(ratingWithoutPlus, 0, ratingWithoutPlus.length, rect)

        val spacingForPlus = fontSize * 0.25f + spacingOfRationToPlus
        val textHeight = rect.height()
        // Descent is estimated as 28% of the glyph height. For example, a 50 px tall rating gives
        // a 14 px descent, a total height of 64 and a topPadding of -7, which lifts the text 7 px
        // off the path.
        val descent = textHeight * 0.28
        val textWidth = paint.measureText(ratingWithoutPlus)
        // Total height of text is ascent + descent, but it is mostly the height of the text.
        val totalTextHeightPx = textHeight + descent
        // Adds the text width, a third of the total height and the plus spacing. For example, with
        // fontSize 20, a text width of 40 and a total height of 60, the result is 40 + 20 + 21 =
        // 81.
        val withForRating: Float = textWidth + (totalTextHeightPx / 3f).toFloat() + spacingForPlus
        var positionOfPlus = withForRating
        val topPadding = -(descent / 2).toFloat()

        canvas.drawTextOnPath(ratingWithoutPlus, path, spacingOfRationToPlus, topPadding, paint)

        if (!scale.contains(PLUS)) {
            // If scale does not contain a plus we draw a black outline around the rating
            val strokePaint = Paint().apply {
                color = Color.BLACK
                typeface = bilkaSansRegular
                textSize = px
                setStrokeWidth(strokeWidth)
                textAlign = Paint.Align.LEFT
                style = Paint.Style.STROKE
            }
            canvas.drawTextOnPath(ratingWithoutPlus, path, spacingOfRationToPlus, topPadding, strokePaint)
        } else {
            // Keeps every plus in rating, so "A++" yields "++".
            val plus = StringBuilder()
            for (i in 0 until rating.length) {
                val c = rating[i]
                if (PLUS == c.toString()) {
                    plus.append(c)
                }
            }
            val plusText = plus.toString()
            val plusWidthCorrection = 0.0f
            val correction = if (rating == "A") plusWidthCorrection else spacingOfRationToPlus
            val plusRes = textWidth + correction
            val plusRect = Rect()
            canvas.getClipBounds(rect)
            paint.getTextBounds(plusText, 0, plusText.length, plusRect)
            val plusTextHeight = plusRect.height()
            // Lifts the plus by the gap between the full text height and the plus glyph height,
            // which raises it toward the top of the rating.
            val yOffsetToAdjustPlusToTopOfRating = totalTextHeightPx - plusTextHeight


            // Halved only after the plus bounds are measured, so the offset uses full-size bounds
            // while the glyph is drawn at half size.
            paint.textSize = px / 2
            val withForPlus = paint.measureText(plusText)
            // The width of the half-size plus is added here, and the sum becomes the view width
            // below.
            positionOfPlus += withForPlus

            canvas.drawTextOnPath(
                plusText,
                path,
                plusRes,
                -yOffsetToAdjustPlusToTopOfRating.toFloat(),
                paint
            )
        }
        // Use total text height to set properties of view.
        val newWidth = positionOfPlus.toInt()
        val newHeight = totalTextHeightPx.toInt()
        // Setting layoutParams requests a new layout, so comparing first keeps an unchanged size
        // from starting another pass on every draw.
        val params = layoutParams
        if (params == null) {
            layoutParams = ViewGroup.LayoutParams(newWidth, newHeight)
        } else if (params.width != newWidth || params.height != newHeight) {
            params.width = newWidth
            params.height = newHeight
            layoutParams = params
        }
    }
    companion object {
        /**
         * Checked in both scale and rating.
         */
        const val PLUS = "+"
        const val BLACK_COLOR = "#000000"
    }
}
