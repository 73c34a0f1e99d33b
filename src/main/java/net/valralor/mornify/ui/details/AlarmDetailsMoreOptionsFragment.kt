/*
 * Shows the snooze, vibrate, text-to-speech and flip toggles for one alarm and writes each change
 * straight to the shared viewModel inherited from BaseAlarmPrefFragment. Each toggle is first set
 * from the view model's current value and only then given its listener. Text-to-speech and flip
 * are Pro-gated: without Pro they always appear off, and tapping them opens ActivateProActivity
 * instead of saving. Flip can only be used while snooze is on. Pro status is checked again on
 * every resume, so the Pro tags can change after the user returns from the activation screen.
 */
package net.valralor.mornify.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import net.valralor.mornify.MornifyAnalytics
import net.valralor.mornify.databinding.DetailsMoreFragmentBinding
import net.valralor.mornify.hide
import net.valralor.mornify.pro.ActivateProActivity
import net.valralor.mornify.pro.ProCapabilitiesHelper
import net.valralor.mornify.show
import net.valralor.mornify.ui.widgets.ToogleButton

class AlarmDetailsMoreOptionsFragment : BaseAlarmPrefFragment() {

    /**
     * Assigned in onCreateView, so any access before the view is created throws.
     */
    private lateinit var binding: DetailsMoreFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DetailsMoreFragmentBinding.inflate(inflater, container, false)
        .also { binding = it }
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.okButton.setOnClickListener { close() }

        // Comparing with true treats a null LiveData value as unchecked.
        binding.snoozeOption.isChecked = viewModel.snooze.value == true
        binding.snoozeOption.setOnCheckedChangeListener(object : ToogleButton.OnCheckChangeListener {
            override fun onChange(isChecked: Boolean) {
                viewModel.setSnooze(isChecked)
                // Flip depends on snooze, so turning snooze off disables the flip toggle at once;
                // the stored flip value is left unchanged.
                setFlipEnable(isChecked)
            }
        })

        binding.vibrateOption.isChecked = viewModel.vibrate.value == true
        binding.vibrateOption.setOnCheckedChangeListener(object : ToogleButton.OnCheckChangeListener {
            override fun onChange(isChecked: Boolean) {
                viewModel.setVibrate(isChecked)
            }
        })

        // Without Pro the toggle shows off whatever the stored value is, and the stored tts value
        // is not overwritten.
        binding.ttsOption.isChecked = if (!ProCapabilitiesHelper.isPro()) {
            false
        } else {
            viewModel.tts.value == true
        }
        binding.ttsOption.setOnCheckedChangeListener(object : ToogleButton.OnCheckChangeListener {
            override fun onChange(isChecked: Boolean) {
                if (!ProCapabilitiesHelper.isPro()) {
                    ActivateProActivity.open(requireContext())
                    // Puts the toggle back to off without writing anything to the view model.
                    binding.ttsOption.isChecked = false
                } else {
                    viewModel.setTTS(isChecked)
                }
            }
        })

        binding.flipOption.isChecked = if (!ProCapabilitiesHelper.isPro()) {
            false
        } else {
            viewModel.flip.value == true
        }
        // Applies the rule from the stored snooze value before the flip listener is attached.
        setFlipEnable(viewModel.snooze.value == true)
        binding.flipOption.setOnCheckedChangeListener(object : ToogleButton.OnCheckChangeListener {
            override fun onChange(isChecked: Boolean) {
                if (!ProCapabilitiesHelper.isPro()) {
                    ActivateProActivity.open(requireContext())
                    binding.flipOption.isChecked = false
                } else {
                    viewModel.setFlip(isChecked)
                }
            }
        })

        MornifyAnalytics.trackAlarmMoreOptionsScreen()
    }

    /**
     * A disabled flip toggle is dimmed to 0.3 alpha, but its checked state stays as it is.
     */
    private fun setFlipEnable(flipEnable: Boolean) {
        binding.flipOption.isEnabled = flipEnable
        binding.flipOption.alpha = if (flipEnable) 1F else 0.3F
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the Pro line and tags reflect the current status after a visit
        // to ActivateProActivity.
        if (!ProCapabilitiesHelper.isPro()) {
            binding.proLine.show()
            binding.ttsOption.showProTag()
            binding.flipOption.showProTag()
        } else {
            binding.proLine.hide()
            binding.ttsOption.hideProTag()
            binding.flipOption.hideProTag()
        }
    }
}
