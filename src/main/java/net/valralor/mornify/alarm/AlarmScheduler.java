/*
 * Schedules an alarm's next trigger with AlarmManager.setAlarmClock, either at the next time
 * computed from the alarm or after the snooze delay from settings. It also cancels both kinds of
 * trigger. Regular and snooze triggers use request codes id.hashCode() and id.hashCode() + 1000,
 * so the two can coexist, and cancelAlarm rebuilds both to cancel them. Each scheduled intent
 * carries the alarm id and the snooze flag as extras. Home-screen widgets are refreshed after a
 * successful schedule and after any cancel.
 */
package net.valralor.mornify.alarm;

import net.valralor.mornify.logger.MornifyLogger;
import net.valralor.mornify.data.SettingsManager;
import net.valralor.mornify.utils.IntentUtils;
import net.valralor.mornify.bus.BusProvider;
import net.valralor.mornify.bus.events.AlarmPermissionDeniedEvent;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import net.valralor.mornify.WWSAplication;
import net.valralor.mornify.alarm.AlarmBroadcastReceiver;
import net.valralor.mornify.database.AlarmV2;
import net.valralor.mornify.widget.AppWidget;

import org.joda.time.LocalDateTime;

/**
 * Alarm scheduler that sets an alarm to the next time an alarm should be triggered.
 */
public class AlarmScheduler {

    private final AlarmV2 alarm;

    public AlarmScheduler(AlarmV2 alarm) {
        this.alarm = alarm;
    }

    /**
     * Cancel a given alarm.
     *
     * @param id the alarm id
     */
    public static void cancelAlarm(String id) {

        if (id == null) {
            return;
        }

        Context context = WWSAplication.getContext();

        Intent alarmIntent = new Intent(context, AlarmBroadcastReceiver.class);
        // Cancelling matches on request code and intent target, and intent extras are ignored in
        // that match. An intent without extras therefore still finds the scheduled ones.
        PendingIntent sender = PendingIntent.getBroadcast(context, id.hashCode(), alarmIntent,
                IntentUtils.getUpdateCurrentFlag());
        // If an id hashes to 42, the snooze code is 1042 and the regular code is 42.
        PendingIntent snoozeSender = PendingIntent.getBroadcast(context, id.hashCode() + 1000, alarmIntent,
                IntentUtils.getUpdateCurrentFlag());
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(sender);
        am.cancel(snoozeSender);
        //noinspection all
        AppWidget.Companion.updateWidgets(WWSAplication.getContext());
    }

    public void cancel() {
        if (alarm != null) {
            cancelAlarm(alarm.getId());
        }
    }

    private void scheduleAlarm(boolean snooze) {

        Context context = WWSAplication.getContext();

        // Without exact-alarm permission nothing is scheduled and the widgets are not updated. The
        // failure is logged and posted on the bus.
        if (!AlarmUtils.checkForPermission(context)) {
            MornifyLogger.e("AlarmScheduler", "CANNOT SET ALARM CAUSE NO PERMISSIONS GRANTED");
            BusProvider.getInstance().post(new AlarmPermissionDeniedEvent());
            return;
        }

        //Request to start are broadcast receiver class as alarm receiver
        Intent intent = new Intent(context, AlarmBroadcastReceiver.class);


        intent.putExtra("alarm", alarm.getId());
        intent.putExtra("snooze", snooze);

        // Rescheduling the same kind of trigger reuses the same PendingIntent, so AlarmManager
        // replaces the earlier time rather than adding a second one.
        PendingIntent sender = PendingIntent.getBroadcast(context, snooze ? alarm.getId().hashCode() + 1000 : alarm.getId().hashCode(), intent,
                IntentUtils.getUpdateCurrentFlag());
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        LocalDateTime time;
        LocalDateTime now = LocalDateTime.now();
        if (!snooze) {
             time = AlarmUtils.calcNext(alarm);
        } else {
            // With a snooze time of 9 minutes set at 07:00, the alarm is set for 07:09.
            time = now.plusMinutes(SettingsManager.getSnoozeTime());
        }

        // A null result from calcNext means nothing is scheduled and the widgets are not updated.
        if (time == null) {
            return;
        }

        MornifyLogger.i("AlarmScheduler", "next alarm set to: "+time);

        // The local time is converted to epoch millis in the default time zone. No show intent is
        // attached to the alarm-clock info.
        am.setAlarmClock(new AlarmManager.AlarmClockInfo(time.toDateTime().getMillis(), null), sender);
        //noinspection all
        AppWidget.Companion.updateWidgets(WWSAplication.getContext());

    }

    /**
     * Schedules the regular occurrence under the alarm's plain id hash.
     */
    public void scheduleNext() {
        scheduleAlarm(false);
    }

    /**
     * Schedules under the id hash plus 1000, separate from the regular slot.
     */
    public void snooze() {
        scheduleAlarm(true);
    }
}
