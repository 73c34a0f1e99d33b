/*
 * Shows up to four image URLs in a grid of image slots, with the second row appearing only for
 * three or more. loadImages first sets which slots are visible from the list size, then loads. An
 * empty list shows the placeholder resource in the first slot. A single URL goes into the first
 * slot with that placeholder. Two or more URLs fill the slots in order, without a placeholder.
 * Children are clipped to the background's outline, so the background set by setRound, setSquare
 * or the light and dark setters gives the shape.
 */
package net.valralor.mornify.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import net.valralor.mornify.databinding.MultiImageViewBinding
import net.valralor.mornify.hide
import net.valralor.mornify.show
import net.valralor.mornify.utils.PicassoSafe
import net.valralor.mornify.R

class MultiImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private val requestManager = PicassoSafe.get()
    private val binding = MultiImageViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Clipping follows the background drawable's outline, so changing the background changes
        // the image shape.
        outlineProvider = ViewOutlineProvider.BACKGROUND
        clipToOutline = true
    }

    private fun updateVisibility(count: Int) {
        // An empty list is treated like one image so the first slot can show the placeholder.
        if (count == 0 || count == 1) {
            binding.image1.show()
            binding.image2.hide()
            binding.image3.hide()
            binding.image4.hide()
            binding.secondRow.hide()
            return
        }
        // For example, 3 shows the first three slots and the second row, and any count above four
        // shows all four.
        when (count) {
            2 -> {
                binding.image1.show()
                binding.image2.show()
                binding.image3.hide()
                binding.image4.hide()
                binding.secondRow.hide()
            }

            3 -> {
                binding.image1.show()
                binding.image2.show()
                binding.image3.show()
                binding.image4.hide()
                binding.secondRow.show()
            }

            else -> {
                binding.image1.show()
                binding.image2.show()
                binding.image3.show()
                binding.image4.show()
                binding.secondRow.show()
            }
        }
    }

    /**
     * Generates the overloads Java callers need for the default arguments.
     */
    @JvmOverloads
    fun load(list: List<String> = listOf(), placeholder: Int = 0) = loadImages(list, placeholder)

    /**
     * Passes no placeholder, so the placeholder value falls back to 0.
     */
    fun setCovers(list: List<String>) = loadImages(list)

    fun loadImages(list: List<String> = listOf(), placeholder: Int = 0) {
        updateVisibility(list.size)
        if (list.isEmpty()) {
            binding.image1.setImageResource(placeholder)
            return
        } else if (list.size == 1) {
            requestManager.load(list.first()).centerCrop().placeholder(placeholder).into(binding.image1)
            return
        }

        // Four slots: URLs past the fourth are not shown.
        for ((index, imageUrl) in list.take(4).withIndex()) {
            val imageView = when (index) {
                0 -> binding.image1
                1 -> binding.image2
                2 -> binding.image3
                else -> binding.image4
            }
            // These loads pass no placeholder, unlike the single-image case.
            requestManager.load(imageUrl).centerCrop().into(imageView)
        }
    }

    /** Clips the images to a circle (artists). */
    fun setRound() {
        setBackgroundResource(R.drawable.circle)
    }

    /** Clips the images to a rounded square. */
    fun setSquare() {
        setBackgroundResource(R.drawable.background_multimageview)
    }

    fun setLightBackground() {
        setBackgroundResource(R.drawable.background_multimageview)
    }

    fun setDarkBackground() {
        setBackgroundResource(R.drawable.background_multimageview_inverted)
    }
}
