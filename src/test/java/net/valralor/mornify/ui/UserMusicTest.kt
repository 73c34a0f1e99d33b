/*
 * Tests the music picker of AlarmDetailsActivity over the user's own music: device songs, folders,
 * favorites and playlists. It also covers songs whose files are gone, the pro lock, and dialogs
 * that must close when the screen is recreated. Media serves three songs from an in-memory table;
 * deleting a row makes its file unopenable, which is how a missing file is produced. setUp clears
 * the settings, the database and FavoritesManager's list, then starts the activity. Helpers drive
 * the views by tapping, and use waitFor, which alternates main-looper time with real sleeps
 * because database and media queries finish on other threads.
 */
package net.valralor.mornify.ui

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.valralor.mornify.R
import net.valralor.mornify.data.SettingsManager
import net.valralor.mornify.data.useThisTestsSettings
import net.valralor.mornify.database.AlarmV2
import net.valralor.mornify.database.Favorite
import net.valralor.mornify.database.MornifyDatabase
import net.valralor.mornify.database.MornifyDatabaseUtils
import net.valralor.mornify.database.PlaylistDB
import net.valralor.mornify.database.RecentMusicItem
import net.valralor.mornify.napster.models.Track
import net.valralor.mornify.pro.ActivateProActivity
import net.valralor.mornify.ui.details.AlarmDetailsActivity
import net.valralor.mornify.ui.details.SpotifyPickerFragment
import net.valralor.mornify.ui.favorites.FavoritesManager
import net.valralor.mornify.ui.ftue.FTUELocalSongsActivity
import net.valralor.mornify.ui.localFiles.LocalFilesFragment
import net.valralor.mornify.ui.playlists.AddSongToPlaylistActivity
import net.valralor.mornify.ui.playlists.NewPlayListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.io.FileNotFoundException
import java.time.Duration

/** The user's own music in the picker of the details screen: local files, favorites, playlists. */
@RunWith(RobolectricTestRunner::class)
class UserMusicTest {

    /**
     * MediaStore's audio table in memory; a song's file opens while its row is there. As the
     * system's provider does from Android 10, the selection is put in parentheses.
     */
    class Media : ContentProvider() {
        /**
         * SQLiteDatabase.create(null) opens a private in-memory database, so each provider
         * instance starts with an empty table.
         */
        private val db = SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, artist TEXT, duration INTEGER, album TEXT, album_id INTEGER, bucket_id INTEGER, bucket_display_name TEXT)")
        }

        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            db.query("audio", projection, selection?.let { "($it)" }, args, null, null, sort)
        /**
         * Returns the given URI with the new row id appended; on the empty table the three songs
         * of setUp get ids 1, 2 and 3, so media/3 is Coffee.
         */
        override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, db.insert("audio", null, values))
        /**
         * Deletes by the id at the end of the URI and ignores the selection.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = db.delete("audio", "_id = ?", arrayOf(uri.lastPathSegment))
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        override fun getType(uri: Uri): String? = null
        /**
         * Opens only while the song's row exists and throws FileNotFoundException otherwise; the
         * content is a new, empty temporary file.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            if (DatabaseUtils.queryNumEntries(db, "audio", "_id = ?", arrayOf(uri.lastPathSegment)) == 0L) {
                throw FileNotFoundException(uri.toString())
            }
            return ParcelFileDescriptor.open(File.createTempFile("song", ".mp3"), ParcelFileDescriptor.MODE_READ_ONLY)
        }
    }

    private lateinit var controller: ActivityController<AlarmDetailsActivity>
    private lateinit var host: AlarmDetailsActivity

    @Before
    fun setUp() {
        useThisTestsSettings()
        // Empties every table before each test; FavoritesManager's list is cleared as well because
        // it is kept apart from the database.
        runBlocking(Dispatchers.IO) { MornifyDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables() }
        FavoritesManager.list.clear()
        // Registered under MediaStore's authority, so the app's queries and file opens for audio
        // URIs reach this provider.
        val media = Robolectric.setupContentProvider(Media::class.java, MediaStore.AUTHORITY)
        // Songs 0 and 2 (Morning Beat, Coffee) go to bucket 0, named Music; song 1 (Sunrise) goes
        // to bucket 1, named Ringtones; album_id follows the index.
        listOf("Morning Beat" to "The Beatles", "Sunrise" to "Sol", "Coffee" to "Beans").forEachIndexed { i, (title, artist) ->
            media.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put("title", title); put("artist", artist); put("album", "Album"); put("album_id", i); put("duration", 1000)
                put("bucket_id", i % 2); put("bucket_display_name", if (i % 2 == 0) "Music" else "Ringtones")
            })
        }
        controller = Robolectric.buildActivity(AlarmDetailsActivity::class.java).setup()
        host = controller.get()
    }

    /** Opens the device's folder of that name from the local files; returns its song list. */
    private fun openFolder(name: String): RecyclerView {
        // Marks the local files intro as seen, so opening local files goes straight to the list
        // rather than starting FTUELocalSongsActivity.
        SettingsManager.setLocalFilesFTUEShown()
        val fragment = openLocalFiles()
        fragment.binding.localfilesSections.findViewById<View>(R.id.folders).performClick()
        val folders = fragment.binding.recyclerView
        // Waits for both folders built from setUp's buckets; the titles are sorted because their
        // order is not what is checked.
        waitFor { titles(folders).sorted() == listOf("Music", "Ringtones") }
        row(folders, name).findViewById<View>(R.id.content).performClick()
        // The song list is the host's recyclerView, separate from the folder list, and is returned
        // once it shows rows.
        return waitFor { host.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { titles(it).isNotEmpty() } }
    }

    /** Taps the row's missing-file alert and deletes in the dialog that it opens. */
    private fun deleteMissing(list: RecyclerView, title: String) {
        row(list, title).findViewById<View>(R.id.alert).performClick()
        // Idles after each tap so the dialog is showing before its delete button is looked up, and
        // the deletion is applied before the caller reads the list.
        shadowOf(Looper.getMainLooper()).idle()
        (host.supportFragmentManager.findFragmentByTag("deleteLocal") as DialogFragment)
            .requireDialog().findViewById<View>(R.id.delete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The system recreates the screen, as on rotation; a sheet or dialog shown by tag is gone after it. */
    private fun recreatedWithout(tag: String) {
        // Idles first so the tapped sheet or dialog is actually showing before the recreate;
        // afterwards host must point at the new activity instance.
        shadowOf(Looper.getMainLooper()).idle()
        host = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(host.supportFragmentManager.findFragmentByTag(tag))
    }

    /** Paid state as a purchase leaves it; in the app only ProPurchase's listener sets it. */
    private fun pro() {
        SettingsManager.setPro()
        SettingsManager.setProTimestamp(System.currentTimeMillis())
    }

    /** Runs the main looper, with real time for the background work, until the value is there. */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Returns the first value that is neither null nor false, so a Boolean condition
            // yields true and a lookup yields the found object; 300 rounds give about three
            // seconds of real sleep and 15 seconds of looper time.
            value()?.let { if (it != false) return it }
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    private fun <T : View> view(id: Int): T = host.findViewById(id)

    private fun rows(list: RecyclerView): List<View> {
        // Lays the list out at a fixed 1080 by 4000 pixels so the adapter's rows are bound as
        // children; the tall height lets every row of these short lists fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Rows without a title view are skipped.
     */
    private fun titles(list: RecyclerView) = rows(list).mapNotNull { it.findViewById<TextView>(R.id.title)?.text?.toString() }

    /**
     * Throws NoSuchElementException when no row has that title, which fails the test at the tap.
     */
    private fun row(list: RecyclerView, title: String) = rows(list).first { it.findViewById<TextView>(R.id.title)?.text == title }

    private fun openLocalFiles(): LocalFilesFragment {
        host.navigateToLocalFiles()
        // The fragment appears in the picker container only after its transaction runs, hence the
        // waitFor.
        return waitFor { host.supportFragmentManager.findFragmentById(R.id.spotify_picker_frag) as? LocalFilesFragment }
    }

    /**
     * favorites reads on the IO dispatcher; both readers block the test thread until the query
     * returns.
     */
    private fun favorites() = runBlocking(Dispatchers.IO) { MornifyDatabaseUtils.favoriteDAO.getAll() }

    private fun playlists() = runBlocking { MornifyDatabaseUtils.playlistsDAO.getAll() }

    /** Starts the activity that the host was last asked to start, as the system would. */
    private fun <T : android.app.Activity> started(type: Class<T>): T {
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        // Builds the started activity from the recorded intent, since Robolectric does not start
        // it by itself.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun localFilesListTheDeviceSongsAndSearchFiltersThem() {
        pro()
        val fragment = openLocalFiles()
        // Without setLocalFilesFTUEShown, opening local files first starts the intro screen.
        assertEquals(FTUELocalSongsActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        val list = fragment.binding.recyclerView
        // The songs appear in alphabetical order, not in setUp's insertion order.
        waitFor { titles(list) == listOf("Coffee", "Morning Beat", "Sunrise") }

        // The lowercase text "beat" is expected to match Morning Beat.
        fragment.binding.search.setText("beat")
        waitFor { titles(list) == listOf("Morning Beat") }
        row(list, "Morning Beat").findViewById<View>(R.id.content).performClick()
        fragment.binding.songOptions.useButton.performClick()
        // Picking a song and tapping use puts its title on the details screen.
        waitFor { view<TextView>(R.id.music_title).text == "Morning Beat" }
    }

    @Test
    fun aLocalFolderListsItsSongsAndOneCanBePicked() {
        pro()
        val songs = openFolder("Music")
        // The Music folder holds ids 1 and 3; the first row carries the folder's name, and the
        // songs follow in id order, not by title.
        assertEquals(listOf("Music", "Morning Beat", "Coffee"), titles(songs))
        row(songs, "Coffee").findViewById<View>(R.id.content).performClick()
        view<View>(R.id.use_button).performClick()
        waitFor { view<TextView>(R.id.music_title).text == "Coffee" }
    }

    @Test
    fun aFolderSongWhoseFileIsGoneIsRemovedFromTheList() {
        pro()
        val songs = openFolder("Music")

        // Coffee's file goes; picking another song redraws the rows, and Coffee's shows the alert.
        host.contentResolver.delete(Uri.parse("content://media/external/audio/media/3"), null, null)
        row(songs, "Morning Beat").findViewById<View>(R.id.content).performClick()
        assertEquals(View.VISIBLE, row(songs, "Coffee").findViewById<View>(R.id.alert).visibility)
        deleteMissing(songs, "Coffee")
        assertEquals(listOf("Music", "Morning Beat"), titles(songs))
    }

    @Test
    fun aPlaylistOpenedFromRecentsLosesTheSongRemovedFromIt() {
        pro()
        // Both tracks point at existing media rows, ids 3 and 2.
        val songs = listOf("3" to "Coffee", "2" to "Sunrise").map { (id, name) ->
            Track(id, name, "Beans", "Album", albumId = "2", previewUrl = "content://media/external/audio/media/$id")
        }
        val playlist = PlaylistDB(name_ = "Mornings", musics = ArrayList(songs))
        runBlocking(Dispatchers.IO) {
            MornifyDatabaseUtils.playlistsDAO.insert(playlist)
            // Recording the playlist as a recent item lets it be reached from the list shown after
            // the fab tap.
            MornifyDatabaseUtils.recentItemsDAO.insert(RecentMusicItem(playlist.id, playlist.name, null, null, AlarmV2.ItemType.PLAYLIST, "", null, null))
        }

        host.findViewById<View>(R.id.fab).performClick()
        row(waitFor { host.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { "Mornings" in titles(it) } }, "Mornings")
            .findViewById<View>(R.id.content).performClick()
        val list = waitFor { host.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { "Sunrise" in titles(it) } }
        // From inside a playlist, the options dialog's add_to_playlist entry is expected to take
        // the song out of that playlist, leaving only Sunrise.
        row(list, "Coffee").findViewById<View>(R.id.swipe_overflow).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (host.supportFragmentManager.findFragmentByTag("swipeOptionsDialogFragment") as DialogFragment)
            .requireDialog().findViewById<View>(R.id.add_to_playlist).performClick()
        // Reads the single stored playlist until only Sunrise is left; single() also fails if
        // another playlist has appeared.
        waitFor { playlists().single().musics.map { it.name } == listOf("Sunrise") }
    }

    @Test
    fun aSongsOptionsAndTheMissingFileDialogCloseWhenRecreated() {
        pro()
        SettingsManager.setLocalFilesFTUEShown()
        val list = openLocalFiles().binding.recyclerView
        waitFor { titles(list).isNotEmpty() }
        row(list, "Coffee").findViewById<View>(R.id.swipe_overflow).performClick()
        // The song options sheet is open when the screen is recreated and must be gone afterwards.
        recreatedWithout("swipeOptionsDialogFragment")

        // Id 9 has no media row, so this favorite's file cannot be opened and its row shows the
        // alert.
        FavoritesManager.insertFavorite(Favorite("9", "Lost", "Nobody", null, AlarmV2.ItemType.SONG, "", "content://media/external/audio/media/9"))
        host.navigateToFavorites()
        row(waitFor { view<RecyclerView>(R.id.recycler_view) }, "Lost").findViewById<View>(R.id.alert).performClick()
        recreatedWithout("deleteLocal")
    }

    @Test
    fun localFilesAndNewPlaylistsAreLockedForAnUnpaidUser() {
        SettingsManager.setLocalFilesFTUEShown()
        val fragment = openLocalFiles()
        with(fragment.binding) {
            // For an unpaid user, the blur and the banner are shown, the list is hidden and search
            // is disabled.
            assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), listOf(proBlur.visibility, recyclerView.visibility, proBanner.visibility))
            assertFalse(search.isEnabled)
            proBanner.findViewById<View>(R.id.action).performClick()
        }
        assertEquals(ActivateProActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        host.navigateToPlaylists()
        waitFor { host.findViewById<View>(R.id.newPlaylistButton) }.performClick()
        // New playlists are locked too: the button opens the pro screen instead of
        // NewPlayListActivity.
        assertEquals(ActivateProActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun aLikedSongIsInFavoritesUntilUnliked() {
        pro()
        SettingsManager.setLocalFilesFTUEShown()
        val list = openLocalFiles().binding.recyclerView
        waitFor { titles(list).isNotEmpty() }
        row(list, "Sunrise").findViewById<View>(R.id.swipe_like).performClick()
        // Liking stores the song in the favorites table, which the test reads directly.
        waitFor { favorites().map { it.name } == listOf("Sunrise") }

        host.navigateToFavorites()
        val favorites = waitFor { view<RecyclerView>(R.id.recycler_view) }
        assertEquals(listOf("Sunrise"), titles(favorites))
        row(favorites, "Sunrise").findViewById<View>(R.id.swipe_unlike).performClick()
        waitFor { favorites().isEmpty() }
        // Once the only favorite is unliked, the empty screen shows.
        assertEquals(View.VISIBLE, view<View>(R.id.empty_screen).visibility)
    }

    @Test
    fun aFavoriteWhoseFileIsGoneShowsTheAlertAndIsRemoved() {
        pro()
        FavoritesManager.insertFavorite(Favorite("9", "Lost", "Nobody", null, AlarmV2.ItemType.SONG, "", "content://media/external/audio/media/9"))
        host.navigateToFavorites()
        val favorites = waitFor { view<RecyclerView>(R.id.recycler_view) }
        assertEquals(View.VISIBLE, row(favorites, "Lost").findViewById<View>(R.id.alert).visibility)
        deleteMissing(favorites, "Lost")
        // Both the table and FavoritesManager's in-memory list must lose the song.
        waitFor { favorites().isEmpty() && FavoritesManager.list.isEmpty() }
    }

    @Test
    fun twoPlaylistSongsWhoseFilesAreGoneAreRemovedOneAfterTheOther() {
        pro()
        // Ids 8 and 9 have no media row while 3 does, so two of the three rows show the alert.
        val songs = listOf("8" to "Lost", "9" to "Gone", "3" to "Coffee").map { (id, name) ->
            Track(id, name, "Beans", "Album", albumId = "2", previewUrl = "content://media/external/audio/media/$id")
        }
        val playlist = PlaylistDB(name_ = "Mornings", musics = ArrayList(songs))
        runBlocking(Dispatchers.IO) { MornifyDatabaseUtils.playlistsDAO.insert(playlist) }

        host.navigateToCategory(playlist, SpotifyPickerFragment.SpotifyListType.PLAYLISTS)
        val list = waitFor { host.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { "Coffee" in titles(it) } }
        for (name in listOf("Lost", "Gone")) deleteMissing(list, name)
        // Each deletion goes through its own dialog; afterwards only the playlist's name row and
        // Coffee remain.
        assertEquals(listOf("Mornings", "Coffee"), titles(list))
    }

    @Test
    fun aNewPlaylistGetsASongOnceWhenItIsAddedTwice() {
        pro()
        host.navigateToPlaylists()
        waitFor { host.findViewById<View>(R.id.newPlaylistButton) }.performClick()
        // Names the playlist in NewPlayListActivity, then waits until it is the only playlist
        // stored.
        with(started(NewPlayListActivity::class.java)) {
            nameInput.setText("Wake up")
            findViewById<View>(R.id.proceedBtn).performClick()
        }
        waitFor { playlists().map { it.name }.singleOrNull() == "Wake up" }

        SettingsManager.setLocalFilesFTUEShown()
        val list = openLocalFiles().binding.recyclerView
        waitFor { titles(list).isNotEmpty() }
        // Adding Coffee to Wake up twice must still leave it in the playlist once.
        for (time in 1..2) {
            row(list, "Coffee").findViewById<View>(R.id.swipe_overflow).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val options = host.supportFragmentManager.findFragmentByTag("swipeOptionsDialogFragment") as DialogFragment
            options.requireDialog().findViewById<View>(R.id.add_to_playlist).performClick()
            val addSong = started(AddSongToPlaylistActivity::class.java)
            row(waitFor { addSong.frag.recyclerView?.takeIf { titles(it).isNotEmpty() } }, "Wake up")
                .findViewById<View>(R.id.content).performClick()
            // Waits for AddSongToPlaylistActivity to finish before the next round or the check.
            waitFor { addSong.isFinishing }
            waitFor { playlists().single().musics.map { it.name } == listOf("Coffee") }
        }
    }

    @Test
    fun deletingAPlaylistResetsTheAlarmsThatPlayIt() {
        pro()
        // The track's preview URI is Coffee's media row.
        val song = Track("1", "Coffee", "Beans", "Album", albumId = "2", previewUrl = "content://media/external/audio/media/3")
        val playlist = PlaylistDB(name_ = "Mornings", musics = arrayListOf(song))
        // The alarm plays the playlist by its id, which deleting the playlist must clear.
        val alarm = AlarmV2(selectedId = playlist.id, musics = playlist.musics, type = AlarmV2.ItemType.PLAYLIST)
        runBlocking {
            MornifyDatabaseUtils.playlistsDAO.insert(playlist)
            MornifyDatabaseUtils.insertAlarm(alarm)
        }

        host.navigateToPlaylists()
        val list = waitFor { host.findViewById<RecyclerView>(R.id.allPlaylistsList)?.takeIf { titles(it).isNotEmpty() } }
        row(list, "Mornings").findViewById<View>(R.id.content).performClick()
        // Waits until the playlist's more-options button is visible before tapping it.
        waitFor { host.findViewById<View>(R.id.more_option)?.takeIf { it.visibility == View.VISIBLE } }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (host.supportFragmentManager.findFragmentByTag("playlist0OptionsDialogFragment") as DialogFragment)
            .requireDialog().findViewById<View>(R.id.delete_playlist).performClick()
        // The options dialog offers delete; the second dialog, tagged sad, confirms it.
        shadowOf(Looper.getMainLooper()).idle()
        (host.supportFragmentManager.findFragmentByTag("sad") as DialogFragment)
            .requireDialog().findViewById<View>(R.id.delete).performClick()

        // Waits until the stored alarm has no selected id, then expects its type reset to NONE and
        // no playlist left.
        val reset = waitFor { runBlocking { MornifyDatabaseUtils.getAlarm(alarm.id) }?.takeIf { it.selectedId == null } }
        assertEquals(AlarmV2.ItemType.NONE, reset.type)
        assertEquals(emptyList<PlaylistDB>(), playlists())
    }

    @Test
    fun aPlaylistsOptionsAndItsDeleteConfirmationCloseWhenRecreated() {
        pro()
        runBlocking { MornifyDatabaseUtils.playlistsDAO.insert(PlaylistDB(name_ = "Mornings", musics = arrayListOf())) }
        // The first round recreates with the playlist's options dialog open, and the second with
        // the delete confirmation that it leads to; neither may survive, and nothing is deleted.
        for (tag in listOf("playlist0OptionsDialogFragment", "sad")) {
            host.navigateToPlaylists()
            val list = waitFor { host.findViewById<RecyclerView>(R.id.allPlaylistsList)?.takeIf { titles(it).isNotEmpty() } }
            row(list, "Mornings").findViewById<View>(R.id.content).performClick()
            waitFor { host.findViewById<View>(R.id.more_option)?.takeIf { it.visibility == View.VISIBLE } }.performClick()
            if (tag == "sad") {
                shadowOf(Looper.getMainLooper()).idle()
                (host.supportFragmentManager.findFragmentByTag("playlist0OptionsDialogFragment") as DialogFragment)
                    .requireDialog().findViewById<View>(R.id.delete_playlist).performClick()
            }
            recreatedWithout(tag)
        }
        assertEquals(listOf("Mornings"), playlists().map { it.name })
    }
}
