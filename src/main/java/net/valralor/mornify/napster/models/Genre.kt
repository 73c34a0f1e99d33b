/*
 * Treats a genre as a playlist with a track count of zero, changing only its item type and picture
 * paths, which sit under images/<id> rather than under the playlist paths.
 */
package net.valralor.mornify.napster.models

import net.valralor.mornify.data.SettingsManager
import net.valralor.mornify.database.AlarmV2

class Genre(id: String, name: String) : Playlist(id, name, 0) {
    override val itemType: AlarmV2.ItemType
        get() = AlarmV2.ItemType.GENRE
    override val largePicture: String
        get() = "${SettingsManager.getImageAddress()}images/$id/240x160.png"
    override val smallPicture: String
        get() = "${SettingsManager.getImageAddress()}images/$id/161x64.png"
    override val covers: List<String>
        get() = listOf(smallPicture)
}
