package net.valralor.mornify.ui.widgets

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import net.valralor.mornify.databinding.TimeTextViewBinding
import net.valralor.mornify.hide
import net.valralor.mornify.show
import org.joda.time.LocalTime

/**
 * Shows a time as "7:30" with an "AM"/"PM" suffix, or as "19:30" with no suffix when the device
 * uses the 24-hour format.
 */
class TimeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = TimeTextViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTime(time: LocalTime) {
        val is24Hour = DateFormat.is24HourFormat(context)
        binding.mornifyTimetextviewTime.text = time.toString(if (is24Hour) "HH:mm" else "h:mm")
        binding.mornifyTimetextviewFormat.text = time.toString("a")
        if (is24Hour) binding.mornifyTimetextviewFormat.hide() else binding.mornifyTimetextviewFormat.show()
    }
}
