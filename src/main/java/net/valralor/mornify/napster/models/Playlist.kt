/*
 * Adapts a Napster playlist to SpotifyItem, with every value derived from its id and name. The
 * class is open so Genre can reuse it and override the item type and pictures; plain playlists
 * report the MOOD type.
 */
package net.valralor.mornify.napster.models

import net.valralor.mornify.data.SettingsManager
import net.valralor.mornify.SpotifyItem
import net.valralor.mornify.data.Source
import com.google.gson.annotations.SerializedName
import net.valralor.mornify.database.AlarmV2

open class Playlist(val id: String, @SerializedName("name") val _name: String, val trackCount: Int) : SpotifyItem{

    override val source: Source
        get() = Source.NAPSTER
    override val name: String
        get() = _name

    override val itemType: AlarmV2.ItemType
        get() = AlarmV2.ItemType.MOOD
    override val itemId: String
        get() = id
    override val description: String?
        get() = null
    override val artist: String?
        get() = null
    override val musicUrl: String?
        get() = null

    /**
     * Pictures come from the playlist's album images path, in jpg; largePic points instead at
     * images/<id>/500x500.jpg, the path style Genre uses.
     */
    override val largePicture: String
        get() = "${SettingsManager.getImageAddress()}v2/playlists/$id/albums/images/500x500.jpg"
    override val smallPicture: String
        get() = "${SettingsManager.getImageAddress()}v2/playlists/$id/albums/images/230x153.jpg"
    override val covers: List<String>
        get() = listOf(smallPicture)

    val largePic: String
        get() = "${SettingsManager.getImageAddress()}images/$id/500x500.jpg"


    open val uri: String?
        get() = null
}
