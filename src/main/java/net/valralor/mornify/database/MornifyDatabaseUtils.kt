/*
 * Wraps the alarm, recent-item, playlist and favorite DAOs of MornifyDatabase in a singleton
 * coroutine scope bound to the main dispatcher. Methods without suspend launch a coroutine and
 * return at once, while suspend methods switch to the IO dispatcher and return their result.
 * Playlist changes are carried into every alarm whose selectedId equals the playlist id, through
 * updateAlarm with notify, which posts AlarmsUpdatedEvent on the main thread. Recent items are
 * trimmed after each insert or update.
 */
package net.valralor.mornify.database

import net.valralor.mornify.bus.BusProvider
import net.valralor.mornify.bus.events.AlarmsUpdatedEvent
import net.valralor.mornify.data.Source
import net.valralor.mornify.utils.UriUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.valralor.mornify.WWSAplication

/**
 * Coroutines launched here start on the main dispatcher; blocks that touch the database switch to
 * IO themselves.
 */
object MornifyDatabaseUtils: CoroutineScope by CoroutineScope(Dispatchers.Main) {
    /**
     * The DAOs are fetched once, when the object is first used, so the application context must
     * already be available at that point.
     */
    val alarmDAO = MornifyDatabase.getInstance(WWSAplication.getContext()).alarmDao()
    val recentItemsDAO = MornifyDatabase.getInstance(WWSAplication.getContext()).recentItemsDao()
    val playlistsDAO = MornifyDatabase.getInstance(WWSAplication.getContext()).playlistsDao()
    val favoriteDAO = MornifyDatabase.getInstance(WWSAplication.getContext()).favoriteDao()

    fun delete(alarm: AlarmV2) {
        launch{
            withContext(Dispatchers.IO) {
                alarmDAO.deleteAlarm(alarm.id)
            }
        }
    }

    fun addPlaylist(playlist: PlaylistDB) {
        launch {
            playlistsDAO.insert(playlist)
        }
    }

    suspend fun deletePlaylist(playlist: PlaylistDB) {
        playlistsDAO.deletePlaylist(playlist.id)
        // Each matching alarm is cleared and saved through its own launched update, so this
        // function can return before those writes have finished.
        getAlarms().filter { it.selectedId == playlist.id }.forEach {
            it.cover = null
            it.musics = arrayListOf()
            it.type = AlarmV2.ItemType.NONE
            it.selectedId = null
            updateAlarm(it, notify = true)
        }
        withContext(Dispatchers.IO) {
            recentItemsDAO.deleteRecentItem(playlist.id)
        }
    }

    fun deleteRecentItems() {
        launch {
            withContext(Dispatchers.IO) {
                recentItemsDAO.deleteAll()
            }
        }
    }

    suspend fun disableAllAlarms(): Unit = withContext(Dispatchers.IO) {
        alarmDAO.disableAllAlarms()
    }

    suspend fun enableAllAlarms(): Unit = withContext(Dispatchers.IO) {
        alarmDAO.enableAllAlarms()
    }

    suspend fun getAlarm(id: String): AlarmV2? = withContext(Dispatchers.IO) {
        alarmDAO.getAlarm(id)
    }

    suspend fun getAlarms(): List<AlarmV2> = withContext(Dispatchers.IO) {
        alarmDAO.getAll()
    }

    suspend fun getRecentItems(): List<RecentMusicItem> = withContext(Dispatchers.IO) {
        // Local items whose URI no longer exists are left out of the result but stay stored.
        recentItemsDAO.getAll().filter {
            if(it.source == Source.LOCAL) {
                UriUtils.uriExists(it.musicUrl)
            } else true
        }
    }

    suspend fun insertAlarm(alarm: AlarmV2): Unit = withContext(Dispatchers.IO) {
        alarmDAO.insert(alarm)
    }

    fun insertAlarmAsync(alarm: AlarmV2, notify: Boolean = false) {
        launch {
            withContext(Dispatchers.IO) {
                alarmDAO.insert(alarm)
                if(notify) withContext(Dispatchers.Main) {
                    BusProvider.getInstance().post(AlarmsUpdatedEvent())
                }
            }
        }
    }

    suspend fun insertOrUpdate(alarm: AlarmV2): Unit = withContext(Dispatchers.IO) {
        // The existence check decides between update and insert, so an alarm with an id already
        // stored is overwritten rather than added again.
        if(getAlarm(alarm.id) != null) {
            alarmDAO.updateAlarm(alarm)
        } else {
            alarmDAO.insert(alarm)
        }
    }

    fun insertOrUpdateRecentItem(recentMusicItem: RecentMusicItem) {
        launch {
            // The timestamp is set before the write, so the stored row carries the time of this
            // call.
            recentMusicItem.timestamp = System.currentTimeMillis()
            withContext(Dispatchers.IO) {
                if(recentItemsDAO.getRecentItem(recentMusicItem.id) != null) {
                    recentItemsDAO.updateRecentItem(recentMusicItem)
                } else {
                    recentItemsDAO.insert(recentMusicItem)
                }
                // Keep at most 10 recent items
                val recent = getRecentItems()
                // The count is taken over the filtered list, so missing local files do not count.
                // With 11 items, index 10 is the eleventh and is deleted. Only one row is removed
                // per call.
                if(recent.size > 10) {
                    recentItemsDAO.deleteRecentItem(recent[10].id)
                }
            }
        }
    }

    fun updateAlarm(alarm: AlarmV2, notify: Boolean = false) {
        launch{
            withContext(Dispatchers.IO) {
                alarmDAO.updateAlarm(alarm)
                // The event is posted on the main thread only after the write has completed, so
                // subscribers that read alarms see the new row.
                if(notify) withContext(Dispatchers.Main) {
                    BusProvider.getInstance().post(AlarmsUpdatedEvent())
                }
            }
        }
    }

    fun updatePlaylist(playlist: PlaylistDB) {
        launch {
            playlistsDAO.updatePlaylist(playlist)
            val alarms = getAlarms().filter {
                it.selectedId == playlist.id
            }
            // Every matching alarm gets its own update and event, so three matching alarms post
            // three AlarmsUpdatedEvent messages.
            alarms.forEach { alarm ->
                alarm.cover = playlist.largePicture
                alarm.musics = playlist.musics
                updateAlarm(alarm, notify = true)
            }
        }
    }
}
