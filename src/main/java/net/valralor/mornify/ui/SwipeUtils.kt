/*
 * Wires swipe actions onto song rows of a RecyclerView: a like/unlike button pair that toggles
 * favorites, an overflow button that opens an options bottom sheet, and a one-time open-and-close
 * hint animation. setupSwipeView binds the listeners and sets the initial button state from
 * FavoritesManager. like and unlike write to FavoritesManager, and showBottomSheet routes the
 * sheet's callbacks into like, unlike, the picker callback or a playlist update. The context must
 * be an AppCompatActivity, since showBottomSheet casts it to one to reach its fragment manager.
 */
package net.valralor.mornify.ui

import android.content.Context
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.daimajia.swipe.SwipeLayout

import net.valralor.mornify.MornifyAnalytics
import net.valralor.mornify.SpotifyItem
import net.valralor.mornify.data.SettingsManager
import net.valralor.mornify.database.AlarmV2.ItemType
import net.valralor.mornify.database.Favorite
import net.valralor.mornify.database.MornifyDatabaseUtils
import net.valralor.mornify.database.PlaylistDB
import net.valralor.mornify.database.RecentMusicItem
import net.valralor.mornify.napster.models.Track
import net.valralor.mornify.pro.ActivateProActivity
import net.valralor.mornify.pro.ProCapabilitiesHelper
import net.valralor.mornify.ui.details.SpotifyPickerFragment
import net.valralor.mornify.ui.details.SpotifyPickerFragment.SpotifyListType
import net.valralor.mornify.ui.details.adapter.SpotifyItemViewHolder
import net.valralor.mornify.ui.details.adapter.SpotifyNavigatorAdapter
import net.valralor.mornify.ui.favorites.FavoritesManager
import net.valralor.mornify.ui.playlists.AddSongToPlaylistActivity
import net.valralor.mornify.ui.widgets.MornifySnackBar
import net.valralor.mornify.utils.ExecuteUtils

/**
 * The context is used for the snackbar, for starting the playlist screen and for showing the
 * bottom sheet.
 */
class SwipeUtils(val context: Context) {

    fun setupSwipeView(
        adapter: RecyclerView.Adapter<*>,
        holder: SpotifyItemViewHolder, playlist: SpotifyItem?, item: SpotifyItem,
        callback: SpotifyNavigatorAdapter.SpotifyAdapterCallback?,
        pickerCallback: SpotifyPickerFragment.SpotifyPickerCallback?,
        listType: SpotifyListType
    ) {
        // Rows without a swipe layout are left untouched. Non-song rows get swiping switched off,
        // so a recycled holder that last showed a song does not stay swipeable.
        if (holder.swipeLayout != null) {
            if (item.itemType == ItemType.SONG) {
                holder.swipeLayout?.isSwipeEnabled = true

                holder.swipeUnlike?.setOnClickListener {
                    unlike(item)
                    holder.swipeLayout?.close(true)
                    holder.swipeLike?.visibility = View.VISIBLE
                    holder.swipeUnlike?.visibility = View.GONE
                    // The row's position is passed so the caller can refresh one row; the
                    // bottom-sheet paths pass -1 instead.
                    callback?.refreshList(holder.adapterPosition)
                }
                holder.swipeLike?.setOnClickListener {
                    // Liking needs Pro. Other users are sent to the activation screen, and the
                    // buttons keep their current state.
                    if (ProCapabilitiesHelper.isPro()) {
                        like(item, pickerCallback)
                        holder.swipeLayout?.close(true)
                        holder.swipeLike?.visibility = View.GONE
                        holder.swipeUnlike?.visibility = View.VISIBLE
                    } else {
                        ActivateProActivity.open(holder.itemView.context)
                    }
                }
                // The button state is read from the favorites store on every bind, so recycled
                // rows show the right button. An item with a null itemId always shows Like.
                if (item.itemId != null && FavoritesManager.contains(item.itemId)) {
                    holder.swipeLike?.visibility = View.GONE
                    holder.swipeUnlike?.visibility = View.VISIBLE
                } else {
                    holder.swipeLike?.visibility = View.VISIBLE
                    holder.swipeUnlike?.visibility = View.GONE
                }
                holder.swipeOverflow?.setOnClickListener {
                    // The row is marked changed before the sheet opens, so it is rebound.
                    adapter.notifyItemChanged(holder.adapterPosition)
                    showBottomSheet(playlist, item, pickerCallback, adapter, callback)
                }

                val showDemoAnimation = listType == SpotifyListType.PLAYLISTS ||
                        listType == SpotifyListType.ALBUNS ||
                        listType == SpotifyListType.ARTISTS ||
                        listType == SpotifyListType.MOODS ||
                        listType == SpotifyListType.MOOD_CATEGORY

                // In ALBUNS, for example, both position 1 (first clause) and position 0 (second
                // clause) qualify. In MAIN neither clause can hold, so no hint runs. Nothing here
                // marks the hint as shown.
                if (!SettingsManager.isDemoHintShowed() && ((showDemoAnimation && holder.adapterPosition == 1) ||
                                (listType != SpotifyListType.MAIN && holder.adapterPosition == 0))) {
                    demoAnimation(holder.swipeLayout!!)
                }

            } else {
                holder.swipeLayout?.isSwipeEnabled = false
            }
        }
    }

    fun showBottomSheet(playlist: SpotifyItem?, item: SpotifyItem,
                        pickerCallback: SpotifyPickerFragment.SpotifyPickerCallback?,
                        adapter: RecyclerView.Adapter<*>,
                        callback: SpotifyNavigatorAdapter.SpotifyAdapterCallback?) {
        val swipleOptionsDialog = SwipeOptionsBottomSheetFragment.newInstance(playlist, item,
                object : SwipeOptionsBottomSheetFragment.SwipeOptionsBottomSheetCallback {
            override fun onFavoriteClicked() {
                if (!FavoritesManager.contains(item.itemId)) {
                    like(item, pickerCallback)
                } else {
                    unlike(item)
                }
                // The full adapter refresh is delayed 200 ms on the main thread, while
                // refreshList(-1) runs at once.
                ExecuteUtils.execInMainThread({
                    adapter.notifyDataSetChanged()
                }, 200)
                callback?.refreshList(-1)
            }

            override fun onAddToAlarmClicked() {
                pickerCallback?.itemPicked(item, ItemType.SONG, null)
                adapter.notifyDataSetChanged()
            }

            override fun onAddToPlaylistClicked(songAdded: Boolean) {
                // When songAdded is true, the add-to-playlist screen opens. Otherwise the song is
                // removed from the current playlist, which requires playlist to be a PlaylistDB.
                if (songAdded) {
                    AddSongToPlaylistActivity.start(context, item)
                } else {
                    val playlistDB = playlist as PlaylistDB
                    // Filtering by id drops every entry with that id, so duplicates of the song
                    // are removed too.
                    val musics = ArrayList(playlistDB.musics.filter {
                        it.id != item.itemId
                    })

                    playlistDB.musics = musics
                    MornifyDatabaseUtils.updatePlaylist(playlistDB)
                    callback?.refreshList(-1)
                }
            }
        })
        swipleOptionsDialog.show((context as AppCompatActivity).supportFragmentManager, "swipeOptionsDialogFragment")
    }

    /**
     * The layout opens after 500 ms and closes 700 ms later, about 1.2 s after the call.
     */
    private fun demoAnimation(swipelayout: SwipeLayout) {
        ExecuteUtils.execInMainThread({
            swipelayout.open(true)
            ExecuteUtils.execInMainThread({
                swipelayout.close(true)
            }, 700)
        }, 500)
    }

    fun like(item: SpotifyItem, pickerCallback: SpotifyPickerFragment.SpotifyPickerCallback?) {
        // Only Track and RecentMusicItem carry an album id; any other item is stored with an empty
        // string.
        val albumId = if (item is Track) {
            item.albumId
        } else if (item is RecentMusicItem) {
            item.albumId
        } else {
            ""
        }
        FavoritesManager.insertFavorite(
                Favorite(item.itemId, item.name, item.description, albumId, item.itemType, item.largePicture, item.musicUrl))

        // After the favorite is saved, a snackbar is shown and the add is tracked in analytics.
        MornifySnackBar(context, item, null, pickerCallback).show()
        MornifyAnalytics.trackAddToFavorites()
    }

    fun unlike(item: SpotifyItem) {
        FavoritesManager.removeFavorite(item.itemId)
    }

}
