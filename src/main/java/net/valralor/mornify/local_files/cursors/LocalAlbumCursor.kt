/*
 * Maps the cursor's current row to a LocalAlbum, taking its id, title, artist and numsongs count,
 * with null text read as an empty string.
 */
package net.valralor.mornify.local_files.cursors

import android.database.Cursor

import net.valralor.mornify.local_files.models.LocalAlbum

class LocalAlbumCursor(val cursor: Cursor): MornifyCursorWrapper<LocalAlbum>(cursor) {
    override fun peek(): LocalAlbum {
        val id = getString("_id")
        val album = getString("album")
        val artist = getString("artist")
        val albumTracksNumber = getInt("numsongs")
        return LocalAlbum(id, album, artist, albumTracksNumber)
    }
}
