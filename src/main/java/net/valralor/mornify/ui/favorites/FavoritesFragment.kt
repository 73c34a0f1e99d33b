/*
 * Shows the user's favorite Spotify items from FavoritesManager.list, switching between an empty
 * screen and the list, and lets the user pick the selected song, go back, search, or open an
 * options sheet for it. onCreate builds the adapter, whose callback shows the options box only
 * while an item is selected. onCreateView binds the views and calls setupRecyclerView(-1) to load
 * the data. Changes made from the options sheet call refreshList with a row position, which clears
 * the selection and updates only that row.
 */
package net.valralor.mornify.ui.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import net.valralor.mornify.hide
import net.valralor.mornify.show
import net.valralor.mornify.R
import net.valralor.mornify.SpotifyItem
import net.valralor.mornify.database.AlarmV2
import net.valralor.mornify.database.Favorite
import net.valralor.mornify.pro.ProCapabilitiesHelper
import net.valralor.mornify.ui.SwipeUtils
import net.valralor.mornify.ui.details.SpotifyPickerFragment
import net.valralor.mornify.ui.details.adapter.SpotifyNavigatorAdapter

class FavoritesFragment : Fragment() {

    companion object {
        /**
         * The callback must be set here, before onCreate runs, because onCreate passes it into the
         * adapter.
         */
        fun newInstance(callback: SpotifyPickerFragment.SpotifyPickerCallback): FavoritesFragment {
            val fragment = FavoritesFragment()
            fragment.callback = callback

            return fragment
        }
    }

    var recyclerView: RecyclerView? = null
    lateinit var emptyView: View
    lateinit var selectButton: View
    lateinit var songOptionsView: View
    lateinit var use: View
    lateinit var overflow: View
    /**
     * Reads FavoritesManager.list once, when the fragment is constructed; setupRecyclerView checks
     * this list to choose between the empty screen and the list.
     */
    val favorites: ArrayList<Favorite> = FavoritesManager.list

    /******
     *
     * Adapter
     *
     */

    var callback: SpotifyPickerFragment.SpotifyPickerCallback? = null

    lateinit var adapter: SpotifyNavigatorAdapter

    /******
     *
     * Methods
     *
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = SpotifyNavigatorAdapter(object : SpotifyNavigatorAdapter.SpotifyAdapterCallback {
            override fun refreshList(pos: Int) {
                setupRecyclerView(pos)
            }

            override fun onItemSelected() {
                // Hides the options box when the selection is cleared, so its overflow button is
                // only reachable while an item is selected.
                if (adapter.selectedItem == null) {
                    songOptionsView.hide()
                } else {
                    songOptionsView.show()
                }
            }
        }, callback, SpotifyPickerFragment.SpotifyListType.FAVORITE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.favorites_fragment, container, false)

        emptyView = view.findViewById(R.id.empty_screen)
        selectButton = view.findViewById(R.id.use_button)
        songOptionsView = view.findViewById(R.id.song_options)
        overflow = songOptionsView.findViewById(R.id.overflow)

        selectButton.setOnClickListener {
            callback?.itemPicked(adapter.selectedItem, AlarmV2.ItemType.SONG, null)

        }

        recyclerView = view.findViewById(R.id.recycler_view)

        val back = view.findViewById<View>(R.id.close)
        back.setOnClickListener {
            callback?.doBack()
        }

        // With no item animator, notifyItemRemoved updates the list without a removal animation.
        recyclerView?.itemAnimator = null

        setupRecyclerView(-1)

        // search

        val searchV = view.findViewById<View>(R.id.search)

        // Search is shown only when ProCapabilitiesHelper.isPro() is true, though the click
        // listener is attached either way.
        if (ProCapabilitiesHelper.isPro()) {
            searchV.show()
        } else {
            searchV.hide()
        }

        searchV.setOnClickListener {
            callback?.onSearch()
        }

        setSongOptions(overflow)

        return view
    }


    // shows the song options box
    private fun setSongOptions(overflowView: View) {

        val overflow = overflowView.findViewById<View>(R.id.overflow)

        overflow.setOnClickListener {

            val swipeUtils = SwipeUtils(requireContext())
            // The overflow button sits inside songOptionsView, which onItemSelected shows only
            // when selectedItem is non-null.
            swipeUtils.showBottomSheet(null, adapter.selectedItem!!, callback, adapter, object : SpotifyNavigatorAdapter.SpotifyAdapterCallback {
                override fun refreshList(pos: Int) {
                    // The selection is reset before the list refreshes, because the item it
                    // pointed to may have just been removed.
                    adapter.resetSelectedItem()
                    setupRecyclerView(pos)
                }

                override fun onItemSelected() {}
            })
        }


    }

    internal fun setupRecyclerView(pos: Int) {

        if (favorites.isNotEmpty()) {
            emptyView.hide()
            recyclerView?.show()
        } else {
            emptyView.show()
            recyclerView?.hide()
        }

        // A position such as 3 notifies only that removed row; -1 reloads the whole list into the
        // adapter and attaches it to the view.
        if (pos >= 0) {
            adapter.notifyItemRemoved(pos)

        } else {

            adapter.addData(favorites as List<SpotifyItem>)

            recyclerView?.adapter = adapter
        }


    }
}
