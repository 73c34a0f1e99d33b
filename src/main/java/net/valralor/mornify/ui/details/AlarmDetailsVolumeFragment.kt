/*
 * Lets the user pick an alarm volume with a seek bar, or keep the volume taken from the system
 * settings. When the stored volume source is SETTINGS, the screen starts in a default mode: the
 * default texts are shown, the bar has a slate tint, and both the percentage label and the default
 * button are hidden. The first touch on the bar leaves that mode. Whether the default texts are
 * still visible then decides what OK saves. The default button always stores the system volume
 * instead.
 */
package net.valralor.mornify.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.content.res.AppCompatResources
import net.valralor.mornify.MornifyAnalytics
import net.valralor.mornify.R
import net.valralor.mornify.data.VolumeSource
import net.valralor.mornify.databinding.DetailsVolumeFragmentBinding
import net.valralor.mornify.hide
import net.valralor.mornify.show

class AlarmDetailsVolumeFragment : BaseAlarmPrefFragment() {

    private lateinit var binding: DetailsVolumeFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DetailsVolumeFragmentBinding.inflate(inflater, container, false)
        .also { binding = it }
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getVolume returns 0 when no volume has been loaded yet.
        binding.volumeSeekbar.progress = getVolume()
        // The listener is attached only further down, so setting the progress does not update the
        // label; this call does.
        setVolume(getVolume())
        if (isVolumeForSettingsDefaults()) {
            binding.defaultButton.hide()
            binding.defaultTexts.show()
            binding.volumeTextview.hide()
        } else {
            binding.defaultButton.show()
            binding.defaultTexts.hide()
            binding.volumeTextview.show()
        }
        // A null tint list falls back to the seek bar's themed colour.
        val volumeSeekbarColor = if (isVolumeForSettingsDefaults()) {
            AppCompatResources.getColorStateList(requireContext(), R.color.slate)
        } else {
            null
        }
        binding.volumeSeekbar.progressTintList = volumeSeekbarColor
        binding.volumeSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Also fires for progress set in code, because fromUser is ignored.
            override fun onProgressChanged(seekBar: SeekBar?, volume: Int, fromUser: Boolean) {
                setVolume(volume)
            }

            // The first drag switches out of default mode. The default button fades in over 200 ms
            // only when it is GONE, which means the screen started in default mode.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                binding.volumeSeekbar.progressTintList = null
                binding.defaultTexts.hide()
                binding.volumeTextview.show()
                if (binding.defaultButton.visibility == View.GONE) {
                    binding.defaultButton.alpha = 0F
                    binding.defaultButton.show()
                    binding.defaultButton.animate()
                        .alpha(1F)
                        .setDuration(200L)
                        .start()
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })

        binding.okButton.setOnClickListener {
            // If the bar was never touched in default mode, the default texts stay visible and OK
            // closes without changing the stored volume or its source.
            if (binding.defaultTexts.visibility != View.VISIBLE) {
                viewModel.setAppVolume(binding.volumeSeekbar.progress)
            }
            close()
        }
        binding.defaultButton.setOnClickListener {
            viewModel.setSystemVolume()
            close()
        }

        MornifyAnalytics.trackAlarmVolumeScreen()
    }

    private fun setVolume(volume: Int) {
        // The icon is brighter above 50 and dimmer at 50 or below.
        binding.miscaro.alpha = if (volume > 50) 0.8F else 0.4F

        // Shown percentage is nudged upwards, more so at lower volumes.
        val percentage = volume + ((100 - volume) / 10)

        // Integer division shapes the label: 0 gives 10, 50 gives 55, 95 gives 95 because 5/10 is
        // 0, and 100 stays 100.
        binding.volumeTextview.text = getString(
            R.string.alarm_pref_volume_percentage,
            percentage
        )
    }

    /**
     * A null volume reads as 0.
     */
    private fun getVolume(): Int = viewModel.volume.value?.percentage ?: 0

    /**
     * A null volume counts as not using the settings default.
     */
    private fun isVolumeForSettingsDefaults(): Boolean =
        viewModel.volume.value?.source == VolumeSource.SETTINGS
}
