/*
 * Controls the one alarm that is currently ringing, through a static instance tied to an alarm id.
 * getInstance reuses the instance for the same id, or stops the old instance before making one for
 * a new alarm. play() marks the controller active and starts vibration and playback one second
 * later. Dismiss and snooze both end in stop(), which tears down the player, vibration, bus
 * registration, notification and flip detector, and then tells the listener. Player callbacks and
 * the face-down callback pass through to the listener or to snooze, and notification buttons
 * arrive as bus events.
 */
package net.valralor.mornify.alarm;

import net.valralor.mornify.bus.BusProvider;
import net.valralor.mornify.logger.MornifyLogger;
import net.valralor.mornify.bus.events.NotificationActionEvent;
import net.valralor.mornify.alarm.player.AlarmPlayer;
import net.valralor.mornify.alarm.player.AlarmPlayerImpl;
import net.valralor.mornify.alarm.player.PlayerTrackCallback;
import net.valralor.mornify.SpotifyItem;
import net.valralor.mornify.FlipDetector;
import net.valralor.mornify.data.SettingsManager;
import net.valralor.mornify.notification.AlarmNotification;
import net.valralor.mornify.utils.ExecuteUtils;

import com.squareup.otto.Subscribe;

import android.text.TextUtils;

import net.valralor.mornify.WWSAplication;
import net.valralor.mornify.database.AlarmV2;

public class AlarmControllerFacade implements PlayerTrackCallback, FlipDetector.Callback {

    private static String TAG = "AlarmControllerFacade";
    private static AlarmControllerFacade instance;
    private AlarmControllerListener listener;

    private final VibrationController vibration;
    private final AlarmPlayer player;
    private SpotifyItem track;
    private boolean active;
    private final AlarmV2 alarm;
    private boolean registered;
    private FlipDetector flipDetector;

    boolean stopped = false;


    AlarmControllerFacade(final AlarmV2 alarm) {
        // registered is false in every new object, so the constructor always tries to register. If
        // register throws IllegalStateException, the error is only printed, and the flag is still
        // set so stop() will try to unregister.
        if (!registered) {
            try {
                // register with the event bus
                BusProvider.getInstance().register(this);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            registered = true;
        }
        this.alarm = alarm;
        this.vibration = new VibrationController();
        this.player = new AlarmPlayerImpl(WWSAplication.getContext(), alarm, this);

        // The flip detector is created only when both flip-to-snooze and snooze are enabled.
        // Otherwise it stays null, which stop() checks for.
        if (alarm.getFlipToSnooze() && alarm.isSnooze()) {
            this.flipDetector = new FlipDetector(this);
        }

    }

    /**
     * Matches by id through TextUtils.equals, so two null ids count as equal. It returns false
     * when there is no instance or the argument is null.
     */
    public static boolean containsAlarm(AlarmV2 alarm) {
        if (instance != null && instance.getAlarm() != null && alarm != null) {
            return TextUtils.equals(instance.getAlarm().getId(), alarm.getId());
        }
        return false;
    }

    private AlarmV2 getAlarm() {
        return alarm;
    }

    public static synchronized AlarmControllerFacade getInstance(AlarmV2 alarm) {
        if (alarm == null) return null;
        // The same id returns the existing instance. This lasts only until stop(), which clears
        // the static field for that id.
        if (!containsAlarm(alarm)) {
            // The previous instance is stopped unless it has already been stopped.
            if (instance != null &&
                    (instance.isActive() || !instance.stopped)) {
                instance.stop();
            }
            instance = new AlarmControllerFacade(alarm);
        }
        return instance;
    }

    public static AlarmV2 getCurrentAlarm() {
        // Returns null before play() and after stop(), because only those two calls change active.
        if (instance != null && instance.isActive()) {
            return instance.getAlarm();
        }
        return null;
    }

    private void startEffects() {
        // Dismissed or snoozed within the first second: nothing may start after stop().
        if (stopped) {
            return;
        }

        if (alarm.isVibrate()) {
            vibration.vibrate();
        }

        player.initPlayer();
    }

    @Override
    public void onTrackChanged(SpotifyItem track) {
        if (listener != null) {
            listener.onTrackChanged(track);
        }
    }

    @Override
    public void onFaceDown() {
        // A face-down flip snoozes only when the alarm allows snoozing.
        if (alarm.isSnooze()) {
            snooze();
        }
    }

    @Override
    public void onFallbackPlayed(boolean hasInternet) {
        if (listener != null) {
            listener.onFallbackPlayed(hasInternet);
        }
    }

    public synchronized void dismiss() {
        MornifyLogger.i(TAG, "alarm DISMISSED by the user");


        // A dismissal counts as a successful alarm only while the user has not yet rated. Snoozing
        // never counts.
        if (!SettingsManager.wasRate()) {
            SettingsManager.increaseSuccessAlarm();
        }
        stop();
    }

    public SpotifyItem getTrack() {
        return track;
    }

    public boolean isActive() {
        return active;
    }

    public void play() {
        active = true;
        // active becomes true at once, but the effects start only after 1000 ms. If stop() runs in
        // that window, it sets stopped and startEffects returns without starting anything.
        ExecuteUtils.exec(this::startEffects, 1000);

    }

    public void setListener(AlarmControllerListener listener) {
        this.listener = listener;
    }

    public void setTrack(SpotifyItem track) {
        this.track = track;
    }

    @Subscribe
    public void onNotificationActionEvent(NotificationActionEvent event) {
        // Actions other than DISMISS and SNOOZE are ignored.
        switch (event.getAction()) {
            case DISMISS:
                dismiss();
                break;
            case SNOOZE:
                snooze();
                break;
        }
    }

    public synchronized void snooze() {
        MornifyLogger.i(TAG, "alarm SNOOZED by the user");
        // The snooze is scheduled before stop() tears down the player and cancels the
        // notification.
        new AlarmScheduler(alarm).snooze();
        stop();
    }

    public synchronized void stop() {
        stopped = true;
        active = false;

        if (player != null) {
            player.destroy();
        }
        if (vibration != null) {
            vibration.cancel();
        }
        // The static instance is cleared only if it still holds this alarm's id, so a newer
        // controller for another alarm is left alone.
        if (containsAlarm(alarm)) {
            instance = null;
        }
        // The flag stops a repeated stop() from unregistering twice.
        if (registered) {
            try {
                // unregister from the event bus
                BusProvider.getInstance().unregister(this);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            registered = false;
        }

        AlarmNotification.cancel();

        if (flipDetector != null) {
            flipDetector.destroy();
        }

        // The listener is told last, after all teardown is done.
        if (listener != null) {
            listener.onStopped();
        }
    }

    /**
     * Callback for states of alarm playing.
     */
    public interface AlarmControllerListener {
        void onTrackChanged(SpotifyItem track);

        void onStopped();

        void onFallbackPlayed(boolean hasInternet);
    }
}
