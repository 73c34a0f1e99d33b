/*
 * Presents a device folder as a LOCAL SpotifyItem that carries only an id and a name.
 */
package net.valralor.mornify.local_files.models

import net.valralor.mornify.SpotifyItem
import net.valralor.mornify.database.AlarmV2.ItemType
import net.valralor.mornify.data.Source

class LocalFolder(
    val id: String,
    val _name: String
): SpotifyItem {
    override val itemId: String
        get() = id
    override val name: String
        get() = _name
    override val description: String
        get() = ""
    /**
     * Folders reuse the PLAYLIST type, so any code that branches on itemType treats them like
     * playlists.
     */
    override val itemType: ItemType
        get() = ItemType.PLAYLIST
    override val largePicture: String
        get() = ""
    override val smallPicture: String
        get() = largePicture
    /**
     * Unlike RecentMusicItem, which gives playlists no covers, a folder returns a one-element list
     * holding its picture string.
     */
    override val covers: List<String>
        get() = listOf(smallPicture)

    override val source: Source
        get() = Source.LOCAL

    override val musicUrl: String?
        get() = null
    override val artist: String?
        get() = null

    val uri: String?
        get() = null
}
