/*
 * Adapter for a picker's search results that mixes section-label rows with item rows, showing each
 * item's name, avatar style, type icon and optional description. Song rows show selection and
 * preview controls driven by one shared selectedPosition. Other rows show a forward arrow and hide
 * those controls. A tap on a row's content goes through handleClick, which updates the selection
 * and reports to itemCallback, and rebinding then redraws the highlight. Per-row actions are
 * handed to ItemActionHelper in SEARCH mode.
 */
package app.picker.search

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.attrs.AlarmState
import app.attrs.hide
import app.attrs.show
import d7.setOptionalText
import e7.BaseAdapter
import e7.ItemUiModel
import net.valralor.mornify.R
import net.valralor.mornify.database.AlarmV2.ItemType
import net.valralor.mornify.ui.details.MornifyPickerFragment.PickerListener
import net.valralor.mornify.ui.details.MornifyPickerFragment.PickerMode
import net.valralor.mornify.ui.details.adapter.MornifyItemViewHolder
import ui.music.ItemActionHelper
import ui.music.MusicPreviewController
import ui.music.SwipeListener

class SearchResultAdapter(
    private val activity: Activity,
    private val recyclerView: RecyclerView,
    private val itemCallback: (AlarmState?) -> Unit,
    private val pickerListener: PickerListener?
) : BaseAdapter<AlarmState, MornifyItemViewHolder, SearchResultAdapter.LabelViewHolder>() {

    /**
     * Adapter position of the single selected song, or NO_POSITION when none is selected;
     * handleClick and clearSelection write it, and bindItem reads it.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    private val previewHelper = ItemActionHelper(activity)
    private val swipeHelper = MusicPreviewController(this@SearchResultAdapter)

    override fun onCreateLabelViewHolder(parent: ViewGroup?, viewType: Int): LabelViewHolder {
        val layout = LayoutInflater.from(parent?.context).inflate(R.layout.picker_item_subtitle, parent, false)
        return LabelViewHolder(layout)
    }

    override fun bindSectionTitle(holder: LabelViewHolder, item: ItemUiModel.ItemLabelInfo?, isSticky: Boolean) {
        // A null or unmatched type string falls back to the songs heading.
        val label = when (item?.type) {
            "PlAYLIST" -> R.string.playlists
            "SONG" -> R.string.songs
            "ARTIST" -> R.string.artists
            else -> R.string.songs
        }
        holder.label.setText(label)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): MornifyItemViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.picker_item, parent, false)
        return MornifyItemViewHolder(view).apply {
            swipeLayout?.addSwipeListener(SwipeListener(this))
        }
    }

    override fun bindItem(
        holder: MornifyItemViewHolder, item: AlarmState?, position: Int
    ) {
        // A null item leaves the holder's views unchanged.
        if(item == null) return
        holder.title.text = item.name

        if (item.itemType == ItemType.ARTIST) {
            holder.avatar.applyArtistStyle()
        } else {
            holder.avatar.applyDefaultStyle()
        }

        // Albums get their own icon, and any type not listed gets the generic music note; this
        // icon is passed to loadImages along with the covers.
        val iconRes = when (item.itemType) {
            ItemType.SONG -> R.drawable.ic_song
            ItemType.ALBUM -> R.drawable.ic_album
            ItemType.ARTIST -> R.drawable.ic_artist
            else -> R.drawable.ic_music_note_24px
        }

        holder.avatar.loadImages(item.covers, iconRes)
        holder.subtitle.setOptionalText(item.description)
        // The listener captures this item, so each rebind replaces it with the holder's current
        // item.
        holder.content.setOnClickListener {
            handleClick(item, this, holder, it)
        }
        (item.itemType == ItemType.SONG).let {
            if (it) {
                holder.goForward.visibility = View.GONE
                swipeHelper.bind(
                    position = holder.adapterPosition,
                    selectedPosition = selectedPosition,
                    item = item,
                    holder = holder
                )

                // Holders are recycled, so the highlight is set in both branches; otherwise one
                // song's selected state could show on another song.
                if (holder.adapterPosition == selectedPosition) {
                    holder.itemView.isSelected = true
                    holder.selected.show()
                } else {
                    holder.itemView.isSelected = false
                    holder.selected.hide()
                }
            } else {
                // A holder recycled from a song row could still show preview controls, so non-song
                // rows hide all of them.
                holder.goForward.visibility = View.VISIBLE
                holder.musicPreviewPlayStop.visibility = View.GONE
                holder.musicPreview.visibility = View.GONE
                holder.musicPreviewArea.hide()
            }
        }

        // Runs for every item type, after the song or non-song branch has set visibility.
        previewHelper.bindActions(this, holder, null, item, null, pickerListener, PickerMode.SEARCH)
    }


    // Songs toggle the selection; any other item is passed on directly.
    private fun handleClick(item: AlarmState, adapter: SearchResultAdapter, holder: MornifyItemViewHolder, view: View?) {
        // For example, with selectedPosition 3, tapping row 3 resets it to NO_POSITION and sends
        // null, while tapping row 5 sets it to 5 and sends that item. The full refresh makes the
        // previously selected row redraw as well.
        if (item.itemType == ItemType.SONG) {
            if (adapter.selectedPosition == holder.adapterPosition) {
                adapter.selectedPosition = RecyclerView.NO_POSITION
                itemCallback(null)
            } else {
                adapter.selectedPosition = holder.adapterPosition
                itemCallback(item)
            }
            adapter.notifyDataSetChanged()
        }else{
            adapter.itemCallback(item)
        }
    }

    /**
     * Drops the selection, redraws the row that was selected and reports null to itemCallback.
     */
    fun clearSelection() {
        val oldPosition = selectedPosition
        selectedPosition = RecyclerView.NO_POSITION
        notifyItemChanged(oldPosition)
        itemCallback(null)
    }

    inner class LabelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Resolved once when the holder is created, then filled in by bindSectionTitle.
         */
        val label: TextView = itemView.findViewById(R.id.sticky_header)
    }
}
