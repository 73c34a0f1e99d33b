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
 * Toggles three and one are pro-only and fall back to off with an upgrade prompt; toggles two and
 * four work for everyone.
 */
class PlaybackSettingsFragment : BaseFragment() {
    private lateinit var binding: BlurToggleBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BlurToggleBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Pro status is read again on every resume, so a change made while away shows without
     * recreating the view.
     */
    override fun onResume() {
        super.onResume()
        if (ProAccess.isPro()) {
            hide(binding.proLine)
            binding.toggleThree.enable()
            binding.toggleOne.enable()
        } else {
            show(binding.proLine)
            binding.toggleThree.disable()
            binding.toggleOne.disable()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.doneButton.setOnClickListener(this::onCloseClick)
        // A null LiveData value counts as off.
        binding.toggleTwo.setChecked(viewModel.toggleTwoState.value == true)
        binding.toggleTwo.setOnCheckedChangeListener(object :
            ToogleButton.OnCheckedChangeListener {
            override fun onCheckedChanged(checked: Boolean) {
                viewModel.setToggleTwo(checked)
                applyToggleState(checked)
            }
        })
        binding.toggleFour.setChecked(viewModel.toggleFourState.value == true)
        binding.toggleFour.setOnCheckedChangeListener(object : ToogleButton.OnCheckedChangeListener {
            override fun onCheckedChanged(checked: Boolean) {
                viewModel.setToggleFour(checked)
            }
        })

        // Non-pro users always see this off, whatever state is stored.
        binding.toggleThree.setChecked(
            if (ProAccess.isPro()) {
                viewModel.toggleThreeState.value == true
            } else {
                false
            }
        )

        binding.toggleThree.setOnCheckedChangeListener(object :
            ToogleButton.OnCheckedChangeListener {
            override fun onCheckedChanged(checked: Boolean) {
                if (ProAccess.isPro()) {
                    viewModel.setToggleThree(checked)
                } else {
                    ProAccess.promptUpgrade(requireActivity(), "read_time_aloud")
                    // Turns the switch back off after the prompt; the stored state is not changed.
                    binding.toggleThree.setChecked(false)
                }
            }
        })

        binding.toggleOne.setChecked(
            if (ProAccess.isPro()) {
                viewModel.toggleOneState.value == true
            } else {
                false
            }
        )
        // Toggle one only works while toggle two is on. This sets the starting state, and the
        // toggle two listener keeps it in step afterwards.
        applyToggleState(viewModel.toggleTwoState.value == true)
        //face down snooze toggled
        binding.toggleOne.setOnCheckedChangeListener(object :
            ToogleButton.OnCheckedChangeListener {
            override fun onCheckedChanged(checked: Boolean) {
                if (ProAccess.isPro()) {
                    viewModel.setToggleOne(checked)
                } else {
                    ProAccess.promptUpgrade(requireActivity(), "face_down_snooze")
                    binding.toggleOne.setChecked(false)
                }
            }
        })
    }

    /**
     * Toggle one is disabled and dimmed to 0.3 alpha rather than hidden.
     */
    private fun applyToggleState(isEnabled: Boolean) {
        binding.toggleOne.isEnabled = isEnabled
        binding.toggleOne.alpha = if (isEnabled) 1f else 0.3f
    }

    private fun onCloseClick(it: View?) {
        close()
    }
}
