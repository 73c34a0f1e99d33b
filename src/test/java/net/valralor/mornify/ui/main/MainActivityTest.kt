/*
 * Robolectric tests for the main alarm list, toolbar, shortcut and disable-all row. Before each
 * test the database is emptied, then two enabled alarms one and three hours ahead are inserted and
 * both are scheduled. Time display is forced to 24-hour and exact alarms are allowed. Every built
 * activity is recorded in `controllers` so `tearDown` can pause, stop and destroy it. Rows are
 * looked up by their name text, and `waitFor` idles the main looper with short real sleeps until a
 * condition holds.
 */
package net.valralor.mornify.ui.main

import android.app.AlarmManager
import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.valralor.mornify.R
import net.valralor.mornify.alarm.AlarmScheduler
import net.valralor.mornify.alarm.AlarmUtils
import net.valralor.mornify.data.SettingsManager
import net.valralor.mornify.database.AlarmV2
import net.valralor.mornify.database.MornifyDatabaseUtils
import net.valralor.mornify.ui.details.AlarmDetailsActivity
import org.joda.time.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlarmManager

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shadow exposes `scheduledAlarms`, the alarms actually handed to the system.
     */
    private val alarmManager = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val controllers = mutableListOf<ActivityController<MainActivity>>()
    // One hour and three hours from now: the first is always the next one.
    private val early = AlarmV2(name = "Early", isEnabled = true, time = LocalTime.now().plusHours(1))
    /**
     * `LocalTime` wraps past midnight. At 22:30, for example, "Early" is 23:30 and "Late" is
     * 01:30, which falls on the next day.
     */
    private val late = AlarmV2(name = "Late", isEnabled = true, time = LocalTime.now().plusHours(3))

    @Before
    fun setUp() {
        SettingsManager.setFirstTime(false)
        // 24-hour display, so the toolbar text can be compared with "HH:mm".
        Settings.System.putString(app.contentResolver, Settings.System.TIME_12_24, "24")
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        runBlocking(Dispatchers.IO) {
            // Alarms left in the database by earlier tests are removed, so the list holds exactly
            // these two.
            MornifyDatabaseUtils.getAlarms().forEach { MornifyDatabaseUtils.alarmDAO.deleteAlarm(it.id) }
            MornifyDatabaseUtils.insertAlarm(early)
            MornifyDatabaseUtils.insertAlarm(late)
        }
        AlarmScheduler(early).scheduleNext()
        AlarmScheduler(late).scheduleNext()
    }

    @After
    fun tearDown() = controllers.forEach { it.pause().stop().destroy() }

    private fun start(intent: Intent? = null): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).also { controllers += it }.setup().get()

    /**
     * At most 250 rounds of looper idling plus 20 ms of real sleep, then the test fails.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    private fun rows(activity: MainActivity): Map<String, View> {
        val list = activity.findViewById<RecyclerView>(R.id.alarms_list)
        // `associateBy` keeps the last row for a repeated name. Only children already laid out are
        // seen.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.name).text.toString() }
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun listShowsSavedAlarmsAndToolbarTheNextOne() {
        val activity = start()
        val toolbar = activity.findViewById<View>(R.id.toolbar)
        waitFor { rows(activity).keys == setOf("Early", "Late") && text(toolbar, R.id.mornify_timetextview_time).isNotEmpty() }
        assertEquals(early.time!!.toString("HH:mm"), text(toolbar, R.id.mornify_timetextview_time))
        assertEquals(View.GONE, toolbar.findViewById<View>(R.id.no_alarms).visibility)
    }

    @Test
    fun switchDisablesAlarmAndCancelsItsSchedule() {
        val activity = start()
        waitFor { rows(activity).size == 2 }
        rows(activity).getValue("Early").findViewById<View>(R.id.alarm_switch).performClick()
        waitFor { alarmManager.scheduledAlarms.size == 1 }
        // Only the late alarm's minute stays scheduled (calcNext keeps the milliseconds of now).
        assertEquals(AlarmUtils.calcNext(late)!!.toDateTime().millis / 60_000, alarmManager.scheduledAlarms.single().triggerAtMs / 60_000)
        assertFalse(runBlocking { MornifyDatabaseUtils.getAlarm(early.id) }!!.isEnabled)
        assertTrue(runBlocking { MornifyDatabaseUtils.getAlarm(late.id) }!!.isEnabled)
    }

    @Test
    fun createAlarmShortcutOpensDetailsForNewAlarm() {
        start()
        // The first start registers the single dynamic shortcut. Its intent is used to start a
        // second MainActivity, which must open details with no "alarm" extra, meaning a new alarm.
        val shortcut = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.single().intent
        val opened = shadowOf(start(shortcut)).nextStartedActivity
        assertEquals(AlarmDetailsActivity::class.java.name, opened.component!!.className)
        assertNull(opened.getStringExtra("alarm"))
    }

    @Test
    fun disableAllTurnsEveryAlarmOff() {
        val activity = start()
        waitFor { rows(activity).size == 2 }
        // The disable-all row must turn off every stored alarm and clear the schedule. The row's
        // text then offers to enable all again.
        activity.findViewById<View>(R.id.switch_alarms_row).performClick()
        waitFor { activity.findViewById<View>(R.id.no_alarms).visibility == View.VISIBLE }
        assertFalse(runBlocking { MornifyDatabaseUtils.getAlarms() }.any { it.isEnabled })
        assertTrue(alarmManager.scheduledAlarms.isEmpty())
        assertEquals(app.getString(R.string.drawer_enable_all_alarms), text(activity.window.decorView, R.id.switch_all_text))
    }
}
