package app.alarm;

import net.valralor.mornify.bus.BusProvider;
import app.cleanup.AlarmTeardownHelper;
import net.valralor.mornify.logger.MornifyLogger;
import net.valralor.mornify.bus.events.NotificationActionEvent;
import app.player.AlarmNotifier;
import app.player.AlarmPlayer;
import app.player.AlarmStateCallback;
import net.valralor.mornify.SpotifyItem;
import app.attrs.FlipDetector;
import net.valralor.mornify.data.SettingsManager;
import net.valralor.mornify.utils.ExecuteUtils;

import android.text.TextUtils;

import net.valralor.mornify.WWSAplication;
import net.valralor.mornify.database.AlarmV2;

/**
 * Drives one alarm's ringing session. At most one instance is held in the static field at a time.
 */
public class AlarmControllerFacade implements AlarmStateCallback, FlipDetector.FlipCallback {

    private static String TAG = "AlarmControllerFacade";
    private static AlarmControllerFacade instance;
    private AlarmControllerListener listener;

    private final VibrationController vibration;
    private final AlarmPlayer player;
    private SpotifyItem state;
    private boolean active;
    private final AlarmV2 alarm;
    private boolean registered;
    private FlipDetector flipDetector;

    boolean stopped = false;


    AlarmControllerFacade(final AlarmV2 alarm) {
        if (!registered) {
            try {
                // register with the event bus
                BusProvider.getInstance().j(this);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            // Marked registered even if registering threw, so stop() still attempts to unregister.
            registered = true;
        }
        this.alarm = alarm;
        this.vibration = new VibrationController();
        this.player = new AlarmNotifier(WWSAplication.getContext(), alarm, this);

        // Flip detection runs only when both flip-to-snooze and snooze are enabled.
        if (alarm.getFlipToSnooze() && alarm.isSnooze()) {
            this.flipDetector = new FlipDetector(this);
        }

    }

    public static boolean isCurrentAlarm(AlarmV2 alarm) {
        if (instance != null && instance.getAlarm() != null && alarm != null) {
            // Alarms match by id rather than object identity. TextUtils.equals also treats two
            // null ids as equal.
            return TextUtils.equals(instance.getAlarm().getId(), alarm.getId());
        }
        return false;
    }

    private AlarmV2 getAlarm() {
        return alarm;
    }

    /**
     * Returns null for a null alarm. The same alarm id returns the existing instance. A different
     * alarm first stops the previous one if it is active or not yet stopped, then replaces it.
     */
    public static synchronized AlarmControllerFacade getInstance(AlarmV2 alarm) {
        if (alarm == null) return null;
        if (!isCurrentAlarm(alarm)) {
            if (instance != null &&
                    (instance.isActive() || !instance.stopped)) {
                instance.stop();
            }
            instance = new AlarmControllerFacade(alarm);
        }
        return instance;
    }

    public static AlarmV2 getCurrentAlarm() {
        if (instance != null && instance.isActive()) {
            return instance.getAlarm();
        }
        return null;
    }

    private void startEffects() {

        if (alarm.isVibrate()) {
            vibration.vibrate();
        }

        player.cancel();
    }

    @Override
    public void onStateChanged(SpotifyItem state) {
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    @Override
    public void onFlip() {
        if (alarm.isSnooze()) {
            snooze();
        }
    }

    @Override
    public void onFlip(boolean flip) {
        if (listener != null) {
            listener.onFlip(flip);
        }
    }

    public synchronized void dismiss() {
        MornifyLogger.i(TAG, "alarm DISMISSED by the user");


        if (!SettingsManager.hasDismissedBefore()) {
            SettingsManager.markDismissed();
        }
        stop();
    }

    public SpotifyItem getState() {
        return state;
    }

    public boolean isActive() {
        return active;
    }

    public void start() {
        active = true;
        AlarmControllerFacade manager = this;
        // Active is set at once, so getCurrentAlarm reports this alarm during the one-second delay
        // before effects start.
        ExecuteUtils.postDelayed(manager::startEffects, 1000);

    }

    public void setListener(AlarmControllerListener listener) {
        this.listener = listener;
    }

    public void setState(SpotifyItem state) {
        this.state = state;
    }

    @t3.h_2
    public void onNotificationActionEvent(NotificationActionEvent event) {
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
        new AlarmScheduler(alarm).snooze();
        stop();
    }

    public synchronized void stop() {
        // Setting stopped first means getInstance will not stop this instance a second time.
        stopped = true;
        active = false;

        if (player != null) {
            player.destroy();
        }
        if (vibration != null) {
            vibration.cancel();
        }
        // The shared instance is cleared only while it still belongs to this alarm's id, so a
        // newer alarm's instance survives.
        if (isCurrentAlarm(alarm)) {
            instance = null;
        }
        if (registered) {
            try {
                // unregister from the event bus
                BusProvider.getInstance().l(this);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            registered = false;
        }

        AlarmTeardownHelper.cleanUp();

        if (flipDetector != null) {
            flipDetector.stop();
        }

        // The listener is told last, after playback, vibration, bus and flip detection are
        // released.
        if (listener != null) {
            listener.onStopped();
        }
    }

    /**
     * Callback for states of alarm playing.
     */
    public interface AlarmControllerListener {
        void onStateChanged(SpotifyItem state);

        void onStopped();

        void onFlip(boolean flip);
    }
}
