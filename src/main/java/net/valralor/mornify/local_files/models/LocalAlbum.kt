/*
 * Wraps an album found on the device as a LOCAL SpotifyItem. The album art is a media-store
 * content URI built from the id, and that same URI fills both picture sizes and the covers list.
 */
package net.valralor.mornify.local_files.models

import net.valralor.mornify.SpotifyItem
import net.valralor.mornify.WWSAplication
import net.valralor.mornify.R
import net.valralor.mornify.database.AlarmV2.ItemType
import net.valralor.mornify.data.Source

class LocalAlbum(
    val id: String,
    private val _name: String,
    val artistName: String,
    val numberOfSongs: Int
    ): SpotifyItem{
    override val itemId: String
        get() = id
    override val name: String
        get() = _name

    /**
     * An artist stored as "<unknown>" is shown with the localized unknown string. For example,
     * artist "X" with 12 songs gives "X - 12 songs".
     */
    override val description: String
        get() = "${
            if (artistName == "<unknown>"){
                WWSAplication.context.getString(R.string.unknown)
            }else{
                artistName
            }
        } - $numberOfSongs songs"
    override val itemType: ItemType
        get() = ItemType.ALBUM
    override val largePicture: String
        get() = smallPicture
    override val smallPicture: String
        get() = "content://media/external/audio/albumart/${id}"
    override val covers: List<String>
        get() = listOf(smallPicture)

    override val source: Source
        get() = Source.LOCAL

    override val musicUrl: String?
        get() = null
    override val artist: String
        get() = artistName

    val uri: String
        get() = ""
}
