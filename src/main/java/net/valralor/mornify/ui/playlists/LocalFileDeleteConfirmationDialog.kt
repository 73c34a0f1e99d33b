/*
 * Tells the user that a local file was not found and offers one action button. The newInstance
 * overload that takes an item sets shouldDoAnyAction, so the button removes that track from the
 * given playlist and saves it, or from favorites when there is no playlist. The callback-only
 * overload leaves the flag false, so the button only notifies. In both modes, callBack.onRemoved
 * runs and the dialog closes after any removal.
 */
package net.valralor.mornify.ui.playlists

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import net.valralor.mornify.R
import net.valralor.mornify.SpotifyItem
import net.valralor.mornify.database.MornifyDatabaseUtils
import net.valralor.mornify.database.PlaylistDB
import net.valralor.mornify.databinding.DeleteConfirmationLayoutBinding
import net.valralor.mornify.napster.models.Track
import net.valralor.mornify.ui.favorites.FavoritesManager

class LocalFileDeleteConfirmationDialog : DialogFragment() {

    var playlist: PlaylistDB? = null
    var item: SpotifyItem? = null
    var callBack: CallBack? = null
    /**
     * Stays false unless the item overload of newInstance sets it, and gates every database or
     * favorites change.
     */
    private var shouldDoAnyAction = false

    lateinit var binding: DeleteConfirmationLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fields are set only by newInstance, so a dialog recreated by the system has lost
        // them and closes.
        if (callBack == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?)
            : View {

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        binding = DeleteConfirmationLayoutBinding.inflate(layoutInflater, container, false)

        binding.title.text = context?.getString(R.string.localfile_not_found_title)
        binding.subtitle.text = context?.getString(R.string.localfile_not_found_descrition)
        binding.cancel.setOnClickListener {
            dismiss()
        }

        binding.close.setOnClickListener {
            dismiss()
        }

        binding.delete.text = context?.getString(R.string.localfile_not_found_action)
        binding.delete.setOnClickListener {
            if(shouldDoAnyAction){
                // Remove the missing track from the playlist, or from favorites when there is no playlist
                val currentPlaylist = playlist
                if(currentPlaylist != null){
                    // Builds a new list that keeps each track whose id differs from the item's
                    // itemId, so all copies are dropped; for example [a, b, a] with item a becomes
                    // [b].
                    currentPlaylist.musics = currentPlaylist.musics.let {
                        ArrayList<Track>().apply {
                            it.forEach {
                                if (it.id != item?.itemId) {
                                    add(it)
                                }
                            }
                        }
                    }
                    // The filtered list is written back to the database only on this path, never
                    // for favorites.
                    MornifyDatabaseUtils.updatePlaylist(currentPlaylist)
                } else {
                    item?.itemId?.let {
                        FavoritesManager.removeFavorite(it)
                    }
                }
            }
            // Runs in both modes, even when nothing was removed.
            callBack?.onRemoved()
            dismiss()
        }
        return binding.root
    }

    companion object{
        fun newInstance (playlist: SpotifyItem?, item: SpotifyItem, callBack: CallBack): LocalFileDeleteConfirmationDialog {
            val fragment = LocalFileDeleteConfirmationDialog()
            // A playlist that is not a PlaylistDB becomes null, which sends the removal to
            // favorites instead.
            fragment.playlist = playlist as? PlaylistDB
            fragment.item = item
            fragment.callBack = callBack
            fragment.shouldDoAnyAction = true
            return fragment
        }
        /**
         * Notify-only mode: with no item or playlist, pressing the button changes no data.
         */
        fun newInstance (callBack: CallBack): LocalFileDeleteConfirmationDialog {
            val fragment = LocalFileDeleteConfirmationDialog()
            fragment.callBack = callBack
            fragment.shouldDoAnyAction = false
            return fragment
        }
    }

    /**
     * Implemented by the caller, which is told after the action button is pressed, once any
     * removal has been made.
     */
    interface CallBack{
        fun onRemoved()
    }
}
