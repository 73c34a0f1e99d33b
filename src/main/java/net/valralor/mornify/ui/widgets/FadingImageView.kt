/*
 * Image view that fades in each non-null drawable it is given by animating the image alpha from 0
 * to 255 over 300 ms; null clears the image without animating.
 */
package net.valralor.mornify.ui.widgets

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Cover background that fades each new image in over 300 ms.
 */
class FadingImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (drawable != null) {
            ObjectAnimator.ofInt(this, "imageAlpha", 0, 255).setDuration(300).start()
        }
    }
}
