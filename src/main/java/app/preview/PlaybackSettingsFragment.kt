/*
 * Shows a panel of four toggles that write to the shared view model. Snooze and vibrate save
 * straight through. Read-aloud and flip-to-snooze are checked against ProAccess.isPro() when the
 * view is built and again on every resume. Changing snooze also enables or dims the flip toggle
 * through applyToggleState, so flip can only be used while snooze is on. The done button closes
 * the panel.
 */
package app.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.attrs.hide
import app.attrs.show
import app.binding.BlurToggleBinding
import app.pro.ProAccess
import net.valralor.mornify.ui.widgets.ToogleButton

/**
 * Read-time-aloud and flip-to-snooze are pro-only and fall back to off with an upgrade prompt;
 * snooze and vibrate work for everyone.
 */
class PlaybackSettingsFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so nothing may read it before the view exists.
     */
    private lateinit var binding: BlurToggleBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BlurToggleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs after onViewCreated and again on every return to the fragment, so a pro status that
        // changed while away (such as after the upgrade prompt) refreshes the pro line and both
        // gated toggles.
        if (ProAccess.isPro()) {
            hide(binding.proLine)
            binding.ttsOption.enable()
            binding.flipOption.enable()
        } else {
            show(binding.proLine)
            binding.ttsOption.disable()
            binding.flipOption.disable()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.doneButton.setOnClickListener(this::onCloseClick)
        // A null snooze value counts as off; the same holds for every value read with == true
        // below.
        binding.snoozeOption.setChecked(viewModel.snoozeState.value == true)
        binding.snoozeOption.setOnCheckedChangeListener(object :
            ToogleButton.OnCheckedChangeListener {
            override fun onCheckedChanged(checked: Boolean) {
                viewModel.setSnooze(checked)
                // Turning snooze off here disables flip and dims it to 0.3 alpha; turning it on
                // restores both.
                applyToggleState(checked)
            }
        })
        binding.vibrateOption.setChecked(viewModel.vibrateState.value == true)
        binding.vibrateOption.setOnCheckedChangeListener(object : ToogleButton.OnCheckedChangeListener {
            override fun onCheckedChanged(checked: Boolean) {
                viewModel.setVibrate(checked)
            }
        })

        // Without pro, read-aloud always starts unchecked, whatever value the view model holds.
        binding.ttsOption.setChecked(
            if (ProAccess.isPro()) {
                viewModel.ttsState.value == true
            } else {
                false
            }
        )

        binding.ttsOption.setOnCheckedChangeListener(object :
            ToogleButton.OnCheckedChangeListener {
            override fun onCheckedChanged(checked: Boolean) {
                if (ProAccess.isPro()) {
                    viewModel.setTTS(checked)
                } else {
                    // Taps from non-pro users never reach the view model: the upgrade prompt opens
                    // and the toggle is set back to off.
                    ProAccess.promptUpgrade(requireActivity(), "read_time_aloud")
                    binding.ttsOption.setChecked(false)
                }
            }
        })

        binding.flipOption.setChecked(
            if (ProAccess.isPro()) {
                viewModel.flipState.value == true
            } else {
                false
            }
        )
        // Flip only works while snooze is on. This sets the starting state, and the snooze
        // listener keeps it in step afterwards.
        applyToggleState(viewModel.snoozeState.value == true)
        //face down snooze toggled
        binding.flipOption.setOnCheckedChangeListener(object :
            ToogleButton.OnCheckedChangeListener {
            override fun onCheckedChanged(checked: Boolean) {
                if (ProAccess.isPro()) {
                    // Only reached when the flip toggle is enabled, which applyToggleState allows
                    // only while snooze is on.
                    viewModel.setFlip(checked)
                } else {
                    ProAccess.promptUpgrade(requireActivity(), "face_down_snooze")
                    binding.flipOption.setChecked(false)
                }
            }
        })
    }

    /**
     * The flip toggle is disabled and dimmed to 0.3 alpha rather than hidden.
     */
    private fun applyToggleState(isEnabled: Boolean) {
        // Set at build time from the stored snooze value, and later by the snooze listener.
        binding.flipOption.isEnabled = isEnabled
        binding.flipOption.alpha = if (isEnabled) 1f else 0.3f
    }

    private fun onCloseClick(it: View?) {
        close()
    }
}
