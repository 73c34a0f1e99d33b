/*
 * Turns a Napster album, as Gson builds it from JSON, into a SpotifyItem the app can list and
 * store. All interface values are getters over the three constructor fields, and picture URLs are
 * rebuilt on each read from SettingsManager's image address.
 */
package net.valralor.mornify.napster.models

import net.valralor.mornify.data.SettingsManager
import net.valralor.mornify.SpotifyItem
import net.valralor.mornify.data.Source
import com.google.gson.annotations.SerializedName
import net.valralor.mornify.database.AlarmV2

data class Album(val id: String, @SerializedName("name") val _name: String, val artistName: String) :
    SpotifyItem {
    override val source: Source
        get() = Source.NAPSTER
    override val name: String
        get() = _name
    override val itemId: String
        get() = id
    override val itemType: AlarmV2.ItemType
        get() = AlarmV2.ItemType.ALBUM
    override val description: String
        get() = artistName
    override val artist: String
        get() = artistName
    override val musicUrl: String?
        get() = null
    /**
     * For id a1 this gives the image address followed directly by v2/albums/a1/images/500x500.png,
     * with no separator added between them.
     */
    override val largePicture: String
        get() = "${SettingsManager.getImageAddress()}v2/albums/$id/images/500x500.png"
    override val smallPicture: String
        get() = "${SettingsManager.getImageAddress()}v2/albums/$id/images/200x200.png"
    override val covers: List<String>
        get() = listOf(smallPicture)

    val uri: String?
        get() = null
}
