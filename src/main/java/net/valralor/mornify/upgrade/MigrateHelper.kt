/*
 * A deprecated one-off migration over the stored alarms, run as a suspend function. It first
 * passes every song alarm that has both a music name and an artist to
 * SongTranslationEffortWorker.migrate. It then reloads the alarms and clears the Spotify URI,
 * cover, artist and name of every non-song alarm, saving each one.
 */
package net.valralor.mornify.upgrade

import net.valralor.mornify.database.AlarmV2
import net.valralor.mornify.database.MornifyDatabaseUtils

@Deprecated(message = "Not used anymore, here just because")
object MigrateHelper {

    suspend fun migrateAlarms() {
        val alarms = MornifyDatabaseUtils.getAlarms()
        alarms.filter {it.type ==  AlarmV2.ItemType.SONG && it.musicName != null && it.musicArtist != null }
            .forEach {
                SongTranslationEffortWorker.migrate(it.id, it.musicName!!, it.musicArtist!!)
            }
        val alarms2 = MornifyDatabaseUtils.getAlarms()
        alarms2.filter {it.type !=  AlarmV2.ItemType.SONG }
            .forEach {
                it.spotifyUri = null
                it.cover = null
                it.musicArtist = null
                it.musicName = null
                MornifyDatabaseUtils.updateAlarm(it)
            }
    }
}
