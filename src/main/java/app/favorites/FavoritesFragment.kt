/*
 * Shows the favorites from FavoritesManager's shared in-memory list in a RecyclerView through a
 * MornifyNavigatorAdapter in FAVORITE mode, and switches to an empty view when that list has no
 * items. The adapter is built in onCreate and takes listener's value at that moment, so the
 * listener must be set first, as newInstance does. Selecting an item shows the song options bar,
 * whose overflow opens ItemActionHelper's options. Deletions reported by the adapter or by those
 * options remove just that row, and the select, back and done buttons forward to the listener.
 */
package app.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.attrs.hide
import app.attrs.show
import pro.ProUtils
import net.valralor.mornify.MusicItem
import net.valralor.mornify.R
import net.valralor.mornify.database.AlarmV2
import net.valralor.mornify.database.Favorite
import net.valralor.mornify.pro.ProBannerView
import net.valralor.mornify.ui.details.MornifyPickerFragment
import net.valralor.mornify.ui.details.adapter.MornifyNavigatorAdapter
import ui.music.ItemActionHelper

/**
 * Fragment that displays the user's list of favorite items
 * with optional Pro-related features and a banner for non-Pro users.
 */
class FavoritesFragment : Fragment() {

    /**
     * Callback interface for handling picker interactions:
     * selection, navigation, and completion of the picking process.
     */
    var listener: MornifyPickerFragment.PickerListener? = null

    private var recyclerView: RecyclerView? = null
    lateinit var emptyView: View
    lateinit var selectButton: View
    lateinit var songOptionsView: View
    lateinit var overflow: View
    lateinit var adapter: MornifyNavigatorAdapter
    private lateinit var proBanner: ProBannerView

    /**
     * Reads the manager's list on every access, so each refreshList sees adds and removes made
     * elsewhere.
     */
    private val favorites: ArrayList<Favorite>
        get() = FavoritesManager.favorites


    companion object {
        /**
         * Creates a new instance of [FavoritesFragment] with a provided [PickerListener].
         */
        fun newInstance(callback: MornifyPickerFragment.PickerListener): FavoritesFragment {
            val fragment = FavoritesFragment()
            fragment.listener = callback
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These callbacks use songOptionsView and refreshList's views, which exist only after
        // onCreateView, so the adapter must not report changes before the view is created.
        adapter = MornifyNavigatorAdapter(requireActivity(), object : MornifyNavigatorAdapter.NavigatorCallback {
            override fun onSelectionChanged() {
                if (adapter.getSelectedItem() == null) {
                    songOptionsView.hide()
                } else {
                    songOptionsView.show()
                }
            }

            override fun onItemDeleted(position: Int) {
                refreshList(position)
            }
        }, listener, MornifyPickerFragment.PickerMode.FAVORITE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_favorites, container, false)

        emptyView = root.findViewById(R.id.empty)
        selectButton = root.findViewById(R.id.select_button)
        songOptionsView = root.findViewById(R.id.song_options)
        // Because findViewById also matches the view it is called on, the same-id lookup inside
        // bindOverflowClick resolves to this overflow view itself.
        overflow = songOptionsView.findViewById(R.id.overflow)
        selectButton.setOnClickListener { onSelectClick(it) }
        recyclerView = root.findViewById(R.id.recyclerView_recommended)
        val back: View = root.findViewById(R.id.navigation_back)
        back.setOnClickListener { onBackClick(it) }
        proBanner = root.findViewById(R.id.pro_banner)
        proBanner.listener = object : ProBannerView.BannerListener {
            override fun onClick() {
                ProUtils.showUpgrade(requireActivity(), "favorites")
            }
        }
        // With no item animator, row removals and full rebinds appear at once.
        recyclerView?.itemAnimator = null

        // A negative position asks for a full load: the whole list is set and the adapter
        // attached.
        refreshList(-1)

        val done: View = root.findViewById(R.id.navigation_done)
        // The done button is visible only to Pro users, though its click handler is bound either
        // way.
        if (ProUtils.isPro()) {
            done.show()
        } else {
            done.hide()
        }
        done.setOnClickListener { onDoneClick(it) }

        bindOverflowClick(overflow)

        return root
    }

    /**
     * Sets empty-versus-list visibility from the current favorites, then updates the rows. For
     * example, refreshList(3) only calls notifyItemRemoved(3), while refreshList(-1) hands the
     * full list to the adapter and reattaches it. In both cases an empty list shows the empty view
     * instead of the RecyclerView.
     */
    private fun refreshList(position: Int) {
        if (favorites.isNotEmpty()) {
            emptyView.hide()
            recyclerView?.show()
        } else {
            emptyView.show()
            recyclerView?.hide()
        }

        if (position >= 0) {
            adapter.notifyItemRemoved(position)
        } else {
            adapter.setItems(favorites as List<MusicItem>)
            recyclerView?.adapter = adapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on each resume, so a Pro status that changed while the fragment was paused
        // takes effect on return.
        updateProBannerVisibility()
    }

    private fun bindOverflowClick(overflow: View) {
        val btn: View = overflow.findViewById(R.id.overflow)
        btn.setOnClickListener { showOptionsDialog(it) }
    }

    private fun showOptionsDialog(view: View) {
        val actionHelper: ItemActionHelper = ItemActionHelper(requireActivity())
        // The non-null assertion needs a selected item; the overflow sits in the song options bar,
        // which onSelectionChanged shows only while an item is selected.
        actionHelper.showOptions(null, adapter.getSelectedItem()!!, listener, adapter, object : MornifyNavigatorAdapter.NavigatorCallback {
            override fun onSelectionChanged() {

            }

            override fun onItemDeleted(position: Int) {
                // Clears the selection before removing the row, so no deleted item stays selected.
                adapter.clearSelection()
                refreshList(position)
            }
        })
    }

    private fun updateProBannerVisibility() {
        proBanner.visibility = if (ProUtils.isPro()) View.GONE else View.VISIBLE
    }

    private fun onSelectClick(view: View) {
        // The selection may be null here, and it is always reported as a song.
        listener?.onSelect(adapter.getSelectedItem(), AlarmV2.ItemType.SONG, null)
    }

    private fun onBackClick(view: View) {
        listener?.onBack()
    }

    private fun onDoneClick(view: View) {
        listener?.onDone()
    }
}
