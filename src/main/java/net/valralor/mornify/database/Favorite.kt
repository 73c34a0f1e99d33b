/*
 * Room row for one favorited music item, exposed through SpotifyItem by mapping its stored columns
 * onto the interface properties. The single cover column feeds smallPicture, largePicture and
 * covers, and the url column supplies musicUrl and decides the source.
 */
package net.valralor.mornify.database

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import net.valralor.mornify.data.Source
import net.valralor.mornify.SpotifyItem
import java.io.Serializable

@Entity(tableName = "favorites")
data class Favorite(
    @NonNull @PrimaryKey val id: String,
    @NonNull @ColumnInfo(name = "name_") val name_: String,
    @ColumnInfo(name = "description_") val description_: String? = null,
    @ColumnInfo val albumId: String? = null,
    @NonNull @ColumnInfo(name = "itemType_") val itemType_: AlarmV2.ItemType,
    @NonNull @ColumnInfo val cover: String,
    @ColumnInfo val url: String? = null,
) : SpotifyItem, Serializable {
    override val name: String
        get() = name_
    override val description: String?
        get() = description_
    override val itemType: AlarmV2.ItemType
        get() = itemType_
    override val itemId: String
        get() = id
    /**
     * Always a one-element list holding the cover, so callers get the same image as smallPicture.
     */
    override val covers: List<String>
        get() = listOf(smallPicture)

    override val artist: String?
        get() = null

    val uri: String
        @Ignore
        get() = ""

    // Local items are stored with a content:// url
    override val source: Source
        get() = if (this.url?.startsWith("content://") == true) Source.LOCAL else Source.NAPSTER

    override val largePicture: String
        get() = cover

    override val musicUrl: String?
        get() = url

    override val smallPicture: String
        get() = cover

}
