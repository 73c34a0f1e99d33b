/*
 * Turns each incoming broadcast into one of two paths: notification actions are posted on the bus
 * as NotificationActionEvent, and any other action is treated as an alarm firing. fire looks the
 * alarm up by id and plays it. It then either disables a one-time alarm and refreshes the alarm
 * list and widgets, or schedules the next ring of a repeating one.
 */
package net.valralor.mornify.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.valralor.mornify.bus.BusProvider
import net.valralor.mornify.bus.events.AlarmsUpdatedEvent
import net.valralor.mornify.bus.events.NotificationActionEvent
import net.valralor.mornify.database.MornifyDatabaseUtils
import net.valralor.mornify.notification.AlarmNotification
import net.valralor.mornify.widget.AppWidget

/**
 * Receives the alarm clock set by AlarmScheduler (extras "alarm" = id, "snooze") and the
 * notification's Turn off / Snooze actions, which go to the ringing AlarmControllerFacade on the bus.
 */
class AlarmBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A null action also falls to the else branch, and a broadcast without an "alarm" id
        // returns without doing anything.
        when (intent.action) {
            AlarmNotification.ACTION_DISMISS ->
                BusProvider.getInstance().post(NotificationActionEvent(NotificationActionEvent.Action.DISMISS))
            AlarmNotification.ACTION_SNOOZE ->
                BusProvider.getInstance().post(NotificationActionEvent(NotificationActionEvent.Action.SNOOZE))
            else -> fire(context, intent.getStringExtra("alarm") ?: return, intent.getBooleanExtra("snooze", false))
        }
    }

    private fun fire(context: Context, id: String, snooze: Boolean) {
        // goAsync lets the coroutine outlive onReceive; the finally block finishes it on every
        // path, including the early returns and a thrown exception.
        val pending = goAsync()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val alarm = MornifyDatabaseUtils.getAlarm(id)
                // A one-time alarm is already disabled when its snooze rings.
                if (alarm == null || (!alarm.isEnabled && !snooze)) return@launch
                AlarmUtils.fireAlarm(alarm)
                // A snooze ring neither disables the alarm nor schedules another ring.
                if (snooze) return@launch
                if (alarm.isOneTimeAlarm) {
                    alarm.isEnabled = false
                    MornifyDatabaseUtils.insertOrUpdate(alarm)
                    BusProvider.getInstance().post(AlarmsUpdatedEvent())
                    AppWidget.updateWidgets(context)
                } else {
                    AlarmScheduler(alarm).scheduleNext()
                }
            } finally {
                pending.finish()
            }
        }
    }
}
