/*
 * Draws indicator items as rounded rectangles with an optional border, and the background behind
 * them. One fill Paint, one stroke Paint and one RectF persist across calls, and each draw resets
 * them.
 */
package indicator.draw

import I4.c_2
import I4.d_2
import I4.e_2
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import kotlin.math.ceil

class RoundedRectIndicatorDrawer(private val params: e_2) : IndicatorDrawer {
    private val fillPaint: Paint = Paint()
    private val strokePaint = Paint().apply {
        style = Paint.Style.STROKE
    }
    private val rect: RectF = RectF()

    override fun draw(
        canvas: Canvas,
        x: Float,
        y: Float,
        itemSize: c_2,
        color: Int,
        strokeWidth: Float,
        strokeColor: Int
    ) {
        fillPaint.color = color

        val rounded = itemSize as c_2.b_2

        // Edges round up: x=10.3 with g()=5 gives left ceil(7.8)=8 and right ceil(12.8)=13.
        rect.left = ceil(x - rounded.g() / 2)
        rect.top = ceil(y - rounded.f() / 2)
        rect.right = ceil(x + rounded.g() / 2)
        rect.bottom = ceil(y + rounded.f() / 2)

        // Inset by half the stroke so the border stays inside the item bounds
        if (strokeWidth > 0) {
            rect.left += strokeWidth / 2
            rect.top += strokeWidth / 2
            rect.right -= strokeWidth / 2
            rect.bottom -= strokeWidth / 2
        }

        // The fill also uses the inset rect, so it and the border share one outline.
        canvas.drawRoundRect(rect, rounded.e(), rounded.e(), fillPaint)

        // The border is drawn only with a visible color and a nonzero width.
        if (strokeColor != Color.TRANSPARENT && strokeWidth != 0f) {
            strokePaint.color = strokeColor
            strokePaint.strokeWidth = strokeWidth

            canvas.drawRoundRect(rect, rounded.e(), rounded.e(), strokePaint)
        }
    }

    override fun drawBackground(canvas: Canvas, rect: RectF) {
        // Throws ClassCastException unless the style's a() is d_2.b_2; createDrawer builds this
        // drawer only for that case.
        val backgroundItem = (params.a() as d_2.b_2)
        val itemSize = backgroundItem.d()

        fillPaint.color = params.a().c()

        canvas.drawRoundRect(rect, itemSize.e(), itemSize.e(), fillPaint)

        // The background border is not inset, so half its width falls outside rect.
        if (backgroundItem.f() != Color.TRANSPARENT && backgroundItem.g() != 0f) {
            strokePaint.color = backgroundItem.f()
            strokePaint.strokeWidth = backgroundItem.g()

            canvas.drawRoundRect(rect, itemSize.e(), itemSize.e(), strokePaint)
        }
    }
}
