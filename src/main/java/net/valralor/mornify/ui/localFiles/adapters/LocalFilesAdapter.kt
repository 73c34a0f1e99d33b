/*
 * Binds rows of a local-media cursor into a RecyclerView, reading each row as a track, artist,
 * album or folder according to type. Track rows can be tapped to toggle a single selection, which
 * is kept as an adapter position and exposed through selectedItem. Other rows navigate into their
 * category through the picker callback. Swipe actions are only wired once the adapter is attached,
 * because SwipeUtils is built from the RecyclerView's context.
 */
package net.valralor.mornify.ui.localFiles.adapters

import android.database.Cursor
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.valralor.mornify.R
import net.valralor.mornify.SpotifyItem
import net.valralor.mornify.hide
import net.valralor.mornify.local_files.LocalAudioManager
import net.valralor.mornify.local_files.cursors.LocalAlbumCursor
import net.valralor.mornify.local_files.cursors.LocalArtistCursor
import net.valralor.mornify.local_files.cursors.LocalFolderCursor
import net.valralor.mornify.local_files.cursors.LocalTrackCursor
import net.valralor.mornify.show
import net.valralor.mornify.ui.ItemSwipeListener
import net.valralor.mornify.ui.PreviewMusicHelper
import net.valralor.mornify.ui.SwipeUtils
import net.valralor.mornify.ui.details.SpotifyPickerFragment
import net.valralor.mornify.ui.details.adapter.SpotifyItemViewHolder
import net.valralor.mornify.ui.details.adapter.SpotifyNavigatorAdapter
import net.valralor.mornify.utils.UiUtils

class LocalFilesAdapter(
    val cursor: Cursor,
    val type: LocalAudioManager.Type,
    val spotifyPickerCallback: SpotifyPickerFragment.SpotifyPickerCallback?,
    val callback: SpotifyNavigatorAdapter.SpotifyAdapterCallback
) : BaseCursorAdapter<SpotifyItemViewHolder>(cursor) {

    /**
     * Null until onAttachedToRecyclerView, so rows bound before attachment get no swipe setup.
     */
    private var swipeUtils: SwipeUtils? = null
    private val previewMusicHelper = PreviewMusicHelper(this)
    /**
     * Adapter position of the selected track row, or -1 when nothing is selected.
     */
    private var mSelected = -1

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        swipeUtils = SwipeUtils(recyclerView.context)
    }

    override fun onBindViewHolder(holder: SpotifyItemViewHolder, cursor: Cursor?) {
        // Each wrapper peeks the row the passed cursor is currently on; a null cursor throws here.
        val item = when (type) {
            LocalAudioManager.Type.ALL -> LocalTrackCursor(cursor!!).peek()
            LocalAudioManager.Type.ARTISTS -> LocalArtistCursor(cursor!!).peek()
            LocalAudioManager.Type.ALBUMS -> LocalAlbumCursor(cursor!!).peek()
            LocalAudioManager.Type.FOLDER -> LocalFolderCursor(cursor!!).peek()
        }

        val position = holder.adapterPosition

        swipeUtils?.setupSwipeView(
            this, holder, null, item, callback,
            spotifyPickerCallback, type.toSpotifylistType()
        )

        holder.title.text = item.name

        val desc = item.description
        if (desc.isNullOrEmpty()) {
            holder.subtitle.hide()
        } else {
            holder.subtitle.show()
            holder.subtitle.text = item.description
        }
        holder.subtitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.local_tag, 0, 0, 0)

        if (type != LocalAudioManager.Type.ALL)
            holder.goForward.show()
        else
            holder.goForward.hide()

        // Tracks and folders keep the song placeholder; only artists and albums swap it.
        var placeholder = R.drawable.song_placeholder
        when (type) {
            LocalAudioManager.Type.ALL -> {}
            LocalAudioManager.Type.ARTISTS -> {
                placeholder = R.drawable.artist_placeholder
            }
            LocalAudioManager.Type.ALBUMS -> {
                placeholder = R.drawable.album_placeholder
            }
            LocalAudioManager.Type.FOLDER -> {}
        }

        holder.avatar.load(item.covers, placeholder)

        previewMusicHelper.initViews(position, mSelected, item, holder)

        // Selected state is recomputed on every bind because views are recycled; without the else
        // branch a reused view would keep another row's highlight.
        if (position == mSelected) {
            holder.itemView.isSelected = true
            holder.selected.show()
        } else {
            holder.itemView.isSelected = false
            holder.selected.hide()
        }

        holder.content.setOnClickListener {
            if (type != LocalAudioManager.Type.ALL) {
                spotifyPickerCallback?.navigateToCategory(item, type.toSpotifylistType())
                UiUtils.hideSoftKeyboard(holder.content)
            } else {
                // Toggles the selection. From -1, tapping row 3 selects 3, tapping 3 again clears
                // it to -1, and tapping 5 while 3 is selected moves it to 5. notifyDataSetChanged
                // rebinds every row so the old row loses its highlight.
                mSelected = if (mSelected != position) holder.adapterPosition else -1
                callback.onItemSelected()
                notifyDataSetChanged()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpotifyItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.playlist_item, parent, false)
        val holder = SpotifyItemViewHolder(view)
        holder.swipeLayout?.addSwipeListener(ItemSwipeListener(holder))
        return holder
    }

    /**
     * Moves the shared cursor to the selected row and reads it as a track, since a selection is
     * only set for the ALL type. Returns null when nothing is selected, and otherwise leaves the
     * cursor at that position.
     */
    val selectedItem: SpotifyItem?
        get() {
            if (mSelected < 0)
                return null

            cursor.moveToPosition(mSelected)
            return LocalTrackCursor(cursor).peek()
        }
}
