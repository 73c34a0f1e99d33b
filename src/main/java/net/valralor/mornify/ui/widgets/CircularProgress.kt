/*
 * Draws a round progress indicator in three modes: a 70-degree arc turning over a full back ring
 * while spinning, a fixed arc swept clockwise from the top once a progress value is set, and
 * otherwise a filled dot. start() launches a background thread that bumps the angle every 3 ms and
 * posts each redraw through the hosting Activity, so the view's context must be an Activity.
 * stop(), setting progress, GONE visibility and a detach while spinning all end that loop through
 * the running flag and an interrupt, and attaching again restarts a spinner that a detach stopped.
 * Paints and arc bounds are built once from the styled attributes and rebuilt when a color
 * changes.
 */
package net.valralor.mornify.ui.widgets

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import net.valralor.mornify.R

class CircularProgress @JvmOverloads constructor(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    private var frontColor = 0
    private var backColor = 0
    /**
     * Edge length in pixels from cpSize; all geometry uses this, not the measured size of the
     * view.
     */
    private var size = 0
    private var radius = 0f
    private var inset = 0
    private var strokeWidth = 0
    private var arcBounds: RectF? = null
    private var backPaint: Paint? = null
    private var frontPaint: Paint? = null
    private var dotPaint: Paint? = null
    /**
     * While spinning this is the arc's start angle in degrees; in determinate mode it is the
     * sweep.
     */
    private var angle = 0
    /**
     * Read by the spinner thread, so writes from the UI thread must be visible to it.
     */
    @Volatile private var running = false
    @Volatile private var thread: Thread? = null
    private var ready = false
    /**
     * True after a progress value is set; it selects the fixed arc over the dot when not spinning.
     */
    private var determinate = false
    // Set when a detach stopped the spinner, so attaching again (a row scrolled back) restarts it.
    private var restartOnAttach = false

    init {
        readAttributes(attrs)
    }

    /**
     * Guards initPaints so paints are built once per view; later calls do nothing.
     */
    private fun prepare() {
        if (ready) return
        initPaints()
        ready = true
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircularProgress)
        try {
            frontColor = a.getColor(R.styleable.CircularProgress_cpFrontColor, resources.getColor(R.color.primary))
            backColor = a.getColor(R.styleable.CircularProgress_cpBackColor, resources.getColor(R.color.disabled))
            size = a.getDimensionPixelSize(R.styleable.CircularProgress_cpSize, resources.getDimensionPixelSize(R.dimen.xxlarge))
            inset = a.getDimensionPixelSize(R.styleable.CircularProgress_cpPadding, resources.getDimensionPixelSize(R.dimen.medium))
            strokeWidth = a.getDimensionPixelSize(R.styleable.CircularProgress_cpLineWidth, resources.getDimensionPixelSize(R.dimen.medium))
        } finally {
            a.recycle()
        }
        running = false
        // Canvas arcs measure 0 degrees at three o'clock and run clockwise, so -90 puts the first
        // spinner arc at the top.
        angle = -90
        prepare()
    }

    private fun initPaints() {
        val centerX = size / 2f
        val centerY = size / 2f
        // size is halved as an integer before the inset is taken off, e.g. size 97 and inset 8
        // give 48 - 8 = 40 and bounds 8..88.
        radius = size / 2 - inset.toFloat()
        val left = centerX - radius
        val right = centerX + radius
        val top = centerY - radius
        val bottom = centerY + radius

        backPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@CircularProgress.strokeWidth.toFloat()
            strokeCap = Paint.Cap.ROUND
            color = backColor
        }

        frontPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@CircularProgress.strokeWidth.toFloat()
            strokeCap = Paint.Cap.ROUND
            color = frontColor
        }

        dotPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            strokeCap = Paint.Cap.ROUND
            color = frontColor
        }

        arcBounds = RectF(left, top, right, bottom)
    }

    private fun redraw() {
        invalidate()
    }

    fun start() {
        invalidate()
        prepare()
        if (running) return
        running = true
        thread = Thread { spinLoop(this@CircularProgress) }
        thread?.start()
    }

    fun stop() {
        // The loop ends once running is false, or at once when the sleep is interrupted.
        thread?.interrupt()
        running = false
        restartOnAttach = false
        determinate = false
    }

    override fun onDraw(canvas: Canvas) {
        if (!ready) return
        if (running || determinate) {
            canvas.drawArc(arcBounds!!, -90f, 360f, false, backPaint!!)
            // Spinning draws a fixed 70-degree segment that moves with angle; determinate mode
            // sweeps angle degrees from the top.
            if (running) canvas.drawArc(arcBounds!!, angle.toFloat(), 70f, false, frontPaint!!)
            else canvas.drawArc(arcBounds!!, -90f, angle.toFloat(), false, frontPaint!!)
        } else {
            // The dot uses the same radius as the ring, so it fills the area the ring would
            // outline.
            canvas.drawCircle(size / 2f, size / 2f, radius, dotPaint!!)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        redraw()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (restartOnAttach) start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A closed screen ends the spinner thread, which would otherwise keep the view and its
        // activity.
        if (running) {
            stop()
            // Set after stop(), because stop() clears this flag.
            restartOnAttach = true
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == GONE) stop()
    }

    /** 0 to 100; reading gives the last value set. */
    var progress: Int = 0
        set(progress) {
            field = progress
            // stop() clears determinate, so the flag has to be set again after it.
            stop()
            prepare()
            determinate = true
            // Integer math truncates: 25 gives 90 degrees and 33 gives 118. Values are not
            // clamped, so 150 gives 540.
            angle = if (progress == 0) 0 else progress * 360 / 100
            redraw()
        }

    fun setBackColor(color: Int) {
        backColor = color
        // Rebuilds every paint and the bounds directly, without the ready guard, so the new color
        // applies at once.
        initPaints()
        invalidate()
    }

    fun setFrontColor(color: Int) {
        frontColor = color
        initPaints()
        invalidate()
    }

    companion object {
        // Advances the spinner angle on a background thread until stopped or interrupted
        private fun spinLoop(progress: CircularProgress) {
            // The angle grows by one degree per pass, so one turn takes at least 360 × 3 ms, about
            // 1.1 s.
            while (progress.running && progress.thread != null && !progress.thread!!.isInterrupted) {
                progress.angle++
                (progress.context as Activity).runOnUiThread { postRedraw(progress) }
                try {
                    Thread.sleep(3)
                } catch (_: InterruptedException) {
                    // stop() interrupted this thread; a new start() may already run another.
                    return
                }
            }
        }

        private fun postRedraw(progress: CircularProgress) {
            // Skips the redraw when stop() interrupted the thread after this redraw was posted.
            if (progress.thread == null || !progress.thread!!.isInterrupted) {
                progress.redraw()
            }
        }
    }
}
