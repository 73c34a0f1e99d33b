package net.valralor.mornify.ui.playlists

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import net.valralor.mornify.SpotifyItem
import net.valralor.mornify.utils.ExecuteUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.valralor.mornify.R
import net.valralor.mornify.database.Favorite
import net.valralor.mornify.database.MornifyDatabaseUtils
import net.valralor.mornify.database.PlaylistDB
import net.valralor.mornify.database.RecentMusicItem
import net.valralor.mornify.napster.models.Track
import net.valralor.mornify.ui.details.adapter.SpotifyNavigatorAdapter
import net.valralor.mornify.ui.base.BaseActivity
import kotlin.coroutines.CoroutineContext

/**
 * Activity for adding a song to a playlist.
 * This activity presents the user with the playlists available in the [PlaylistsFragment],
 * and allows the user to select a playlist to which the song will be added.
 */
class AddSongToPlaylistActivity : BaseActivity(), CoroutineScope {

    /**
     * Request code 5000 identifies this screen's result to the caller. The context passed to start
     * must be an Activity, or the cast throws ClassCastException.
     */
    companion object SongPlaylistLauncher {

        /**
         * Start the [AddSongToPlaylistActivity].
         *
         * At this point this activity can receive the following item types:
         * - [Track]
         * - [Favorite]
         * - [RecentMusicItem]
         */
        fun start(context: Context, item: SpotifyItem) {
            val intent = Intent(context, AddSongToPlaylistActivity::class.java)
            // Only these three types are written as the "song" extra. Any other SpotifyItem opens
            // the screen with no song, so song stays null.
            when (item) {
                is Track -> intent.putExtra("song", item)
                is Favorite -> intent.putExtra("song", item)
                is RecentMusicItem -> intent.putExtra("song", item)
            }
            (context as Activity).startActivityForResult(intent, 5000)
        }
    }

    private val scope = CoroutineScope(Dispatchers.Main)
    lateinit var frag: PlaylistsFragment

    /**
     * Null when the "song" extra is missing or is not one of the handled types.
     */
    var song: Track? = null
        private set

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun getLayoutId(): Int {
        return R.layout.activity_add_song_playlist
    }

    override fun getNavigationIconId(): Int {
        return R.drawable.ic_close
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The playlist was created, so we add the song to the playlist.
        if (requestCode == 1000 && data != null) {
            val playlistId = data.getStringExtra("id")
            if (playlistId != null) {
                // The insert runs 500 ms after the result arrives. It is skipped when no id came
                // back.
                ExecuteUtils.execInMainThread({
                    insertSongIntoPlaylist(this, playlistId)
                }, 500)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Favorite and RecentMusicItem are turned into a Track. Their description_ and url must be
        // non-null, or the !! throws NullPointerException.
        intent.getSerializableExtra("song")?.let {
            when (it) {
                is Track -> song = it
                is Favorite -> {
                    song = Track(
                        it.id,
                        it.name_,
                        it.description_!!,
                        null,
                        null,
                        it.albumId,
                        it.url!!
                    )
                }
                is RecentMusicItem -> {
                    song = Track(
                        it.id,
                        it.name_,
                        it.description_!!,
                        null,
                        null,
                        it.albumId,
                        it.url!!
                    )
                }
            }
        }

        frag = PlaylistsFragment.newSongsInstance(object: SpotifyNavigatorAdapter.SpotifyAdapterCallback {
            override fun onItemSelected() {
                // If the selection is not a PlaylistDB, the screen closes without setting a
                // result.
                val playlist = frag.adapter.selectedItem as? PlaylistDB
                if (playlist != null) { // Check if the playlist is valid
                    // A duplicate is found by comparing itemId. Finishing here sets no result, so
                    // the caller receives RESULT_CANCELED.
                    if (playlist.musics.any { it.itemId == song?.itemId }) { // Check if the song is already in the playlist
                        // Sorry, this song is already in the playlist
                        finish()
                        return
                    }

                    // Add the song to the playlist
                    val intent = Intent()
                    // The cast requires musics to be an ArrayList at runtime. If song is null, the
                    // result is still RESULT_OK but carries no song or playlist extras.
                    song?.let {
                        (playlist.musics as ArrayList<Track>).add(it)
                        MornifyDatabaseUtils.updatePlaylist(playlist)
                        intent.putExtra("song", it)
                        intent.putExtra("playlist", playlist)
                    }
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    finish()
                }
            }

            override fun refreshList(position: Int) {}
        })
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.content, frag)
        transaction.commit()
    }

    /**
     * This runs on the Main dispatcher. The lookup is cast to PlaylistDB, which throws if no
     * playlist matches the id. It does not check for an existing entry and does not set a result.
     */
    private fun insertSongIntoPlaylist(activity: AddSongToPlaylistActivity, playlistIDToAdd: String) {
        activity.launch {
            val track = activity.song
            if (track == null) {
                activity.finish()
                return@launch
            } else {
                val playlist = MornifyDatabaseUtils.playlistsDAO.getPlaylist(playlistIDToAdd) as PlaylistDB
                (playlist.musics as ArrayList<Track>).add(track)
                MornifyDatabaseUtils.updatePlaylist(playlist)
                activity.finish()
            }
        }
    }
}
