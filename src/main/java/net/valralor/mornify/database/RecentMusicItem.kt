/*
 * Stores a recently used music item as a Room row and exposes it through the SpotifyItem
 * interface, so stored rows can be handled like any other item. Each overridden property reads one
 * constructor field. The single cover string serves as both picture sizes, and a row saved without
 * a source reads as NAPSTER. Because the class is also Serializable, a whole row can be
 * serialized.
 */
package net.valralor.mornify.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import net.valralor.mornify.SpotifyItem
import net.valralor.mornify.database.AlarmV2.ItemType
import net.valralor.mornify.data.Source
import java.io.Serializable

/**
 * Room-stored recent item that backs the SpotifyItem properties with its underscore-suffixed
 * fields.
 */
@Entity
data class RecentMusicItem(
    @PrimaryKey val id: String,
    val name_: String,
    val description_: String? = null,
    var albumId: String? = null,
    val itemType_: ItemType,
    val cover: String,
    val url: String? = null,
    val itemSource: Source?,
    var timestamp: Long = 0,
) : SpotifyItem, Serializable {
    override val itemId: String
        get() = id
    override val name: String
        get() = name_
    override val description: String?
        get() = description_
    override val itemType: ItemType
        get() = itemType_
    override val largePicture: String
        get() = cover
    override val smallPicture: String
        get() = cover
    override val covers: List<String>
        get() = if (itemType == ItemType.PLAYLIST) {
            emptyList()
        }else{
            listOf(smallPicture)
        }
    override val source: Source
        get() = itemSource ?: Source.NAPSTER

    override val musicUrl: String?
        get() = url

    override val artist: String?
        get() = null

    val uri: String
        get() = ""
}
