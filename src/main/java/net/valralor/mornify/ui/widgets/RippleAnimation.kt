/*
 * Draws rippleCount circles that grow from 40% to full size while fading from 0.4 alpha to
 * transparent, repeating without end. Attributes are read in the constructor. The child ripple
 * views and their animators are built on the first measure with a non-zero size, so start() does
 * nothing until layout has measured the view. Each child is an inner view that draws with the
 * shared paint and maxRadius. In FILL style maxRadius is forced to zero; otherwise it is the
 * stroke width and also shrinks the drawn circle. stop() ends the animator set, and start() shows
 * the ripples and runs it again.
 */
package net.valralor.mornify.ui.widgets

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import net.valralor.mornify.R
import kotlin.math.min

class RippleAnimation : RelativeLayout {
    private var width = 0
    private var height = 0
    private var rippleColor = 0
    private var maxRadius = 0f
    private var duration = 0
    private var rippleCount = 0
    private var style = 0
    private var paint: Paint? = null
    private var animatorSet: AnimatorSet? = null
    private val ripples = ArrayList<RippleView>()
    private var running = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // In the layout editor no attributes are read, so fields keep their zero defaults.
        if (isInEditMode) return
        require(attrs != null) { "Attributes should be provided to this view," }
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        val a = context.obtainStyledAttributes(attrs, R.styleable.RippleAnimation)
        try {
            rippleColor = a.getColor(R.styleable.RippleAnimation_rb_color, resources.getColor(R.color.elevation_highlight_medium))
            // maxRadius holds the stroke width attribute; an absent attribute gives 50 pixels.
            maxRadius = a.getDimension(R.styleable.RippleAnimation_rb_strokeWidth, 50f)
            duration = a.getInt(R.styleable.RippleAnimation_rb_duration, 3000)
            rippleCount = a.getInt(R.styleable.RippleAnimation_rb_rippleAmount, 2)
            style = a.getInt(R.styleable.RippleAnimation_rb_type, FILL)
        } finally {
            a.recycle()
        }
    }

    private fun buildRipples() {
        // Runs once: the paint doubles as the marker that ripples were already built.
        if (paint != null) return
        paint = Paint().apply {
            isAntiAlias = true
        }
        if (style == FILL) {
            maxRadius = 0f
            paint!!.style = Paint.Style.FILL
        } else {
            paint!!.style = Paint.Style.STROKE
        }
        paint!!.color = rippleColor
        paint!!.strokeWidth = maxRadius
        // Each child is larger than this view by the stroke width and centered. For example,
        // 200×200 with stroke 10 gives 210×210.
        val rippleWidth = (width + maxRadius).toInt()
        val rippleHeight = (height + maxRadius).toInt()
        val rippleParams = LayoutParams(rippleWidth, rippleHeight)
        rippleParams.addRule(CENTER_IN_PARENT, TRUE)
        animatorSet = AnimatorSet()
        animatorSet!!.interpolator = AccelerateDecelerateInterpolator()
        val animatorList = ArrayList<Animator>()
        for (i in 0 until rippleCount) {
            val ripple = RippleView(context)
            // Hidden until its alpha animator begins, so delayed ripples do not flash at full
            // opacity.
            ripple.alpha = 0f
            addView(ripple, rippleParams)
            ripples.add(ripple)
            // Each ripple starts half a second after the previous one
            val startDelay = i.toLong() * 500
            val scaleXAnimator = ObjectAnimator.ofFloat(ripple, "ScaleX", 0.4f, 1.0f)
            scaleXAnimator.repeatCount = ObjectAnimator.INFINITE
            scaleXAnimator.repeatMode = ObjectAnimator.RESTART
            scaleXAnimator.startDelay = startDelay
            scaleXAnimator.duration = duration.toLong()
            animatorList.add(scaleXAnimator)
            val scaleYAnimator = ObjectAnimator.ofFloat(ripple, "ScaleY", 0.4f, 1.0f)
            scaleYAnimator.repeatCount = ObjectAnimator.INFINITE
            scaleYAnimator.repeatMode = ObjectAnimator.RESTART
            scaleYAnimator.startDelay = startDelay
            scaleYAnimator.duration = duration.toLong()
            animatorList.add(scaleYAnimator)
            val alphaAnimator = ObjectAnimator.ofFloat(ripple, "Alpha", 0.4f, 0f)
            alphaAnimator.repeatCount = ObjectAnimator.INFINITE
            alphaAnimator.repeatMode = ObjectAnimator.RESTART
            alphaAnimator.startDelay = startDelay
            alphaAnimator.duration = duration.toLong()
            animatorList.add(alphaAnimator)
        }
        animatorSet!!.playTogether(animatorList)
    }

    fun start() {
        if (animatorSet != null) {
            if (!running) {
                // Ripples start INVISIBLE from their init, so they are shown before the first run.
                for (rippleView in ripples) rippleView.visibility = VISIBLE
                animatorSet!!.start()
                running = true
            }
        }
    }

    fun stop() {
        if (running) {
            if (animatorSet != null) {
                animatorSet!!.end()
                running = false
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        width = measuredWidth
        height = measuredHeight
        // A zero size in either direction skips building, and nothing is rebuilt while running.
        if (width != 0 && height != 0) {
            if (!running) {
                buildRipples()
            }
        }
    }

    /**
     * The paint takes its color in buildRipples, so this has effect only before the first measure
     * builds the ripples.
     */
    fun setRippleColor(rippleColor: Int) {
        this.rippleColor = rippleColor
    }

    private inner class RippleView(context: Context) : View(context) {
        override fun onDraw(canvas: Canvas) {
            // Uses the ripple child's own size. For example, 210×210 with stroke 10 gives radius
            // 105 and a drawn circle of 105 - 20 = 85.
            val radius = min(width, height) / 2
            canvas.drawCircle(radius.toFloat(), radius.toFloat(), radius - maxRadius * 2, paint!!)
        }

        init {
            visibility = INVISIBLE
        }
    }

    companion object {
        /**
         * Compared against the rb_type attribute; any other value gives the stroked style.
         */
        private const val FILL = 0
    }
}
