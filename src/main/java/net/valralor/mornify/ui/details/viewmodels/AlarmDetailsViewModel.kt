/*
 * Holds the editable alarm settings for the details screen as LiveData, seeded from the given
 * AlarmV2 at construction. Volume comes either from the alarm's stored percentage or, when its
 * source is SETTINGS, from the global volume setting or the system alarm stream, converted to a
 * percentage. The snooze, read-aloud and flip setters each recompute overflowCount from those
 * three flags.
 */
package net.valralor.mornify.ui.details.viewmodels

import android.content.Context
import android.media.AudioManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import net.valralor.mornify.WWSAplication
import net.valralor.mornify.data.SettingsManager
import net.valralor.mornify.data.Volume
import net.valralor.mornify.data.VolumeSource
import net.valralor.mornify.database.AlarmV2

class AlarmDetailsViewModel(val alarm: AlarmV2) : ViewModel() {

    /**
     * Needed only to read the alarm stream's volume when settings tie volume to that channel.
     */
    private val audioManager = WWSAplication.getContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private val _volume = MutableLiveData<Volume>(Volume())
    val volume: LiveData<Volume> = _volume

    /**
     * Number of enabled extra options (read-aloud, and flip when snooze is on), kept up to date by
     * the setters.
     */
    private val _overflowCount = MutableLiveData<Int>(0)
    val overflowCount: LiveData<Int> = _overflowCount

    private val _snooze = MutableLiveData<Boolean>()
    val snooze: LiveData<Boolean> = _snooze

    private val _vibrate = MutableLiveData<Boolean>()
    val vibrate: LiveData<Boolean> = _vibrate

    private val _tts = MutableLiveData<Boolean>()
    val tts: LiveData<Boolean> = _tts

    private val _flip = MutableLiveData<Boolean>()
    val flip: LiveData<Boolean> = _flip

    init {
        // A SETTINGS source reads the live global value; any other source keeps the alarm's own
        // percentage. Snooze is set before read-aloud and flip, and each of the three setters
        // recounts, so the count is correct once init finishes.
        setVolume(if (alarm.volume.source == VolumeSource.SETTINGS) getVolumeFromSettings() else getAppVolume())
        setSnooze(alarm.isSnooze)
        setVibrate(alarm.isVibrate)
        setTTS(alarm.readTimeAloud)
        setFlip(alarm.flipToSnooze)
    }

    private fun setVolume(data: Volume){
        _volume.value = data
    }

    fun setAppVolume(percentage: Int){
        _volume.value = Volume(VolumeSource.ALARM_PREF, percentage)
    }

    fun setSystemVolume() {
        _volume.value = getVolumeFromSettings()
    }
    /**
     * The percentage is truncated, not rounded: for a stream max of 7 and current 5, 5/7*100 =
     * 71.4 gives 71. With the setting used directly, 40 out of 100 gives 40.
     */
    private fun getVolumeFromSettings() : Volume {
        val max : Double
        val current : Double

        if (SettingsManager.shouldTieVolumeToAlarmChannel()) {
            max = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM).toDouble()
            current = audioManager.getStreamVolume(AudioManager.STREAM_ALARM).toDouble()
        } else {
            max = 100.0
            current = SettingsManager.getVolume().toDouble()
        }
        val fromSettingsPerc = ((current/max)*100).toInt()

        return Volume(VolumeSource.SETTINGS, fromSettingsPerc)
    }

    private fun getAppVolume() : Volume {
        return Volume(VolumeSource.ALARM_PREF, alarm.volume.percentage)
    }

    fun setSnooze(data: Boolean) {
        _snooze.value = data
        setOverflowCount()
    }

    fun setVibrate(data: Boolean) {
        _vibrate.value = data
    }

    fun setTTS(data: Boolean) {
        _tts.value = data
        setOverflowCount()
    }

    fun setFlip(data: Boolean) {
        _flip.value = data
        setOverflowCount()
    }

    /**
     * Null flags count as off. For example, read-aloud on, flip on and snooze off gives 1, because
     * flip only counts while snooze is on.
     */
    private fun setOverflowCount() {
        var overflowCount = 0
        if (tts.value == true)
            overflowCount++
        if (flip.value == true && snooze.value == true)
            overflowCount++

        _overflowCount.value = overflowCount
    }
}
