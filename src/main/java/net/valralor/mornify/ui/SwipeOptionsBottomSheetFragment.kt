package net.valralor.mornify.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.valralor.mornify.R
import net.valralor.mornify.SpotifyItem
import net.valralor.mornify.databinding.ActivitySwipeOptionsBinding
import net.valralor.mornify.hide
import net.valralor.mornify.pro.ActivateProActivity
import net.valralor.mornify.pro.ProCapabilitiesHelper
import net.valralor.mornify.show
import net.valralor.mornify.ui.favorites.FavoritesManager

/**
 * Item overflow bottom sheet dialog
 */
class SwipeOptionsBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var binding: ActivitySwipeOptionsBinding

    /**
     * The callback item that should be triggered when the user interacts with the overflow
     */
    var overflowCallback: SwipeOptionsBottomSheetCallback? = null
    /**
     * The item to display options for at the overflow menu
     */
    var item: SpotifyItem? = null
    /**
     * The associated playlist of the item to display options for at the overflow menu
     */
    var playlist: SpotifyItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback can't be kept in the arguments, so a sheet recreated by the system has
        // neither it nor the item, and closes.
        if (overflowCallback == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog attaches the returned root itself.
        binding = ActivitySwipeOptionsBinding.inflate(inflater, container,
            false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val favorite = binding.favorite
        val proTag = binding.favoriteProTag
        val playListProTag = binding.addToPlaylistProTag

        // The pro tags mark the gated options and appear only for non-pro users.
        if (ProCapabilitiesHelper.isPro()) {
            proTag.hide()
            playListProTag.hide()
        } else {
            proTag.show()
            playListProTag.show()
        }

        // item must be set before the view is created, or this throws. newInstance sets it as a
        // plain property, not through the arguments bundle.
        val isFavorite = FavoritesManager.contains(item!!.itemId)
        // The label only reflects the current state. The callback takes no argument, so the
        // receiver decides whether to add or remove.
        if (!isFavorite) {
            favorite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.favorite_songs, 0, 0, 0)
            favorite.text = view.context.getString(R.string.add_to_favorite_songs)
        } else {
            favorite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.unlike, 0, 0, 0)
            favorite.text = view.context.getString(R.string.remove_from_favorite_songs)
        }

        favorite.setOnClickListener {
            if (ProCapabilitiesHelper.isPro()) {
                overflowCallback?.onFavoriteClicked()
                dismiss()
            } else {
                // Non-pro users are sent to activation and the sheet stays open.
                ActivateProActivity.open(view.context)
            }
        }

        // Adding to an alarm is not gated by pro, unlike the other two options.
        binding.addToAlarm.setOnClickListener {
            overflowCallback?.onAddToAlarmClicked()
            dismiss()
        }

        if (playlist == null) {
            binding.addToPlaylist.text = context?.getString(R.string.add_to_a_playlist)
            binding.addToPlaylist.setCompoundDrawablesWithIntrinsicBounds(R.drawable.select_plus, 0, 0, 0)
        } else {
            binding.addToPlaylist.text = context?.getString(R.string.remove_from, playlist?.name)
            binding.addToPlaylist.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_action_x, 0, 0, 0)
        }

        // The pro check runs at click time, so a user who activates pro while the sheet is open
        // gets the action without reopening it.
        binding.addToPlaylist.setOnClickListener {
            if (ProCapabilitiesHelper.isPro()) {
                // A null playlist means the item is being added to a playlist. Otherwise it is
                // removed from the given one, matching the label chosen above.
                overflowCallback?.onAddToPlaylistClicked(playlist == null)
                dismiss()
            } else {
                ActivateProActivity.open(view.context)
            }
        }

        binding.close.setOnClickListener { dismiss() }
    }

    companion object {
        /**
         * @param playlist The playlist associated with the [item]
         * @param item The item to show the options for
         * @param overflowCallback The callback that will be notified when the user interacts with an
         * option from the display overflow menu
         */
        fun newInstance(playlist: SpotifyItem?, item: SpotifyItem, overflowCallback: SwipeOptionsBottomSheetCallback): SwipeOptionsBottomSheetFragment {
            val fragment = SwipeOptionsBottomSheetFragment()
            fragment.overflowCallback = overflowCallback
            fragment.item = item
            fragment.playlist = playlist
            return fragment
        }
    }

    /**
     * Interface used to notify the parent component when the user has interacted with the overflow menu
     */
    interface SwipeOptionsBottomSheetCallback {
        /**
         * Callback invoked when the favorite option has been selected
         */
        fun onFavoriteClicked()

        /**
         * Callback invoked when the add to alarm option has been selected
         */
        fun onAddToAlarmClicked()

        /**
         * Callback invoked when the add to or remove from a playlist option has been selected
         */
        fun onAddToPlaylistClicked(add: Boolean)
    }
}
