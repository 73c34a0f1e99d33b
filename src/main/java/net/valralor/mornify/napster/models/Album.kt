package net.valralor.mornify.napster.models

import app.attrs.AlarmState
import source.TrackSource
import S2.c_2
import net.valralor.mornify.database.AlarmV2

/**
 * Both description and artist come from artistName, and every picture URL is built from id alone.
 */
data class Album(val id: String, @c_2("name") val _name: String, val artistName: String) :
    AlarmState {
    override val source: TrackSource
        get() = TrackSource.NAPSTER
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
     * Album images come in square sizes: 500x500 here and 200x200 for the small one.
     */
    override val largePicture: String
        get() = "https://api.napster.com/imageserver/v2/albums/$id/images/500x500.png"
    override val smallPicture: String
        get() = "https://api.napster.com/imageserver/v2/albums/$id/images/200x200.png"
    /**
     * covers holds a single entry, the small picture.
     */
    override val covers: List<String>
        get() = listOf(smallPicture)

    val uri: String?
        get() = null
}
