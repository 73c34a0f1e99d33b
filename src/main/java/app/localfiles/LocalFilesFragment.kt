/*
 * Shows the device's local audio in a list that can be narrowed by section and search text, and
 * passes a chosen song back to the host through its picker listener. onViewCreated wires the list,
 * banner, sections and search, then calls loadAudio. Each section change or keystroke calls
 * loadAudio again with the current filter and text, and the result replaces the adapter. The Pro
 * flag is read in onCreate and rechecked in onResume. It decides whether the list and controls are
 * usable or hidden behind a blur and a banner.
 */
package app.localfiles

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attrs.hide
import app.attrs.setEnabledRecursively
import app.attrs.show
import app.binding.LocalFilesBinding
import app.spotify.cursor.SpotifyListAdapter
import app.ui.AnimationUtils
import app.ui.ProUtils
import kotlinx.coroutines.launch
import local.audio.LocalAudioManager
import net.valralor.mornify.R
import net.valralor.mornify.database.AlarmV2
import net.valralor.mornify.pro.ProBannerView
import net.valralor.mornify.ui.details.MornifyPickerFragment
import net.valralor.mornify.ui.details.adapter.MornifyNavigatorAdapter
import net.valralor.mornify.ui.localFiles.views.LocalFilesSectionsView
import ui.music.ItemActionHelper
import ui.music.SongDividerDecoration
import ui.scroll.ScrollDirectionListener

class LocalFilesFragment : Fragment() {

    /**
     * Set from the host context in onAttach. It is handed to each adapter and used by the back and
     * add actions.
     */
    private var callbacks: MornifyPickerFragment.PickerListener? = null

    private lateinit var binding: LocalFilesBinding
    private lateinit var localAudioManager: LocalAudioManager

    /**
     * The current adapter cursor for the list of items to be shown.
     */
    private var adapter: SpotifyListAdapter? = null

    /**
     * Starts as ALL. The search watcher reuses it, so typing a query keeps the chosen section.
     */
    private var filter = LocalAudioManager.AudioGroupType.ALL

    /**
     * Whether the user is Pro or not.
     */
    private var isPro = false

    /**
     * Marks the current filter in the sections view. On each selection it stores the new section
     * and reloads with the text already in the search box, so switching sections keeps the query.
     */
    private fun setupSections() {
        binding.localfilesSections.setSelected(filter)
        binding.localfilesSections.setCallback(object : LocalFilesSectionsView.Callback {
            override fun onSectionSelected(selected: LocalAudioManager.AudioGroupType) {
                this@LocalFilesFragment.filter = selected
                val query = binding.search.text.toString()
                loadAudio(selected, query)
            }
        })
    }

    /**
     * Applies isPro to the views. With Pro, the list shows and search and sections are fully
     * enabled. Without it, the list is hidden behind the blur, search is disabled and dimmed to
     * 0.15 alpha, sections are disabled and dimmed to 0.05, and the banner shows the local-files
     * title and upgrade action.
     */
    private fun updateProState() {
        if (isPro) {
            binding.proBlur.hide()
            binding.recyclerView.show()
            // Enable functionality if Pro
            binding.search.alpha = 1f
            binding.search.isClickable = true
            binding.search.isEnabled = true
            binding.localfilesSections.isClickable = true
            binding.localfilesSections.isFocusable = true
            binding.localfilesSections.setEnabledRecursively(true)
            binding.localfilesSections.alpha = 1f

            binding.proBanner.hide()
        } else {
            binding.proBlur.show()
            binding.recyclerView.hide()
            // Disable functionality
            binding.search.alpha = 0.15f
            binding.search.isClickable = false
            binding.search.isEnabled = false
            binding.localfilesSections.isClickable = false
            binding.localfilesSections.isFocusable = false
            binding.localfilesSections.setEnabledRecursively(false)
            binding.localfilesSections.alpha = 0.05f

            binding.proBanner.show()
            binding.proBanner.setTitle(R.string.banner_local_files_title)
            binding.proBanner.setActionName(R.string.banner_local_files_upgrade)
        }
    }

    private fun loadAudio(
        filter: LocalAudioManager.AudioGroupType,
        query: String? = null,
    ) {
        // Runs in the view lifecycle scope, so the lookup is cancelled when the view is destroyed.
        // If get returns a null cursor, the adapter currently shown stays in place.
        viewLifecycleOwner.lifecycleScope.launch {
            val cursor = localAudioManager.get(filter, query)
            cursor?.also {
                // Each load builds a fresh adapter. When several loads overlap, whichever finishes
                // last decides what the list shows.
                val adapter = SpotifyListAdapter(
                    activity = requireActivity(),
                    cursor = it,
                    filter = filter,
                    listener = callbacks,
                    navigatorCallback = object : MornifyNavigatorAdapter.NavigatorCallback {
                        override fun onSelectionChanged() {
                            // Reads the fragment field, which is set to this adapter just below.
                            // The song options therefore appear only while an item is selected.
                            if (this@LocalFilesFragment.adapter?.selectedItem == null) {
                                binding.toolbar.songOptions.hide()
                            } else {
                                binding.toolbar.songOptions.show()
                                AnimationUtils.playClickAnimation(activity)
                            }
                        }

                        override fun onPositionSelected(position: Int) {
                        }

                    },
                ).also {
                    // Stored so that the add button, overflow menu and selection callback all act
                    // on the list now shown.
                    this@LocalFilesFragment.adapter = it
                }

                binding.recyclerView.adapter = adapter
                binding.listShadow.hide()
            }
        }
    }

    /**
     * Takes a View so it can be used as a click-listener reference in onViewCreated.
     */
    private fun onBackClicked(view: View) {
        callbacks?.onBackPressed()
        AnimationUtils.playClickAnimation(activity)
    }

    /**
     * When the use clicks the add item button, we try to add the selected song (if any)
     * to the parent.
     */
    private fun onAddSongClicked(view: View) {
        // Passes null as the item when no adapter has loaded yet or nothing is selected.
        callbacks?.onItemSelected(adapter?.selectedItem, AlarmV2.ItemType.SONG, null)
        AnimationUtils.playClickAnimation(activity)
    }

    private fun setOverflowListener(view: View) {
        view.setOnClickListener { showOverflowMenu(it) }
    }

    /**
     * Requires a loaded adapter with a selected item, because the !! and the cast below throw
     * otherwise.
     */
    private fun showOverflowMenu(view: View) {
        val item = ItemActionHelper(requireActivity())
        item.showItemActions(
            action = null,
            state = adapter?.selectedItem!!,
            callbacks = callbacks,
            adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>,
            navigatorCallback = object: MornifyNavigatorAdapter.NavigatorCallback{
                override fun onSelectionChanged() {

                }

                override fun onPositionSelected(position: Int) {

                }

            },
        )
    }

    /**
     * Reloads on every text change and keeps the current section. Each change launches a separate
     * lookup.
     */
    private fun setupSearch() {
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                loadAudio(filter, s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement PickerListener, otherwise this cast throws ClassCastException.
        callbacks = context as MornifyPickerFragment.PickerListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read once at creation. onResume compares the live status against this value.
        isPro = ProUtils.isPro()
        localAudioManager = LocalAudioManager(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated with attachToRoot false, because the fragment manager adds the returned root to
        // the container.
        binding = LocalFilesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume, so a Pro change made while the fragment was in the background
        // takes effect.
        val updatedIsPro = ProUtils.isPro()
        // Update view only if status has changed.
        if (updatedIsPro != isPro) {
            isPro = updatedIsPro
            updateProState()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            with(recyclerView) {
                // Disable item animation
                itemAnimator = null

                // Give each song a divider line.
                addItemDecoration(SongDividerDecoration(ContextCompat.getDrawable(context, R.drawable.song_divider)))
                // The cast requires the list to already have a LinearLayoutManager at this point.
                addOnScrollListener(object : ScrollDirectionListener(layoutManager as LinearLayoutManager) {

                    override fun onScrolledDown() {
                        listShadow.show()
                        AnimationUtils.playClickAnimation(activity)
                    }

                    override fun onScrolledToTop() {
                        // Hides the shadow only when the first item really is visible.
                        if ((recyclerView.layoutManager as LinearLayoutManager?)?.findFirstVisibleItemPosition() == 0) {
                            listShadow.hide()
                        }
                    }

                    override fun onScrollStateChanged(newState: Int) {
                        // no-op
                    }
                })
            }
            // Tapping the background image acts as the back action.
            backgroundImage.setOnClickListener(::onBackClicked)

            proBanner.setListener(object : ProBannerView.BannerListener {
                override fun onActionClick() {
                    ProUtils.openPro(requireActivity(), "playlists")
                }
            })
            // Pro state is applied first so the controls reflect it. Then the section and search
            // listeners are attached, and the initial load runs with no query.
            updateProState()
            setupSections()
            setupSearch()
            loadAudio(filter)

            setOverflowListener(toolbar.overflow)
            toolbar.addSong.setOnClickListener { onAddSongClicked(it) }
        }
    }

    companion object {
        fun newInstance() = LocalFilesFragment()
    }
}
