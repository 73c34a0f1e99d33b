/*
 * Runs MediaStore queries for on-device audio on the IO dispatcher and returns the resulting
 * Cursor, or null if the resolver is missing or returns none. get chooses a content URI,
 * projection, optional LIKE filter and sort order from a Type. For FOLDER it reduces the song rows
 * to one row per folder. The three by-id methods list the songs of one album, artist or folder
 * with the same song columns as Type.ALL. Any cursor returned is open and belongs to the caller,
 * who must close it. getCover only loads a thumbnail on API 29 and up and logs it.
 */
package net.valralor.mornify.local_files

import android.content.Context
import android.database.MatrixCursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.util.Size

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import net.valralor.mornify.ui.details.SpotifyPickerFragment

class LocalAudioManager(val context: Context) {

    /**
     * Song columns shared by Type.ALL and all three by-id queries, so their rows have the same
     * column order, with the id at index 0.
     */
    @JvmField
    internal val projAll = arrayOf(
        MediaStore.Audio.Media._ID,
        MediaStore.Audio.AudioColumns.TITLE,
        MediaStore.Audio.ArtistColumns.ARTIST,
        MediaStore.Audio.AudioColumns.DURATION,
        MediaStore.Audio.AudioColumns.ALBUM,
        MediaStore.Audio.AudioColumns.ALBUM_ID
    )
    @JvmField
    internal val projAlbuns = arrayOf(
        MediaStore.Audio.Albums._ID,
        MediaStore.Audio.Albums.ARTIST,
        MediaStore.Audio.AlbumColumns.ALBUM,
        MediaStore.Audio.Albums.NUMBER_OF_SONGS
    )
    @JvmField
    internal val projArtists = arrayOf(
        MediaStore.Audio.Artists._ID,
        MediaStore.Audio.ArtistColumns.ARTIST,
        MediaStore.Audio.Artists.NUMBER_OF_TRACKS
    )
    /**
     * get reads these by position: index 0 is the folder name and index 1 is the bucket id used to
     * drop duplicate folders.
     */
    @JvmField
    internal val projFolder = arrayOf(
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Images.Media.BUCKET_ID
    )

    enum class Type {
        ALL,
        ARTISTS,
        ALBUMS,
        FOLDER;

        // ALL and FOLDER both fall through to SONGS; only ARTISTS and ALBUMS get their own list
        // type.
        fun toSpotifylistType(): SpotifyPickerFragment.SpotifyListType {
            return when {
                this == ARTISTS -> SpotifyPickerFragment.SpotifyListType.ARTISTS
                this == ALBUMS -> SpotifyPickerFragment.SpotifyListType.ALBUNS
                else -> SpotifyPickerFragment.SpotifyListType.SONGS
            }
        }
    }

    /**
     * A null or empty query means no filter, so every row of the chosen table is returned in the
     * given sort order.
     */
    suspend fun get(type: Type, query: String? = null) = withContext(Dispatchers.IO) {
        // Which rows to return (all rows when null)
        var selection: String? = null

        // Values for the selection placeholders
        var selectionArgs: Array<String>? = null
        val uri: Uri
        val proj: Array<String>

        var sortOrder: String? = null

        when (type) {
            Type.ALL -> {
                uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                proj = projAll
                sortOrder = MediaStore.Audio.AudioColumns.TITLE + " ASC"

                if (query != null && query.isNotEmpty()) {
                    // Wildcards on both sides give a substring match; for example, query "rock"
                    // becomes "%rock%" and matches "Rock Anthem" or "Hard Rock Band".
                    val argsLike = "%$query%"
                    // One value per placeholder: the same pattern is tested against title and
                    // against artist.
                    selectionArgs = arrayOf(argsLike, argsLike)
                    selection =
                        "${MediaStore.Audio.AudioColumns.TITLE} like ? " + "OR ${MediaStore.Audio.AudioColumns.ARTIST} like ? "
                }
            }

            Type.ARTISTS -> {
                uri = MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI
                proj = projArtists
                sortOrder = MediaStore.Audio.ArtistColumns.ARTIST + " ASC"

                if (query != null && query.isNotEmpty()) {
                    val argsLike = "%$query%"
                    // Artists have a single placeholder, so only one argument is passed.
                    selectionArgs = arrayOf(argsLike)
                    selection =
                        "${MediaStore.Audio.ArtistColumns.ARTIST} like ? "
                }
            }

            Type.ALBUMS -> {
                uri = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI
                proj = projAlbuns
                sortOrder = MediaStore.Audio.AlbumColumns.ALBUM + " ASC"

                if (query != null && query.isNotEmpty()) {
                    val argsLike = "%$query%"
                    selectionArgs = arrayOf(argsLike, argsLike)
                    selection =
                        "${MediaStore.Audio.Albums.ARTIST} like ? " + "OR ${MediaStore.Audio.AlbumColumns.ALBUM} like ? "
                }
            }

            Type.FOLDER -> {
                uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                proj = projFolder

                // Every audio file's folder; from Android 10 the provider takes no GROUP BY in the
                // selection, so the rows are cut to one per folder after the query.
                selection = null
                selectionArgs = null

                // No ORDER BY here: folders come in the order of their first song.
                sortOrder = null
            }
        }


        // Execute the query.
        context.contentResolver?.query(
            uri,
            proj,
            selection,
            selectionArgs,
            sortOrder
        )?.let { cursor ->
            if (type != Type.FOLDER) return@let cursor
            // Keyed by bucket id. The first song row of each folder wins; for example, three songs
            // in folder A and one in B give two rows. A null id counts as one bucket.
            val seen = HashSet<String?>()
            // Built with the same projection so callers see the same column names. use closes the
            // source cursor, and the rows are copied into memory.
            MatrixCursor(proj).also { folders ->
                cursor.use {
                    while (it.moveToNext()) {
                        if (seen.add(it.getString(1))) folders.addRow(arrayOf(it.getString(0), it.getString(1)))
                    }
                }
            }
        }
    }

    /**
     * Matches songs whose album id equals the given string exactly, in the provider's default
     * order since no sort is given.
     */
    suspend fun getAudioFilesFromAlbum(albumId: String) = withContext(Dispatchers.IO) {
        // Where to look and which columns to return
        val uri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val proj = projAll
        // Which rows to return
        val selection = "${MediaStore.Audio.AudioColumns.ALBUM_ID} = ? "

        // Selection arguments (values for selection criteria)
        val selectionArgs = arrayOf(albumId)

        // Execute the query.
        context.contentResolver?.query(
            uri,
            proj,
            selection,
            selectionArgs,
            null
        )
    }

    /**
     * Same as the album lookup but keyed by artist id, with no sort order.
     */
    suspend fun getAudioFilesFromArtist(artistId: String) = withContext(Dispatchers.IO) {
        // Where to look and which columns to return
        val uri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val proj = projAll
        // Which rows to return
        val selection = "${MediaStore.Audio.AudioColumns.ARTIST_ID} = ? "

        // Selection arguments (values for selection criteria)
        val selectionArgs = arrayOf(artistId)

        // Execute the query.
        context.contentResolver?.query(
            uri,
            proj,
            selection,
            selectionArgs,
            null
        )
    }

    suspend fun getAudioFilesFromFolder(bucketId: String) = withContext(Dispatchers.IO) {
        // The folder's songs, found by the bucket id that the folders list groups by
        context.contentResolver?.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            projAll,
            "${MediaStore.Images.Media.BUCKET_ID} = ? ",
            arrayOf(bucketId),
            null
        )
    }

    /**
     * Returns nothing: below API 29 it does nothing, and above it the 50×50 bitmap is only logged.
     * loadThumbnail can throw the declared IOException.
     */
    @Throws(IOException::class)
    fun getCover(context: Context, uri: Uri) {
        if (Build.VERSION.SDK_INT >= 29) {
            val bitmap = context.contentResolver.loadThumbnail(
                uri, Size(50, 50), null
            )
            Log.d("COVER", bitmap.toString())
        }
    }
}
