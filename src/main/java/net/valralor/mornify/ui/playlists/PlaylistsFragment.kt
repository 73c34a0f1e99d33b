/*
 * Lists the stored playlists in one of two modes, chosen by the factory that builds the fragment.
 * `newPickerInstance` attaches a SpotifyPickerCallback. `newSongsInstance` attaches a
 * SpotifyAdapterCallback and sets songMode, so the user can pick a playlist for a song. The
 * adapter is built in onCreate from those fields, so a factory must set them before the fragment
 * is added. On every resume, a coroutine on the main-thread scope loads all playlists from the
 * database, switches between the empty view and the list, and refills the adapter; the pro banner
 * is refreshed at the same time. Only pro users can create a playlist; other users are sent to the
 * paywall.
 */
package net.valralor.mornify.ui.playlists

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import net.valralor.mornify.hide
import net.valralor.mornify.show
import net.valralor.mornify.pro.ProUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.valralor.mornify.R
import net.valralor.mornify.database.MornifyDatabase
import net.valralor.mornify.pro.ProBannerView
import net.valralor.mornify.ui.details.SpotifyPickerFragment
import net.valralor.mornify.ui.details.adapter.SpotifyNavigatorAdapter
import kotlin.coroutines.CoroutineContext

/**
 * A [Fragment] subclass for displaying playlists.
 * Use the factory methods [newPickerInstance] or [newSongsInstance] to create an instance of this
 * fragment, passing in a callback for handling user interactions.
 *
 * The fragment displays a list of playlists and has two modes:
 * - Playlists
 * - Songs: The user picks a playlist for the current song.
 */
class PlaylistsFragment : Fragment(), CoroutineScope {

    companion object PlaylistsFragmentFactory {
        /**
         * Factory method to create a new instance of PlaylistsFragment in Picker Mode.
         * @param callback The callback for handling user interactions.
         * @return A new instance of PlaylistsFragment.
         */
        fun newPickerInstance(callback: SpotifyPickerFragment.SpotifyPickerCallback): PlaylistsFragment {
            val fragment = PlaylistsFragment()
            fragment.pickerCallback = callback
            return fragment
        }

        /**
         * In song mode the adapter gets the SONGS list type, and creating a playlist opens
         * NewPlayListActivity for a result.
         */
        fun newSongsInstance(callback: SpotifyNavigatorAdapter.SpotifyAdapterCallback): PlaylistsFragment {
            val fragment = PlaylistsFragment()
            fragment.navigatorCallback = callback
            fragment.songMode = true
            return fragment
        }

        /**
         * Only the picker callback is called, so in song mode, where pickerCallback is null, the
         * close button does nothing.
         */
        private fun onCancelClicked(fragment: PlaylistsFragment, view: View) {
            fragment.pickerCallback?.doBack()
        }

        private fun onCreatePlaylistClicked(fragment: PlaylistsFragment, view: View) {
            if (ProUtils.isPro()) {
                if (fragment.songMode) {
                    // The result for request 1000 goes to the host activity's onActivityResult,
                    // not to this fragment, because the host activity starts the new screen.
                    NewPlayListActivity.startForResult(fragment.activity)
                } else {
                    NewPlayListActivity.start(fragment.activity)
                }
            } else {
                ProUtils.openPaywall(fragment.requireActivity(), "create_playlist")
            }
        }
    }

    private val scope = CoroutineScope(Dispatchers.Main)

    var pickerCallback: SpotifyPickerFragment.SpotifyPickerCallback? = null
    var navigatorCallback: SpotifyNavigatorAdapter.SpotifyAdapterCallback? = null

    /**
     * This stays null until onCreateView runs, hence the safe calls in setupRecyclerView.
     */
    var recyclerView: RecyclerView? = null
        private set
    lateinit var emptyView: View
    lateinit var playlistSection: View
    lateinit var adapter: SpotifyNavigatorAdapter
    var songMode = false

    private lateinit var proBanner: ProBannerView

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private fun updateProBanner() {
        proBanner.visibility = if (ProUtils.isPro()) View.GONE else View.VISIBLE
    }

    private fun setupRecyclerView() {
        launch {
            // If the fragment is no longer attached, activity is null and the load is skipped.
            val context = activity ?: return@launch
            val playlists = MornifyDatabase.getInstance(context).playlistsDao().getAll()
            // The list is shown only when there are playlists and the user is pro. For example, a
            // non-pro user with three stored playlists still sees the empty view, although the
            // adapter below is filled with all three.
            if (playlists.isNotEmpty() && ProUtils.isPro()) {
                emptyView.hide()
                recyclerView?.show()
                playlistSection.show()
            } else {
                emptyView.show()
                recyclerView?.hide()
                playlistSection.hide()
            }
            // Clearing first keeps repeated resumes from adding the same playlists twice.
            adapter.clear()
            adapter.addData(playlists)
            recyclerView?.adapter = adapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callbacks are passed here once, so setting pickerCallback or navigatorCallback after
        // onCreate does not reach the adapter.
        adapter =
            SpotifyNavigatorAdapter(
                navigatorCallback,
                pickerCallback,
                if (songMode) SpotifyPickerFragment.SpotifyListType.SONGS else SpotifyPickerFragment.SpotifyListType.PLAYLISTS
            )
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_playlists, container, false)
        val playlistEmpty = view.findViewById<View>(R.id.playlist_empty)
        playlistSection = view
            .findViewById(R.id.playlist_section)
        emptyView = view.findViewById(R.id.empty_playlists)
        val newPlaylistButton: View = view.findViewById(R.id.newPlaylistButton)
        recyclerView = view.findViewById(R.id.allPlaylistsList)

        view.findViewById<View>(R.id.closeBtn).setOnClickListener {
            onCancelClicked(this, it)
        }

        // Set up pro banner
        proBanner = view.findViewById(R.id.proBanner)
        proBanner.setListener(object : ProBannerView.BannerListener {
            override fun onUpgradeClicked() {
                ProUtils.openPaywall(requireActivity(), "playlists")
            }
        })
        // These are the first visibility settings; setupRecyclerView changes playlistSection again
        // on resume, once the playlists are loaded.
        if (ProUtils.isPro()) {
            playlistEmpty.hide()
            playlistSection.show()
        } else {
            playlistEmpty.show()
            playlistSection.hide()
        }
        newPlaylistButton.setOnClickListener {
            onCreatePlaylistClicked(this, it)
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        // Loading on every resume means a playlist created in NewPlayListActivity appears as soon
        // as this screen comes back.
        setupRecyclerView()
        updateProBanner()
    }

    /**
     * The scope ends with the fragment, not with its view: a view made again on return from the
     * back stack loads anew on resume.
     */
    override fun onDestroy() {
        super.onDestroy()
        // After cancellation, any launch in this fragment starts already cancelled, so no later
        // database load reaches the views.
        scope.cancel()
    }
}
