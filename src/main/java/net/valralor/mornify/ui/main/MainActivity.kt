/*
 * Builds the alarm list, toolbar and drawer once in onCreate, then redraws them from the database
 * in refresh. refresh runs on each resume, on each bus event subscribed here, and after each
 * switch change. Row taps and the add button open AlarmDetailsActivity with the alarm's id, or
 * with none for a new alarm. Switching one alarm or all of them writes the database first, then
 * schedules or cancels, then refreshes. The activity registers on the bus in onCreate and
 * unregisters in onDestroy.
 */
package net.valralor.mornify.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.squareup.otto.Subscribe
import kotlinx.coroutines.launch
import net.valralor.mornify.R
import net.valralor.mornify.alarm.AlarmScheduler
import net.valralor.mornify.alarm.AlarmUtils
import net.valralor.mornify.bus.BusProvider
import net.valralor.mornify.bus.events.AlarmsUpdatedEvent
import net.valralor.mornify.bus.events.MessagesViewedEvent
import net.valralor.mornify.bus.events.ProPurchasedEvent
import net.valralor.mornify.data.SettingsManager
import net.valralor.mornify.database.AlarmV2
import net.valralor.mornify.database.MornifyDatabaseUtils
import net.valralor.mornify.databinding.DrawerContentBinding
import net.valralor.mornify.databinding.ToolbarMainBinding
import net.valralor.mornify.hide
import net.valralor.mornify.pro.ProCapabilitiesHelper
import net.valralor.mornify.pro.ProPurchase
import net.valralor.mornify.show
import net.valralor.mornify.spotify.MornifyAlertDialog
import net.valralor.mornify.ui.HomescreenShortcuts
import net.valralor.mornify.ui.SendFeedbackActivity
import net.valralor.mornify.ui.SettingsActivity
import net.valralor.mornify.ui.details.AlarmDetailsActivity
import net.valralor.mornify.ui.favorites.FavoritesManager
import net.valralor.mornify.utils.DateUtils
import net.valralor.mornify.utils.PicassoSafe

/**
 * The launcher: the saved alarms, the next one in the toolbar, and the drawer.
 */
class MainActivity : AppCompatActivity() {

    private lateinit var drawerLayout: DrawerLayout
    private lateinit var toolbar: ToolbarMainBinding
    private lateinit var drawer: DrawerContentBinding
    private lateinit var emptyView: View
    /**
     * Rows call openDetails on tap and onAlarmSwitched on a switch change.
     */
    private val adapter = AlarmsAdapter(::openDetails, ::onAlarmSwitched)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        drawerLayout = findViewById(R.id.drawer_layout)
        toolbar = ToolbarMainBinding.bind(findViewById(R.id.toolbar))
        drawer = DrawerContentBinding.bind(findViewById(R.id.drawer_content))
        emptyView = findViewById(R.id.empty_alarms)
        findViewById<RecyclerView>(R.id.alarms_list).adapter = adapter
        findViewById<View>(R.id.add_alarm).setOnClickListener { openDetails(null) }

        toolbar.hamburguerMenu.setOnClickListener { drawerLayout.openDrawer(GravityCompat.START) }
        drawer.switchAlarmsRow.setOnClickListener { switchAllAlarms() }
        drawer.settingsRow.setOnClickListener { SettingsActivity.start(this) }
        drawer.messagesRow.setOnClickListener { MornifyAlertDialog.open(this) }
        drawer.feedbackRow.setOnClickListener { SendFeedbackActivity.open(this) }
        // The drawer shows the installed package's version name.
        drawer.version.text = getString(R.string.drawer_version, packageManager.getPackageInfo(packageName, 0).versionName)
        // Paired with unregister in onDestroy. Between the two, the @Subscribe methods below call
        // refresh.
        BusProvider.getInstance().register(this)

        HomescreenShortcuts.fill(this)
        FavoritesManager.fetch()
        ProPurchase.start()
        // "first_time_2" is true until the first start of this version.
        if (SettingsManager.isFirstime()) {
            // The flag is cleared before opening, so the screen shows only once.
            SettingsManager.setFirstTime(false)
            WhatsNewActivity.open(this)
        }
        // A home-screen shortcut opens the details for a new alarm at once.
        if (intent.getBooleanExtra(HomescreenShortcuts.CREATE_SHORTCUT, false)) {
            openDetails(null)
        }
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    override fun onDestroy() {
        BusProvider.getInstance().unregister(this)
        super.onDestroy()
    }

    /**
     * Every subscribed event simply redraws the screen.
     */
    @Subscribe
    fun onAlarmsUpdated(event: AlarmsUpdatedEvent) = refresh()

    @Subscribe
    fun onMessagesViewed(event: MessagesViewedEvent) = refresh()

    @Subscribe
    fun onProPurchased(event: ProPurchasedEvent) = refresh()

    /** Opens the details screen for the given alarm, or for a new one when null. */
    private fun openDetails(alarm: AlarmV2?) {
        // A null alarm puts a null extra, so the details screen creates a new alarm.
        startActivity(Intent(this, AlarmDetailsActivity::class.java).putExtra("alarm", alarm?.id))
    }

    private fun onAlarmSwitched(alarm: AlarmV2, enabled: Boolean) {
        // Sets the flag on the instance held in the adapter's list, before saving.
        alarm.isEnabled = enabled
        lifecycleScope.launch {
            // Saved before scheduling, so that the widgets that the scheduler updates read it.
            MornifyDatabaseUtils.insertOrUpdate(alarm)
            if (enabled) AlarmScheduler(alarm).scheduleNext() else AlarmScheduler(alarm).cancel()
            refresh()
        }
    }

    /** Turns every alarm off while one is on, else every alarm on. */
    private fun switchAllAlarms() {
        lifecycleScope.launch {
            // With 3 alarms of which 1 is on, enable is false and all 3 are turned off.
            val enable = adapter.alarms.none { it.isEnabled }
            if (enable) MornifyDatabaseUtils.enableAllAlarms() else MornifyDatabaseUtils.disableAllAlarms()
            // Alarms are read again after the bulk change, so each scheduler works on the updated
            // state.
            MornifyDatabaseUtils.getAlarms().forEach {
                if (enable) AlarmScheduler(it).scheduleNext() else AlarmScheduler(it).cancel()
            }
            refresh()
        }
    }

    /**
     * All the views are set from one database read.
     */
    private fun refresh() {
        lifecycleScope.launch {
            val alarms = MornifyDatabaseUtils.getAlarms()
            // When the setting is on, rows are sorted by time. The emptiness check below uses the
            // unsorted list, which has the same size.
            adapter.alarms = if (SettingsManager.shouldSortAlamrs()) alarms.sortedBy { it.time } else alarms
            if (alarms.isEmpty()) emptyView.show() else emptyView.hide()
            showNextAlarm(AlarmUtils.getNext())

            // The drawer label and icon follow the same rule that switchAllAlarms uses to choose
            // between on and off.
            val anyEnabled = alarms.any { it.isEnabled }
            drawer.switchAllText.setText(if (anyEnabled) R.string.drawer_disable_all_alarms else R.string.drawer_enable_all_alarms)
            drawer.switchAllIcon.isSelected = anyEnabled
            // E.g. a newest message timestamp of 200 with 150 last viewed shows the dot, and the
            // drawer count follows the same visibility.
            val newMessages = SettingsManager.getNewMessageTimestamp() > SettingsManager.getLastMessageViewed()
            toolbar.newMessagesIndicator.visibility = if (newMessages) View.VISIBLE else View.GONE
            drawer.messagesCount.visibility = toolbar.newMessagesIndicator.visibility
            drawer.proBadge.visibility = if (ProCapabilitiesHelper.isPro()) View.VISIBLE else View.GONE
        }
    }

    private fun showNextAlarm(next: AlarmV2?) {
        // With no next alarm, the alarm block is hidden and the toolbar cover is cleared.
        if (next == null) {
            toolbar.withAlarm.hide()
            toolbar.noAlarms.show()
            toolbar.backgroundCover.setImageDrawable(null)
            return
        }
        toolbar.noAlarms.hide()
        toolbar.withAlarm.show()
        toolbar.hour.setTime(next.time!!)
        // getNext only returns alarms whose next time is known.
        toolbar.`when`.text = DateUtils.nextAlarmHumanDate(AlarmUtils.calcNext(next)!!)
        PicassoSafe.get().load(next.cover).into(toolbar.backgroundCover)
    }
}
