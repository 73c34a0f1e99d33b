/*
 * Plays an alarm on the alarm stream. At construction it records the alarm stream volume and sets
 * it to a target level. An optional spoken time comes first, then tracks from the alarm play one
 * after another on a MediaPlayer. When a track is missing, unplayable or needs a network that is
 * absent, a separate fallback player takes over. Work runs in coroutines on the default
 * dispatcher, and track and fallback notices are posted to the callback on the main thread. The
 * destroyed flag stops later coroutines and prepared listeners from starting sound, and destroy
 * restores the saved stream volume a second later.
 */
package net.valralor.mornify.alarm.player

import android.content.Context
import android.database.Cursor
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils

import java.io.File
import java.util.Timer
import java.util.TimerTask

import kotlin.math.ln
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.valralor.mornify.SpotifyItem
import net.valralor.mornify.WWSAplication
import net.valralor.mornify.alarm.AlarmControllerFacade
import net.valralor.mornify.alarm.AlarmTTS
import net.valralor.mornify.data.SettingsManager
import net.valralor.mornify.data.Source
import net.valralor.mornify.data.VolumeSource
import net.valralor.mornify.database.AlarmV2
import net.valralor.mornify.logger.MornifyLogger
import net.valralor.mornify.offline.OfflineHelper
import net.valralor.mornify.utils.NetworkUtils

/**
 * The instance is its own coroutine scope on Dispatchers.Default, so every launch below runs off
 * the main thread and shares the player fields without locking.
 */
class AlarmPlayerImpl(
    private val mContext: Context,
    private val mAlarm: AlarmV2,
    private val mCallback: PlayerTrackCallback,
) : AlarmPlayer, CoroutineScope by CoroutineScope(Dispatchers.Default) {

    private val TAG: String = "AlarmPlayerImpl"
    /**
     * Null when the service cannot be cast; every stream volume step is then skipped and
     * originalAlarmVolume stays -1.
     */
    private val mAudioManager: AudioManager? =
        mContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    /**
     * mp holds the current track player and is replaced for each track, while fallbackMP is built
     * once and reused on later fallbacks.
     */
    private var mp: MediaPlayer? = null
    private var fallbackMP: MediaPlayer? = null

    //fade in data
    private var mIsFadeIn: Boolean = mAlarm.isFadeIn
    /**
     * Set only when a playlist track completes, so later tracks start at the optimized volume with
     * no fade.
     */
    var fadeInDone = false
    /**
     * Fade position in percentage points, raised by each timer tick; it is never reset, so a
     * second fade continues from where the first one stopped.
     */
    private var volume: Double = 0.0
    private var mTimerTask: TimerTask? = null
    /**
     * Stream units, not a percentage: a value from 0 to the alarm stream maximum.
     */
    private var mDesiredVolume = 0.0
    /**
     * -1 means unknown; destroy restores the stream only when this is above -1.
     */
    private var originalAlarmVolume = -1
    /**
     * Index into the alarm's music; it is passed to getOneMusic and then incremented, so each call
     * asks for the next item, starting at 0.
     */
    private var playedMusicCount = 0
    /**
     * Holds only the latest launch from playAlarmNapster, which is the one destroy cancels.
     */
    private var job: Job? = null
    var destroyed = false

    /**
     * Order matters: the original stream volume must be read before setAlarmStream overwrites it.
     */
    init {
        originalAlarmVolume = if (mAudioManager != null) {
            mAudioManager.getStreamVolume(AudioManager.STREAM_ALARM)
        } else {
            -1
        }

        getDesiredVolume()
        setAlarmStream()
    }

    override fun initPlayer() {
        MornifyLogger.i(TAG, "initPlayer()")

        if (!destroyed) {
            // With readTimeAloud set, music waits until the speech callback fires.
            if (mAlarm.readTimeAloud) {
                playTTS(AlarmTTS.AlarmTTSCallback {
                    playAlarmNapster()
                })
            } else {
                playAlarmNapster()
            }

        } else {
            MornifyLogger.e(TAG, "initPlayer failed cause it was already destroyed")
        }
    }

    private fun playAlarmNapster() {
        job = launch {
            if (destroyed) return@launch

            val itemAlarm: SpotifyItem? = mAlarm.getOneMusic(playedMusicCount++)

            if (itemAlarm == null) {
                MornifyLogger.e(TAG, "Track does not exist")
                playFallbackAlarm()
                return@launch
            }

            // The facade is updated before the callback, so a listener that reads it sees the new
            // track.
            AlarmControllerFacade.getInstance(mAlarm).track = itemAlarm
            withContext(Dispatchers.Main) {
                mCallback.onTrackChanged(itemAlarm)
            }

            // prefers a downloaded copy of non-local tracks
            val cachedFile = when {
                itemAlarm.source != Source.LOCAL -> {
                    OfflineHelper.findMusic(mAlarm.id, itemAlarm.itemId)
                }
                else -> {
                    null
                }
            }

            // Chosen in order: a cached file, then a local URL whatever the network state, then a
            // remote URL only while online; otherwise the fallback plays.
            var uri = when {
                cachedFile != null -> {
                    Uri.fromFile(cachedFile)
                }
                itemAlarm.source == Source.LOCAL && !TextUtils.isEmpty(itemAlarm.musicUrl) -> {
                    Uri.parse(itemAlarm.musicUrl)
                }
                itemAlarm.source != Source.LOCAL && !TextUtils.isEmpty(itemAlarm.musicUrl) && NetworkUtils.isDeviceOnline() -> {
                    Uri.parse(itemAlarm.musicUrl)
                }
                else -> {
                    null
                }
            }

            if (uri == null) {
                playFallbackAlarm()
                return@launch
            }

            try {
                // The previous player is stopped and released before a new one replaces it, so at
                // most one track player exists.
                if (mp != null && mp!!.isPlaying) {
                    mp!!.stop()
                }
                mp?.release()
                val player = MediaPlayer()
                // A single song loops forever; playlists do not loop, so the completion listener
                // can move on.
                if (mAlarm.type == AlarmV2.ItemType.SONG) {
                    player.isLooping = true
                }
                player.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )


                player.setOnPreparedListener { currentMediaPlayer ->
                    // A player made while destroy ran was never released by it; it must not start.
                    if (destroyed) {
                        currentMediaPlayer.release()
                        return@setOnPreparedListener
                    }
                    // Only the first track fades in, because fadeInDone is set when a playlist
                    // track completes.
                    if (mIsFadeIn && !fadeInDone) {
                        startFadeIn(currentMediaPlayer)
                    }

                    // The real track has loaded, so a fallback that started earlier is silenced.
                    if (fallbackMP != null && fallbackMP!!.isPlaying) {
                        fallbackMP!!.stop()
                    }

                    currentMediaPlayer.start()
                }

                //only for playlists
                if (mAlarm.type != AlarmV2.ItemType.SONG) {
                    // Clears mp, marks the fade done and starts the next track; when getOneMusic
                    // returns null, that call plays the fallback.
                    player.setOnCompletionListener { currentMediaPlayer ->
                        if (currentMediaPlayer != null && currentMediaPlayer.isPlaying) {
                            currentMediaPlayer.stop()
                        }
                        currentMediaPlayer?.release()
                        mp = null
                        fadeInDone = true
                        playAlarmNapster()
                    }
                }

                // A fading track starts silent and the timer raises it; otherwise it starts at
                // once at the optimized level.
                if (mIsFadeIn && !fadeInDone) {
                    player.setVolume(0f, 0f)
                } else {
                    getOptimizedVolume().let {
                        player.setVolume(it, it)
                    }
                }

                // Clearing mp keeps destroy from touching a player that has already failed.
                player.setOnErrorListener { _, what, _ ->
                    MornifyLogger.e(TAG, "Something went wrong playing the track: $what", null)
                    if (player.isPlaying) {
                        player.stop()
                    }
                    // Playlists release it in the completion listener that follows.
                    if (mAlarm.type == AlarmV2.ItemType.SONG) {
                        player.release()
                    }
                    mp = null
                    playFallbackAlarm()
                    false
                }

                // A failed setDataSource is swallowed here; prepareAsync on the unset player then
                // throws, and the catch below starts the fallback.
                runCatching { player.setDataSource(WWSAplication.getContext(), uri) }
                mp = player
                // prepareAsync returns at once; playback begins in the prepared listener.
                mp?.prepareAsync()

            } catch (e: java.lang.Exception) {
                MornifyLogger.e(TAG, "Something went wrong playing the track", e)
                playFallbackAlarm()
            }
        }
    }

    /**
     * checks what is the desired volume to the alarm match either by settings or by alarm config
     */
    private fun getDesiredVolume() {
        // Without an audio manager, mDesiredVolume stays 0.
        if (mAudioManager != null) {
            val maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM).toDouble()
            val streamVolume = when (mAlarm.volume.source) {
                VolumeSource.SETTINGS -> {
                    // When tied to the alarm channel, the current stream level is kept, so
                    // setAlarmStream writes the same value back.
                    if (SettingsManager.shouldTieVolumeToAlarmChannel()) {
                        mAudioManager.getStreamVolume(AudioManager.STREAM_ALARM).toDouble()
                    } else {
                        (SettingsManager.getVolume().toDouble() / 100) * maxVolume
                    }
                }
                else -> {
                    (mAlarm.volume.percentage.toDouble() / 100) * maxVolume
                }
            }
            // With a stream max of 7 and a setting of 60, it is 4.2, which setAlarmStream rounds
            // to 4.
            mDesiredVolume = streamVolume
        }
    }

    /**
     * Changes the alarm Stream with the right volume
     */
    private fun setAlarmStream() {
        if (mAudioManager != null) {
            // Flags of 0 change the level without showing volume UI or playing a sound.
            mAudioManager.setStreamVolume(
                AudioManager.STREAM_ALARM,
                mDesiredVolume.roundToInt(),
                0
            )
        }
    }

    /**
     * forces the speaker up if it's below 50 so that any quiet volume levels still be audible
     * @return Float
     */
    private fun getOptimizedVolume(): Float {
        // Only a volume below 50 from the alarm's own preference or from settings picks the
        // reduced level; any other source gets 1f.
        val optimizedVolume =
            (mAlarm.volume.source == VolumeSource.ALARM_PREF && mAlarm.volume.percentage < 50)
                    || (mAlarm.volume.source == VolumeSource.SETTINGS && SettingsManager.getVolume() < 50)

        // getVolumeLevel(80.0) is 1 - ln(20)/ln(100), about 0.35, so quiet alarms play at that
        // player gain rather than 1.
        return if (optimizedVolume) getVolumeLevel(80.0) else 1f
    }

    override fun destroy() {
        // Repeat calls return at once, so the players are released only once.
        if (destroyed) {
            return
        }

        destroyed = true

        // Cancelling stops the coroutine only at a suspension point; setup already past that point
        // runs on, which is why the prepared listeners check destroyed.
        job?.cancel()

        mp?.let {
            if (it.isPlaying) {
                it.stop()
            }
            it.release()
        }
        fallbackMP?.let {
            if (it.isPlaying) {
                fallbackMP?.stop()
            }
            it.release()
        }
        mTimerTask?.cancel()

        if (originalAlarmVolume > -1) {

            // Launched in this same scope, which is never cancelled as a whole, so the restore
            // still runs after a one-second delay.
            launch {
                delay(1000)

                mAudioManager?.setStreamVolume(
                    AudioManager.STREAM_ALARM,
                    originalAlarmVolume,
                    0
                )
            }

        }
    }

    override fun playFallbackAlarm() {
        launch {
            if (destroyed) return@launch

            // Plays only while the facade still holds this alarm, but the callback below fires
            // either way.
            if (AlarmControllerFacade.containsAlarm(mAlarm)) {
                MornifyLogger.i(TAG, "start playFallbackAlarm()")
                runCatching {
                    if (mp != null && mp!!.isPlaying) {
                        mp?.stop()
                    }
                }
                try {

                    // The first call creates the player with its data source; later calls stop it,
                    // and a stopped MediaPlayer may be prepared again.
                    if (fallbackMP == null) {
                        fallbackMP = MediaPlayer().apply {
                            setAudioAttributes(
                                AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                    .build()
                            )
                            runCatching { setDataSource(WWSAplication.getContext(), getFallbackUri()) }
                        }

                    } else {
                        fallbackMP?.stop()
                    }

                    fallbackMP?.setOnPreparedListener { currentMediaPlayer ->
                        if (destroyed) {
                            currentMediaPlayer.release()
                            return@setOnPreparedListener
                        }
                        // The fallback fades in too while no track has completed.
                        if (mIsFadeIn && !fadeInDone) {
                            currentMediaPlayer.setVolume(0f, 0f)
                            startFadeIn(currentMediaPlayer)
                        }
                        currentMediaPlayer.start()
                    }
                    fallbackMP?.prepareAsync()

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            withContext(Dispatchers.Main) {
                // Passes the current network state, so the receiver can tell an offline fallback
                // from a failed track.
                mCallback.onFallbackPlayed(NetworkUtils.isDeviceOnline())
            }
        }
    }

    /**
     * cheks if the persisted value actually still exists, otherwise falls back to default sound
     * @return Uri
     */
    private fun getFallbackUri(): Uri {
        // The default alarm ringtone is used unless the chosen fallback audio resolves to a file
        // that exists on disk.
        var uri = RingtoneManager.getDefaultUri(
            RingtoneManager.TYPE_ALARM
        )
        try {
            val selectedFallbackAudio = SettingsManager.getFallbackAudio()
            if (selectedFallbackAudio != null) {
                val selectedUri = selectedFallbackAudio.uri
                // Reads the DATA column as a file path; a missing row, a missing file or any
                // exception leaves the default URI.
                val cursor: Cursor? = mContext.contentResolver.query(
                    Uri.parse(selectedUri), arrayOf(MediaStore.Images.Media.DATA), null, null,
                    null
                )

                cursor?.use {
                    if (it.moveToFirst()) {
                        val path: String = it.getString(0)
                        val audio = File(path)
                        if (audio.exists()) {
                            uri =
                                Uri.parse(selectedUri)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            MornifyLogger.e(TAG, "Failed to get selectedFallbackAudio", e)
        }

        return uri
    }

    /**
     * Slowly raises the volume of the given player up to the target level
     * @param currentMediaPlayer
     */
    private fun startFadeIn(currentMediaPlayer: MediaPlayer?) {
        // Either 1f or the reduced gain of about 0.35 from getOptimizedVolume.
        val maxVolume = getOptimizedVolume()

        // 80 is the percentage whose getVolumeLevel value is the reduced gain, so the fade ends
        // where that gain begins.
        val volumePercentage = if(maxVolume == 1f) 100 else 80

        // A fade still running on a player that failed moves on to the given one.
        mTimerTask?.cancel()

        // The fade time times 1000, divided by the 250 ms tick, gives the tick count; a value of
        // 10 gives 40 ticks, so 100 / 40 = 2.5 points per tick. A value of 0 makes the step
        // infinite, so the second tick reaches the maximum.
        val deltaVolume: Double = volumePercentage / (SettingsManager.getFadeInTime() * 1000 / 250.toDouble())
        // A daemon timer, so it cannot keep the process alive.
        val timer = Timer(true)
        val task = object : TimerTask() {
            override fun run() {
                runCatching {
                    if (currentMediaPlayer != null
                        && !destroyed
                    ) {
                        // Once the target is reached, the exact maximum is set and the timer
                        // stops, because the curve would differ slightly at the last step.
                        if (volume >= volumePercentage) {
                            currentMediaPlayer.setVolume(maxVolume, maxVolume)
                            timer.cancel()
                            timer.purge()
                            return
                        }

                        // The gain rises slowly at first: 50 points give about 0.15 and 90 points
                        // give 0.5.
                        getVolumeLevel(volume).let {
                            currentMediaPlayer.setVolume(it, it)
                        }

                        volume += deltaVolume

                    }
                }.onFailure {
                    // A failed tick ends the fade at whatever level was last set.
                    MornifyLogger.e(TAG, "issue setting volume", it)
                    mTimerTask?.cancel()
                }
            }
        }
        mTimerTask = task
        timer.schedule(task, 250, 250)
    }

    /**
     * Speaks the time aloud through text to speech
     * @param callback
     */
    private fun playTTS(callback: AlarmTTS.AlarmTTSCallback) {
        // The stream is set to the target level before speaking, as setAlarmStream does in init.
        mAudioManager?.setStreamVolume(
            AudioManager.STREAM_ALARM,
            mDesiredVolume.roundToInt(),
            0
        )
        // The callback passed in is what starts music, so music begins only when AlarmTTS invokes
        // it.
        AlarmTTS(callback).speak()
    }

    /**
     * calculates a logarithmic volume level so the volume sounds more natural
     * @param volumePercentage volume from 0 to 100
     * @return player volume from 0 to 1
     */
    fun getVolumeLevel(volumePercentage: Double): Float {
        // Maps 0 to 0, 90 to 0.5 and 99 to 1, since ln(10)/ln(100) is 0.5 and ln(1) is 0; an input
        // of 100 gives infinity and values above 100 give NaN, which the callers avoid.
        return (1 - (ln(100.0 - volumePercentage) / ln(100.0))).toFloat()
    }
}
