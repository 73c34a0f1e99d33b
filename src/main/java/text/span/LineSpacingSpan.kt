/*
 * Reserves a fixed width and draws nothing. When heightLimit is not positive, it also enlarges the
 * line's font metrics around a computed baseline offset.
 */
package text.span

import android.graphics.Canvas
import android.graphics.Paint
import kotlin.math.roundToInt
import kotlin.math.max
import kotlin.math.min

/**
 * A span that enforces a fixed width and adjusts vertical line spacing.
 */
class LineSpacingSpan(
    private val width: Int,
    private val ascentOffset: Int,
    private val heightLimit: Int,
    private val fontSize: Int
) : SdkSafeReplacementSpan() {

    /**
     * Takes the midpoint of ascent and descent, scales it by fontSize/textSize when fontSize is
     * positive, and adds i/2. With ascent -20, descent 6, no scaling and i 10, this gives -7 + 5 =
     * -2.
     */
    private fun computeBaselineOffset(i: Int, paint: Paint): Float {
        val scaleFactor = if (this.fontSize > 0) {
            fontSize.toFloat() / paint.textSize
        } else {
            1.0f
        }
        return ((paint.ascent() + paint.descent()) / 2.0f) * scaleFactor + i / 2.0f
    }

    override fun measure(paint: Paint, text: CharSequence, start: Int, end: Int, fmi: Paint.FontMetricsInt?): Int {
        if (fmi == null || heightLimit > 0) {
            return width
        }

        // In that example topOffset is -2 - 10 = -12. The min and max below can only raise the
        // ascent and lower the descent.
        val topOffset = computeBaselineOffset(ascentOffset, paint).roundToInt() - ascentOffset
        val originalTop = fmi.top
        val originalAscent = fmi.ascent
        val originalBottom = fmi.bottom
        val originalDescent = fmi.descent

        fmi.ascent = min(topOffset, fmi.ascent)
        fmi.descent = max(ascentOffset + topOffset, fmi.descent)

        // Top and bottom keep their original distance from ascent and descent.
        fmi.top = fmi.ascent + (originalTop - originalAscent)
        fmi.bottom = fmi.descent + (originalBottom - originalDescent)

        return width
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Nothing is drawn; the span only reserves space.
    }

}
