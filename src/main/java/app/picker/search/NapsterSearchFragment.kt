/*
 * Lets the user search a music catalogue for songs, artists and playlists and pick one, as the
 * search screen of a picker. Each edit to the field stops preview playback and re-arms a debouncer
 * whose single action launches one search job, replacing any earlier one. The job dims the list,
 * fetches on the IO dispatcher, restores the list's opacity, then either rebuilds the adapter
 * sections on Main or checks connectivity and shows the offline view. A tapped song becomes the
 * selection shown in the footer for adding or further actions, while any other item type is handed
 * straight to the picker listener. All views go through binding, so every handler assumes
 * onCreateView has already run.
 */
package app.picker.search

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
import app.api.SpotifySearchClient
import app.attrs.MusicItem
import app.attrs.hide
import app.attrs.show
import app.binding.ScreenMainBinding
import app.log.AppLogger
import app.preview.PreviewPlayer
import app.scroll.ScrollListener
import app.util.AnimationUtils
import app.util.ConnectionMonitor
import app.util.Debouncer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.valralor.mornify.R
import net.valralor.mornify.database.AlarmV2
import net.valralor.mornify.napster.models.SearchResponse
import net.valralor.mornify.ui.details.MornifyPickerFragment
import net.valralor.mornify.ui.details.adapter.MornifyNavigatorAdapter
import ui.music.ItemActionHelper

/**
 * Search Fragment
 * Contains all search UI logic and state management.
 */
class NapsterSearchFragment : Fragment(), CoroutineScope {

    /**
     * Work launched here runs on the main thread; only searchJob is cancelled when the view is
     * destroyed.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    lateinit var binding: ScreenMainBinding

    /**
     * Read when the adapter is built in onCreateView, so a listener set after that reaches this
     * fragment's own calls but not the adapter.
     */
    var pickerCallback: MornifyPickerFragment.PickerListener? = null
    var adapter: SearchResultAdapter? = null
        private set

    var query = ""

    var searchJob: Job? = null
        private set

    val debouncer = Debouncer(200)

    /**
     * Holds only SONG items; other item types are passed on at once and never stored.
     */
    private var selectedItem: MusicItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ScreenMainBinding.inflate(inflater, container, false)

        // The text watcher is attached here, before the debounced action is registered further
        // down.
        binding.search.setupSearchInput()
        binding.searchRecyclerview.setupResultsList()

        binding.rightIcon.setOnClickListener { onPickerButtonClicked(it) }

        // Registers the search as the debounced action. Typing and the retry button only call
        // reset() on this debouncer. A field emptied before the delay ran out searches nothing.
        debouncer.debounce {
            if (query.isNotEmpty()) onSearchRequested()
        }

        binding.footerBinding.addButton.setOnClickListener { onAddClicked(it) }
        binding.emptyStateBinding.retryButton.setOnClickListener { resetDebounce(it) }

        binding.footerBinding.overflow.setupOverflowClick()

        return binding.root
    }


    private fun View.setupOverflowClick() {
        this.setOnClickListener { onOverflowClicked(it) }
    }
    /**
     * Every text change stops preview playback; a non-empty change re-arms the debouncer, while an
     * empty one cancels the running search and returns to the prompt.
     */
    private fun EditText.setupSearchInput() {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                PreviewPlayer.stop()
                query = s.toString()

                if (!s.isNullOrEmpty()) {
                    binding.clear.show()
                    debouncer.reset()
                } else {
                    binding.searchRecyclerview.hide()
                    searchJob?.cancel()
                    showEmptyState()
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Request focus and show keyboard
        requestFocus()
        // Posted so the keyboard is requested once the field has been laid out and can take focus.
        post {
            showKeyboardDelayed(this)
        }
    }


    private fun showKeyboardDelayed(searchView: EditText) {
        // Skips the keyboard when the fragment is detached or its activity is closing, as can
        // happen by the time the posted call runs.
        val activity = activity ?: return

        if (activity.isFinishing) return

        AnimationUtils.showKeyboard(activity, searchView)
    }

    /**
     * The query parameter shadows the field, so the offline check below sees the text from the
     * moment the job launched, not any newer typing.
     */
    private suspend fun performQuery(query: String) {
        val state = binding.emptyStateBinding.root

        state.hide()

        dimResults()

        // Catches any exception from the request and turns it into a null response, so a network
        // error follows the same path as an unsuccessful reply.
        withContext(Dispatchers.IO) {
            val response = try {
                SpotifySearchClient.search(query)
            } catch (e: Exception) {
                AppLogger.error("SpotifySearchFragment", "something wrong with search", e)
                null
            }

            // Opacity is restored whether or not the request succeeded, so a failed search never
            // leaves the list dimmed.
            withContext(Dispatchers.Main) {
                showResultsFully()
            }

            // Failed request or detached fragment → check connectivity
            if (response == null || !response.isSuccessful || !isAdded) {

                // The offline view, with its retry button, appears only when the device is
                // disconnected; a server error while online leaves the current screen unchanged.
                ConnectionMonitor.check(object : ConnectionMonitor.ConnectionListener {
                    override fun onResult(connected: Boolean) {

                        if (!connected && query.isNotEmpty()) {
                            binding.headerContainer.root.hide()
                            binding.emptyStateBinding.root.show()
                            binding.searchRecyclerview.hide()
                        }
                    }
                })
                // Cancels the coroutine running this block, so the job ends here and updateResults
                // is never reached.
                cancel()
                return@withContext
            }

            val data = response.body()?.search?.data
            updateResults(data)
        }
    }

    private fun dimResults() {
        binding.searchRecyclerview.animate()
            .alpha(0.4f)
            .setDuration(200)
            .start()
    }

    private fun showResultsFully() {
        binding.searchRecyclerview.animate()
            .alpha(1f)
            .setDuration(50)
            .start()
    }

    /**
     * Rebuilds the adapter from scratch: up to three sections with ids 1, 2 and 3, each added only
     * when it has rows.
     */
    private suspend fun updateResults(data: SearchResponse.Data?) {

        withContext(Dispatchers.Main) {

            adapter?.clear()
            // The selection belonged to the old rows.
            adapter?.clearSelection()

            var hasResults = false

            try {
                if (data != null) {
                    // Tracks without a preview URL are dropped; for example, 5 tracks of which 2
                    // lack a URL give a SONG section of 3 rows.
                    val filteredTracks = data.tracks.filter {
                        !it.previewURL.isNullOrEmpty()
                    }
                    if (filteredTracks.isNotEmpty()) {
                        hasResults = true
                        adapter?.addSection(1, "SONG", filteredTracks)
                    }

                    if (data.artists.isNotEmpty()) {
                        hasResults = true
                        adapter?.addSection(2, "ARTIST", data.artists)
                    }

                    if (data.playlists.isNotEmpty()) {
                        hasResults = true
                        adapter?.addSection(3, "PlAYLIST", data.playlists)
                    }
                }
            } catch (e: Exception) {
                AppLogger.error("SpotifySearchFragment", "search results could not be shown", e)
            }
            adapter?.notifyDataSetChanged()

            if (hasResults) {
                binding.searchRecyclerview.show()
                binding.headerContainer.root.hide()
            } else {
                binding.searchRecyclerview.hide()
                showNoResults()
            }
        }
    }

    private fun RecyclerView.setupResultsList() {
        // The cast throws unless the list's layout manager is a LinearLayoutManager.
        val layoutManager = layoutManager as LinearLayoutManager
        hide()
        // With the animator turned off, notifyDataSetChanged redraws all rows at once without
        // change animations.
        itemAnimator = null
        this@NapsterSearchFragment.adapter = SearchResultAdapter(
            requireActivity(),
            this,
            ::onItemSelected,
            pickerCallback
        )

        this.adapter = this@NapsterSearchFragment.adapter

        addOnScrollListener(object : ScrollListener(layoutManager) {
            override fun onScrollStarted() {
                binding.listShadow.show()
                AnimationUtils.hideKeyboard(activity)
            }
            override fun onScrollReachedTop() {
                // The shadow is hidden only when the first row is fully visible, so a partial
                // scroll back keeps it.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    binding.listShadow.hide()
                }
            }

            override fun onScrollStateChanged(newState: Int) {

            }
        })
    }

    private fun onPickerButtonClicked(it: View) {
        pickerCallback?.onPickerOpened()
    }

    private fun resetDebounce(view: View) {
        debouncer.reset()
    }

    /**
     * Prompt state: the header shows title and subtitle, and the clear button and offline view are
     * hidden.
     */
    fun showEmptyState() {
        binding.headerContainer.root.show()
        binding.headerContainer.subtitle.show()
        binding.headerContainer.title.setText(R.string.item_search_search_and_press_enter)
        binding.clear.hide()
        binding.emptyStateBinding.root.hide()
    }

    private fun onAddClicked(it: View) {
        // Does nothing until a song has been selected.
        selectedItem?.let {
            pickerCallback?.onItemAdded(it, AlarmV2.ItemType.SONG, null)
            AnimationUtils.hideKeyboard(activity)
        }
    }

    private fun onSearchRequested() {

        // A new search replaces the old one, so results from a stale query never overwrite newer
        // ones.
        searchJob?.cancel()

        searchJob = launch {
            performQuery(query)
        }
    }

    /**
     * Unlike the prompt, keeps the clear button visible so the user can reset the field.
     */
    fun showNoResults() {
        binding.headerContainer.root.show()
        binding.headerContainer.subtitle.hide()
        binding.headerContainer.title.setText(R.string.item_search_no_results)
        binding.clear.show()
    }

    private fun onOverflowClicked(it: View?) {
        val helper = ItemActionHelper(requireActivity())
        // Expects both a selected song and an adapter; the overflow sits in the footer, which
        // onItemSelected shows only for a selected song.
        helper.showItemActions(null, selectedItem!!, pickerCallback, adapter!!,  object : MornifyNavigatorAdapter.NavigatorCallback {

            override fun onDismissed() {}
                override fun onNavigated(position: Int) {
                    adapter?.clearSelection()
                }
            }
        )
    }

    /**
     * Called by the adapter with null when its selection is cleared, which hides the footer.
     */
    fun onItemSelected(item: MusicItem?) {

        if (item == null) {
            selectedItem = null
            binding.footerBinding.root.hide()
            return
        }

        if (item.itemType == AlarmV2.ItemType.SONG) {
            selectedItem = item
            binding.footerBinding.root.show()
        } else {
            // Artists and playlists are not held as a selection; choosing one ends the pick at
            // once in SEARCH mode.
            pickerCallback?.onItemPicked(item, MornifyPickerFragment.PickerMode.SEARCH)
        }
        AnimationUtils.hideKeyboard(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AnimationUtils.hideKeyboard(activity)
        // A search still running ends with the view it would update.
        searchJob?.cancel()
    }

    override fun onPause() {
        super.onPause()
        PreviewPlayer.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the initial prompt before any text has been entered.
        showEmptyState()
        binding.clear.setOnClickListener { onClearClicked(it) }
    }

    private fun onClearClicked(it: View?) {
        // Emptying the field triggers the watcher's empty branch, which cancels any search and
        // shows the prompt.
        binding.search.text.clear()
    }

}
