/*
 * Plays one preview URL at a time through a single shared MediaPlayer. play resets the player,
 * sets the source and prepares asynchronously, and onPrepared starts playback. The playing flag is
 * true only between a successful setDataSource and the prepared callback. A main-dispatcher
 * coroutine checks that flag to call onPlaying if preparation is still pending 500 ms later.
 */
package app.preview

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.valralor.mornify.WWSAplication

object PreviewPlayer {
    val player: MediaPlayer = MediaPlayer()
    private var playing: Boolean = false
    private var playJob: Job? = null
    private val scope = CoroutineScope(Dispatchers.Main)

    private fun onPrepared(l: PlayerListener?, p: MediaPlayer) {
        p.start()
        playing = false
        playJob?.cancel() ?: Unit
        l?.onPrepared()
    }

    @Synchronized
    fun play(url: String, l: PlayerListener?): MediaPlayer {
        // Resetting first returns the player to the idle state, which setDataSource requires.
        stop()
        player.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )
        player.setOnPreparedListener { p -> onPrepared(l, p) }
        try {
            player.setDataSource(
                WWSAplication.getContext(),
                Uri.parse(url)
            )
        } catch (ex: Exception) {
            // When the source cannot be set, play returns the reset player without preparing it
            // and without notifying the listener.
            playJob?.cancel() ?: Unit
            playing = false
            return player
        }
        playing = true
        // Notify the listener if preparation is still running after half a second
        playJob = scope.launch {
            delay(500)
            if (isPlaying) {
                l?.onPlaying()
            }
        }
        player.prepareAsync()
        return player
    }

    fun stop() {
        playJob?.cancel() ?: Unit
        player.stop()
        player.reset()
        playing = false
    }

    interface PlayerListener {
        fun onPrepared()
        fun onPlaying()
    }

    val isPlaying: Boolean
        get() = playing
}
