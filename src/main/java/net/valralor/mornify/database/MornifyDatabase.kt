/*
 * Room database at schema version 6 holding alarms, recent items, playlists and favorites, reached
 * through a lazily built process-wide instance. getInstance builds it once and registers
 * migrations that each advance one version; Room chains them when an older file is opened, and a
 * version with no registered path is rebuilt empty. The 1→2 step also resets every alarm's chosen
 * music in a background coroutine, posting an AlarmsUpdatedEvent on the main thread after each
 * save.
 */
package net.valralor.mornify.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.Gson
import net.valralor.mornify.bus.BusProvider
import net.valralor.mornify.bus.events.AlarmsUpdatedEvent
import net.valralor.mornify.data.SettingsManager
import net.valralor.mornify.data.Volume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Database(entities = [AlarmV2::class, RecentMusicItem::class, PlaylistDB::class, Favorite::class], version = 6, exportSchema = true)
@TypeConverters(RoomTypeConverters::class)
abstract class MornifyDatabase : RoomDatabase() {

    abstract fun alarmDao(): AlarmDAO
    abstract fun recentItemsDao(): RecentDAO
    abstract fun playlistsDao(): PlaylistDAO
    abstract fun favoriteDao(): FavoriteDAO

    companion object {
        /**
         * Written only inside the synchronized getInstance, so concurrent first calls create one
         * database.
         */
        private var sInstance: MornifyDatabase? = null

        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE AlarmV2 ADD COLUMN spotifyUri TEXT")
                // Recent items from the old schema are discarded rather than converted.
                database.execSQL("DELETE FROM recentmusicitem")

                // Reset the selected music of every alarm and notify after each update
                GlobalScope.launch {
                    // Runs in the launched coroutine, so migrate returns without waiting for the
                    // alarms to be reset.
                    MornifyDatabaseUtils.getAlarms()
                        .forEach {
                            it.musicName = null
                            it.musicArtist = null
                            it.cover = null
                            it.type = AlarmV2.ItemType.NONE
                            it.musics = arrayListOf()
                            MornifyDatabaseUtils.insertOrUpdate(it)

                            // One post per alarm: three alarms give listeners three
                            // AlarmsUpdatedEvent posts, each on the main thread.
                            withContext(Dispatchers.Main) {
                                BusProvider.getInstance().post(AlarmsUpdatedEvent())
                            }
                        }
                }
            }
        }

        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE AlarmV2 ADD COLUMN spotifyDevice TEXT")
            }
        }

        val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `playlists` (`id` TEXT NOT NULL, `name_` TEXT NOT NULL, `musics` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // This favorites table lacks albumId; the 4→5 step adds it, matching the Favorite
                // entity's columns.
                database.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`id` TEXT NOT NULL, `name_` TEXT NOT NULL, `description_` TEXT, `itemType_` TEXT NOT NULL,`cover` TEXT NOT NULL,`url` TEXT, PRIMARY KEY(`id`))")
                database.execSQL("ALTER TABLE AlarmV2 ADD COLUMN selectedId TEXT")
            }
        }

        val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE favorites ADD COLUMN albumId TEXT")
            }
        }

        val MIGRATION_5_6: Migration = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE recentmusicitem ADD COLUMN itemSource TEXT")

                // Booleans become the integers 1 or 0 used as column defaults; TTS enabled gives
                // DEFAULT 1 for every existing alarm.
                val readTimeAloud = if (SettingsManager.isTTSenabled()) 1 else 0
                val flipToSnooze = if (SettingsManager.isFlipEnabled()) 1 else 0
                // JSON of a fresh Volume, placed inside single quotes as the SQL default of the
                // volume column.
                val defaultVolume = Gson().toJson(Volume())

                // SQLite only allows adding a NOT NULL column if it has a non-null default. The
                // defaults are read once here, so existing alarms keep whatever SettingsManager and
                // Volume() give at migration time.
                database.execSQL("ALTER TABLE AlarmV2 ADD COLUMN readTimeAloud INTEGER DEFAULT $readTimeAloud NOT NULL")
                database.execSQL("ALTER TABLE AlarmV2 ADD COLUMN flipToSnooze INTEGER DEFAULT $flipToSnooze NOT NULL")
                database.execSQL("ALTER TABLE AlarmV2 ADD COLUMN volume TEXT DEFAULT '${defaultVolume}' NOT NULL")
            }
        }

        @Synchronized
        fun getInstance(context: Context): MornifyDatabase {
            if (sInstance == null) {
                // The instance keeps the application context, not whatever context the first
                // caller passed.
                val appContext = context.applicationContext
                // Opening a version 3 file runs 3→4, 4→5 then 5→6 in that order.
                sInstance = Room.databaseBuilder(
                    appContext,
                    MornifyDatabase::class.java,
                    "rolodex_database"
                ).addMigrations(
                    MIGRATION_1_2,
                    MIGRATION_2_3,
                    MIGRATION_3_4,
                    MIGRATION_4_5,
                    MIGRATION_5_6,
                ).fallbackToDestructiveMigration()
                    .build()
            }
            // Non-null here because the branch above assigns it under the same lock.
            return sInstance!!
        }
    }
}
