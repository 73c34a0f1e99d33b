/*
 * Wraps an artist found on the device as a LOCAL SpotifyItem that has only an id and a name.
 */
package net.valralor.mornify.local_files.models

import net.valralor.mornify.SpotifyItem
import net.valralor.mornify.WWSAplication
import net.valralor.mornify.R
import net.valralor.mornify.database.AlarmV2.ItemType
import net.valralor.mornify.data.Source

class LocalArtist(
    val id: String,
    private val _name: String
): SpotifyItem {
    override val itemId: String
        get() = id
    /**
     * The "<unknown>" placeholder is swapped for the localized unknown string, read through the
     * application-wide context.
     */
    override val name: String
        get() = if (_name == "<unknown>"){
            WWSAplication.context.getString(R.string.unknown)
        }else{
            _name
        }
    override val description: String
        get() = ""
    override val itemType: ItemType
        get() = ItemType.ARTIST
    override val largePicture: String
        get() = smallPicture
    override val smallPicture: String
        get() = ""
    override val covers: List<String>
        get() = listOf(smallPicture)

    override val source: Source
        get() = Source.LOCAL

    override val musicUrl: String?
        get() = null
    /**
     * Unlike name, this returns the raw stored value, placeholder included.
     */
    override val artist: String
        get() = _name

    val uri: String?
        get() = null
}
