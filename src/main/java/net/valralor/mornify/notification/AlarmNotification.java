/*
 * Builds and posts the ongoing notification shown while an alarm rings, and removes it again. The
 * static show creates an instance whose constructor assembles everything: broadcast intents for
 * turn-off and snooze aimed at AlarmBroadcastReceiver, an activity intent for taps and full-screen
 * display, the content text, and the channels. The private show then posts it. Every post and
 * cancel uses the same fixed ID, so a newer alarm replaces an earlier one's notification, and
 * cancel needs no alarm.
 */
package net.valralor.mornify.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import net.valralor.mornify.R;
import net.valralor.mornify.WWSAplication;
import net.valralor.mornify.alarm.AlarmBroadcastReceiver;
import net.valralor.mornify.database.AlarmV2;
import net.valralor.mornify.ui.AlarmActivity;
import net.valralor.mornify.utils.IntentUtils;

public class AlarmNotification {

    private static final int NOTIF_ID = 1234;
    private static final String CHANNEL_ID = "mornify_notif_hight_";
    private static final String CHANNEL_ID_SILENT = "mornify_notif_silent";

    public static final String EXTRA_ALARM_ID = "alarm_id";
    public static final String ACTION_DISMISS = "dismiss";
    public static final String ACTION_SNOOZE = "snooze";

    /**
     * Initialized from the application context before the constructor body runs, so show can post
     * without a caller-supplied Context.
     */
    NotificationManagerCompat   notificationManager = NotificationManagerCompat.from(WWSAplication.getContext());
    NotificationCompat.Builder  mBuilder;


    public static void show(AlarmV2 alarm) {
        new AlarmNotification(alarm).show();
    }

    private AlarmNotification(AlarmV2 alarm) {

        //
        // Prepare the Snooze Pending Intent
        //
        Intent intentSnooze = new Intent(WWSAplication.getContext(), AlarmBroadcastReceiver.class);
        intentSnooze.setAction(ACTION_SNOOZE);
        intentSnooze.putExtra(EXTRA_ALARM_ID, alarm.getId());
        // Snooze and dismiss both use request code 0 but differ in action, so the system keeps
        // them as separate PendingIntents; extras play no part in that match.
        PendingIntent pendingSnooze = PendingIntent.getBroadcast(
                WWSAplication.getContext(),
                0,
                intentSnooze,
                IntentUtils.getUpdateCurrentFlag());

        //
        // Prepare the Dismiss Pending Intent
        //
        Intent intentDismiss = new Intent(WWSAplication.getContext(), AlarmBroadcastReceiver.class);
        intentDismiss.setAction(ACTION_DISMISS);
        intentDismiss.putExtra(EXTRA_ALARM_ID, alarm.getId());
        PendingIntent pendingDismiss = PendingIntent.getBroadcast(
                WWSAplication.getContext(),
                0,
                intentDismiss,
                IntentUtils.getUpdateCurrentFlag());

        //
        // Prepare the onClick Activity
        //
        Intent resultIntent = new Intent(WWSAplication.getContext(), AlarmActivity.class);
        // Required because the activity is started from a notification, outside any existing
        // activity task.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The activity receives the alarm ID under the key "alarm", not under EXTRA_ALARM_ID.
        resultIntent.putExtra("alarm", alarm.getId());
        PendingIntent resultPendingIntent = PendingIntent.getActivity(
                WWSAplication.getContext(),
                0,
                resultIntent,
                IntentUtils.getUpdateCurrentFlag()
        );

        //
        // Prepare the notification Message
        //
        String contentMessage = alarm.getDisplayTime();
        // TextUtils.isEmpty is true for null as well as empty text, so a display time of 07:30
        // with the name Work gives "07:30 - Work", and with no name just "07:30".
        if (!TextUtils.isEmpty(alarm.getName())) {
            contentMessage = contentMessage + " - " + alarm.getName();
        }

        mBuilder = new NotificationCompat.Builder(WWSAplication.getContext(), CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(WWSAplication.getContext().getResources().getString(R.string.alarm))
                .setContentText(contentMessage)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .addAction(0, WWSAplication.getContext().getResources().getString(R.string.turn_off), pendingDismiss)
                .setContentIntent(resultPendingIntent)
                .setColorized(true)
                .setColor(ContextCompat.getColor(WWSAplication.getContext(), R.color.colorAccent))
                .setOngoing(true);

        // Enable Snooze button
        if (alarm.isSnooze()) {
            // Added after the turn-off action, so turn off is the first button and snooze, when
            // enabled, the second.
            mBuilder.addAction(0, WWSAplication.getContext().getResources().getString(R.string.snooze), pendingSnooze);
        }

        // Force the notification to appear over the lock screen
        mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        mBuilder.setCategory(NotificationCompat.CATEGORY_ALARM);
        mBuilder.setFullScreenIntent(resultPendingIntent, true);

        // Runs before show, so on Android 8.0 and later the CHANNEL_ID channel exists by the time
        // the notification is posted; repeating it for each alarm is allowed, since re-creating an
        // existing channel leaves its importance unchanged.
        createNotificationChannel();
    }

    private void show() {
        notificationManager.notify(NOTIF_ID, mBuilder.build());
    }

    public static void cancel() {
        NotificationManagerCompat.from(WWSAplication.getContext()).cancel(NOTIF_ID);
    }

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Mornify Notification", importance);
            channel.setDescription("All mornify notifications");
            // A null sound keeps this channel from playing a notification sound of its own.
            channel.setSound(null, null);


            NotificationManager notificationManager = WWSAplication.getContext().getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);

            int importanceSilent = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channelSilent = new NotificationChannel(CHANNEL_ID_SILENT, "Mornify Notification", importanceSilent);
            channelSilent.setDescription("All mornify notifications");

            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManagerSilent = WWSAplication.getContext().getSystemService(NotificationManager.class);
            notificationManagerSilent.createNotificationChannel(channelSilent);
        }

    }
}
