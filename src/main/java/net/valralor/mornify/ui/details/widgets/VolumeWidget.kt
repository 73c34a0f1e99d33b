package net.valralor.mornify.ui.details.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import net.valralor.mornify.data.Volume
import net.valralor.mornify.data.VolumeSource
import net.valralor.mornify.databinding.VolumeWidgetBinding

/**
 * The alarm's volume as a bar over a baseline. A volume taken from the settings is drawn faded.
 */
class VolumeWidget(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding = VolumeWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    fun setVolume(volume: Volume) {
        binding.percentage.pivotX = 0f
        binding.percentage.scaleX = volume.percentage / 100f
        binding.root.alpha = if (volume.source == VolumeSource.SETTINGS) 0.5f else 1f
    }
}
