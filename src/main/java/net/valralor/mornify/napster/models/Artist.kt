/*
 * Adapts a Napster artist from JSON to SpotifyItem, computing each interface value from the id and
 * name. The name doubles as the artist value, and no description or music URL is given.
 */
package net.valralor.mornify.napster.models

import net.valralor.mornify.data.SettingsManager
import net.valralor.mornify.SpotifyItem
import net.valralor.mornify.data.Source
import com.google.gson.annotations.SerializedName
import net.valralor.mornify.database.AlarmV2

data class Artist(val id: String, @SerializedName("name") val _name: String) :
    SpotifyItem {
    override val source: Source
        get() = Source.NAPSTER
    override val name: String
        get() = _name
    override val itemId: String
        get() = id
    override val itemType: AlarmV2.ItemType
        get() = AlarmV2.ItemType.ARTIST
    override val description: String?
        get() = null
    override val artist: String
        get() = _name
    override val musicUrl: String?
        get() = null
    /**
     * Large and small pictures differ only in size, 633x422 against 150x100, under
     * v2/artists/<id>/images, prefixed by the current image address.
     */
    override val largePicture: String
        get() = "${SettingsManager.getImageAddress()}v2/artists/$id/images/633x422.png"
    override val smallPicture: String
        get() = "${SettingsManager.getImageAddress()}v2/artists/$id/images/150x100.png"
    override val covers: List<String>
        get() = listOf(smallPicture)

    val uri: String?
        get() = null
}
