/*
 * Turns the cursor's current row into a LocalArtist from its _id and artist columns, with null
 * text read as an empty string.
 */
package net.valralor.mornify.local_files.cursors

import android.database.Cursor

import net.valralor.mornify.local_files.models.LocalArtist

class LocalArtistCursor(val cursor: Cursor): MornifyCursorWrapper<LocalArtist>(cursor) {
    override fun peek(): LocalArtist {
        val id = getString("_id")
        val artist = getString("artist")
        return LocalArtist(id, artist)
    }
}
