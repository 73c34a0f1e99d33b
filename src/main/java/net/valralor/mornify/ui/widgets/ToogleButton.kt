/*
 * A toggle made from the toogle_button layout, with an optional label, icon and pro badge. The
 * label and icon come from its attributes during init. Each click flips isChecked, which swaps the
 * background drawable, then passes the new state to the listener when one is set.
 */
package net.valralor.mornify.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import net.valralor.mornify.hide
import net.valralor.mornify.show
import net.valralor.mornify.R
import net.valralor.mornify.databinding.ToogleButtonBinding

class ToogleButton(context: Context?, var attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Inflating with this as the root attaches the layout and returns this view, which the binding
     * then binds.
     */
    private val binding = ToogleButtonBinding.bind(inflate(context, R.layout.toogle_button, this))
    var listener: OnCheckChangeListener? = null

    fun setText(text: String) {
        binding.text.show()
        binding.text.text = text
    }

    fun showProTag() {
        binding.proBadge.show()
    }

    fun hideProTag() { binding.proBadge.hide() }

    fun setOnCheckedChangeListener(listener: OnCheckChangeListener) {
        this.listener = listener
    }

    fun readAttributes() {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ToogleButton, 0, 0)
        // A missing or empty text leaves the label untouched.
        val text = a.getString(R.styleable.ToogleButton_toogleText)
        val icon = a.getResourceId(R.styleable.ToogleButton_toogleIcon, 0)
        if (text != null && text.isNotEmpty()) {
            setText(text)
        }
        // A resource id of 0 means the attribute is absent, so the layout's own icon stays.
        if (icon > 0) {
            binding.icon.setImageResource(icon)
        }
    }

    var isChecked = false
        set(checked) {
            field = checked
            // The setter only swaps the background; the listener is called from handleClick, not
            // here.
            setBackgroundResource(if (checked) R.drawable.toggle_button_highlighted else R.drawable.toggle_button_normal)
        }

    interface OnCheckChangeListener {
        fun onChange(isChecked: Boolean)
    }

    private fun handleClick(button: ToogleButton, v: View) {
        // The state flips before the listener runs, so the listener receives the new value.
        button.isChecked = !button.isChecked
        if (button.listener != null) {
            button.listener!!.onChange(button.isChecked)
        }
    }

    init {
        readAttributes()
        // Set in init, so every instance toggles on click without any setup by the caller.
        setOnClickListener { v: View -> handleClick(this, v) }
    }
}
