/*
 * Robolectric tests for the app database, through MornifyDatabaseUtils and its DAOs. They cover a
 * full alarm round trip with an update event on the bus, the recent-items cap and filtering,
 * playlist changes reaching alarms that use the playlist, favorites, and opening a version 5 file
 * at version 6. Calls that return at once and write in coroutines are followed by settle; suspend
 * calls run under runBlocking.
 */
package net.valralor.mornify.database

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.room.Room
import com.squareup.otto.Subscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import net.valralor.mornify.WWSAplication
import net.valralor.mornify.bus.BusProvider
import net.valralor.mornify.bus.events.AlarmsUpdatedEvent
import net.valralor.mornify.data.Source
import net.valralor.mornify.data.Volume
import net.valralor.mornify.data.VolumeSource
import net.valralor.mornify.database.AlarmV2.ItemType
import net.valralor.mornify.napster.models.Track
import org.joda.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MornifyDatabaseTest {
    private val tracks = listOf(
        Track("t1", "One", "Ann", "First", albumId = "a1", previewUrl = "https://127.0.0.1/1.mp3"),
        Track("t2", "Two", "Bob", "Second", albumId = "a2", previewUrl = "https://127.0.0.1/2.mp3"),
    )

    /** Runs the main looper until every job that MornifyDatabaseUtils started has finished. */
    private fun settle() {
        // Jobs launched in the utility's scope are children of this Job, so an empty children list
        // means all started work has finished.
        val jobs = MornifyDatabaseUtils.coroutineContext[Job]!!
        // Up to 250 rounds of idling the main looper and sleeping 20 ms, about five seconds,
        // before failing; idling lets work that was posted to the main thread run.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (jobs.children.none()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    private fun alarm(id: String) = runBlocking { MornifyDatabaseUtils.getAlarm(id) }

    @Test
    fun alarmIsSavedReadUpdatedDisabledAndDeleted() {
        val alarm = AlarmV2(
            name = "Wake", isVibrate = true, isEnabled = true, isShuffle = true, isFadeIn = true,
            readTimeAloud = true, flipToSnooze = true, volume = Volume(VolumeSource.ALARM_PREF, 40),
            time = LocalTime(7, 30), cover = "c", musicName = "One", musicArtist = "Ann",
            selectedId = "p1", musics = tracks, type = ItemType.PLAYLIST,
            days = AlarmV2.Days(monday = true, friday = true),
        )
        // insertAlarm suspends until the row is written, so the read right after finds it.
        runBlocking { MornifyDatabaseUtils.insertAlarm(alarm) }
        val read = alarm(alarm.id)!!
        assertEquals(alarm, read)
        assertEquals(listOf(alarm.volume, true, true, "p1"), listOf(read.volume, read.readTimeAloud, read.flipToSnooze, read.selectedId))

        var events = 0
        val subscriber = object {
            @Subscribe
            fun onUpdate(event: AlarmsUpdatedEvent) {
                events++
            }
        }
        BusProvider.getInstance().register(subscriber)
        alarm.name = "Later"
        // A null time checks that an update stores and reads back a missing time.
        alarm.time = null
        // updateAlarm returns before writing; with notify = true exactly one AlarmsUpdatedEvent
        // must arrive once settled.
        MornifyDatabaseUtils.updateAlarm(alarm, notify = true)
        settle()
        BusProvider.getInstance().unregister(subscriber)
        assertEquals(1, events)
        assertEquals(alarm, alarm(alarm.id))

        runBlocking { MornifyDatabaseUtils.disableAllAlarms() }
        assertFalse(alarm(alarm.id)!!.isEnabled)

        // delete also writes in the background, hence the settle before the read.
        MornifyDatabaseUtils.delete(alarm)
        settle()
        assertNull(alarm(alarm.id))
    }

    @Test
    fun recentListKeepsTheTenNewestAndLeavesOutMissingLocalFiles() {
        // Each pick is settled and followed by a 2 ms sleep, so consecutive picks are not stamped
        // in the same millisecond.
        fun pick(id: String, url: String? = null) {
            MornifyDatabaseUtils.insertOrUpdateRecentItem(
                RecentMusicItem(id, id, itemType_ = ItemType.ALBUM, cover = "c", url = url, itemSource = if (url == null) Source.NAPSTER else Source.LOCAL)
            )
            settle()
            Thread.sleep(2)
        }
        // The local item points at a media id that the test's media store lacks, so it must be
        // left out.
        pick("gone", "content://media/external/audio/media/404")
        (1..12).forEach { pick("r$it") }
        // Picking r5 again must move it to the front rather than add a duplicate.
        pick("r5")
        val ids = runBlocking { MornifyDatabaseUtils.getRecentItems() }.map { it.id }
        // Newest first, the picks are r5, r12 down to r6, then r4 to r1 and the missing item;
        // keeping ten drops r2, r1 and the missing local file.
        assertEquals(listOf("r5", "r12", "r11", "r10", "r9", "r8", "r7", "r6", "r4", "r3"), ids)
    }

    @Test
    fun playlistChangesReachTheAlarmsThatUseIt() {
        val playlist = PlaylistDB(name_ = "Mine", musics = ArrayList(tracks))
        MornifyDatabaseUtils.addPlaylist(playlist)
        settle()
        // The alarm is linked to the playlist by selectedId, with a cover the playlist update must
        // replace.
        val alarm = AlarmV2(selectedId = playlist.id, type = ItemType.PLAYLIST, musics = tracks, cover = "old")
        runBlocking { MornifyDatabaseUtils.insertAlarm(alarm) }

        playlist.musics = tracks.takeLast(1)
        MornifyDatabaseUtils.updatePlaylist(playlist)
        settle()
        // After the update the alarm must hold the playlist's new tracks and its largePicture as
        // cover.
        assertEquals(listOf(playlist.musics, playlist.largePicture), alarm(alarm.id)!!.let { listOf(it.musics, it.cover) })

        runBlocking { MornifyDatabaseUtils.deletePlaylist(playlist) }
        settle()
        assertNull(runBlocking { MornifyDatabaseUtils.playlistsDAO.getPlaylist(playlist.id) })
        val reset = alarm(alarm.id)!!
        // Deleting the playlist must reset the linked alarm to no music: type NONE, no selected id
        // or cover, and an empty track list.
        assertEquals(listOf(ItemType.NONE, null, null, emptyList<Track>()), listOf(reset.type, reset.selectedId, reset.cover, reset.musics))
    }

    @Test
    fun favoriteIsInsertedFoundAndRemoved() = runBlocking(Dispatchers.IO) {
        val dao = MornifyDatabaseUtils.favoriteDAO
        val favorite = Favorite("f1", "Song", "Ann", "a1", ItemType.SONG, "cover", "content://media/external/audio/media/7")
        dao.insert(favorite)
        assertEquals(favorite, dao.getFavoriteItem("f1"))
        assertEquals(Source.LOCAL, dao.getAll().single { it.id == "f1" }.source)
        dao.deleteFavorite("f1")
        assertNull(dao.getFavoriteItem("f1"))
    }

    @Test
    fun versionFiveDatabaseOpensAtVersionSixWithItsRows() {
        val context = WWSAplication.getContext()
        val file = context.getDatabasePath("v5.db").apply { parentFile!!.mkdirs() }
        // Builds by hand the tables and columns that migrations 1 to 5 would leave, with one alarm
        // and one recent row in them.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            // Version 1 tables with the columns that migrations 1 to 5 added.
            db.execSQL("CREATE TABLE `AlarmV2` (`id` TEXT NOT NULL, `name` TEXT, `isVibrate` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `isShuffle` INTEGER NOT NULL, `isSnooze` INTEGER NOT NULL, `isFadeIn` INTEGER NOT NULL, `time` TEXT, `cover` TEXT, `musicName` TEXT, `musicArtist` TEXT, `musics` TEXT NOT NULL, `type` TEXT NOT NULL, `days` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("ALTER TABLE AlarmV2 ADD COLUMN spotifyUri TEXT")
            db.execSQL("ALTER TABLE AlarmV2 ADD COLUMN spotifyDevice TEXT")
            db.execSQL("ALTER TABLE AlarmV2 ADD COLUMN selectedId TEXT")
            db.execSQL("CREATE TABLE `RecentMusicItem` (`id` TEXT NOT NULL, `name_` TEXT NOT NULL, `description_` TEXT, `albumId` TEXT, `itemType_` TEXT NOT NULL, `cover` TEXT NOT NULL, `url` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `playlists` (`id` TEXT NOT NULL, `name_` TEXT NOT NULL, `musics` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `favorites` (`id` TEXT NOT NULL, `name_` TEXT NOT NULL, `description_` TEXT, `itemType_` TEXT NOT NULL,`cover` TEXT NOT NULL,`url` TEXT, PRIMARY KEY(`id`))")
            db.execSQL("ALTER TABLE favorites ADD COLUMN albumId TEXT")
            db.execSQL("INSERT INTO AlarmV2 (id, name, isVibrate, isEnabled, isShuffle, isSnooze, isFadeIn, time, musics, type, days) VALUES (?, 'Old', 1, 1, 0, 1, 0, '06:15:00.000', '[]', 'NONE', '{\"sunday\":true}')", arrayOf("a5"))
            db.execSQL("INSERT INTO RecentMusicItem (id, name_, itemType_, cover, timestamp) VALUES (?, 'Hits', 'MOOD', 'c', 5)", arrayOf("m5"))
            // Stamped version 5, so opening it with Room runs only MIGRATION_5_6.
            db.version = 5
        }
        val database = Room.databaseBuilder(context, MornifyDatabase::class.java, "v5.db").addMigrations(
            MornifyDatabase.MIGRATION_1_2, MornifyDatabase.MIGRATION_2_3, MornifyDatabase.MIGRATION_3_4,
            MornifyDatabase.MIGRATION_4_5, MornifyDatabase.MIGRATION_5_6,
        ).build()
        // The first DAO call opens the file, which runs the migration.
        runBlocking(Dispatchers.IO) {
            val alarm = database.alarmDao().getAlarm("a5")!!
            // Volume() and false are the values expected in the columns that version 6 adds for
            // the old alarm.
            assertEquals(listOf("Old", LocalTime(6, 15), true, Volume(), false), listOf(alarm.name, alarm.time, alarm.days.sunday, alarm.volume, alarm.readTimeAloud))
            // An old recent row without a source must read back as NAPSTER.
            assertEquals(Source.NAPSTER, database.recentItemsDao().getRecentItem("m5")!!.source)
            assertEquals(6, database.openHelper.readableDatabase.version)
        }
        database.close()
    }
}
