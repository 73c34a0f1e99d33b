package text.span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * A span that applies a custom [Typeface] to a text segment.
 *
 * @param typeface The typeface to be applied.
 */
class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint)
    }

    /**
     * Set for both measuring and drawing, so the layout width matches the glyphs drawn.
     */
    private fun applyTypeface(paint: TextPaint) {
        paint.typeface = typeface
    }
}
