/*
 * Drives an alarm's offline download from end to end. A local HTTP server serves fixed bytes at
 * the track's preview URL, OfflineHelper.download queues the work on a freshly set-up WorkManager,
 * and the test waits until the file lands in the alarm's cache folder holding exactly those bytes.
 * It then fires the alarm and expects a shadowed MediaPlayer to be given the cached file rather
 * than the remote URL. Network state and WorkManager are set up inside the test because both are
 * process-wide and must point at this test's application.
 */
package net.valralor.mornify.offline

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.io.File
import java.util.concurrent.Executors
import java.time.Duration
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import net.valralor.mornify.alarm.AlarmControllerFacade
import net.valralor.mornify.alarm.AlarmUtils
import net.valralor.mornify.database.AlarmV2
import net.valralor.mornify.database.MornifyDatabaseUtils
import net.valralor.mornify.napster.models.Track
import org.joda.time.LocalTime
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class DownloadMusicsWorkerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val song = "not really an mp3".toByteArray()
    /**
     * Port 0 lets the system pick a free port, which is read back through server.address when the
     * URL is built.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/t1.mp3") { it.sendResponseHeaders(200, song.size.toLong()); it.responseBody.use { body -> body.write(song) } }
        start()
    }

    @After
    fun stop() {
        server.stop(0)
        // Stops any alarm left playing by fireAlarm so it cannot carry into the next test.
        AlarmControllerFacade.getCurrentAlarm()?.let { AlarmControllerFacade.getInstance(it).stop() }
    }

    /**
     * Runs up to 250 rounds, each advancing the paused main looper by 20 ms and then sleeping 20
     * ms of real time, about five seconds in all; the real sleep lets WorkManager's background
     * thread progress between checks.
     */
    private fun waitFor(condition: () -> Boolean): Boolean {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    @Test
    fun theDownloadedTrackIsCachedAndPlayedFromTheCache() {
        val url = "http://127.0.0.1:${server.address.port}/t1.mp3"
        val alarm = AlarmV2(isEnabled = true, time = LocalTime.now(), type = AlarmV2.ItemType.SONG,
            musics = listOf(Track("t1", "Song", "Artist", null, albumId = "a1", previewUrl = url)))
        runBlocking { MornifyDatabaseUtils.insertOrUpdate(alarm) }

        // WorkManager's network constraint needs a validated network, which Robolectric's is not.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI); shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        // WorkManager and its constraint trackers are process-wide singletons: an earlier test class may
        // have started them on its own application, so they are started again on this one.
        Trackers::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // A single-thread executor runs the work on a real background thread, which is why waitFor
        // sleeps in real time.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, Configuration.Builder().build(), WorkManagerTaskExecutor(Executors.newSingleThreadExecutor())))
        OfflineHelper.download(alarm)
        // The cache path the test expects: a folder named by the alarm's id, with the track id as
        // the file name.
        val cached = File(context.filesDir, "cachedTracks/${alarm.id}/t1.mp3")
        assertTrue(waitFor { cached.exists() })
        assertArrayEquals(song, cached.readBytes())

        val players = CopyOnWriteArrayList<ShadowMediaPlayer>()
        // Every data source gets a 1000 ms duration and no preparation delay, so the shadow player
        // can prepare whatever path the alarm sets.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // A copy-on-write list is used because players may be created off the test thread while
        // waitFor reads it.
        ShadowMediaPlayer.setCreateListener { _, player -> players.add(player) }
        AlarmUtils.fireAlarm(alarm)
        val source = DataSource.toDataSource(Uri.fromFile(cached).toString())
        assertTrue(waitFor { players.any { it.dataSource == source } })
    }
}
