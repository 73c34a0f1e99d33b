package net.valralor.mornify.ui

import android.view.View
import com.daimajia.swipe.SimpleSwipeListener
import com.daimajia.swipe.SwipeLayout
import net.valralor.mornify.data.SettingsManager
import net.valralor.mornify.ui.details.PreviewPlayer
import net.valralor.mornify.ui.details.adapter.SpotifyItemViewHolder

class ItemSwipeListener(var vh: SpotifyItemViewHolder) : SimpleSwipeListener() {

    /**
     * The preview area's visibility when the row started to open, which closing puts back.
     */
    private var previewAreaVisibility = View.VISIBLE

    /**
     * Opening a row's swipe stops any preview and hides its controls. It also records that the
     * demo hint was seen.
     */
    override fun onStartOpen(layout: SwipeLayout) {
        super.onStartOpen(layout)
        PreviewPlayer.stop()
        previewAreaVisibility = vh.musicPreviewArea.visibility
        vh.musicPreviewArea.visibility = View.GONE
        SettingsManager.setDemoHintShowed()
    }

    override fun onClose(layout: SwipeLayout) {
        super.onClose(layout)
        // Restores the preview area as it was before onStartOpen hid it, so a row whose binding
        // hid it keeps it hidden.
        vh.musicPreviewArea.visibility = previewAreaVisibility
    }

}
