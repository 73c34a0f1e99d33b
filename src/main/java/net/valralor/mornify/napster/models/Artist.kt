package net.valralor.mornify.napster.models

import app.attrs.AlarmState
import source.TrackSource
import S2.c_2
import net.valralor.mornify.database.AlarmV2

/**
 * An artist has no description, and artist repeats the artist's own name.
 */
data class Artist(val id: String, @c_2("name") val _name: String) :
    AlarmState {
    override val source: TrackSource
        get() = TrackSource.NAPSTER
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
     * Artist images use non-square sizes: 633x422 here and 150x100 for the small one.
     */
    override val largePicture: String
        get() = "https://api.napster.com/imageserver/v2/artists/$id/images/633x422.png"
    override val smallPicture: String
        get() = "https://api.napster.com/imageserver/v2/artists/$id/images/150x100.png"
    override val covers: List<String>
        get() = listOf(smallPicture)

    val uri: String?
        get() = null
}
