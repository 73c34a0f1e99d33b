/*
 * Robolectric tests that drive the alarm details screen through its views and check both the
 * database and the system alarm schedule. Each test opens the activity with `open`. When an alarm
 * is given, `open` first inserts it and passes its id in the "alarm" extra. The test then clicks
 * controls and calls `saveAndRead`, which presses save, waits for the activity to finish and reads
 * the stored alarm back. The `@Before` step runs before every test, so each one starts unpaid and
 * allowed to schedule exact alarms.
 */
package net.valralor.mornify.ui.details

import net.valralor.mornify.data.useThisTestsSettings
import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import kotlinx.coroutines.runBlocking
import net.valralor.mornify.R
import net.valralor.mornify.WWSAplication
import net.valralor.mornify.alarm.AlarmScheduler
import net.valralor.mornify.data.Volume
import net.valralor.mornify.data.VolumeSource
import net.valralor.mornify.database.AlarmV2
import net.valralor.mornify.database.MornifyDatabaseUtils
import net.valralor.mornify.pro.ActivateProActivity
import net.valralor.mornify.ui.widgets.CircularProgress
import net.valralor.mornify.ui.widgets.MultiImageView
import net.valralor.mornify.ui.widgets.ToogleButton
import org.joda.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AlarmDetailsActivityTest {

    /**
     * A getter, so each access fetches the AlarmManager from the current application context
     * instead of keeping the one seen when the test object was built.
     */
    private val alarmManager get() = WWSAplication.getContext().getSystemService(AlarmManager::class.java)

    @Before
    fun unpaidUserWithExactAlarms() {
        // The settings store keeps the preferences of the first test's application: point it at
        // this one, where nothing is bought.
        useThisTestsSettings()
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    /**
     * Polls up to 500 times. Each round advances the main looper by 100 ms of fake time and runs
     * what is due, checks the condition, then sleeps 10 ms of real time so background work can
     * move on. After 500 rounds the test fails.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    /**
     * A null alarm puts a null "alarm" extra, and the screen opens with nothing inserted.
     */
    private fun open(alarm: AlarmV2? = null): AlarmDetailsActivity {
        alarm?.let { runBlocking { MornifyDatabaseUtils.insertAlarm(it) } }
        val intent = Intent(WWSAplication.getContext(), AlarmDetailsActivity::class.java).putExtra("alarm", alarm?.id)
        val activity = Robolectric.buildActivity(AlarmDetailsActivity::class.java, intent).setup().get()
        // A click listener on the save button is taken as the sign that the screen has finished
        // loading. Clicking earlier could act on a half-built form.
        waitFor { activity.findViewById<View>(R.id.save_button).hasOnClickListeners() }
        return activity
    }

    /**
     * The ids are taken before saving so that, with no id given, the only alarm not present before
     * is the one this save created. `single` throws if none or several alarms match.
     */
    private fun saveAndRead(activity: AlarmDetailsActivity, id: String? = null): AlarmV2 {
        val before = runBlocking { MornifyDatabaseUtils.getAlarms() }.map { it.id }
        activity.findViewById<View>(R.id.save_button).performClick()
        waitFor { activity.isFinishing }
        return runBlocking { MornifyDatabaseUtils.getAlarms() }.single { it.id == id || id == null && it.id !in before }
    }

    @Test
    fun newAlarmIsSavedWithTimeDaysAndSnoozeAndScheduled() {
        val activity = open()
        activity.findViewById<View>(R.id.time_textview).performClick()
        // Clicking the time text shows a TimePickerDialog, the latest dialog. The positive button
        // commits 7:30.
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(7, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        activity.findViewById<View>(R.id.day_monday).performClick()
        activity.findViewById<View>(R.id.day_friday).performClick()
        activity.findViewById<View>(R.id.snooze_option).performClick()

        val saved = saveAndRead(activity)
        assertEquals(LocalTime(7, 30), saved.time)
        // Monday and Friday are stored as 1 and 5.
        assertEquals(listOf(1, 5), saved.days.list)
        assertFalse(saved.isSnooze)
        assertTrue(saved.isEnabled)
        // A non-null next alarm clock shows that saving also scheduled the new alarm.
        assertNotNull(alarmManager.nextAlarmClock)
    }

    @Test
    fun renamedAlarmKeepsItsId() {
        val alarm = AlarmV2(name = "Old", time = LocalTime(6, 0))
        val activity = open(alarm)
        activity.findViewById<EditText>(R.id.alarm_name).setText("Gym")

        // Passing the alarm's id makes `saveAndRead` require that same row, so the rename must not
        // create a second alarm.
        assertEquals("Gym", saveAndRead(activity, alarm.id).name)
    }

    @Test
    fun deleteRemovesAlarmAndSchedule() {
        val alarm = AlarmV2(time = LocalTime(6, 0), isEnabled = true)
        val activity = open(alarm)
        // Scheduled by hand so the delete has a schedule to cancel.
        AlarmScheduler(alarm).scheduleNext()
        assertNotNull(alarmManager.nextAlarmClock)

        activity.findViewById<View>(R.id.delete_button).performClick()
        // `getAlarm` gives null once the row is gone.
        waitFor { runBlocking { MornifyDatabaseUtils.getAlarm(alarm.id) } == null }
        assertTrue(activity.isFinishing)
        assertNull(alarmManager.nextAlarmClock)
    }

    @Test
    fun volumeSheetSliderSavesItsValue() {
        val alarm = AlarmV2(time = LocalTime(6, 0), volume = Volume(VolumeSource.ALARM_PREF, 58))
        val activity = open(alarm)
        activity.findViewById<View>(R.id.volume_option).performClick()
        // The sheet's views are found through the activity only while it is shown, hence the null
        // checks on open and close.
        waitFor { activity.findViewById<View>(R.id.volume_seekbar) != null }
        assertEquals(58, activity.findViewById<SeekBar>(R.id.volume_seekbar).progress)
        activity.findViewById<View>(R.id.ok_button).performClick()
        waitFor { activity.findViewById<View>(R.id.volume_seekbar) == null }

        // Opening the sheet and pressing OK without moving the slider must keep source and level
        // 58 as they were.
        assertEquals(Volume(VolumeSource.ALARM_PREF, 58), saveAndRead(activity, alarm.id).volume)
    }

    @Test
    fun unpaidReadTimeAloudOpensProScreenAndStaysOffAndBackClosesTheSheet() {
        val activity = open()
        activity.findViewById<View>(R.id.overflow).performClick()
        waitFor { activity.findViewById<View>(R.id.tts_option) != null }
        val tts = activity.findViewById<ToogleButton>(R.id.tts_option)
        tts.performClick()

        assertEquals(ActivateProActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertFalse(tts.isChecked)
        // Back while the sheet is open must close only the sheet, not the activity.
        activity.onBackPressed()
        waitFor { activity.findViewById<View>(R.id.tts_option) == null }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theCoverShowsFourSlotsForFiveImagesAfterTwo() {
        val cover = open().findViewById<MultiImageView>(R.id.cover)
        cover.loadImages(listOf("a", "b").map { "http://127.0.0.1:1/$it.png" })
        cover.loadImages(listOf("a", "b", "c", "d", "e").map { "http://127.0.0.1:1/$it.png" })
        assertEquals(List(5) { View.VISIBLE }, listOf(R.id.image1, R.id.image2, R.id.second_row, R.id.image3, R.id.image4).map { cover.findViewById<View>(it).visibility })
    }

    @Test
    fun aSpinnerEndsItsThreadWhenItsScreenCloses() {
        val screen = Robolectric.buildActivity(AlarmDetailsActivity::class.java).setup()
        val spinner = CircularProgress(screen.get(), null)
        val content = screen.get().findViewById<ViewGroup>(android.R.id.content)
        content.addView(spinner)
        spinner.start()
        // Taken off the screen and put back, as a row scrolled away and back, it spins again.
        content.removeView(spinner)
        content.addView(spinner)
        val thread = CircularProgress::class.java.getDeclaredField("thread").apply { isAccessible = true }.get(spinner) as Thread
        assertTrue(thread.isAlive)
        screen.pause().stop().destroy()
        thread.join(2000)
        assertFalse(thread.isAlive)
    }
}
