/*
 * Keeps list rows' preview controls in step with the shared PreviewPlayer, with one row playing at
 * a time. The adapter calls initViews on each bind. It chooses whether the row shows a pause state
 * with progress, a fresh play state or no preview, and it attaches a click handler that stops or
 * starts playback. playItemPosition is the shared state: playPreview sets it and redraws the old
 * row, and stopPreview clears it. PreviewProgressRunnable rebinds the playing row every 200 ms so
 * initViews refreshes its bar.
 */
package net.valralor.mornify.ui

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import net.valralor.mornify.R
import net.valralor.mornify.SpotifyItem
import net.valralor.mornify.ui.details.PreviewPlayer
import net.valralor.mornify.ui.details.adapter.SpotifyItemViewHolder
import net.valralor.mornify.utils.UiUtils

class PreviewMusicHelper(val adapter: RecyclerView.Adapter<*>) {


    /**
     * -1 means no row is playing. Otherwise it holds the adapter position of the row whose preview
     * was last started.
     */
    private var playItemPosition = -1
    /**
     * PreviewPlayer.mp is read once, when the helper is built, and every later call uses that
     * object.
     */
    private var mp = PreviewPlayer.mp
    /**
     * The handler uses the main looper, so the progress runnable touches the adapter on the UI
     * thread.
     */
    internal var handler = Handler(Looper.getMainLooper())

    fun initViews(position: Int, selected: Int, item: SpotifyItem, spotifyViewHolder: SpotifyItemViewHolder) {
        // This case covers the row that owns playback while the player is actually playing.
        if (playItemPosition == position && mp.isPlaying && !PreviewPlayer.preparing) {
            UiUtils.showView(spotifyViewHolder.musicPreviewPlayStop, spotifyViewHolder.musicPreview, spotifyViewHolder.musicPreviewArea)
            // The percentage is computed as, for example, 15000 of 30000 ms giving 50. A result of
            // 0 leaves the bar as it was.
            val progress = (mp.currentPosition.toDouble() / mp.duration * 100).toInt()
            if (progress > 0) {
                spotifyViewHolder.musicPreview.progress = progress
            }
            spotifyViewHolder.musicPreviewPlayStop.setImageResource(R.drawable.preview_pause)
        } else if (playItemPosition != position || !PreviewPlayer.preparing) {
            // The selected row never offers a preview.
            if (position == selected) {
                UiUtils.hideView(spotifyViewHolder.musicPreviewPlayStop, spotifyViewHolder.musicPreview, spotifyViewHolder.musicPreviewArea)
            } else {
                if (item.musicUrl != null) {
                    // A null swipeLayout or an open row leaves the controls hidden, because the
                    // ItemSwipeListener restores them on close.
                    if (spotifyViewHolder.swipeLayout?.openStatus == SwipeLayout.Status.Close) {
                        UiUtils.showView(spotifyViewHolder.musicPreviewPlayStop, spotifyViewHolder.musicPreview, spotifyViewHolder.musicPreviewArea)
                    }
                } else {
                    UiUtils.hideView(spotifyViewHolder.musicPreviewPlayStop, spotifyViewHolder.musicPreview, spotifyViewHolder.musicPreviewArea)
                }
                spotifyViewHolder.musicPreview.progress = 0
                spotifyViewHolder.musicPreviewPlayStop.setImageResource(R.drawable.preview_play)
            }
        }
        // Binding the selected row stops any running preview, even another row's.
        if (position == selected) {
            stopPreview(spotifyViewHolder)
        }
        spotifyViewHolder.musicPreviewArea.setOnClickListener { v ->
            if ((mp.isPlaying || PreviewPlayer.preparing) && spotifyViewHolder.adapterPosition == playItemPosition) {
                mp.stop()
                spotifyViewHolder.musicPreviewPlayStop.setImageResource(R.drawable.preview_play)
                spotifyViewHolder.musicPreview.progress = 0
                playItemPosition = -1
            } else {
                val musicUrl = item.musicUrl
                if (musicUrl == null || musicUrl.isEmpty()) {
                    Toast.makeText(v.context, "Something went wrong", Toast.LENGTH_SHORT).show()
                } else {
                    playPreview(musicUrl, spotifyViewHolder)
                }
            }
        }
    }

    private fun playPreview(url: String, holder: SpotifyItemViewHolder) {
        // The previous row is redrawn so it goes back to the play icon, and the player is stopped
        // before the new track starts.
        if (playItemPosition >= 0) {
            adapter.notifyItemChanged(playItemPosition)
            if (mp.isPlaying) {
                mp.stop()
            }
        }
        playItemPosition = holder.adapterPosition
        holder.musicPreviewPlayStop.setImageResource(R.drawable.preview_pause)
        PreviewPlayer.play(url, object : PreviewPlayer.Callback {
            override fun onStop() {
            }

            // Progress polling starts only once playback has begun, not while preparing.
            override fun onStarted() {
                holder.musicPreview.progress = 0
                handler.post(PreviewProgressRunnable(holder))
            }

            override fun onPreparing() {
                holder.musicPreview.start()
            }
        })
    }

    private fun stopPreview(spotifyViewHolder: SpotifyItemViewHolder) {
        mp.stop()
        if (playItemPosition >= 0) {
            // The notify call is posted because this runs during a bind, and RecyclerView rejects
            // change notifications made while it lays out.
            spotifyViewHolder.itemView.post {
                adapter.notifyItemChanged(playItemPosition)
                playItemPosition = -1
            }
        }
    }

    inner class PreviewProgressRunnable(var vh: SpotifyItemViewHolder) : Runnable {
        override fun run() {
            // Each tick rebinds the playing row so initViews reads the new position. When the
            // player stops, it rebinds once more and stops rescheduling.
            adapter.notifyItemChanged(playItemPosition)
            if (mp.isPlaying) {
                handler.postDelayed(this, 200)
            } else {
                adapter.notifyItemChanged(playItemPosition)
            }
        }
    }
}
