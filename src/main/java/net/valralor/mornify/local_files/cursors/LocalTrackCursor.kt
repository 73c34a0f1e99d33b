/*
 * Converts the current media row into the Track model, filling previewUrl with a content URI for
 * the audio file itself.
 */
package net.valralor.mornify.local_files.cursors

import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

import java.io.File

import net.valralor.mornify.napster.models.Track

class LocalTrackCursor(val cursor: Cursor) : MornifyCursorWrapper<Track>(cursor) {

    override fun peek(): Track {
        val id = getString("_id")
        val title = getString("title")
        val artist = getString("artist")
        val album = getString("album")
        // album_id is read as a long and turned to text for Track's String field.
        val albumId = getLong("album_id").toString()
        val previewUrl = Uri.parse("${MediaStore.Audio.Media.EXTERNAL_CONTENT_URI}${File.separator}${getString("_id")}").toString()

        return Track(
            id = id,
            title = title,
            artist = artist,
            album = album,
            albumId = albumId,
            previewUrl = previewUrl
        )
    }
}
