package net.valralor.mornify.ui.details.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import net.valralor.mornify.R

/**
 * The "more options" button, with the number of extra options turned on.
 */
class OverflowWidget(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {
        setCount(0)
    }

    fun setCount(count: Int) {
        text = if (count > 0) context.getString(R.string.overflow_more_count, count) else context.getString(R.string.overflow_more)
    }
}
