/*
 * Shows a confirmation dialog. In remove mode it deletes a track from a playlist or from the
 * favorites, then reports back through ActionCallback. The two factory methods set the fields and
 * the removing flag. The action button reads them, writes any removal through MornifyDatabaseUtils
 * or FavoritesManager, calls onComplete and closes. Title and icon clicks close without any change
 * or callback.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.attrs.AlarmState
import app.binding.ActionRowBinding
import app.favorites.FavoritesManager
import net.valralor.mornify.database.MornifyDatabaseUtils
import net.valralor.mornify.database.PlaylistDB
import net.valralor.mornify.napster.models.Track

class TrackActionDialog : DialogFragment() {

    lateinit var binding: ActionRowBinding
    private var playlist: PlaylistDB? = null
    private var item: AlarmState? = null
    private var callback: ActionCallback? = null
    private var removing: Boolean = false

    interface ActionCallback {
        fun onComplete()
    }

    companion object Factory {

        /**
         * The playlist is cast with as?, so an AlarmState that is not a PlaylistDB leaves playlist
         * null, and the removal then goes to the favorites instead.
         */
        fun newRemoveInstance(playlist: AlarmState?, item: AlarmState, callBack: ActionCallback): TrackActionDialog {
            val dialog = TrackActionDialog()
            dialog.setPlaylist(playlist as? PlaylistDB)
            dialog.setItem(item)
            dialog.setCallback(callBack)
            dialog.removing = true
            return dialog
        }

        /**
         * No playlist or item is set and removing is false, so the action button only calls
         * onComplete and closes.
         */
        fun newAddInstance(callBack: ActionCallback): TrackActionDialog {
            val dialog = TrackActionDialog()
            dialog.setCallback(callBack)
            dialog.removing = false
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fields are set only by the factory, so a dialog recreated by the system has lost
        // them and closes.
        if (callback == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = ActionRowBinding.inflate(layoutInflater, container, false)
        binding.footerText.text = context?.getString(2131886397)
        binding.detailText.text = context?.getString(2131886396)
        binding.titleText.setOnClickListener {
            dismiss()
        }
        binding.iconImage.setOnClickListener {
            dismiss()
        }
        binding.actionButton.text = context?.getString(2131886395)
        binding.actionButton.setOnClickListener {
            if (removing) {
                // Without a playlist the item is removed from the favorites
                playlist?.let { playlist ->
                    playlist.musics = (playlist.musics as ArrayList<Track>).filterNot {
                        it.id == item?.itemId
                    }
                    MornifyDatabaseUtils.updatePlaylist(playlist)
                } ?: item?.itemId?.let {
                    FavoritesManager.removeFavorite(it)
                }
            }
            // This runs in both modes, and after the removal call has returned, so the caller is
            // told only once the change has been handed off.
            callback?.onComplete()
            dismiss()
        }
        return binding.rootView
    }

    fun setCallback(callback: ActionCallback?) {
        this.callback = callback
    }

    fun setItem(item: AlarmState?) {
        this.item = item
    }

    fun setPlaylist(playlist: PlaylistDB?) {
        this.playlist = playlist
    }
}
