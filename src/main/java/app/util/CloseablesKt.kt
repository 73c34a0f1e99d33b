/*
 * Closes or dismisses while swallowing only IOException or IllegalStateException respectively. Any
 * other exception still propagates.
 */
package app.util

import android.content.DialogInterface
import java.io.Closeable
import java.io.IOException

fun Closeable.closeQuietly() {
    try {
        this.close()
    } catch (ex: IOException) {
        // IGNORE!
    }
}

fun DialogInterface.dismissQuietly() {
    try {
        this.dismiss()
    } catch (ex: IllegalStateException) {
        // IGNORE!
    }
}
