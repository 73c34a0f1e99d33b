/*
 * Plays one preview at a time through a single shared MediaPlayer. Each play stops and resets the
 * previous playback, sets the audio attributes and source, and prepares asynchronously; playback
 * starts in the prepared listener. A main-thread coroutine reports onPreparing after 500 ms only
 * if preparation is still pending. The preparing flag and loadingJob tie these paths together.
 */
package net.valralor.mornify.ui.details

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
    val coroutineScope = CoroutineScope(Dispatchers.Main)
    var loadingJob: Job? = null
    var mp = MediaPlayer()
    var preparing = false

    @Synchronized
    fun play(url: String, callback: Callback? = null): MediaPlayer {
        // Reset returns the player to its idle state, which setDataSource requires.
        stop()

        mp.setAudioAttributes(
                AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
        )

        mp.setOnPreparedListener {
            it.start()
            preparing = false
            loadingJob?.cancel()
            callback?.onStarted()
        }
        try {
            mp.setDataSource(WWSAplication.getContext(), Uri.parse(url))
        } catch (e: Exception) {
            loadingJob?.cancel()
            preparing = false
            // A source that cannot be set never plays; the caller learns it stopped.
            callback?.onStop()
            return mp
        }
        preparing = true
        // Report preparing only if playback has not started within 500 ms
        loadingJob = coroutineScope.launch {
            // If preparation finishes at 200 ms, preparing is false and the job is cancelled, so
            // onPreparing never fires. At 800 ms, onPreparing fires at 500 ms and onStarted
            // follows.
            delay(500)
            if (preparing) {
                callback?.onPreparing()
            }
        }

        mp.prepareAsync()
        return mp
    }

    fun stop() {
        loadingJob?.cancel()
        mp.stop()
        mp.reset()
        preparing = false
    }

    interface Callback {
        fun onStarted()
        fun onStop()
        fun onPreparing()
    }
}
