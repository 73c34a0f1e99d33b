/*
 * Displays search results grouped into sections, binding each header to a localized title and each
 * row to its name, cover, description, preview controls and swipe behaviour. Tapping a song
 * toggles one selection, held as an adapter position in mSelected and reported through callback,
 * while tapping any other row passes the item straight to callback. The selection decides which
 * song row shows its selected marker, and it is passed to previewMusicBinder each time a song row
 * is bound. resetSelectedItem clears the selection and reports null.
 */
package net.valralor.mornify.ui.details.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import net.valralor.mornify.R
import net.valralor.mornify.SpotifyItem
import net.valralor.mornify.database.AlarmV2
import net.valralor.mornify.hide
import net.valralor.mornify.show
import net.valralor.mornify.ui.ItemSwipeListener
import net.valralor.mornify.ui.PreviewMusicHelper
import net.valralor.mornify.ui.SwipeUtils
import net.valralor.mornify.ui.details.SpotifyPickerFragment
import net.valralor.mornify.ui.details.adapter.SpotifyItemViewHolder
import net.valralor.mornify.utils.UiUtils
import net.valralor.sectionlistadapter.Section
import net.valralor.sectionlistadapter.SectionListAdapter

class SearchSectionAdapter(
        val recyclerView: RecyclerView,
        val callback: (SpotifyItem?) -> Unit,
        val pickerCallback: SpotifyPickerFragment.SpotifyPickerCallback?
) : SectionListAdapter<SpotifyItem, SpotifyItemViewHolder, SearchSectionAdapter.HeaderViewHolder>() {

    /**
     * Adapter position of the selected song row, or -1 when none is selected; only song rows can
     * hold it.
     */
    private var mSelected = -1
    val swipeUtils: SwipeUtils = SwipeUtils(recyclerView.context)
    val previewMusicBinder: PreviewMusicHelper = PreviewMusicHelper(this)

    /**
     * Header titles are compared with the SearchSection names, and a null or unknown title falls
     * back to the songs label.
     */
    override fun bindViewHolderForSectionHeader(holder: HeaderViewHolder, header: Section.SectionHeader?, isFirst: Boolean) {
        holder.text.setText(when (header?.headerTitle) {
            SearchSection.SONG.name -> R.string.songs
            SearchSection.ARTIST.name -> R.string.artists
            SearchSection.PlAYLIST.name -> R.string.playlists
            else -> R.string.songs
        })
    }

    /**
     * A null item leaves the recycled holder exactly as it was, so nothing is rebound.
     */
    override fun bindViewHolderForSectionItem(holder: SpotifyItemViewHolder, spotifyItem: SpotifyItem?, sectionId: Int) {
        spotifyItem?.let { i ->
            holder.title.text = i.name

            // Artist covers are drawn round and every other type square.
            if(i.itemType == AlarmV2.ItemType.ARTIST)
                holder.avatar.setRound()
            else
                holder.avatar.setSquare()

            // Album is listed here even though SearchSection has no album section; any type not
            // matched gets the playlist placeholder.
            val placeholder = when(i.itemType) {
                AlarmV2.ItemType.SONG -> R.drawable.song_placeholder
                AlarmV2.ItemType.ALBUM -> R.drawable.album_placeholder
                AlarmV2.ItemType.ARTIST -> R.drawable.artist_placeholder
                else -> R.drawable.playlist_placeholder
            }

            holder.avatar.load(i.covers, placeholder)

            UiUtils.setTextDynamically(holder.subtitle, i.description)

            //Set on click listener
            holder.content.setOnClickListener {
                // Songs toggle the selection: a second tap on the same row clears it and reports
                // null.
                if(spotifyItem.itemType == AlarmV2.ItemType.SONG) {
                    // Check if the clicked item was previously selected and unselect it
                    if(mSelected == holder.adapterPosition) {
                        mSelected = -1
                        callback(null)
                    } else {
                        // Update the selected item
                        mSelected = holder.adapterPosition
                        callback(spotifyItem)
                    }
                    // Rebinds every row so that the previously selected row also loses its marker,
                    // not just the tapped one.
                    notifyDataSetChanged()
                } else{
                    // Other item types never change mSelected and are reported on every tap.
                    callback(spotifyItem)
                }
            }

            // Song rows hide the forward arrow and get preview controls tied to the current
            // selection. The selected state and marker are set explicitly in both branches,
            // because a recycled holder may still show the previous row's state.
            if (spotifyItem.itemType == AlarmV2.ItemType.SONG) {
                holder.goForward.visibility = View.GONE
                previewMusicBinder.initViews(holder.adapterPosition, mSelected, spotifyItem, holder)
                if (holder.adapterPosition == mSelected) {
                    holder.itemView.isSelected = true
                    with(holder.selected) { show() }
                } else {
                    holder.itemView.isSelected = false
                    with(holder.selected) { hide() }
                }
            } else {
                // Non-song rows show the arrow and hide all three preview views, because the
                // holder may have been used for a song before.
                holder.goForward.visibility = View.VISIBLE
                holder.musicPreviewPlayStop.visibility = View.GONE
                holder.musicPreview.visibility = View.GONE
                with(holder.musicPreviewArea) { hide() }
            }

            //Enable swipe
            swipeUtils.setupSwipeView(this, holder, null, spotifyItem, null, pickerCallback, SpotifyPickerFragment.SpotifyListType.SEARCH)
        }
    }

    override fun createViewHolderForSectionHeader(parent: ViewGroup?, viewType: Int): HeaderViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.search_section_header, parent, false)
        return HeaderViewHolder(view)
    }

    /**
     * Each item holder gets its swipe listener once here, at creation, rather than on every bind.
     */
    override fun createViewHolderForSectionItem(parent: ViewGroup?, viewType: Int): SpotifyItemViewHolder {
        val viewHolder = SpotifyItemViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.playlist_item, parent, false))
        viewHolder.swipeLayout?.addSwipeListener(ItemSwipeListener(viewHolder))
        return viewHolder
    }

    /**
     * Clears the selection without a tap, for example from the caller. Only the previously
     * selected row is rebound, and callback is then told nothing is selected.
     */
    fun resetSelectedItem() {
        val fromPosition = mSelected
        mSelected = -1
        notifyItemChanged(fromPosition)

        callback(null)
    }

    /**
     * Holds only the title view of a section header.
     */
    inner class HeaderViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val text: TextView = v.findViewById(R.id.section_header_textview)
    }
}
