/*
 * Keeps a checked flag and reports it as state_checked in the drawable state, so a state list can
 * switch on it; toggle and setChecked both go through one change check that refreshes only on a
 * real change.
 */
package net.valralor.mornify.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image that carries a checked state into its drawable state, so a selector with
 * state_checked shows each state.
 */
class CheckableImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs), Checkable {

    private var checked = false

    override fun isChecked() = checked

    override fun setChecked(checked: Boolean) {
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        setChecked(!checked)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is requested so state_checked fits when mergeDrawableStates appends it to
        // the array.
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            mergeDrawableStates(state, intArrayOf(android.R.attr.state_checked))
        }
        return state
    }
}
