/*
 * Shows a volume slider over the view model's volume, which holds either a custom amount or the
 * settings-default mode. In default mode the slider is tinted and a default text replaces the
 * percentage. The first touch on the slider switches the panel to the custom display and fades in
 * the reset button. Save stores the slider value only once the panel shows the custom display, and
 * reset calls viewModel.reset(); both then close the panel.
 */
package app.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import app.attrs.hide
import app.attrs.show
import app.binding.BlurPanelBinding
import app.model.VolumeMode
import net.valralor.mornify.R

class VolumeFragment : BaseFragment() {
    private lateinit var binding: BlurPanelBinding
    /**
     * A missing volume value reads as 0.
     */
    private val volume: Int
        get() = viewModel.volume.value?.amount ?: 0

    private val isDefaultMode: Boolean
        get() = viewModel.volume.value?.mode == VolumeMode.SETTINGS

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BlurPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.slider.progress = volume
        updateVolumeText(volume)
        if (isDefaultMode) {
            hide(binding.defaultButton)
            show(binding.defaultTexts)
            hide(binding.volumeTextview)
        } else {
            show(binding.defaultButton)
            hide(binding.defaultTexts)
            show(binding.volumeTextview)
        }
        // The accent tint marks default mode; it is cleared as soon as the user starts dragging.
        binding.slider.progressTintList = if (isDefaultMode) ContextCompat.getColorStateList(requireContext(), R.color.accent_dark) else null
        binding.slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                updateVolumeText(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                binding.slider.progressTintList = null
                hide(binding.defaultTexts)
                show(binding.volumeTextview)
                // Only a touch that starts while the reset button is gone, as in untouched default
                // mode, fades it in from alpha 0 to 1 over 200 ms.
                if (binding.defaultButton.visibility == View.GONE) {
                    binding.defaultButton.alpha = 0f
                    show(binding.defaultButton)
                    binding.defaultButton.animate().alpha(1f).setDuration(200).start()
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
        binding.secondaryButton.setOnClickListener(this::onSaveClick)
        binding.defaultButton.setOnClickListener(this::onResetClick)
    }

    private fun onSaveClick(view: View) {
        // The default texts stay visible only while default mode is untouched, so saving then
        // keeps default mode instead of writing the slider value.
        if (binding.defaultTexts.visibility != View.VISIBLE) {
            viewModel.setVolume(binding.slider.progress)
        }
        close()
    }

    private fun onResetClick(view: View) {
        viewModel.reset()
        close()
    }

    private fun updateVolumeText(progress: Int) {
        if (progress > 50) binding.icon.alpha = 0.8f else binding.icon.alpha = 0.4f
        // Integer division lifts low values so the displayed percentage never drops below 10:
        // progress 0 shows 10, 50 shows 55, 95 shows 95 and 100 shows 100.
        val percentage = progress + ((100 - progress) / 10)
        binding.volumeTextview.text = getString(R.string.volume_level, percentage)
    }
}
