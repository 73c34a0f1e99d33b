/*
 * A search screen that sends typed text to NapsterService and shows the matches as song, artist
 * and playlist sections in a list. Each text change stores the text in query and calls
 * searchDispatcher; the runnable it runs starts a coroutine that calls query(), which fetches on
 * IO and fills the adapter. Tapping a song selects it and shows an options bar; tapping any other
 * item navigates through callback. The empty, no-results and no-internet screens share one layout
 * and are switched by showEmptyScreen, showNoResults, updateResults and query.
 */
package net.valralor.mornify.ui.details.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.valralor.mornify.R
import net.valralor.mornify.SpotifyItem
import net.valralor.mornify.database.AlarmV2
import net.valralor.mornify.hide
import net.valralor.mornify.napster.NapsterService
import net.valralor.mornify.napster.models.SearchResponse
import net.valralor.mornify.show
import net.valralor.mornify.ui.SwipeUtils
import net.valralor.mornify.ui.base.EndlessRecyclerOnScrollListener
import net.valralor.mornify.ui.details.PreviewPlayer
import net.valralor.mornify.ui.details.SpotifyPickerFragment
import net.valralor.mornify.ui.details.adapter.SpotifyNavigatorAdapter
import net.valralor.mornify.utils.MDispatcher
import net.valralor.mornify.utils.NetworkUtils
import net.valralor.mornify.utils.UiUtils

import retrofit2.Response

/**
 * The fragment is its own coroutine scope on the main dispatcher, so every launch here starts on
 * the main thread.
 */
class SpotifySearchFragment : Fragment(), CoroutineScope by CoroutineScope(Dispatchers.Main) {
    /**
     * Receives picks, back presses and navigation; it is also handed to the adapter and the bottom
     * sheet.
     */
    var callback: SpotifyPickerFragment.SpotifyPickerCallback? = null

    /**
     * Stays null until setupRecyclerView runs in onCreateView.
     */
    var adapter: SearchSectionAdapter? = null
    /**
     * Fed by text changes and the try-again button; the runnable set in onCreateView performs the
     * search.
     */
    val searchDispatcher: MDispatcher = MDispatcher(200)
    /**
     * The latest search coroutine; the next dispatch and onDestroyView cancel it.
     */
    var job: Job? = null
    /**
     * Read when the dispatcher fires, so a search uses the text as it is then, not as it was when
     * the change happened.
     */
    var query: String = ""

    /**
     * Only onItemSelected sets this, and only to a SONG item; the use and overflow buttons read
     * it.
     */
    var itemPicked: SpotifyItem? = null

    /**
     * The sheet needs a picked song, which the !! assumes; the button sits in song_options, which
     * is shown only after a song is picked.
     */
    private fun setSongOptions(view: View) {
        view.setOnClickListener {
            SwipeUtils(requireContext()).showBottomSheet(
                    null,
                    itemPicked!!,
                    callback,
                    adapter!!,
                    object : SpotifyNavigatorAdapter.SpotifyAdapterCallback {
                        override fun onItemSelected() {}
                        // Clears the list selection; pos is ignored.
                        override fun refreshList(pos: Int) {
                            adapter?.resetSelectedItem()
                        }
                    })
        }
    }

    /**
     * The layout must give the list a LinearLayoutManager, or the cast throws; the list stays
     * hidden until results arrive.
     */
    private fun setupRecyclerView(searchRecyclerview: RecyclerView) {
        val layoutManager: LinearLayoutManager = searchRecyclerview.layoutManager as LinearLayoutManager
        searchRecyclerview.hide()
        searchRecyclerview.itemAnimator = null
        adapter = SearchSectionAdapter(searchRecyclerview, ::onItemSelected, callback)
        searchRecyclerview.adapter = adapter
        searchRecyclerview.addOnScrollListener(object : EndlessRecyclerOnScrollListener(layoutManager) {
            // Nothing loads on scroll, so each query shows a single page of results.
            override fun onLoadMore(current_page: Int) {}
            override fun onScrollUp() {
                // The shadow goes away only when the first row is fully visible, meaning the list
                // is back at its top.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    view!!.findViewById<View>(R.id.list_shadow).hide()
                }
            }

            override fun onScrollDown() {
                view!!.findViewById<View>(R.id.list_shadow).show()
                UiUtils.hideSoftKeyboard(activity)
            }

        })

    }

    private fun setupSearchView(searchView: EditText) {
        searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Empty text hides the list at once, yet a search is still dispatched; query() then
            // sees empty input and leaves the list alone.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                PreviewPlayer.stop()
                query = s.toString()
                searchDispatcher.addToDispacher()
                if (s.isNullOrEmpty()) {
                    requireView().findViewById<RecyclerView>(R.id.search_recyclerview).hide()
                    showEmptyScreen()
                } else {
                    requireView().findViewById<ImageView>(R.id.clear).show()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        searchView.requestFocus()
        // The keyboard opens in a posted runnable, after the view is attached, and is skipped if
        // the activity is gone or finishing.
        searchView.post(Runnable {
            if (activity == null || activity!!.isFinishing) {
                return@Runnable
            }
            UiUtils.showKeyboard(activity, searchView)
        })

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.search_fragment, container, false)

        val searchView = view.findViewById<EditText>(R.id.search)
        setupSearchView(searchView = searchView)

        val recyclerView = view.findViewById<RecyclerView>(R.id.search_recyclerview)
        setupRecyclerView(searchRecyclerview = recyclerView)

        val closeView = view.findViewById<ImageView>(R.id.close)
        closeView.setOnClickListener { callback?.doBack() }
        // Each dispatched search cancels the one still running
        searchDispatcher.setRunnable {
            if (job != null) {
                job?.cancel()
            }
            // Runs on the main thread; query() moves only the network call to IO.
            job = launch {
                query?.let { query(it) }
            }
        }


        val songOptions = view.findViewById<View>(R.id.song_options)
        val useButton = songOptions.findViewById<FrameLayout>(R.id.use_button)
        // With no song picked the tap does nothing.
        useButton.setOnClickListener {
            itemPicked?.let { it1 ->
                callback?.itemPicked(it1, AlarmV2.ItemType.SONG, null)
                UiUtils.hideSoftKeyboard(activity)
            }
        }
        val noInternetViewContainer = view.findViewById<View>(R.id.no_internet_view)
        val tryAgain = noInternetViewContainer.findViewById<TextView>(R.id.try_again)
        // Repeats the search for the text currently stored in query.
        tryAgain.setOnClickListener { searchDispatcher.addToDispacher() }

        val songOptionsContainer = view.findViewById<View>(R.id.song_options)
        val overflowButton = songOptionsContainer.findViewById<ImageButton>(R.id.overflow)
        setSongOptions(view = overflowButton)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        UiUtils.hideSoftKeyboard(activity)
        // A search still waiting or running ends here rather than reach for the view that is gone
        searchDispatcher.clear()
        job?.cancel()
    }

    /**
     * null clears the selection and hides the options bar; a SONG becomes the pick; any other type
     * navigates to its category and is never stored. The keyboard is hidden only for a non-null
     * item.
     */
    fun onItemSelected(item: SpotifyItem?) {
        if (item == null) {
            itemPicked = null
            val songOptions = requireView().findViewById<View>(R.id.song_options)
            songOptions.hide()
        } else {
            if (item.itemType == AlarmV2.ItemType.SONG) {
                itemPicked = item
                val songOptions = requireView().findViewById<View>(R.id.song_options)
                songOptions.show()
            } else {
                callback?.navigateToCategory(item, SpotifyPickerFragment.SpotifyListType.SEARCH)
            }
            UiUtils.hideSoftKeyboard(activity)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops a playing preview when the screen leaves the foreground.
        PreviewPlayer.stop()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The empty-search screen is the starting state.
        showEmptyScreen()
        val clearButton = requireView().findViewById<ImageView>(R.id.clear)
        clearButton.setOnClickListener {
            // Clearing fires onTextChanged with empty text, which brings back the empty screen.
            requireView().findViewById<EditText>(R.id.search).text.clear()
        }
    }

    /**
     * The view is hidden and shown again through requireView, so this must run while the view
     * exists; onDestroyView cancels the job for that reason.
     */
    private suspend fun query(query: String) {
        // Hidden first, so a successful result can take its place.
        requireView().findViewById<View?>(R.id.no_internet_view)?.hide()
        // Only the request runs on IO; the response is handled back on the main thread, where the
        // list and the views may be changed.
        coroutineScope {
            var response: Response<SearchResponse>? = null
            try {
                // A thrown request leaves response null, and the result branch below is skipped.
                response = withContext(Dispatchers.IO) { NapsterService.search(query) }
            } catch (e: Exception) {
                Log.e("SpotifySearchFragment", "something wrong with search", e)
            }

            if (response != null && response.isSuccessful && requireView().findViewById<EditText?>(R.id.search) != null) {

                val input = requireView().findViewById<EditText>(R.id.search).text
                // The input is read again here: if the user cleared the field while the request
                // ran, the response is dropped.
                if (input != null && !input.isEmpty() && isAdded) {
                    try {
                        var hasResults = false
                        // Old sections are removed first, so results from different queries never
                        // mix, and so is the selection, which belonged to them.
                        adapter?.clear()
                        adapter?.resetSelectedItem()

                        // Sections are added in a fixed order, songs 1, artists 2, playlists 3,
                        // and an empty category adds none. With a null body, hasResults stays
                        // false and the no-results screen shows.
                        response.body()?.search?.data?.let { searchResults ->
                            if (searchResults.tracks.size > 0) {
                                adapter?.addSection(1, SearchSection.SONG.name, searchResults.tracks)
                                hasResults = true
                            }
                            if (searchResults.artists.size > 0) {
                                adapter?.addSection(2, SearchSection.ARTIST.name, searchResults.artists)
                                hasResults = true
                            }
                            if (searchResults.playlists.size > 0) {
                                adapter?.addSection(3, SearchSection.PlAYLIST.name, searchResults.playlists)
                                hasResults = true
                            }
                        }

                        // The adapter refresh and view changes run on the main thread.
                        updateResults(hasResults = hasResults)
                        return@coroutineScope
                    } catch (e: Exception) {
                        // failed result handling just ends this search
                    }
                }
            }
            // Reached after a failed, empty-input or thrown search; the no-internet view replaces
            // the empty screen only when the device is offline, otherwise the screen is left as it
            // was.
            if (!NetworkUtils.isDeviceOnline()) {
                withContext(Dispatchers.Main) {
                    requireView().findViewById<View?>(R.id.empty_screen)?.hide()
                    requireView().findViewById<View?>(R.id.no_internet_view)?.show()
                }
            }
            // Ends this scope after the failure path.
            cancel()
        }
    }

    /**
     * Differs from showNoResults in showing the subtitle and hiding the clear button.
     */
    fun showEmptyScreen() {
        requireView().findViewById<View>(R.id.empty_screen).show()
        requireView().findViewById<View>(R.id.empty_screen).findViewById<TextView>(R.id.subtitle).show()
        requireView().findViewById<View>(R.id.empty_screen).findViewById<TextView>(R.id.title).setText(R.string.search_your_music)
        requireView().findViewById<ImageView>(R.id.clear).hide()
    }

    /**
     * The clear button stays visible because there is text to clear.
     */
    fun showNoResults() {
        requireView().findViewById<View>(R.id.empty_screen).show()
        requireView().findViewById<View>(R.id.empty_screen).findViewById<TextView>(R.id.subtitle).hide()
        requireView().findViewById<View>(R.id.empty_screen).findViewById<TextView>(R.id.title).setText(R.string.search_no_results)
        requireView().findViewById<ImageView>(R.id.clear).show()
    }

    /**
     * The list is shown only when at least one section was added; otherwise the no-results screen
     * takes its place.
     */
    private suspend fun updateResults(hasResults: Boolean) {
        withContext(Dispatchers.Main) {
            adapter?.notifyDataSetChanged()
            if (hasResults) {
                requireView().findViewById<RecyclerView>(R.id.search_recyclerview).show()
                requireView().findViewById<View>(R.id.empty_screen).hide()
            } else {
                requireView().findViewById<RecyclerView>(R.id.search_recyclerview).hide()
                showNoResults()
            }
        }
    }
}
