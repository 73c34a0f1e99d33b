/*
 * Tests whether a URI resolves by trying to open it through the ContentResolver.
 */
package net.valralor.mornify.utils

import android.content.Context
import android.net.Uri
import net.valralor.mornify.WWSAplication

object UriUtils {
    /**
     * Returns false for null; otherwise it parses the string and checks it with the application
     * context.
     */
    fun uriExists(uri: String?): Boolean {
        if (uri == null) return false
        val context: Context = WWSAplication.getContext()
        val uriParsed = Uri.parse(uri)
        return uriExists(context, uriParsed)
    }

    fun uriExists(context: Context, uri: Uri): Boolean {
        var exists = false
        try {
            // The stream is closed at once. Any exception from opening gives false, while any
            // returned stream, even null, gives true.
            context.contentResolver.openInputStream(uri).also { it?.close() }
            exists = true
        } catch (ignored: Exception) {
        }
        return exists
    }
}
