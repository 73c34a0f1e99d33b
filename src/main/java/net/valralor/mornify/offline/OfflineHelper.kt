/*
 * Schedules background downloads of an alarm's music and finds or removes the tracks cached for
 * it. download only enqueues a WorkManager job that gets the alarm id. findMusic and
 * deleteCachedFiles both use the folder filesDir/cachedTracks/<alarmId>, where each track is named
 * <itemId>.mp3.
 */
package net.valralor.mornify.offline

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.workDataOf

import java.io.File
import java.util.concurrent.TimeUnit

import net.valralor.mornify.WWSAplication
import net.valralor.mornify.data.SettingsManager
import net.valralor.mornify.database.AlarmV2

object OfflineHelper {

    fun download(alarm: AlarmV2) {
        // Mobile data is allowed only when the user setting permits it; otherwise the job waits
        // for an unmetered network.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(if (SettingsManager.isMusicOverMobileDataEnabled()) NetworkType.CONNECTED else NetworkType.UNMETERED)
            .build()
        val downloadWorkRequest = OneTimeWorkRequestBuilder<DownloadMusicsWorker>()
            .setInputData(
                workDataOf(
                    "alarmId" to alarm.id
                )
            )
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.LINEAR, WorkRequest.MIN_BACKOFF_MILLIS, TimeUnit.MILLISECONDS)
            .build()
        WorkManager.getInstance(WWSAplication.getContext())
            .enqueue(downloadWorkRequest)
    }

    fun deleteCachedFiles(alarmId: String) {
        val file = File(WWSAplication.getContext().filesDir.absolutePath + "/cachedTracks", alarmId)
        if (file.exists()) {
            // Removes the alarm's whole folder and every track in it; if there is no folder,
            // nothing happens.
            file.deleteRecursively()
        }
    }

    /**
     * Returns null when the track file is absent; the only check is whether the file exists.
     */
    fun findMusic(alarmId: String, itemId: String): File? {
        val file = File(
            WWSAplication.getContext().filesDir.absolutePath + "/cachedTracks/$alarmId",
            "$itemId.mp3"
        )
        if (file.exists()) {
            return file
        }
        return null
    }

}
