package net.valralor.mornify.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import net.valralor.mornify.databinding.DiogoSwitchBinding

/**
 * An on/off switch: a thumb at either end of a track. setChecked only shows a state; a tap, or
 * toggle(), flips it and tells the listener.
 */
class DiogoSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }

    private val binding = DiogoSwitchBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: OnCheckedChangeListener? = null

    var isChecked = false
        set(value) {
            field = value
            binding.track.isChecked = value
            binding.thumb.isChecked = value
            (binding.thumb.layoutParams as LayoutParams).gravity =
                Gravity.CENTER_VERTICAL or if (value) Gravity.END else Gravity.START
            binding.thumb.requestLayout()
        }

    init {
        setOnClickListener { toggle() }
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    fun toggle() {
        isChecked = !isChecked
        listener?.onCheckedChanged(isChecked)
    }
}
