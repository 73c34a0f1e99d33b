/*
 * Maps each LocalAudioManager.Type to its tab view. A tap marks only that tab selected, then
 * reports its type to the callback if one is set. setSelected can also be called from outside to
 * mark a tab without notifying anyone.
 */
package net.valralor.mornify.ui.localFiles.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import net.valralor.mornify.databinding.LocalfilesSectionBinding
import net.valralor.mornify.local_files.LocalAudioManager

/**
 * The local files tabs (layout localfiles_section): All, Artists, Albums and Folders. A tap selects
 * the tab and tells the callback.
 */
class LocalFilesSectionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface Callback {
        fun onSectionClicked(type: LocalAudioManager.Type)
    }

    private val binding = LocalfilesSectionBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null until setCallback; taps made before that still select the tab.
     */
    private var callback: Callback? = null
    private val sections = mapOf(
        LocalAudioManager.Type.ALL to binding.all,
        LocalAudioManager.Type.ARTISTS to binding.artists,
        LocalAudioManager.Type.ALBUMS to binding.albuns,
        LocalAudioManager.Type.FOLDER to binding.folders
    )

    init {
        sections.forEach { (type, view) ->
            view.setOnClickListener {
                setSelected(type)
                callback?.onSectionClicked(type)
            }
        }
    }

    fun setSelected(type: LocalAudioManager.Type) {
        // Every tab is updated, so only the matching one stays selected, and a type missing from
        // the map clears them all.
        sections.forEach { (section, view) -> view.isSelected = section == type }
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }
}
