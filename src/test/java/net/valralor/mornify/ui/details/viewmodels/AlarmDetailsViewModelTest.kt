/*
 * Unit tests on AlarmDetailsViewModel built straight from an AlarmV2, with no activity. They read
 * its values without observers.
 */
package net.valralor.mornify.ui.details.viewmodels

import net.valralor.mornify.data.useThisTestsSettings
import android.media.AudioManager
import net.valralor.mornify.WWSAplication
import net.valralor.mornify.data.Volume
import net.valralor.mornify.data.VolumeSource
import net.valralor.mornify.database.AlarmV2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlarmDetailsViewModelTest {

    @Test
    fun overflowCountsTtsAndFlipOnlyWhileSnoozeIsOn() {
        // With snooze off only `readTimeAloud` is counted, giving 1. Turning snooze on adds
        // `flipToSnooze`, giving 2.
        val viewModel = AlarmDetailsViewModel(AlarmV2(isSnooze = false, readTimeAloud = true, flipToSnooze = true))
        assertEquals(1, viewModel.overflowCount.value)
        viewModel.setSnooze(true)
        assertEquals(2, viewModel.overflowCount.value)
    }

    @Test
    fun defaultVolumeIsTheAlarmStreamLevel() {
        val context = WWSAplication.getContext()
        useThisTestsSettings()
        val audio = context.getSystemService(AudioManager::class.java)
        // Half the maximum, rounded down by integer division.
        audio.setStreamVolume(AudioManager.STREAM_ALARM, audio.getStreamMaxVolume(AudioManager.STREAM_ALARM) / 2, 0)
        val viewModel = AlarmDetailsViewModel(AlarmV2(volume = Volume(VolumeSource.ALARM_PREF, 30)))

        viewModel.setSystemVolume()
        // The expected value comes from the level read back, so the check holds whatever the
        // stream's maximum is. For example, a maximum of 7 gives level 3 and 3 * 100 / 7 = 42.
        val expected = audio.getStreamVolume(AudioManager.STREAM_ALARM) * 100 / audio.getStreamMaxVolume(AudioManager.STREAM_ALARM)
        assertEquals(Volume(VolumeSource.SETTINGS, expected), viewModel.volume.value)
    }
}
