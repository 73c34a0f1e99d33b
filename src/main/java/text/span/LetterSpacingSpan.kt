package text.span

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * A span that applies custom letter spacing to text.
 *
 * @param letterSpacing The amount of extra space between letters.
 */
class LetterSpacingSpan(private val letterSpacing: Float) : MetricAffectingSpan() {
    override fun updateDrawState(ds: TextPaint) {
        applyLetterSpacing(ds)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyLetterSpacing(paint)
    }

    /**
     * The same value goes to measuring and drawing, so the measured width matches the drawn text.
     */
    private fun applyLetterSpacing(paint: TextPaint) {
        paint.letterSpacing = letterSpacing
    }
}
