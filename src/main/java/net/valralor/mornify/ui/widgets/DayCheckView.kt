package net.valralor.mornify.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckedTextView

/**
 * One weekday chip of the alarm details screen: its letter, drawn checked or not through the
 * state_checked of its background. The screen toggles it on click.
 */
class DayCheckView(context: Context, attrs: AttributeSet?) : AppCompatCheckedTextView(context, attrs)
