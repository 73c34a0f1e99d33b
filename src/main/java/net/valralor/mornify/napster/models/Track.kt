package net.valralor.mornify.napster.models

import net.valralor.mornify.data.SettingsManager
import com.google.gson.annotations.SerializedName
import net.valralor.mornify.SpotifyItem
import net.valralor.mornify.data.Source
import net.valralor.mornify.database.AlarmV2
import java.io.Serializable

/**
 * A catalogue song, or a device song read from MediaStore (its preview URL is then a content:// URI).
 */
data class Track(
    val id: String,
    @SerializedName("name") val title: String,
    @SerializedName("artistName") override val artist: String?,
    @SerializedName("albumName") val album: String?,
    val artistId: String? = null,
    val albumId: String?,
    @SerializedName("previewURL") val previewUrl: String?
) : SpotifyItem, Serializable {
    val previewURL: String?
        get() = previewUrl
    override val source: Source
        get() = if (previewUrl?.startsWith("content://") == true) Source.LOCAL else Source.NAPSTER
    override val name: String
        get() = title
    override val itemId: String
        get() = id
    override val itemType: AlarmV2.ItemType
        get() = AlarmV2.ItemType.SONG
    override val description: String?
        get() = artist
    override val musicUrl: String?
        get() = previewUrl
    override val largePicture: String
        get() = if (source == Source.LOCAL) smallPicture else "${SettingsManager.getImageAddress()}v2/albums/$albumId/images/500x500.png"
    override val smallPicture: String
        get() = if (source == Source.LOCAL) "content://media/external/audio/albumart/$albumId"
        else "${SettingsManager.getImageAddress()}v2/albums/$albumId/images/200x200.png"
    override val covers: List<String>
        get() = listOf(smallPicture)
}
