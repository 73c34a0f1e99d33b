/*
 * Shows the songs of a picked album, artist, playlist, genre or mood in a list with a header row,
 * and reports the user's choice back through a picker callback. newInstance sets item and
 * callback, then onCreateView builds the adapter and calls fetchTracks, which picks a loader from
 * the item's type and source. Local and database loads hand their rows to listener.onResults, and
 * NapsterService calls get the same listener; onResults refills the shared tracks list and the
 * adapter. The header and footer holders read tracks and item to decide what they show. Coroutines
 * run in a main-dispatcher scope that onDestroy cancels.
 */
package net.valralor.mornify.ui.details

import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.valralor.mornify.local_files.LocalAudioManager
import net.valralor.mornify.SpotifyItem
import net.valralor.mornify.SpotifyList
import net.valralor.mornify.hide
import net.valralor.mornify.show
import app.binding.ContentListBinding
import app.binding.FadingImageCardBinding
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.valralor.mornify.napster.NapsterService
import net.valralor.mornify.local_files.cursors.LocalTrackCursor
import net.valralor.mornify.R
import net.valralor.mornify.database.AlarmV2
import net.valralor.mornify.database.MornifyDatabaseUtils
import net.valralor.mornify.database.PlaylistDB
import net.valralor.mornify.napster.models.Track
import net.valralor.mornify.ui.details.adapter.SpotifyNavigatorAdapter
import net.valralor.mornify.data.Source
import net.valralor.mornify.ui.BlurTransformation
import net.valralor.mornify.ui.MornifyDecorator
import net.valralor.mornify.ui.PlaylistBottomSheetFragment
import net.valralor.mornify.ui.SwipeUtils
import net.valralor.mornify.utils.ExecuteUtils
import net.valralor.mornify.utils.NetworkUtils
import net.valralor.mornify.utils.PicassoSafe
import net.valralor.mornify.utils.UiUtils

class MusicListPickerFragment : Fragment(), CoroutineScope {

    companion object {
        /**
         * Both fields must be set before onCreateView, which reads item to choose the header, the
         * options button and the loader.
         */
        fun newInstance(item: SpotifyItem, callback: SpotifyPickerFragment.SpotifyPickerCallback): MusicListPickerFragment {
            return MusicListPickerFragment().also {
                it.item = item
                it.callback = callback
            }
        }
    }

    /**
     * Delegates to the private scope, so each launch in this fragment runs on the main dispatcher
     * and stops when onDestroy cancels that scope.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Assigned at the start of onCreateView, before fetchTracks can deliver results that the
     * listener writes into it.
     */
    lateinit var binding: ContentListBinding

    /**
     * Holders and fetchTracks read this at call time, so the swap that fetchTracks makes for
     * stored playlists reaches later header binds and refetches.
     */
    var item: SpotifyItem? = null
    var callback: SpotifyPickerFragment.SpotifyPickerCallback? = null

    /**
     * Set only in onCreateView; setOverflowListener asserts it non-null, so that listener must be
     * attached after this assignment.
     */
    var adapter: NavigatorAdapter? = null
        private set

    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Holds only the Track entries of the latest result list. getItemCount, the header holder and
     * addAll read it, so when it is empty a playlist gains a footer and add-alarm only shows a
     * toast.
     */
    val tracks = ArrayList<Track>()

    val listener = object : NapsterService.NapsterCallback {

        // Only an offline state changes the screen: the list is hidden and the caption's try-again
        // button reruns fetchTracks. A failure while online leaves the view as it was.
        override fun onFailure(code: Int) {
            NetworkUtils.isOnline(object : NetworkUtils.NetworkAvailabilityCallback {
                override fun isOnline(online: Boolean) {
                    if (!online) {
                        binding.recyclerView.hide()
                        binding.caption.root.show()
                        binding.caption.tryAgain.setOnClickListener { fetchTracks() }
                    }
                }
            })
        }

        override fun onResults(list: SpotifyList) {
            // An empty result leaves visibility as it was, so an error caption stays up until some
            // result has rows.
            if (list.count > 0)  {
                binding.recyclerView.show()
                binding.caption.root.hide()
            }
            // Items that are not Track are left out of tracks, but the adapter is cleared and then
            // given the whole list, including them.
            tracks.clear()
            for (index in 0 until list.count) {
                val track = list.get(index) as? Track
                if (track != null) {
                    tracks.add(track)
                }
            }
            adapter?.clear()
            adapter?.addData(list)
        }
    }

    /**
     * Opens the options sheet for the selected row; the asserted selectedItem and adapter mean a
     * row must be selected and the adapter already built.
     */
    private fun setOverflowListener(view: View) {
        view.setOnClickListener {
            val helper = SwipeUtils(requireActivity())
            // Options receive the item only when it is a stored playlist.
            val playlist = item as? PlaylistDB
            helper.showBottomSheet(playlist, adapter?.selectedItem!!, callback, adapter!!, object :
                SpotifyNavigatorAdapter.SpotifyAdapterCallback {
                override fun onItemSelected() {

                }

                // After an option acts on a row, the selection is cleared, and a playlist is
                // fetched again 500 ms later.
                override fun refreshList(position: Int) {
                    adapter?.resetSelectedItem()
                    if (item?.itemType == AlarmV2.ItemType.PLAYLIST) {
                        ExecuteUtils.execInMainThread({
                            fetchTracks()
                        }, 500)
                    }
                }
            })
        }
    }

    /**
     * Adds a header at position 0 and, for a playlist with no tracks, a footer at position 1 to
     * the base adapter's rows. It is handed item as it was at construction; fetchTracks later
     * passes the stored playlist through setPlaylist.
     */
    inner class NavigatorAdapter(
        adapterCallback: SpotifyNavigatorAdapter.SpotifyAdapterCallback,
        pickerCallback: SpotifyPickerFragment.SpotifyPickerCallback?
    ) : SpotifyNavigatorAdapter(
        item as? PlaylistDB,
        adapterCallback,
        pickerCallback,
        SpotifyPickerFragment.SpotifyListType.PLAYLISTS
    ) {

        /**
         * For example, if the base adapter counts n rows, an empty playlist reports n + 1 so the
         * footer at position 1 has room.
         */
        override fun getItemCount(): Int {
            return super.getItemCount() +
                    if (item?.itemType == AlarmV2.ItemType.PLAYLIST && tracks.isEmpty()) 1 else 0
        }

        // 10 is the header, 11 the footer of an empty playlist
        override fun getItemViewType(position: Int): Int {
            return when {
                position == 0 -> 10
                position == 1 && item?.itemType == AlarmV2.ItemType.PLAYLIST && tracks.isEmpty() -> 11
                else -> super.getItemViewType(position)
            }
        }

        /**
         * Position 0 can be cast to TrackViewHolder because getItemViewType always gives it type
         * 10.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when {
                position == 0 -> {
                    (holder as TrackViewHolder).bind()
                }
                holder is FooterViewHolder -> holder.bind()
                else -> {
                    super.onBindViewHolder(holder, position)
                }
            }
        }

        /**
         * Types 10 and 11 inflate the header and the empty-playlist footer; any other type goes to
         * the base adapter, whose holder is asserted non-null.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when(viewType) {
                10 -> TrackViewHolder(
                    LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.header_fading_image_track, parent, false)
                )

                11 -> {
                    FooterViewHolder(
                        LayoutInflater
                            .from(parent.context)
                            .inflate(R.layout.footer_empty_playlist, parent, false)
                    )
                }

                else -> super.onCreateViewHolder(parent, viewType)!!
            }
        }

        /**
         * Runs fromList as soon as the adapter is built, before any fetch result is added.
         */
        init {
            fromList()
        }
    }

    /**
     * Header row: its shapes, icon, blurred cover, title line and add-alarm button all follow the
     * fragment's item and the current tracks.
     */
    inner class TrackViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val binding = FadingImageCardBinding.bind(v)

        fun bind() {
            binding.footerText.text = item?.name
            // Artists get circle shapes and the album icon; every other type gets bordered shapes
            // and the shuffle icon.
            binding.avatar.setBackgroundResource(
                if (this@MusicListPickerFragment.item?.itemType == AlarmV2.ItemType.ARTIST) {
                    R.drawable.circle
                } else {
                    R.drawable.bordered
                }
            )
            if (this@MusicListPickerFragment.item?.itemType == AlarmV2.ItemType.ARTIST) {
                binding.overlayIcon.setImageResource(R.drawable.ic_album)
                binding.imageFrame.setBackgroundResource(R.drawable.circle)
            } else {
                binding.overlayIcon.setImageResource(R.drawable.ic_shuffle)
                binding.imageFrame.setBackgroundResource(R.drawable.bordered_background)
            }
            // Null covers leave the images as they were, and an empty list clears the backdrop.
            // Otherwise the first cover is blurred into the backdrop and the avatar gets all of
            // them.
            val covers = item?.covers
            if (covers != null) {
                if (covers.isEmpty()) {
                    binding.fadingImage.setImageDrawable(null)
                } else {
                    PicassoSafe.get()
                        .load(covers.first())
                        .transform(BlurTransformation(this@MusicListPickerFragment.requireActivity()))
                        .into(binding.fadingImage)
                    binding.avatar.setCovers(covers)
                }
            }
            // Without tracks the click only shows a toast; otherwise the whole tracks list goes to
            // itemPicked with the item's type.
            binding.addAlarm.setOnClickListener {
                if (tracks.isEmpty()) {
                    Toast.makeText(this@MusicListPickerFragment.context,
                        "Something went wrong, please check your connectivity and try again later", Toast.LENGTH_LONG).show()
                } else {
                    callback?.itemPicked(this@MusicListPickerFragment.item, item!!.itemType, tracks)
                }
            }
            val title2Text = binding.titleText
            // Albums show the artist and playlists the song count, both faded in over 800 ms, and
            // artists hide the line. Other types fade it in only while alpha is still 0 and tracks
            // exist, so once the fade has raised alpha it is not redone.
            when {
                this@MusicListPickerFragment.item?.itemType == AlarmV2.ItemType.ALBUM -> {
                    title2Text.alpha = 0f
                    title2Text.show()
                    title2Text.animate()
                        ?.alpha(1.0f)
                        ?.setDuration(800)
                    title2Text.text = this@MusicListPickerFragment.item?.artist
                }
                this@MusicListPickerFragment.item?.itemType == AlarmV2.ItemType.PLAYLIST  -> {
                    title2Text.alpha = 0f
                    title2Text.show()
                    title2Text.animate()
                        ?.alpha(1.0f)
                        ?.setDuration(800)
                    // The count is written only when item is a PlaylistDB; otherwise the line
                    // keeps whatever text it already had.
                    if (this@MusicListPickerFragment.item is PlaylistDB) {
                        title2Text.text = title2Text.context
                            ?.getString(R.string.music_list_picker_title, (item as PlaylistDB).musics.size)
                    }
                }
                this@MusicListPickerFragment.item?.itemType == AlarmV2.ItemType.ARTIST -> {
                    title2Text.hide()
                }
                title2Text.alpha == 0f && tracks.isNotEmpty() -> {
                    title2Text.alpha = 0f
                    title2Text.show()
                    title2Text.animate()
                        ?.alpha(1.0f)
                        ?.setDuration(800)
                    // With two or more tracks the first two artists are joined, e.g. artists A and
                    // B give "A, B" formatted into the string. With one track the text is left
                    // unchanged.
                    if (tracks.size >= 2) {
                        title2Text.text = getString(
                            R.string.music_list_picker_artists,
                            (tracks[0]?.artist ?: "") + ", " + (tracks[1]?.artist ?: "")
                        )
                    }
                }
            }
            // An empty playlist shows no add button and no songs label, in step with the footer
            // that getItemCount adds.
            if (item?.itemType == AlarmV2.ItemType.PLAYLIST && tracks.isEmpty()) {
                binding.addAlarm.hide()
                binding.songsLabel.hide()
            } else {
                binding.addAlarm.show()
                binding.songsLabel.show()
            }
        }
    }

    inner class FooterViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        /**
         * The footer's button only asks the callback for search.
         */
        fun bind() {
            itemView.findViewById<View>(R.id.empty_add_button)
                .setOnClickListener {
                    callback?.onSearch()
                }
        }
    }

    /**
     * Picks a loader from the item's type and source. Types without a case, or a null item, load
     * nothing and leave the list as it is.
     */
    private fun fetchTracks() {
        when (item?.itemType) {
            AlarmV2.ItemType.ALBUM -> {
                // Local albums are read through a cursor from LocalAudioManager, and other sources
                // load through NapsterService.
                if (item?.source == Source.LOCAL) {
                    launch {
                        context?.let { context ->
                            LocalAudioManager(context)
                                .getAudioFilesFromAlbum(item!!.itemId)?.use {
                                    listener.onResults(wrapCursor(it))
                                }
                        }
                    }
                } else {
                    NapsterService.loadAlbum(item!!.itemId, listener)
                }
            }

            AlarmV2.ItemType.ARTIST -> {
                if (item?.source == Source.LOCAL) {
                    // Unlike the album and folder branches, this uses requireContext, which throws
                    // if the fragment is no longer attached when the coroutine runs.
                    launch {
                        LocalAudioManager(requireContext())
                            .getAudioFilesFromArtist(item!!.itemId)?.use {
                                listener.onResults(wrapCursor(it))
                            }
                    }
                } else {
                    NapsterService.loadArtist(item!!.itemId, listener)
                }
            }

            AlarmV2.ItemType.PLAYLIST -> if (item?.source == Source.LOCAL) {
                // A local folder lists its songs from LocalAudioManager, as a local album does.
                launch {
                    context?.let { context ->
                        LocalAudioManager(context)
                            .getAudioFilesFromFolder(item!!.itemId)?.use {
                                listener.onResults(wrapCursor(it))
                            }
                    }
                }
            } else {
                // Runs in the main-dispatcher scope. The list reads db at each call, and a missing
                // playlist reports count 0, so onResults empties tracks and the adapter.
                launch {
                    val db = MornifyDatabaseUtils.playlistsDAO.getPlaylist(
                        item!!.itemId
                    )
                    listener.onResults(object : SpotifyList {
                        override fun get(index: Int): SpotifyItem {
                            return db!!.musics[index]
                        }

                        override val count: Int
                            get() = db?.musics?.size ?: 0

                    })
                    // The item is replaced by the stored playlist after the tracks are delivered,
                    // so header binding can read its musics and the rows' options can remove from
                    // it. If no playlist is found, item becomes null.
                    item = db
                    adapter?.setPlaylist(db)
                }
            }

            // Genre and mood have no local branch and always load through NapsterService.
            AlarmV2.ItemType.GENRE -> {
                NapsterService.loadGenre(item!!.itemId, listener)
            }

            AlarmV2.ItemType.MOOD -> {
                NapsterService.loadMood(item!!.itemId, listener)
            }

            else -> {}
        }
    }

    /**
     * The cursor stays in use after this returns, so it must remain open for as long as the list
     * is read: onResults reads it all, and the callers close it after. Each get repositions the
     * shared cursor before converting the row.
     */
    private fun wrapCursor(cursor: Cursor) : SpotifyList {
        return object : SpotifyList {
            override fun get(index: Int): SpotifyItem {
                cursor.moveToPosition(index)
                return LocalTrackCursor(cursor).peek()
            }

            override val count: Int
                get() = cursor.count
        }
    }

    /**
     * Picks the item with every track collected so far; the playlist options sheet calls this.
     */
    fun addAll() {
        callback?.itemPicked(item, item!!.itemType, tracks)
    }

    /**
     * Does nothing unless item is a stored playlist. The delete runs on the IO dispatcher, and
     * only after it returns does doBack run on the main dispatcher.
     */
    fun deletePlaylist() {
        val db = item as? PlaylistDB
        db?.let {
            launch {
                withContext(Dispatchers.IO) {
                    MornifyDatabaseUtils.deletePlaylist(db)
                    withContext(Dispatchers.Main) {
                        callback?.doBack()
                    }
                }
            }
        }
    }

    /**
     * Order matters: binding and adapter are set before fetchTracks, since its results write into
     * both.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ContentListBinding.inflate(inflater, viewGroup, false)
        inflater.inflate(R.layout.content_list,
            viewGroup,
            false)

        // Shows the selection toolbar while a row is selected and hides it when there is none.
        this.adapter = NavigatorAdapter(object : SpotifyNavigatorAdapter.SpotifyAdapterCallback {
            override fun onItemSelected() {
                val selectedItem = adapter?.selectedItem
                if (selectedItem == null) {
                    binding.toolbar.root.hide()
                } else {
                    binding.toolbar.root.show()
                }
            }

            override fun refreshList(position: Int) {
                // Only negative positions trigger a refetch, 500 ms later.
                if (position < 0) {
                    ExecuteUtils.execInMainThread({ fetchTracks() }, 500)
                }
            }
        },
            callback
        )

        binding.emptyText.text = this.item?.name
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.addItemDecoration(MornifyDecorator.SimpleItemDecorator(activity?.getDrawable(R.drawable.divider), 0))
        binding.avatar.setOnClickListener {
            callback?.doBack()
        }
        // Picks just the selected row as a song, with no track list.
        binding.toolbar.useButton.setOnClickListener {
            callback?.itemPicked(adapter?.selectedItem, AlarmV2.ItemType.SONG, null)
        }
        // Only playlists get the options button; its sheet is wired to addAll and deletePlaylist.
        if (item?.itemType == AlarmV2.ItemType.PLAYLIST) {
            binding.moreOption.show()
            binding.moreOption.setOnClickListener { view ->
                val dialog : DialogFragment = PlaylistBottomSheetFragment.newInstance(
                    item?.name!!,
                    this::addAll,
                    this::deletePlaylist
                )
                dialog.show(
                    (view.context as AppCompatActivity).supportFragmentManager,
                    "playlist0OptionsDialogFragment"
                )
            }
        } else {
            binding.moreOption.hide()
        }
        fetchTracks()

        // 150 dp in pixels. Scroll offsets below the result fade the search bar in.
        val threshold = UiUtils.convertDpToPixel(150f, requireContext()) // The range that the full transparency will be used to create fade transition

        // The search bar fades in over the first 150 dp while the header is still the first
        // visible row. If that threshold came to 300 px, an offset of 75 px would give alpha 0.25.
        // Past it, or once the header scrolls away, the bar is fully opaque.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItemPosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                // Set Transparency according to the offset
                val offset = recyclerView.computeVerticalScrollOffset().toFloat()
                if (recyclerView.computeVerticalScrollOffset() < threshold && firstVisibleItemPosition == 0) {
                    binding.searchBar.alpha = offset / threshold
                } else {
                    binding.searchBar.alpha = 1.0f
                }
            }
        })
        // Attached after the adapter exists, since the overflow click uses it.
        setOverflowListener(binding.toolbar.overflow)
        return binding.root
    }

    /**
     * The scope ends with the fragment, not with its view: a view made again on return from the
     * back stack fetches anew in it.
     */
    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }
}
