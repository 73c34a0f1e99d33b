/*
 * Plays an alarm's audio on the alarm stream. After an optional spoken announcement it steps
 * through the alarm's tracks, preferring a downloaded file over the streamed URL, and switches to
 * a fallback sound when a track is missing, can't be reached or fails. One MediaPlayer field is
 * shared by the track path, its listeners and the fallback path, and it is released and rebuilt
 * between tracks. The volume is set at construction, can fade in on a timer, and is put back to
 * its earlier level on destroy. Call initPlayer to start and destroy to stop; after destroy every
 * entry point returns at once.
 */
package net.valralor.mornify;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import net.valralor.andlog.AndLog;
import net.valralor.mornify.alarm.AlarmControllerFacade;
import net.valralor.mornify.alarm.AlarmTTS;
import net.valralor.mornify.bus.BusProvider;
import net.valralor.mornify.bus.events.TrackUpdateEvent;
import net.valralor.mornify.data.SettingsManager;
import net.valralor.mornify.database.AlarmV2;
import net.valralor.mornify.offline.OfflineHelper;
import net.valralor.mornify.utils.ExecuteUtils;
import net.valralor.mornify.utils.NetworkUtils;

public class WWSPlayer {

    /**
     * Called each time playFallbackAlarm gets past its destroyed check, with whether the device
     * was online at that moment.
     */
    public interface PlayerTrackCallback {
        void onFallbackPlayed(boolean isInternetConnected);
    }

    private MediaPlayer mp;

    private PlayerTrackCallback mCallback;

    private Context mContext;

    private AlarmV2 mAlarm;

    private AudioManager mAudioManager;

    private boolean mIsFadeIn;

    /**
     * Stays at -1 when no AudioManager was available; destroy restores only values of zero or
     * more.
     */
    private int originalAlarmVolume = -1;


    /**
     * All volume setup happens here, before any playback: the current alarm-stream level is saved,
     * then the target level is worked out and applied at once.
     */
    public WWSPlayer(Context ctx, AlarmV2 alarm, PlayerTrackCallback callback) {
        if (alarm == null) {
            return;
        }
        mContext = ctx;
        mAlarm = alarm;
        mIsFadeIn = alarm.isFadeIn();
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);

        // save original volume so its set back at alarm end
        if (mAudioManager != null) {
            originalAlarmVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_ALARM);
        }

        getDesiredVolume();

        setAlarmStream();

        mCallback = callback;
    }

    /**
     * Target alarm-stream index kept as a double; it is rounded each time it is applied.
     */
    double mDesiredVolume;

    /**
     * Either reuses the stream's current level or scales the stream maximum by the percentage
     * setting. For example, a maximum of 7 and a setting of 50 give 3.5, which Math.round turns
     * into 4 when applied.
     */
    private void getDesiredVolume() {

        double max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);

        if (SettingsManager.shouldTieVolumeToAlarmChannel()) {
            mDesiredVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_ALARM);
        } else {
            mDesiredVolume = max * (SettingsManager.getVolume() / 100.0);
        }
    }

    private Uri getFallbackUri() {
        Uri to = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);

        try {
            // The stored fallback is used only if its content row gives a file path that still
            // exists on disk; otherwise the system default alarm sound is kept.
            if (SettingsManager.getFallbackAudio() != null) {
                String id = SettingsManager.getFallbackAudio().getUri();

                ContentResolver contentResolver = mContext.getContentResolver();
                String[] projection = new String[]{MediaStore.Audio.Media.DATA};

                Cursor c = contentResolver.query(Uri.parse(id), projection, null, null, null);

                if (c != null) {
                    try {
                        if (c.moveToFirst()) {
                            String filePath = c.getString(0);
                            File f = new File(filePath);
                            if (f.exists()) {
                                to = Uri.parse(id);
                            }
                        }
                    } finally {
                        c.close();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure during the lookup is logged and the default alarm sound is returned.
            AndLog.e("Failed to get selectedFallbackAudio", e);
        }


        return to;
    }

    /**
     * Set once by destroy and checked first by each playback entry point, so no new playback
     * starts afterwards.
     */
    boolean destroyed;
    /**
     * Index of the next track to request; it moves forward on every call, so each completed
     * non-song track leads to the one after it.
     */
    int trackIndex = 0;

    /**
     * Plays the next track: announces it as the current track, picks a local download over the
     * network URL, and falls back when there is no track or no source.
     */
    private void playAlarmNapster() {
        if (destroyed) {
            return;
        }

        final SpotifyItem track = mAlarm.getOneMusic(trackIndex++);
        if (track != null) {
            AlarmControllerFacade.getInstance(mAlarm).setTrack(track);
            BusProvider.getInstance().post(new TrackUpdateEvent(track));
        }

        Uri to = null;
        File f = null;

        if (track == null) {
            playFallbackAlarm();
            return;
        }

        f = OfflineHelper.INSTANCE.findMusic(mAlarm.getId(), track.getItemId());

        // Offline copies come first; the network URL is used only when no download exists and the
        // device is online.
        if (f != null) {
            to = Uri.fromFile(f);

        } else if (NetworkUtils.INSTANCE.isDeviceOnline()) {
            to = Uri.parse(track.getMusicUrl());
        }

        if (to == null) {
            playFallbackAlarm();
            return;
        }


        try {
            // A player is built and configured only when none exists; the completion and error
            // listeners set the field to null so that the next call builds a fresh one.
            if (mp == null) {
                mp = new MediaPlayer();

                // Repeats only if it is for a Song
                if (mAlarm.getType() == AlarmV2.ItemType.SONG) {
                    mp.setLooping(true);
                }

                final AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build();

                mp.setAudioAttributes(audioAttributes);

                // Playback starts once the asynchronous preparation finishes, and the fade timer
                // is started at the same moment.
                mp.setOnPreparedListener(mp -> {

                    if (mIsFadeIn && !fadeInDone) {
                        startFadeIn(1);
                    }

                    mp.start();
                });

                // Non-song alarms play each track once. On completion the player is released, the
                // fade is marked done so later tracks start at full volume, and the next track is
                // requested.
                if (mAlarm.getType() != AlarmV2.ItemType.SONG) {
                    mp.setOnCompletionListener(mp -> {

                        if (mp != null) {
                            mp.stop();
                            mp.release();
                        }

                        this.mp = null;
                        fadeInDone = true;

                        playAlarmNapster();
                    });
                }

                // The player starts silent, so the fade timer's ticks raise the level from zero.
                if (mIsFadeIn && !fadeInDone) {
                    mp.setVolume(0, 0);
                }

                // On an error the failed player is released and the field cleared first, so that
                // playFallbackAlarm builds a new player.
                mp.setOnErrorListener((mp, what, extra) -> {
                    AndLog.e("Something went wrong playing the track: " + what);

                    if (this.mp != null) {
                        this.mp.release();
                    }

                    this.mp = null;

                    playFallbackAlarm();

                    // Handled: the completion listener must not also run, clear the fallback
                    // player and start the next track.
                    return true;
                });


                mp.setDataSource(WWSAplication.getContext(), to);


            } else {
                // Reached only when a player already exists; it is stopped so that prepareAsync
                // can be called on it again.
                mp.stop();
            }
            mp.prepareAsync();
        } catch (Exception e) {
            // Any setup failure releases the half-built player and plays the fallback sound
            // instead.
            e.printStackTrace();
            if (mp != null) {
                mp.release();
                mp = null;
            }
            playFallbackAlarm();
        }
    }


    /**
     * Raises the alarm stream to the target level, then hands the callback to AlarmTTS; initPlayer
     * passes a callback that starts the tracks.
     */
    private void playTTS(AlarmTTS.AlarmTTSCallback alarmTTSCallback) {

        mAudioManager.setStreamVolume(AudioManager.STREAM_ALARM, (int) Math.round(mDesiredVolume), 0);

        new AlarmTTS(alarmTTSCallback).speak();
    }

    private void setAlarmStream() {
        // Same rounding as playTTS: the double target becomes the nearest whole volume index.
        mAudioManager.setStreamVolume(AudioManager.STREAM_ALARM, (int) Math.round(mDesiredVolume), 0);
    }

    // Increases volume every 250ms until max is reached
    double volume = 0;
    /**
     * Not null once a fade has been scheduled; this blocks a second schedule on the same timer.
     */
    private TimerTask mTimerTask;
    /**
     * Set when the first non-song track completes, so later tracks skip the silent start and the
     * fade.
     */
    boolean fadeInDone = false;
    /**
     * A daemon timer, so it does not keep the process alive. Once cancelled it can't schedule
     * again, and the mTimerTask check never tries to.
     */
    private final Timer mTimer = new Timer(true);

    /**
     * FadeIn the player the desired time
     *
     * @param max Desired Volume
     */
    private void startFadeIn(final int max) {
        if (mTimerTask != null) {
            return;
        }

        int timeInMilliseconds = SettingsManager.getFadeInTime() * 1000;

        // Volume rises every 250 ms. For example, a 10 s fade gives 10000 / 250 = 40 steps and a
        // delta of 0.025, so the volume climbs from 0 to 1 in about 10 s. A fade time of 0 gives
        // zero steps and an infinite delta, so the second tick reaches full volume.
        final float deltaVolume = 1 / ((float) (timeInMilliseconds / 250));

        // The instance's daemon timer. The task cancels it at max, and destroy cancels it too.
        final Timer timer = mTimer;

        timer.schedule(mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Ticks that run while no player exists change nothing, so the fade goes on once a
                // player is present.
                if (mp != null) {
                    // At the limit the volume is fixed at full and the whole timer is cancelled,
                    // which ends the fade for good.
                    if (volume >= max) {
                        mp.setVolume(1f, 1f);
                        timer.cancel();
                        timer.purge();
                        return;
                    }
                    mp.setVolume((float) volume, (float) volume);
                    volume += deltaVolume;
                }
            }
        }, 250, 250);
    }

    /**
     * Cleans up player resources and state.
     */
    public void destroy() {
        // Repeated calls are ignored.
        if (destroyed) {
            return;
        }

        destroyed = true;

        BusProvider.getInstance().unregister(this);

        if (mp != null) {
            mp.stop();
            mp.release();
        }

        // Cancelling both the timer and its task stops any fade that is still raising the player
        // volume.
        mTimer.cancel();
        mTimer.purge();

        if (mTimerTask != null) {
            mTimerTask.cancel();
        }

        // Only when the constructor was able to read the stream volume.
        if (originalAlarmVolume > -1) {
            // Restore the original alarm volume after a delay
            ExecuteUtils.exec(() ->
                    mAudioManager.setStreamVolume(AudioManager.STREAM_ALARM, originalAlarmVolume, 0), 1000);
        }
    }

    /**
     * Starts the player, speaking TTS first if enabled
     */
    public void initPlayer() {


        if (destroyed) {
            return;
        }

        // With TTS on, track playback waits for the speech callback; otherwise it starts at once.
        if (SettingsManager.isTTSenabled()) {

            playTTS(() -> playAlarmNapster());

        } else {
            playAlarmNapster();
        }

    }

    /**
     * Plays the fallback sound synchronously on the shared player, but only when
     * AlarmControllerFacade reports that it contains this alarm. The callback is called whether or
     * not anything played.
     */
    public void playFallbackAlarm() {
        if (destroyed) {
            return;
        }

        if (AlarmControllerFacade.containsAlarm(mAlarm)) {
            AndLog.hereIam();
            try {
                // A leftover player is stopped and prepared again; a new player gets the fallback
                // Uri as its source.
                if (mp == null) {
                    mp = new MediaPlayer();
                    final AudioAttributes audioAttributes = new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_ALARM)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build();

                    mp.setAudioAttributes(audioAttributes);
                    mp.setDataSource(WWSAplication.getContext(), getFallbackUri());
                } else {
                    mp.stop();
                }
                mp.prepare();
                mp.start();
            } catch (Exception e) {
                // Playback errors are only printed; the callback below still runs.
                e.printStackTrace();
            }
        }
        mCallback.onFallbackPlayed(NetworkUtils.INSTANCE.isDeviceOnline());
    }

}
