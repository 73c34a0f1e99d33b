/*
 * Shows a searchable list of local audio files, split into sections, from which the user picks one
 * song for the hosting activity. Each section click or search keystroke calls loadAudio, which
 * fetches a cursor from LocalAudioManager in a coroutine and swaps in a new LocalFilesAdapter. The
 * adapter's selection shows or hides the song options bar, whose use and overflow buttons read
 * adapter.selectedItem. The host activity must implement
 * SpotifyPickerFragment.SpotifyPickerCallback. When ProCapabilitiesHelper.isLocalFilesPro() is
 * false, onViewCreated hides the list and fades and disables the controls; onResume undoes this
 * once the check passes.
 */
package net.valralor.mornify.ui.localFiles

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import net.valralor.mornify.MornifyAnalytics
import net.valralor.mornify.R
import net.valralor.mornify.database.AlarmV2
import net.valralor.mornify.databinding.LocalFilesFragmentBinding
import net.valralor.mornify.hide
import net.valralor.mornify.local_files.LocalAudioManager
import net.valralor.mornify.pro.ProCapabilitiesHelper
import net.valralor.mornify.setEnabledRecursively
import net.valralor.mornify.show
import net.valralor.mornify.ui.MornifyDecorator
import net.valralor.mornify.ui.SwipeUtils
import net.valralor.mornify.ui.base.EndlessRecyclerOnScrollListener
import net.valralor.mornify.ui.details.SpotifyPickerFragment
import net.valralor.mornify.ui.details.adapter.SpotifyNavigatorAdapter
import net.valralor.mornify.ui.localFiles.adapters.LocalFilesAdapter
import net.valralor.mornify.ui.localFiles.views.LocalFilesSectionsView
import net.valralor.mornify.utils.UiUtils

class LocalFilesFragment : Fragment() {

    companion object {
        fun newInstance(): LocalFilesFragment {
            return LocalFilesFragment()
        }
    }

    lateinit var binding: LocalFilesFragmentBinding
    /**
     * Replaced on every successful load, and owns the current cursor, which is closed before each
     * replacement and in onDestroyView.
     */
    var adapter: LocalFilesAdapter? = null
    private lateinit var localAudioManager: LocalAudioManager
    /**
     * Set from the host activity in onAttach; used for going back, for reporting the picked item,
     * and is passed on to the adapters and the bottom sheet.
     */
    private var callback : SpotifyPickerFragment.SpotifyPickerCallback? = null
    /**
     * Kept across section clicks so that search keystrokes reload within the current section; it
     * starts as ALL and is marked in the sections view by setupSections.
     */
    private var selectedSection: LocalAudioManager.Type = LocalAudioManager.Type.ALL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        localAudioManager = LocalAudioManager(requireContext())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast is unchecked, so a host activity that does not implement the callback interface
        // makes attaching throw ClassCastException.
        callback = context as SpotifyPickerFragment.SpotifyPickerCallback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LocalFilesFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.run {
            itemAnimator = null
            addItemDecoration(
                MornifyDecorator.SimpleItemDecorator(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.main_alarm_divider
                    )
                )
            )
            // The layout manager is cast when the listener is built, so the RecyclerView must
            // already have a LinearLayoutManager from its layout at this point.
            addOnScrollListener(object : EndlessRecyclerOnScrollListener(layoutManager as LinearLayoutManager) {
                override fun onLoadMore(current_page: Int) {

                }

                override fun onScrollUp() {
                    val lm = (binding.recyclerView.layoutManager as LinearLayoutManager?)

                    // The shadow is hidden only once the first row is fully visible again, that
                    // is, when the list is back at its top.
                    if (lm?.findFirstCompletelyVisibleItemPosition() == 0) {
                        binding.listShadow.hide()
                    }
                }

                override fun onScrollDown() {
                    binding.listShadow.show()
                    UiUtils.hideSoftKeyboard(activity)
                }
            })
        }

        binding.close.setOnClickListener {
            callback?.doBack()
            UiUtils.hideSoftKeyboard(activity)
        }

        // Both listeners are in place before the first load, which runs with no query.
        setupSections()
        setupSearch()
        loadAudio(selectedSection)
        setSongOptions(binding.songOptions.overflow)
        binding.songOptions.useButton.setOnClickListener {
            // This button sits in the options bar, which onItemSelected in loadAudio shows only
            // while the adapter has a selected item.
            callback?.itemPicked(adapter?.selectedItem, AlarmV2.ItemType.SONG, null)
            UiUtils.hideSoftKeyboard(activity)
        }

        // Without the capability the list is hidden behind the blur, and search and sections are
        // dimmed and made unclickable.
        if (!ProCapabilitiesHelper.isLocalFilesPro()) {
            binding.proBlur.show()
            binding.recyclerView.hide()

            binding.search.alpha = 0.15f
            binding.search.isClickable = false
            binding.search.isEnabled = false

            binding.localfilesSections.isClickable = false
            binding.localfilesSections.isFocusable = false
            binding.localfilesSections.setEnabledRecursively(false)
            binding.localfilesSections.alpha = 0.05f

            binding.proBanner.show()
            // Users who already have pro but lack the local files capability get the upgrade
            // wording on the banner.
            if (ProCapabilitiesHelper.isPro()) {
                binding.proBanner.setTitle(R.string.upgrade_banner_title)
                binding.proBanner.setActionName(R.string.upgrade_now)
            }
        } else {
            binding.proBanner.hide()
            MornifyAnalytics.trackOpenLocalFiles()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs only when the locked state from onViewCreated is still showing, so an unlocked
        // screen is left untouched on every other resume.
        if (binding.proBlur.visibility == View.VISIBLE &&
            ProCapabilitiesHelper.isLocalFilesPro()) {
                binding.proBlur.hide()
                binding.recyclerView.show()
                binding.search.alpha = 1f
                binding.search.isClickable = true
                binding.search.isEnabled = true

                binding.localfilesSections.isClickable = true
                binding.localfilesSections.isFocusable = true
                binding.localfilesSections.setEnabledRecursively(true)

                binding.localfilesSections.alpha = 1f

                binding.proBanner.hide()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the cursor of the adapter that is current when the view goes away; older cursors
        // were already closed in loadAudio.
        adapter?.cursor?.close()
    }

    private fun setupSections() {
        binding.localfilesSections.setSelected(selectedSection)
        binding.localfilesSections.setCallback(object : LocalFilesSectionsView.Callback {
            override fun onSectionClicked(type: LocalAudioManager.Type) {
                selectedSection = type
                // The current search text is reused, so switching sections keeps the filter.
                loadAudio(type, binding.search.text.toString())
            }
        })
    }

    private fun setupSearch() {
        binding.search.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke launches its own load with the full current text, and each load
                // that returns a cursor replaces the adapter.
                loadAudio(selectedSection, text.toString())
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
    }

    /**
     * Every call replaces the adapter with a new one built on a fresh cursor, and closes the
     * replaced adapter's cursor. A null cursor leaves the previous list and adapter in place. The
     * coroutine is tied to the view lifecycle, so it is cancelled when the view is destroyed.
     */
    private fun loadAudio(type: LocalAudioManager.Type, query: String? = null) {
        viewLifecycleOwner.lifecycleScope.launch {
            localAudioManager.get(type, query)?.let { cursor ->
                adapter?.cursor?.close()
                adapter = LocalFilesAdapter(cursor, type, callback, object :
                    SpotifyNavigatorAdapter.SpotifyAdapterCallback {
                    override fun onItemSelected() {
                        // A cleared selection hides the options bar again, so the use and overflow
                        // buttons are reachable only with a song chosen.
                        if (adapter?.selectedItem == null) {
                            binding.songOptions.songOptions.hide()
                        } else {
                            binding.songOptions.songOptions.show()
                            UiUtils.hideSoftKeyboard(activity)
                        }
                    }

                    override fun refreshList(pos: Int) {}
                })
                binding.recyclerView.adapter = adapter
                // The shadow is reset together with the list, since a new adapter replaces the
                // previous rows.
                binding.listShadow.hide()
            }
        }
    }

    private fun setSongOptions(overflowView: View) {
        overflowView.setOnClickListener {
            // The non-null assertions throw if there is no adapter or no selection. The overflow
            // button sits in the options bar, which is shown only while a selection exists.
            SwipeUtils(requireContext()).showBottomSheet(
                null, adapter?.selectedItem!!, callback, adapter!!,
                object : SpotifyNavigatorAdapter.SpotifyAdapterCallback {
                    override fun onItemSelected() { }

                    override fun refreshList(pos: Int) { }

                })
        }
    }

}
