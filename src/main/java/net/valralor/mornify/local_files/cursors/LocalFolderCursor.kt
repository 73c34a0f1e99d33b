/*
 * Builds a LocalFolder from the current row, using the bucket_id column as its id and
 * bucket_display_name as its name.
 */
package net.valralor.mornify.local_files.cursors

import android.database.Cursor

import net.valralor.mornify.local_files.models.LocalFolder

class LocalFolderCursor(val cursor: Cursor) : MornifyCursorWrapper<LocalFolder>(cursor) {

    override fun peek(): LocalFolder {
        val id = getString("bucket_id")
        val name = getString("bucket_display_name")
        return LocalFolder(id, name)
    }
}
