/*
 * Shows one list of items to pick for an alarm. The main screen shows recent items from the local
 * database, and the other list types show top tracks, artists, albums, moods or genres from
 * NapsterService. onCreate restores the type and category, then builds the adapter before
 * onCreateView binds the views, attaches that adapter and calls fetch. Napster results are
 * appended through napsterResuls, and a failure shows the no-internet view when the device is
 * offline. Close, select, search and overflow actions go to the SpotifyPickerCallback given to
 * newInstance, and while the fragment is resumed a login event on the bus triggers a refetch.
 */
package net.valralor.mornify.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.squareup.otto.Subscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.valralor.mornify.R
import net.valralor.mornify.SpotifyItem
import net.valralor.mornify.SpotifyList
import net.valralor.mornify.bus.BusProvider
import net.valralor.mornify.bus.events.AuthenicationEvent
import net.valralor.mornify.database.AlarmV2
import net.valralor.mornify.database.MornifyDatabaseUtils
import net.valralor.mornify.hide
import net.valralor.mornify.napster.NapsterService
import net.valralor.mornify.napster.NapsterService.NapsterCallback
import net.valralor.mornify.napster.models.Track
import net.valralor.mornify.show
import net.valralor.mornify.ui.MornifyDecorator
import net.valralor.mornify.ui.SwipeUtils
import net.valralor.mornify.ui.base.EndlessRecyclerOnScrollListener
import net.valralor.mornify.ui.base.OnBackListener
import net.valralor.mornify.ui.details.adapter.SpotifyNavigatorAdapter
import net.valralor.mornify.ui.details.adapter.SpotifyNavigatorAdapter.SpotifyAdapterCallback
import net.valralor.mornify.utils.NetworkUtils

class SpotifyPickerFragment : Fragment(), OnBackListener, SpotifyAdapterCallback {

    /**
     * Chooses what fetch loads and which title it shows; SEARCH and FAVORITE reach the else branch
     * there and load nothing.
     */
    enum class SpotifyListType {
        PLAYLISTS,
        MOODS,
        SONGS,
        ALBUNS,
        ARTISTS,
        MAIN,
        MOOD_CATEGORY,
        SEARCH,
        GENRE,
        FAVORITE
    }

    /**
     * Implemented by the host; the same instance is handed to the adapter and to the overflow
     * bottom sheet.
     */
    interface SpotifyPickerCallback {
        fun itemPicked(item: SpotifyItem?, type: AlarmV2.ItemType, tracks: List<Track>?)
        fun navigateToFavorites()
        fun navigateToPlaylists()
        fun navigateTo(type: SpotifyListType)
        fun navigateToCategory(item: SpotifyItem?, type: SpotifyListType)
        fun navigateToLocalFiles()
        fun onCloseSpotifyPicker()
        fun doBack()
        fun onSearch();
    }

    /**
     * Set by newInstance or restored in onCreate; a null type matches no branch in fetch and loads
     * nothing.
     */
    var mType: SpotifyListType? = null
    var mCategoryId: String? = null
    var mCategoryName: String? = null
    private var afterCursor: String? = null
    private var offset = 0
    /**
     * Keeps onCloseSpotifyPicker from firing twice on the main screen; nothing shown here resets
     * it.
     */
    private var mIsFinishing = false

    @BindView(R.id.recycler_view)
    @JvmField
    var mRecyclerView: RecyclerView? = null

    @BindView(R.id.no_internet_view)
    @JvmField
    var mNoInternetView: View? = null

    @BindView(R.id.list_shadow)
    @JvmField
    var listShadowView: View? = null

    @BindView(R.id.title)
    @JvmField
    var mTitleTextView: TextView? = null

    @BindView(R.id.close)
    @JvmField
    var backCloseButton: ImageView? = null

    @BindView(R.id.song_options)
    @JvmField
    var selectButton: View? = null

    @BindView(R.id.search)
    @JvmField
    var searchView: View? = null

    @BindView(R.id.overflow)
    @JvmField
    var selectOverflow: View? = null

    /**
     * Created once in onCreate; because retainInstance is true, the adapter and its data outlive a
     * recreated view.
     */
    @JvmField
    var mAdapter: SpotifyNavigatorAdapter? = null;

    /**
     * Set only by newInstance and never saved, so close skips work when it is null while onSearch
     * asserts it.
     */
    private var mCallback: SpotifyPickerCallback? = null

    /**
     * mCategoryName becomes the title for MOOD_CATEGORY and PLAYLISTS lists.
     */
    fun setCategoryId(categoryItem: SpotifyItem) {
        mCategoryId = categoryItem.itemId
        mCategoryName = categoryItem.name
    }

    /**
     * Keys must match the ones read back in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("type", mType)
        outState.putString("categoryId", mCategoryId)
        outState.putString("categoryName", mCategoryName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            mType = savedInstanceState.getSerializable("type") as SpotifyListType
            mCategoryId = savedInstanceState.getString("categoryId")
            mCategoryName = savedInstanceState.getString("categoryName")
        }
        // Built after the restore so the adapter receives the restored type rather than the one
        // from newInstance.
        mAdapter = SpotifyNavigatorAdapter(this, mCallback, mType)
        retainInstance = true
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the register in onResume, so bus events arrive only while resumed; any
        // preview playback also stops when leaving.
        BusProvider.getInstance().unregister(this)
        PreviewPlayer.stop()
    }

    override fun onResume() {
        super.onResume()
        BusProvider.getInstance().register(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.activity_spotify_picker, container, false);
        ButterKnife.bind(this, view)

        mRecyclerView?.let { recyclerView ->
            recyclerView.setItemAnimator(null)
            recyclerView.layoutManager = LinearLayoutManager(activity)

            // The divider setting passed here differs between the main list and every other list
            // type.
            recyclerView.addItemDecoration(MornifyDecorator.SimpleItemDecorator(activity?.getDrawable(R.drawable.main_alarm_divider), if (mType != SpotifyListType.MAIN) -1 else 0))

            // Only toggles the header shadow: it shows on any downward scroll and hides on an
            // upward scroll once the first item is fully visible; onLoadMore is empty, so nothing
            // pages in.
            recyclerView.addOnScrollListener(object : EndlessRecyclerOnScrollListener(recyclerView.layoutManager as LinearLayoutManager?) {
                override fun onScrollUp() {
                    if ((recyclerView.layoutManager as LinearLayoutManager?)?.findFirstCompletelyVisibleItemPosition() == 0) {
                        listShadowView?.let { it.hide() }
                    }
                }

                override fun onLoadMore(currentPage: Int) {}

                override fun onScrollDown() {
                    listShadowView?.let { it.show() }
                }
            })
            recyclerView.adapter = mAdapter
        }
        // Napster results append, so a non-main list refetches only when the retained adapter is
        // empty; otherwise a recreated view would duplicate rows. The main branch clears before
        // adding, so it always refetches.
        if (mType != SpotifyListType.MAIN) {
            if (mAdapter!!.getItemCount() == 0) {
                fetch()
            }
        } else {
            fetch()
        }

        // Retry hides the offline view and runs the same fetch for the current type.
        mNoInternetView?.findViewById<View>(R.id.try_again)?.setOnClickListener(View.OnClickListener {
            mNoInternetView?.let { it.hide() }
            fetch()
        })
        setSongOptions()
        return view
    }

    private fun fetch() {
        backCloseButton?.setImageResource(R.drawable.go_back)
        when (mType) {
            SpotifyListType.MAIN -> {
                mTitleTextView?.setText(R.string.choose_a_song_or_playlist)
                searchView?.let { it.show() }
                // The main screen lists the recently used items
                GlobalScope.launch {
                    val list = MornifyDatabaseUtils.getRecentItems()
                    // A single fixed page.
                    val spotifyList: SpotifyList = object : SpotifyList {
                        override fun get(i: Int): SpotifyItem = list[i]
                        override val count: Int
                            get() = list.size
                    }
                    withContext(Dispatchers.Main) {
                        // Clearing first makes a repeated main fetch replace the rows instead of
                        // adding to them.
                        mAdapter?.clear()
                        mAdapter?.addData(spotifyList)
                    }
                }
            }
            SpotifyListType.SONGS -> {
                mTitleTextView?.setText(R.string.choose_a_song)
                NapsterService.getTopTracks(napsterResuls)
            }
            SpotifyListType.ARTISTS -> {
                mTitleTextView?.setText(R.string.choose_a_artist)
                NapsterService.getTopArtists(napsterResuls)
            }
            SpotifyListType.ALBUNS -> {
                mTitleTextView?.setText(R.string.choose_a_album)
                NapsterService.getTopAlbuns(napsterResuls)
            }
            SpotifyListType.MOODS -> {
                mTitleTextView?.setText(R.string.choose_a_mood)
                NapsterService.getMoods(napsterResuls)
            }

            SpotifyListType.GENRE -> {
                mTitleTextView?.setText(R.string.choose_a_playlist)
                NapsterService.getGenerd(napsterResuls);
            }
            // These types only set their title from the category; this method loads no items for
            // them.
            SpotifyListType.MOOD_CATEGORY -> mTitleTextView?.setText(mCategoryName)
            SpotifyListType.PLAYLISTS -> mTitleTextView?.setText(mCategoryName)
            else -> {}
        }
    }

    /**
     * onResults appends without clearing, which is why callers empty the adapter before
     * refetching; onFailure ignores the code and checks connectivity asynchronously, showing the
     * offline view only when there is no network, so a failure while online shows nothing.
     */
    private val napsterResuls: NapsterCallback = object : NapsterCallback {
        override fun onResults(list: SpotifyList) {
            mAdapter?.addData(list)
        }

        override fun onFailure(code: Int) {
            NetworkUtils.isOnline(object : NetworkUtils.NetworkAvailabilityCallback {
                override fun isOnline(online: Boolean) {
                    if (!online) {
                        mNoInternetView?.let { it.show() }
                    }

                }
            })
        }
    }

    /**
     * Returns the same callback instance that fetch passes to NapsterService.
     */
    fun getNapsterResuls(): NapsterCallback {
        return napsterResuls;
    }

    /**
     * Delivered only between onResume and onPause, while this fragment is registered on the bus; a
     * login refetches the current list. The lists that Napster fills append its results, so they
     * are emptied first.
     */
    @Subscribe
    fun onAuthentiationEvent(event: AuthenicationEvent) {
        if (event.loginState == AuthenicationEvent.LoginState.LOGIN) {
            if (mType in setOf(SpotifyListType.SONGS, SpotifyListType.ARTISTS, SpotifyListType.ALBUNS, SpotifyListType.MOODS, SpotifyListType.GENRE)) {
                mAdapter?.clear()
                mAdapter?.notifyDataSetChanged()
            }
            fetch()
        }
    }

    /**
     * On the main screen this closes the whole picker; on any other list it asks the host to step
     * back one level.
     */
    @OnClick(R.id.close)
    fun close() {
        if (mCallback != null) {
            if (mType == SpotifyListType.MAIN) {
                if (!mIsFinishing) {
                    mIsFinishing = true
                    mCallback!!.onCloseSpotifyPicker()
                }
            } else {
                mCallback!!.doBack()
            }
        }
    }

    /**
     * The back key runs the same logic as the close button.
     */
    override fun doBack() {
        close()
    }

    /**
     * The adapter calls this when the selection changes, so the select button is visible only
     * while an item is selected.
     */
    open override fun onItemSelected() {
        if (mAdapter?.getSelectedItem() == null) {
            selectButton?.let { it.hide() }
        } else {
            selectButton?.let { it.show() }
        }
    }

    @OnClick(R.id.song_options)
    fun onSelectButtonClicked() {
        val selectedItem = mAdapter?.getSelectedItem()
        if (selectedItem != null) {
            // The tracks argument is null here; the picked item carries its own itemType.
            mCallback?.itemPicked(selectedItem, selectedItem.itemType, null)
        }
    }

    private fun setSongOptions() {
        selectOverflow?.setOnClickListener(View.OnClickListener {
            val utils = SwipeUtils(requireContext())
            // Requires a selected item and an adapter, as both are forced non-null; when the sheet
            // reports a refresh, the adapter's selection is reset.
            utils.showBottomSheet(null, mAdapter?.getSelectedItem()!!, mCallback, mAdapter!!, object : SpotifyAdapterCallback {
                override fun onItemSelected() {
                }

                override fun refreshList(pos: Int) {
                    mAdapter?.resetSelectedItem()
                }
            })
        })
    }

    @OnClick(R.id.search)
    fun onSearch() {
        // Fails if newInstance was given a null callback.
        mCallback!!.onSearch()
    }

    /**
     * No action is taken here; selection state is handled in onItemSelected.
     */
    override fun refreshList(pos: Int) {
    }

    companion object {
        private const val LIMIT = 20
        /**
         * Sets the callback and type directly on the instance; only the type and category survive
         * through onSaveInstanceState.
         */
        fun newInstance(callback: SpotifyPickerCallback?, type: SpotifyListType?): SpotifyPickerFragment {
            val fragment = SpotifyPickerFragment()
            fragment.mCallback = callback
            fragment.mType = type
            return fragment
        }
    }
}
