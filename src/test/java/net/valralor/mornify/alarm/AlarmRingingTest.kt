/*
 * Robolectric tests for the alarm path from scheduling to ringing. They cover AlarmScheduler
 * setting an alarm clock, the exact-alarm permission denial posted on the bus, the widget refresh,
 * firing through the scheduled operation, snooze and dismiss from the notification and the alarm
 * screen, and track playback on shadow media players. Alarms ring through AlarmUtils.fireAlarm,
 * the scheduled pending intent or a broadcast to AlarmBroadcastReceiver, and waitFor drives the
 * main looper until asynchronous work lands. After each test any ringing alarm is stopped so the
 * current alarm cannot carry into the next test.
 */
package net.valralor.mornify.alarm

import android.app.AlarmManager
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.os.Vibrator
import android.widget.SeekBar
import android.widget.TextView
import com.squareup.otto.Subscribe
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import java.time.Duration
import net.valralor.mornify.R
import net.valralor.mornify.bus.BusProvider
import net.valralor.mornify.bus.events.AlarmPermissionDeniedEvent
import net.valralor.mornify.data.SettingsManager
import net.valralor.mornify.database.AlarmV2
import net.valralor.mornify.database.MornifyDatabaseUtils
import net.valralor.mornify.napster.models.Track
import net.valralor.mornify.ui.AlarmActivity
import net.valralor.mornify.widget.AppWidget
import org.joda.time.DateTime
import org.joda.time.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class AlarmRingingTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Shadow of the system alarm manager, read to see which alarm clocks the code under test set.
     */
    private val alarmManager = shadowOf(context.getSystemService(AlarmManager::class.java))
    private val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))

    @Before
    fun allowExactAlarms() = ShadowAlarmManager.setCanScheduleExactAlarms(true)

    @After
    fun stopRinging() {
        AlarmControllerFacade.getCurrentAlarm()?.let { AlarmControllerFacade.getInstance(it).stop() }
    }

    /**
     * Two hours ahead, which is what assertAlarmClockIn(120) expects.
     */
    private fun alarm(enabled: Boolean = true) = AlarmV2(isEnabled = enabled, time = LocalTime.now().plusHours(2))

    /**
     * Saved to the database before it is returned, for paths that read the alarm back by id.
     */
    private fun savedAlarm(enabled: Boolean = true) = alarm(enabled).also { runBlocking { MornifyDatabaseUtils.insertOrUpdate(it) } }

    /**
     * Polls up to 100 times, advancing the main looper 20 ms and then sleeping 20 ms, so about two
     * seconds of real time pass; returns whether the condition ever held.
     */
    private fun waitFor(condition: () -> Boolean): Boolean {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    private fun assertAlarmClockIn(minutes: Int) {
        // Seconds and milliseconds are dropped to match a whole-minute trigger, and the tolerance
        // of under 60 s absorbs a minute boundary crossed during the test.
        val expected = DateTime.now().plusMinutes(minutes).withSecondOfMinute(0).withMillisOfSecond(0).millis
        // The peek leaves the alarm queued; an alarm set without alarm clock info fails here on
        // the null.
        val alarmClock = alarmManager.peekNextScheduledAlarm()!!.alarmClockInfo!!
        assertTrue(abs(alarmClock.triggerTime - expected) < 60_000)
    }

    @Test
    fun schedulingAnEnabledAlarmSetsAnAlarmClockAtItsNextTime() {
        AlarmScheduler(alarm()).scheduleNext()
        assertAlarmClockIn(120)
    }

    @Test
    fun withoutTheExactAlarmPermissionNothingIsSetAndTheDenialIsPosted() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        val denied = mutableListOf<AlarmPermissionDeniedEvent>()
        // An Otto subscriber collects the events and is unregistered right after scheduling, so it
        // cannot catch events from other tests.
        val subscriber = object { @Subscribe fun on(event: AlarmPermissionDeniedEvent) { denied.add(event) } }
        BusProvider.getInstance().register(subscriber)
        AlarmScheduler(alarm()).scheduleNext()
        BusProvider.getInstance().unregister(subscriber)

        assertNull(alarmManager.peekNextScheduledAlarm())
        assertEquals(1, denied.size)
    }

    @Test
    fun theWidgetShowsTheNextAlarm() {
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        val widget = widgets.createWidget(AppWidget::class.java, R.layout.app_widget)
        val alarm = AlarmV2(isEnabled = true, time = LocalTime.now().plusMinutes(1)).also { runBlocking { MornifyDatabaseUtils.insertOrUpdate(it) } }
        AlarmScheduler(alarm).scheduleNext()

        // The widget changes asynchronously, so the rendered text is polled rather than checked
        // once.
        assertTrue(waitFor { widgets.getViewFor(widget).findViewById<TextView>(R.id.widget_time).text == alarm.displayTime })
    }

    @Test
    fun firingRingsPostsTheNotificationAndDisablesAOneTimeAlarm() {
        val alarm = savedAlarm()
        AlarmScheduler(alarm).scheduleNext()
        // Sending the scheduled operation's pending intent plays the part of the alarm going off.
        alarmManager.nextScheduledAlarm!!.operation!!.send()

        // A fired one-time alarm must be saved as disabled; the read repeats until the background
        // write lands.
        assertTrue(waitFor { runBlocking { MornifyDatabaseUtils.getAlarm(alarm.id) }?.isEnabled == false })
        assertEquals(alarm.id, AlarmControllerFacade.getCurrentAlarm()?.id)
        val actions = notifications.allNotifications.single().actions.map { it.title.toString() }
        // The order matters: the snooze test presses actions[1].
        assertEquals(listOf("Turn off", "Snooze"), actions)
    }

    @Test
    fun notificationSnoozeStopsRingingAndSetsAnAlarmClockSnoozeMinutesAhead() {
        val alarm = alarm()
        AlarmUtils.fireAlarm(alarm)
        // Index 1 is Snooze, in the order checked by the firing test.
        notifications.allNotifications.single().actions[1].actionIntent.send()

        assertTrue(waitFor { AlarmControllerFacade.getCurrentAlarm() == null })
        // The new alarm clock must sit the configured number of snooze minutes ahead.
        assertAlarmClockIn(SettingsManager.getSnoozeTime())
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun slidingToDismissStopsTheAlarmAndFinishesTheScreen() {
        val alarm = alarm()
        AlarmUtils.fireAlarm(alarm)
        val activity = Robolectric.buildActivity(AlarmActivity::class.java,
            Intent(context, AlarmActivity::class.java).putExtra("alarm", alarm.id)).setup().get()

        val slide = activity.findViewById<SeekBar>(R.id.dismiss_slide)
        // Setting progress to max acts as a full slide; the assertions right after show the
        // dismiss needs no waiting.
        slide.progress = slide.max

        assertNull(AlarmControllerFacade.getCurrentAlarm())
        assertTrue(activity.isFinishing)
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun anAlarmDismissedInItsFirstSecondDoesNotStartVibrating() {
        val alarm = AlarmV2(time = LocalTime.now(), isVibrate = true)
        AlarmUtils.fireAlarm(alarm)
        AlarmControllerFacade.getInstance(alarm).dismiss()
        // Two seconds of looper time pass after the instant dismiss, so any vibration timed to
        // start after the first second would have begun.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertFalse(shadowOf(context.getSystemService(Vibrator::class.java)).isVibrating)
    }

    @Test
    fun theSnoozeOfADisabledOneTimeAlarmStillRings() {
        val alarm = savedAlarm(enabled = false)
        // The snooze extra must make the broadcast ring even though the saved alarm is disabled.
        context.sendBroadcast(Intent(context, AlarmBroadcastReceiver::class.java).putExtra("alarm", alarm.id).putExtra("snooze", true))

        assertTrue(waitFor { AlarmControllerFacade.getCurrentAlarm()?.id == alarm.id })
    }

    @Test
    fun aDisabledAlarmsBroadcastRingsNothing() {
        val alarm = savedAlarm(enabled = false)
        context.sendBroadcast(Intent(context, AlarmBroadcastReceiver::class.java).putExtra("alarm", alarm.id))

        // waitFor must time out here: no alarm may become current during the whole polling window.
        assertFalse(waitFor { AlarmControllerFacade.getCurrentAlarm() != null })
        assertTrue(notifications.allNotifications.isEmpty())
    }

    /** Fires an alarm whose tracks are downloaded copies; returns the players it makes, in order. */
    private fun ring(alarm: AlarmV2): List<MediaPlayer> {
        // A thread-safe list, since players may be created off the test thread while waitFor reads
        // it.
        val players = CopyOnWriteArrayList<MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        // Every shadow player reports 60 s of media with no preparation delay, so playback can
        // start.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // One file per track at cachedTracks/<alarm id>/<track id>.mp3 makes the alarm play
        // downloaded copies.
        alarm.musics.forEach { File(context.filesDir, "cachedTracks/${alarm.id}/${it.id}.mp3").apply { parentFile!!.mkdirs() }.writeText("song") }
        AlarmUtils.fireAlarm(alarm)
        return players
    }

    private fun tracks(vararg ids: String) = ids.map { Track(it, it, "Artist", null, albumId = "a", previewUrl = "http://127.0.0.1/$it.mp3") }

    private fun state(player: MediaPlayer) = shadowOf(player).state

    @Test
    fun aPlaylistAlarmPlaysItsTracksInTurnAndReleasesEachFinishedPlayer() {
        val players = ring(AlarmV2(time = LocalTime.now(), readTimeAloud = false, type = AlarmV2.ItemType.PLAYLIST, musics = tracks("t1", "t2")))
        assertTrue(waitFor { players.size == 1 && state(players[0]) == State.STARTED })

        // Completing the first player must move playback to the second track.
        shadowOf(players[0]).invokeCompletionListener()

        assertTrue(waitFor { players.size == 2 && state(players[1]) == State.STARTED })
        // END shows the finished player was released.
        assertEquals(State.END, state(players[0]))
    }

    @Test
    fun aFadingSongThatFailsFadesTheFallbackIn() {
        val players = ring(AlarmV2(time = LocalTime.now(), readTimeAloud = false, isFadeIn = true, type = AlarmV2.ItemType.SONG, musics = tracks("t1")))
        assertTrue(waitFor { players.size == 1 && state(players[0]) == State.STARTED })

        // An error in the fading song must start a fallback player.
        shadowOf(players[0]).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)

        // A left volume above zero shows the fallback's fade has begun.
        assertTrue(waitFor { players.size == 2 && state(players[1]) == State.STARTED && shadowOf(players[1]).leftVolume > 0f })
    }
}
