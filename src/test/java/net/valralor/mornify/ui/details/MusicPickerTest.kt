package net.valralor.mornify.ui.details

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.valralor.mornify.R
import net.valralor.mornify.SpotifyItem
import net.valralor.mornify.SpotifyList
import net.valralor.mornify.bus.BusProvider
import net.valralor.mornify.bus.events.AuthenicationEvent
import net.valralor.mornify.data.SettingsManager
import net.valralor.mornify.napster.models.Track
import net.valralor.mornify.ui.details.search.SpotifySearchFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.time.Duration

/** The music picker inside the details screen, against the stubs/ catalogue server. */
@RunWith(RobolectricTestRunner::class)
class MusicPickerTest {
    /**
     * Port 0 lets the OS choose a free port. The socket is closed at once so the stub can bind
     * that number.
     */
    private val port = ServerSocket(0).use { it.localPort }
    /**
     * Stays null in tests that never start the stub, which `tearDown`'s `?.` allows for.
     */
    private var server: Process? = null
    private lateinit var activity: AlarmDetailsActivity

    @Before
    fun setUp() {
        SettingsManager.setCatalogueAddress("http://127.0.0.1:$port/v2.2/")
        SettingsManager.setPingAddress("127.0.0.1")
        activity = Robolectric.buildActivity(AlarmDetailsActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        server?.destroy()
    }

    private fun startServer() {
        // The script path is resolved against the working directory. Error output is merged into
        // standard output and both are thrown away.
        server = ProcessBuilder("python3", File("stubs/catalogue_server.py").absolutePath, "--port", "$port")
            .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
        // `runCatching` turns a refused connection into a failed attempt. The first connection
        // that succeeds shows the stub is listening.
        waitUntil { runCatching { Socket("127.0.0.1", port).close() }.isSuccess }
    }

    /** Runs the main looper, with real time for the network, until the condition holds. */
    private fun waitUntil(condition: () -> Boolean) {
        // At most 300 rounds of 50 ms looper time plus 20 ms of real sleep, then an
        // AssertionError.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not reached")
    }

    private fun view(id: Int): View = activity.findViewById(id)

    /** The list's rows top to bottom: section headers as "#name", items by title. */
    private fun rows(listId: Int): List<String> {
        val list = view(listId) as RecyclerView
        // Measuring and laying out by hand makes the children match the adapter's current items.
        // 4000 px of height leaves room for every row of these short lists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // The header lookup comes first. Rows with neither a header nor a title are left out by
        // `mapNotNull`.
        return (0 until list.childCount).map { list.getChildAt(it) }.mapNotNull { row ->
            row.findViewById<TextView>(R.id.section_header_textview)?.let { "#" + it.text }
                ?: row.findViewById<TextView>(R.id.title)?.text?.toString()
        }
    }

    /**
     * Uses the children as they are, with no new layout. `first` throws if no row shows the title.
     */
    private fun clickRow(listId: Int, title: String) {
        val list = view(listId) as RecyclerView
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title)?.text == title }
        row.findViewById<View>(R.id.content).performClick()
    }

    /**
     * The fab opens the category chooser. The category view is waited for, clicked, and then
     * pending main-thread work is run.
     */
    private fun openCategory(id: Int) {
        view(R.id.fab).performClick()
        waitUntil { activity.findViewById<View>(id) != null }
        view(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun musicTitle() = (view(R.id.music_title) as TextView).text.toString()

    /** The row showing the title, after a layout of the list. */
    private fun row(listId: Int, title: String): View {
        // Called only for its layout, so the row found next reflects the latest binding.
        rows(listId)
        val list = view(listId) as RecyclerView
        return (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.title)?.text == title }
    }

    /** The picker's other search screen, shown the way the picker shows its screens. */
    private fun openSpotifySearch() = SpotifySearchFragment().also {
        // Added to the back stack so `popBackStackImmediate` can take it off again.
        activity.supportFragmentManager.beginTransaction().replace(R.id.spotify_picker_frag, it).addToBackStack(null).commit()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types into the search field and runs the search that the typing schedules. */
    private fun search(text: String) {
        (view(R.id.search) as EditText).setText(text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
    }

    @Test
    fun songsTopListShowsTheCatalogueAndPickingOneSetsItOnTheAlarm() {
        startServer()
        openCategory(R.id.songs)
        waitUntil { rows(R.id.recycler_view).isNotEmpty() }
        // By plays, and without the song that has no preview.
        assertEquals(listOf("Wake Up Slowly", "Sparrow Song", "Golden Hour Fanfare", "Trumpet Alarm",
            "Coffee Steam", "Rooftop Robin", "Open the Curtains"), rows(R.id.recycler_view))
        clickRow(R.id.recycler_view, "Sparrow Song")
        view(R.id.use_button).performClick()
        waitUntil { musicTitle() == "Sparrow Song" }
    }

    @Test
    fun aLoginRefetchesTheSongsWithoutRepeatingThem() {
        startServer()
        openCategory(R.id.songs)
        waitUntil { rows(R.id.recycler_view).size == 7 }
        val adapter = (view(R.id.recycler_view) as RecyclerView).adapter!!
        // Set only from `onChanged` while the adapter has items, so a change that only empties the
        // list does not count as the refetch.
        var refetched = false
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                refetched = adapter.itemCount > 0
            }
        })
        // A login event on the bus makes the songs list fetch again. The list afterwards must hold
        // the same seven titles, none repeated.
        BusProvider.getInstance().post(AuthenicationEvent(AuthenicationEvent.LoginState.LOGIN))
        waitUntil { refetched }
        assertEquals(listOf("Wake Up Slowly", "Sparrow Song", "Golden Hour Fanfare", "Trumpet Alarm",
            "Coffee Steam", "Rooftop Robin", "Open the Curtains"), rows(R.id.recycler_view))
    }

    @Test
    fun inAListWithoutHeaderTheSelectionMarkMovesFromTheFirstSong() {
        // No stub runs here. The two tracks are handed straight to the fragment's result callback
        // as a SpotifyList.
        activity.navigateTo(SpotifyPickerFragment.SpotifyListType.PLAYLISTS)
        shadowOf(Looper.getMainLooper()).idle()
        val songs = listOf("1" to "Wake Up Slowly", "4" to "Sparrow Song").map { (id, name) ->
            Track(id, name, "The Early Birds", "Dawn Chorus", albumId = "2", previewUrl = "http://127.0.0.1:$port/preview/$id.wav")
        }
        (activity.supportFragmentManager.findFragmentById(R.id.spotify_picker_frag) as SpotifyPickerFragment)
            .getNapsterResuls().onResults(object : SpotifyList {
                override fun get(i: Int): SpotifyItem = songs[i]
                override val count = songs.size
            })
        // Every check goes through `row`, which lays the list out again, so visibilities are read
        // after rebinding.
        row(R.id.recycler_view, "Wake Up Slowly").findViewById<View>(R.id.content).performClick()
        assertEquals(View.VISIBLE, row(R.id.recycler_view, "Wake Up Slowly").findViewById<View>(R.id.selected).visibility)
        row(R.id.recycler_view, "Sparrow Song").findViewById<View>(R.id.content).performClick()
        assertEquals(View.GONE, row(R.id.recycler_view, "Wake Up Slowly").findViewById<View>(R.id.selected).visibility)
        assertEquals(View.VISIBLE, row(R.id.recycler_view, "Sparrow Song").findViewById<View>(R.id.selected).visibility)
    }

    @Test
    fun anAlbumListsItsTracksAndAddPicksTheAlbum() {
        startServer()
        openCategory(R.id.albuns)
        waitUntil { "Dawn Chorus" in rows(R.id.recycler_view) }
        clickRow(R.id.recycler_view, "Dawn Chorus")
        waitUntil { "Rooftop Robin" in rows(R.id.recyclerView) }
        assertEquals(listOf("Dawn Chorus", "Sparrow Song", "Rooftop Robin"), rows(R.id.recyclerView))
        view(R.id.add_alarm).performClick()
        waitUntil { musicTitle() == "Dawn Chorus" }
    }

    @Test
    fun searchShowsANameInItsSectionAndNoResultsOtherwise() {
        startServer()
        openCategory(R.id.search)
        waitUntil { view(R.id.search) is EditText }
        val search = view(R.id.search) as EditText
        search.setText("morning")
        waitUntil { rows(R.id.search_recyclerview).isNotEmpty() }
        assertEquals(listOf("#Artists", "Morning Tide", "#Playlists", "Gentle Mornings"), rows(R.id.search_recyclerview))
        search.setText("yodel")
        waitUntil { view(R.id.search_recyclerview).visibility == View.GONE }
        assertEquals("No results", view(R.id.empty_screen).findViewById<TextView>(R.id.title).text)
    }

    @Test
    fun aNewSearchDropsTheSongPickedFromTheLastOne() {
        startServer()
        openCategory(R.id.search)
        waitUntil { view(R.id.search) is EditText }
        val search = view(R.id.search) as EditText
        search.setText("song")
        waitUntil { "Sparrow Song" in rows(R.id.search_recyclerview) }
        clickRow(R.id.search_recyclerview, "Sparrow Song")
        assertEquals(View.VISIBLE, view(R.id.song_options).visibility)
        search.setText("coffee")
        waitUntil { "Coffee Steam" in rows(R.id.search_recyclerview) }
        assertEquals(View.GONE, view(R.id.song_options).visibility)
        assertEquals(View.GONE, row(R.id.search_recyclerview, "Coffee Steam").findViewById<View>(R.id.selected).visibility)
    }

    @Test
    fun theOtherSearchChangesItsListOnlyOnTheMainThread() {
        startServer()
        val fragment = openSpotifySearch()
        search("morning")
        // The main thread does not run meanwhile, so the answer cannot reach the list yet.
        Thread.sleep(1500)
        // Zero items after 1.5 s of real time shows the answer was not applied from the network
        // thread.
        assertEquals(0, fragment.adapter!!.itemCount)
        waitUntil { rows(R.id.search_recyclerview).isNotEmpty() }
        assertEquals(listOf("#Artists", "Morning Tide", "#Playlists", "Gentle Mornings"), rows(R.id.search_recyclerview))
    }

    @Test
    fun leavingTheOtherSearchWhileItRunsCrashesNothing() {
        startServer()
        val crashes = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        // The handler is swapped on the test thread, where the idled main-looper work runs. The
        // `finally` block puts the old handler back even if a step throws.
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            openSpotifySearch()
            search("morning")
            // The search screen is popped while its request is still pending. The looper then runs
            // for 30 rounds so the late answer arrives after the screen is gone.
            activity.supportFragmentManager.popBackStackImmediate()
            repeat(30) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
            }
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun offlineViewShowsWithTheServerDownAndTryAgainLoadsOnceItIsUp() {
        // Set before the category opens, with the stub not yet started, so the offline view
        // appears. Try-again must load once the stub is up.
        SettingsManager.setPingAddress("255.255.255.255")
        openCategory(R.id.songs)
        waitUntil { view(R.id.no_internet_view).visibility == View.VISIBLE }
        assertTrue(rows(R.id.recycler_view).isEmpty())
        startServer()
        view(R.id.try_again).performClick()
        waitUntil { rows(R.id.recycler_view).isNotEmpty() }
        assertEquals("Wake Up Slowly", rows(R.id.recycler_view).first())
    }
}
