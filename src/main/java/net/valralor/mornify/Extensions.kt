/*
 * Small View helpers: shortcuts for the three visibility states and a recursive enable or disable
 * that walks a whole view tree.
 */
package net.valralor.mornify

import android.view.View
import android.view.ViewGroup

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.setEnabledRecursively(enabled: Boolean) {
    isEnabled = enabled
    (this as? ViewGroup)?.let { group ->
        (0 until group.childCount).map { group.getChildAt(it) }.forEach {
            it.setEnabledRecursively(enabled)
        }
    }
}
