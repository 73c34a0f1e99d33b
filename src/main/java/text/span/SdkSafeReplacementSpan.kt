package text.span

import android.graphics.Paint
import android.os.Build
import android.text.style.ReplacementSpan

/**
 * A [ReplacementSpan] that resets the font metrics of a span starting at position 0
 * on API levels below 28 before measuring it.
 */
abstract class SdkSafeReplacementSpan : ReplacementSpan() {

    final override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        // The reset must run before measure, so subclasses see zeroed metrics. This happens only
        // for a non-null fmi at start 0 below API 28.
        clearMetricsOnLegacyApi(start, fmi)
        return measure(paint, text, start, end, fmi)
    }

    private fun clearMetricsOnLegacyApi(position: Int, fmi: Paint.FontMetricsInt?) {
        // Leading is zeroed too, so nothing from earlier text carries into the first span.
        if (fmi != null && position == 0) {
            // Only applied below API 28
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                fmi.top = 0
                fmi.ascent = 0
                fmi.bottom = 0
                fmi.descent = 0
                fmi.leading = 0
            }
        }
    }

    /**
     * Called by [getSize] after the font metrics were reset where needed.
     */
    abstract fun measure(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int
}
