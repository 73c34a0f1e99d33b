package net.valralor.mornify.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import databinding.ToogleButtonBinding
import net.valralor.mornify.hide
import net.valralor.mornify.show
import net.valralor.mornify.R

/**
 * A button with optional text, icon and badge. A click flips the checked state and reports the new
 * value.
 */
class ToogleButton(context: Context?, var attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val binding = ToogleButtonBinding.bind(inflate(context, R.layout.toogle_button, this))
    private var checked = false
    var listener: CheckedChangeListener? = null

    fun setText(text: String) {
        binding.text.show()
        binding.text.text = text
    }

    fun showProBadge() {
        binding.proBadge.show()
    }

    fun hideProBadge() { binding.proBadge.hide() }

    fun setOnCheckedChangeListener(listener: CheckedChangeListener) {
        this.listener = listener
    }

    fun readAttributes() {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ToogleButton, 0, 0)
        // Index 1 holds the text and index 0 the icon. A missing or empty text leaves the label
        // untouched.
        val text = a.getString(1)
        val icon = a.getResourceId(0, 0)
        if (text != null && text.isNotEmpty()) {
            setText(text)
        }
        // 0 means no icon was given.
        if (icon > 0) {
            binding.icon.setImageResource(icon)
        }
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
        setBackgroundResource(if (checked) R.drawable.toggle_button_highlighted else R.drawable.toggle_button_normal)
    }

    interface CheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }

    private fun handleClick(button: ToogleButton, v: View) {
        // The state and background change before the listener runs, so the listener receives the
        // new value.
        button.setChecked(!button.checked)
        if (button.listener != null) {
            button.listener!!.onCheckedChanged(button.checked)
        }
    }

    init {
        // The binding is initialized above this block, so readAttributes can use it.
        readAttributes()
        setOnClickListener { v: View -> handleClick(this, v) }
    }
}
