/*
 * Draws a filled circle for an indicator item and a circular background, reusing one Paint whose
 * color each call overwrites.
 */
package indicator.draw

import I4.c_2
import I4.e_2
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

class CircleIndicatorDrawer(private val params: e_2) : IndicatorDrawer {
    private val fillPaint: Paint = Paint()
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

        // Throws ClassCastException unless itemSize is the c_2.a_2 kind.
        val circle = itemSize as c_2.a_2

        rect.left = x - circle.d()
        rect.top = y - circle.d()
        rect.right = x + circle.d()
        rect.bottom = y + circle.d()

        // The rect's center is (x, y), so the circle has radius d() around that point.
        canvas.drawCircle(rect.centerX(), rect.centerY(), circle.d(), fillPaint)
    }

    override fun drawBackground(canvas: Canvas, rect: RectF) {
        fillPaint.color = params.a().c()

        // Radius is half the width: a 20×10 rect gives radius 10.
        canvas.drawCircle(
            rect.centerX(),
            rect.centerY(),
            rect.width() / 2, fillPaint
        )
    }
}
