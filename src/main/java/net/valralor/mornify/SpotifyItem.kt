package net.valralor.mornify

import net.valralor.mornify.data.Source
import net.valralor.mornify.database.AlarmV2

/** A music item that an alarm can play: a song, album, artist, playlist, genre or mood. */
interface SpotifyItem {
    val source: Source
    val name: String
    val itemId: String
    val itemType: AlarmV2.ItemType
    val description: String?
    val artist: String?
    val musicUrl: String?
    val largePicture: String
    val smallPicture: String
    val covers: List<String>
}
