/*
 * Shows a cursor of music groups as list rows, turning each cursor row into an AlarmState through
 * the cursor wrapper that matches listType. For ALL, tapping a row toggles one selected position
 * and rebinds every row, and getSelectedItem later reads that row back from the same cursor. For
 * the other types, a tap passes the item straight to pickerListener. itemActionHelper is only
 * created once the adapter is attached to a RecyclerView, so rows bound before then get no item
 * actions.
 */
package app.spotify.cursor

import android.app.Activity
import android.database.Cursor
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.attrs.AlarmState
import app.attrs.hide
import app.attrs.show
import local.audio.LocalAudioManager.AudioGroupType
import local.cursor.AlbumCursor
import local.cursor.ArtistCursor
import local.cursor.FolderCursor
import local.cursor.PlaylistCursor
import net.valralor.mornify.R
import net.valralor.mornify.ui.details.MornifyPickerFragment
import net.valralor.mornify.ui.details.adapter.MornifyItemViewHolder
import net.valralor.mornify.ui.details.adapter.MornifyNavigatorAdapter
import ui.music.ItemActionHelper
import ui.music.MusicPreviewController
import ui.music.SwipeListener
import utils.AnimationUtils

class SpotifyListAdapter(
    private val activity: Activity,
    private val cursor: Cursor,
    private val listType: AudioGroupType,
    private val pickerListener: MornifyPickerFragment.PickerCallback?,
    private val callback: MornifyNavigatorAdapter.NavigatorCallback
) : CursorRecyclerAdapter<MornifyItemViewHolder>(cursor) {
    /**
     * Null until onAttachedToRecyclerView runs, so bindViewHolder calls it through a safe call.
     */
    private var itemActionHelper: ItemActionHelper? = null
    private val selectionHelper = MusicPreviewController(this)

    /**
     * Holds the single selected row, with NO_POSITION meaning nothing is selected; only taps on
     * ALL rows change it.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    /**
     * Each branch force-unwraps the cursor, so a null cursor throws here.
     */
    override fun bindViewHolder(holder: MornifyItemViewHolder, cursor: Cursor?) {
        val item = when (listType) {
            AudioGroupType.ALL -> PlaylistCursor(cursor!!).toAlarmState()
            AudioGroupType.ARTISTS -> ArtistCursor(cursor!!).toAlarmState()
            AudioGroupType.ALBUMS -> AlbumCursor(cursor!!).toAlarmState()
            AudioGroupType.FOLDER -> FolderCursor(cursor!!).toAlarmState()
        }

        // Captured at bind time; the click handler compares the selection against this value, not
        // a fresh one.
        val position = holder.adapterPosition
        itemActionHelper?.bind(
            this,
            holder,
            null,
            item,
            callback,
            pickerListener,
            listType.toSpotifylistType()
        )
        holder.swipeLayout?.addSwipeListener(SwipeListener(holder))
        holder.title.text = item.name
        if (!item.description.isNullOrEmpty()) {
            holder.subtitle.show()
            holder.subtitle.text = item.description
        } else holder.subtitle.hide()
        holder.subtitle.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_spotify_green, 0, 0, 0
        )
        // Grouped types show a forward arrow because tapping them picks the whole group.
        if (listType != AudioGroupType.ALL) holder.goForward.show() else holder.goForward.hide()
        val placeholder = when (listType) {
            AudioGroupType.ALL,
            AudioGroupType.FOLDER -> R.drawable.ic_disc
            AudioGroupType.ARTISTS -> R.drawable.ic_artist
            AudioGroupType.ALBUMS -> R.drawable.ic_album
        }
        holder.avatar.setImages(item.covers, placeholder)
        selectionHelper.bind(position, selectedPosition, item, holder)

        // The highlight follows selectedPosition, so after a full rebind only one row shows it.
        if (position == selectedPosition) {
            holder.itemView.isSelected = true
            holder.selected.show()
        } else {
            holder.itemView.isSelected = false
            holder.selected.hide()
        }
        holder.content.setOnClickListener {
            if (listType != AudioGroupType.ALL) {
                pickerListener?.onPicked(item, listType.toSpotifylistType())
                AnimationUtils.animateClick(holder.content)
            } else {
                // Tapping the selected row again clears the selection
                selectedPosition = if (selectedPosition != position) {
                    // For example, with row 3 selected, tapping row 5 selects 5, while tapping row
                    // 3 again sets NO_POSITION.
                    holder.adapterPosition
                } else RecyclerView.NO_POSITION
                callback.onItemSelected()
                // Every row is rebound so the previously selected row also drops its highlight.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MornifyItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_spotify_list,
            parent, false
        )
        return MornifyItemViewHolder(view)
    }

    /**
     * Any negative value, including NO_POSITION, means no selection and returns null.
     */
    fun getSelectedItem(): AlarmState? {
        if (selectedPosition < 0) {
            return null
        }
        // Moves the shared cursor to the selected row and reads it as a playlist row, the type
        // whose rows can be selected.
        cursor.moveToPosition(selectedPosition)
        return PlaylistCursor(cursor).toAlarmState()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Built here because it needs the activity, and only after the adapter joins a
        // RecyclerView.
        itemActionHelper = ItemActionHelper(activity)
    }

}
