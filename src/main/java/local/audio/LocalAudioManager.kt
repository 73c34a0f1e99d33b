/*
 * Reads audio metadata from MediaStore: songs, artists, albums or folders, optionally narrowed by
 * a text match, plus the songs of one album or artist. Every query runs in a suspend function on
 * Dispatchers.IO, so callers must be in a coroutine. get() chooses a content URI, column set,
 * selection, arguments and sort order per AudioGroupType and makes one ContentResolver query. For
 * folders it then reduces the rows to one per bucket in memory. The nested enum maps each group
 * type to a picker mode.
 */
package local.audio

import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.valralor.mornify.ui.details.MornifyPickerFragment

class LocalAudioManager(val context: Context) {
    /**
     * Column order fixes the cursor indices that callers read; the album and artist lookups reuse
     * this set.
     */
    private val songColumns = arrayOf(
        MediaStore.Audio.Media._ID,
        MediaStore.Audio.Media.TITLE,
        MediaStore.Audio.Media.ARTIST,
        MediaStore.Audio.Media.DURATION,
        MediaStore.Audio.Media.ALBUM,
        MediaStore.Audio.Media.ALBUM_ID
    )

    private val albumColumns = arrayOf(
        MediaStore.Audio.Albums._ID,
        MediaStore.Audio.Albums.ARTIST,
        MediaStore.Audio.Albums.ALBUM,
        MediaStore.Audio.Albums.NUMBER_OF_SONGS
    )

    private val artistColumns = arrayOf(
        MediaStore.Audio.Artists._ID,
        MediaStore.Audio.Artists.ARTIST,
        MediaStore.Audio.Artists.NUMBER_OF_TRACKS
    )

    /**
     * The folder de-duplication below reads index 0 as the display name and index 1 as the bucket
     * id, so this order must stay.
     */
    private val folderColumns = arrayOf(
        MediaStore.Audio.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Audio.Media.BUCKET_ID
    )

    /**
     * Returns a Cursor, or null when the resolver yields none; closing it is left to the caller.
     * Each branch yields a five-item list [uri, projection, selection, args, sort] that is
     * destructured by position, so its order must match the query call.
     */
    suspend fun get(group: AudioGroupType, query: String?) = withContext(Dispatchers.IO) {

        val (uri, projection, filter, args, sort) = when (group) {
            AudioGroupType.ALL -> {
                val filter = StringBuilder().run {
                    var args: Array<String>? = null
                    // A null or empty query leaves the builder empty, which gives a null selection
                    // and null args, so every row matches. For the query rock, the selection is
                    // "TITLE like ? OR ARTIST like ? " with %rock% as the argument twice, one per
                    // placeholder.
                    if (!query.isNullOrEmpty()) {
                        append(MediaStore.Audio.Media.TITLE)
                        append(" like ? ")

                        append("OR ")
                        append(MediaStore.Audio.Media.ARTIST)
                        append(" like ? ")
                        // The text is bound as an argument, not spliced into SQL; % or _ inside it
                        // still act as LIKE wildcards.
                        args = arrayOf("%$query%", "%$query%")
                    }
                    return@run Pair(if (isEmpty()) null else toString(), args)
                }

                Triple(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    songColumns,
                    "${MediaStore.Audio.Media.TITLE} ASC",
                ).let {
                    listOf(
                        it.first,
                        it.second,
                        filter.first,
                        filter.second,
                        it.third
                    )
                }
            }

            AudioGroupType.ARTISTS -> {
                val filter = StringBuilder().run {
                    var args: Array<String>? = null
                    if (!query.isNullOrEmpty()) {
                        append(MediaStore.Audio.Artists.ARTIST)
                        append(" like ? ")
                        // Artists match on name only, so there is one argument.
                        args = arrayOf("%$query%")
                    }
                    return@run Pair(if (isEmpty()) null else toString(), args)
                }

                Triple(
                    MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI,
                    artistColumns,
                    "${MediaStore.Audio.Artists.ARTIST} ASC",
                ).let {
                    listOf(
                        it.first,
                        it.second,
                        filter.first,
                        filter.second,
                        it.third
                    )
                }
            }

            AudioGroupType.ALBUMS -> {
                val filter = StringBuilder().run {
                    var args: Array<String>? = null
                    if (!query.isNullOrEmpty()) {
                        append(MediaStore.Audio.Albums.ARTIST)
                        append(" like ? ")

                        append("OR ")
                        append(MediaStore.Audio.Albums.ALBUM)
                        append(" like ? ")
                        // Albums match on either the artist or the album title.
                        args = arrayOf("%$query%", "%$query%")
                    }

                    return@run Pair(if (isEmpty()) null else toString(), args)
                }

                Triple(
                    MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                    albumColumns,
                    "${MediaStore.Audio.Albums.ALBUM} ASC"
                ).let {
                    listOf(
                        it.first,
                        it.second,
                        filter.first,
                        filter.second,
                        it.third
                    )
                }
            }

            AudioGroupType.FOLDER -> {
                // Every audio file's folder; from Android 10 the provider takes no GROUP BY in the
                // selection, so the rows are cut to one per folder after the query
                Triple(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    folderColumns,
                    null
                ).let {
                    // No selection: the query text is ignored, and no arguments or sort are
                    // passed.
                    listOf(
                        it.first,
                        it.second,
                        it.third,
                        null,
                        null
                    )
                }
            }
        }
        // The list elements are Any?, so each one is cast back to the type query expects.
        @Suppress("UNCHECKED_CAST")
        context.contentResolver?.query(
            uri as Uri,
            projection as Array<String>,
            filter as String?,
            args as Array<String>?,
            sort as String?
        )?.let { cursor ->
            if (group != AudioGroupType.FOLDER) return@let cursor
            // Keyed by bucket id; rows with a null id share one key and collapse to a single row.
            val seen = HashSet<String?>()
            // Builds an in-memory cursor with the same two columns; the first row seen per bucket
            // wins, in the provider's order, since no sort is passed.
            MatrixCursor(folderColumns).also { folders ->
                cursor.use {
                    while (it.moveToNext()) {
                        if (seen.add(it.getString(1))) folders.addRow(arrayOf(it.getString(0), it.getString(1)))
                    }
                }
            }
        }
    }

    /**
     * Returns the songs of one album by ALBUM_ID, in the provider's default order, since no sort
     * is passed.
     */
    suspend fun getAudioFilesFromAlbum(albumId: String): Cursor? = withContext(Dispatchers.IO) {
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val selection = MediaStore.Audio.Media.ALBUM_ID + " = ? "
        val selectionArgs = arrayOf(albumId)

        context.contentResolver?.query(
            uri,
            songColumns,
            selection,
            selectionArgs,
            null
        )
    }

    /**
     * Works like the album lookup, but keyed by ARTIST_ID.
     */
    suspend fun getAudioFilesFromArtist(artistId: String): Cursor? = withContext(Dispatchers.IO) {
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val selection = MediaStore.Audio.Media.ARTIST_ID + " = ? "
        val selectionArgs = arrayOf(artistId)

        context.contentResolver?.query(
            uri,
            songColumns,
            selection,
            selectionArgs,
            null
        )
    }

    enum class AudioGroupType {
        ALL,
        ARTISTS,
        ALBUMS,
        FOLDER;

        /**
         * ALL and FOLDER both map to SONGS.
         */
        fun toSpotifylistType(): MornifyPickerFragment.PickerMode {
            return when (this) {
                ARTISTS -> MornifyPickerFragment.PickerMode.ARTISTS
                ALBUMS -> MornifyPickerFragment.PickerMode.ALBUNS
                else -> MornifyPickerFragment.PickerMode.SONGS
            }
        }

    }
}
