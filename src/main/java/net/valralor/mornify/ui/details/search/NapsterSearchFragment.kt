/*
 * Searches Napster as the user types and lets them pick a song for an alarm or open an artist or
 * playlist. Each text change stores the text in query and hands it to searchDispatcher, whose
 * runnable cancels the previous job and launches query on this fragment's main-thread scope. query
 * fetches on the IO dispatcher, then either shows the offline view or passes the data to
 * updateResults, which rebuilds the adapter sections and switches between the list and the empty
 * screen. Selecting a song row stores it in itemPicked and reveals the song options, whose buttons
 * hand that item to callback.
 */
package net.valralor.mornify.ui.details.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.valralor.mornify.R
import net.valralor.mornify.SpotifyItem
import net.valralor.mornify.database.AlarmV2
import net.valralor.mornify.databinding.SearchFragmentBinding
import net.valralor.mornify.hide
import net.valralor.mornify.logger.MornifyLogger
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
 * The fragment is itself the coroutine scope, so coroutines launched here start on the main thread
 * unless they switch context.
 */
class NapsterSearchFragment : Fragment(), CoroutineScope by CoroutineScope(Dispatchers.Main) {

    /**
     * Null makes back, pick and navigation do nothing; the value held when onCreateView runs is
     * also handed to the adapter.
     */
    var callback: SpotifyPickerFragment.SpotifyPickerCallback? = null
    lateinit var binding: SearchFragmentBinding
    var adapter: SearchSectionAdapter? = null
    /**
     * Text changes and the retry button go through this dispatcher instead of calling query
     * directly.
     */
    val searchDispatcher = MDispatcher(200)
    /**
     * The runnable reads this when it runs, so a search uses the latest text rather than the text
     * at the time it was queued.
     */
    var query = ""
    /**
     * Cancelled before each new launch so an older, slower search cannot overwrite newer results.
     */
    var job: Job? = null
    /**
     * The overflow sheet dereferences this with !!, so it must be set whenever the song options
     * are visible.
     */
    var itemPicked: SpotifyItem? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SearchFragmentBinding.inflate(inflater, container, false)
        setupSearchView(binding.search)
        setupRecyclerView(binding.searchRecyclerview)
        binding.close.setOnClickListener {
            callback?.doBack()
        }
        // The runnable is set here because it needs the scope and fields of a created view.
        searchDispatcher.setRunnable {
            job?.cancel()
            job = launch { query(query) }
        }
        binding.songOptions.useButton.setOnClickListener {
            this.itemPicked?.let {
                callback?.itemPicked(it, AlarmV2.ItemType.SONG, null)
                UiUtils.hideSoftKeyboard(activity)
            }
        }

        // Retry re-dispatches whatever is in query, the text still in the search box.
        binding.noInternetView.tryAgain.setOnClickListener {
            searchDispatcher.addToDispacher()
        }
        setSongOptions(binding.songOptions.overflow)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with the prompt screen, the clear button hidden and the offline view hidden.
        showEmptyScreen()
        binding.clear.setOnClickListener { binding.search.text.clear() }
    }

    /**
     * The parameter shadows the field, so the offline check below tests the text this search was
     * started with.
     */
    internal suspend fun query(query: String) {
        binding.noInternetView.root.hide()
        startLoading()
        withContext(Dispatchers.IO) {
            var response: Response<SearchResponse>?
            try {
                response = NapsterService.search(query)
            } catch (e: Exception) {
                MornifyLogger.e("SpotifySearchFragment", "something wrong with search", e)
                response = null
            }
            // stopLoading animates a view and so must run on Main, even when the request failed.
            withContext(Dispatchers.Main) {
                stopLoading()
            }
            // A thrown exception, a non-2xx response or a detached fragment all land here; the
            // offline view appears only if the device is offline and the text was not empty.
            if (response == null || !response.isSuccessful || !isAdded) {
                NetworkUtils.isOnline(object : NetworkUtils.NetworkAvailabilityCallback {
                    override fun isOnline(online: Boolean) {
                        if (!online && query.isNotEmpty()) {
                            binding.emptyScreen.root.hide()
                            binding.noInternetView.root.show()
                            binding.searchRecyclerview.hide()
                        }
                    }
                })
                // Ends this search before updateResults, so the previous rows stay in the list.
                cancel()
                return@withContext
            }
            // A missing body or data block reaches updateResults as null, which then shows the
            // no-results screen.
            updateResults(response.body()?.search?.data)
        }
    }

    /**
     * Runs on Main because it touches the adapter and views. Sections are rebuilt from scratch in
     * a fixed order: songs, then artists, then playlists. The selection belonged to the old rows,
     * so it is cleared with them.
     */
    internal suspend fun updateResults(data: SearchResponse.Data?) = withContext(Dispatchers.Main) {
        adapter?.clear()
        adapter?.resetSelectedItem()
        var hasResult = false
        // An exception while building sections is logged. The list is refreshed and the
        // visibility step below still runs, using whatever hasResult was set to by then.
        try {
            data?.let {
                // only tracks that have a preview can be offered as songs
                val songs = data.tracks.filter { !it.previewURL.isNullOrEmpty() }
                // Example: five tracks with two lacking a preview URL give a songs section of
                // three.
                if (songs.size > 0) {
                    hasResult = true
                    adapter?.addSection(1, SearchSection.SONG.name, songs)
                }
                if (data.artists.isNotEmpty()) {
                    hasResult = true
                    adapter?.addSection(2, SearchSection.ARTIST.name, data.artists)
                }
                if (data.playlists.isNotEmpty()) {
                    hasResult = true
                    adapter?.addSection(3, SearchSection.PlAYLIST.name, data.playlists)
                }
            }
        } catch (e: Exception) {
            MornifyLogger.e("SpotifySearchFragment", "search results could not be shown", e)
        }
        // One notification after all sections are added, even when section building threw.
        adapter?.notifyDataSetChanged()

        // Example: null data or three empty lists leave hasResult false, so the list is hidden and
        // the no-results screen shows.
        if (hasResult) {
            binding.searchRecyclerview.show()
            binding.emptyScreen.root.hide()
        } else {
            binding.searchRecyclerview.hide()
            showNoResults()
        }
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        // The layout must supply a LinearLayoutManager; any other kind makes this cast throw.
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        recyclerView.hide()
        recyclerView.itemAnimator = null
        adapter = SearchSectionAdapter(recyclerView, this::onItemSelected, callback)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object :
                EndlessRecyclerOnScrollListener(linearLayoutManager) {
                    // The shadow is hidden only once the first row is fully visible, meaning the
                    // list is back at its top.
                    override fun onScrollUp() {
                        if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                            binding.listShadow.hide()
                        }
                    }

                    // Scrolling down also hides the keyboard so it does not cover the results.
                    override fun onScrollDown() {
                        binding.listShadow.show()
                        UiUtils.hideSoftKeyboard(activity)
                    }

                    override fun onLoadMore(current_page: Int) {
                    }
                })
    }

    private fun setupSearchView(searchView: EditText) {
        searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every edit stops any playing preview, since the rows it came from are about to
            // change.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                PreviewPlayer.stop()
                query = s.toString()
                // Clearing the text cancels any running or pending search and dispatches nothing
                // new.
                if (s == null || s.isEmpty()) {
                    binding.searchRecyclerview.hide()
                    searchDispatcher.clear()
                    job?.cancel()
                    showEmptyScreen()
                } else {
                    binding.clear.show()
                    // Typed text shows the clear button and queues a search.
                    searchDispatcher.addToDispacher()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        searchView.requestFocus()
        // Posted so the keyboard is requested after the view is attached; a finishing activity
        // gets no keyboard.
        searchView.post {
            if (activity != null && !activity!!.isFinishing) {
                UiUtils.showKeyboard(activity, searchView)
            }
        }

    }

    /**
     * A null item clears the selection, a song row reveals the song options, and any other item
     * opens its own list through callback.
     */
    fun onItemSelected(item: SpotifyItem?) {
        item?.let {
            if (item.itemType == AlarmV2.ItemType.SONG) {
                itemPicked = item
                binding.songOptions.root.show()
            } else {
                callback?.navigateToCategory(item, SpotifyPickerFragment.SpotifyListType.SEARCH)
            }
            UiUtils.hideSoftKeyboard(activity)
            // Leaves the method so the clearing steps below run only for a null item.
            return
        }
        itemPicked = null
        binding.songOptions.root.hide()
    }

    /**
     * Used for blank text: the prompt title with its subtitle, no clear button and no offline
     * view.
     */
    fun showEmptyScreen() {
        binding.emptyScreen.root.show()
        binding.emptyScreen.subtitle.show()
        binding.emptyScreen.title.setText(R.string.search_your_music)
        binding.clear.hide()
        binding.noInternetView.root.hide()
    }

    /**
     * Keeps the clear button visible because the box still holds text that found nothing.
     */
    fun showNoResults() {
        binding.emptyScreen.root.show()
        binding.emptyScreen.subtitle.hide()
        binding.emptyScreen.title.setText(R.string.search_no_results)
        binding.clear.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        UiUtils.hideSoftKeyboard(activity)
        // A search still running ends with the view it would update.
        job?.cancel()
    }

    /**
     * Stops the preview so playback does not continue while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        PreviewPlayer.stop()
    }

    private fun setSongOptions(view: View) {
        view.setOnClickListener {
            // Needs itemPicked and adapter both set; refreshList only resets the adapter's
            // selection.
            SwipeUtils(requireContext()).showBottomSheet(
                null,
                itemPicked!!,
                callback,
                adapter!!,
                object : SpotifyNavigatorAdapter.SpotifyAdapterCallback {
                    override fun refreshList(pos: Int) {
                        adapter?.resetSelectedItem()
                    }

                    override fun onItemSelected() {

                    }
                }
            )
        }
    }

    private fun startLoading() {
        // The list is dimmed to 0.4 alpha while a search runs, and stopLoading restores full
        // alpha.
        binding.searchRecyclerview.animate().alpha(0.4F).setDuration(200).start()
    }

    internal fun stopLoading() {
        binding.searchRecyclerview.animate().alpha(1F).setDuration(50).start()
    }
}
