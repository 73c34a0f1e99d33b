/*
 * Drives an inline music preview for rows of a RecyclerView, with at most one row playing, tracked
 * by selectedPosition (-1 when none). The adapter calls bind for each row; bind chooses whether
 * the row shows the preview controls, a stop or play icon and a progress value, and wires the
 * click. A click either stops the selected row or calls startPreview, which hands the URL to
 * PreviewPlayer and, once prepared, posts a ProgressUpdater. The updater rebinds the selected row
 * every 200 ms while the player plays, so progress is always recomputed inside bind. All state is
 * touched on the main looper.
 */
package ui.music

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.attrs.AlarmState
import app.preview.PreviewPlayer
import com.daimajia.swipe.SwipeLayout
import net.valralor.mornify.R
import net.valralor.mornify.ui.details.adapter.MornifyItemViewHolder
import util.AnimationUtils

class MusicPreviewController(val adapter: RecyclerView.Adapter<*>) {

    /**
     * Read for playing state and position, and stopped directly, while playback itself is started
     * through PreviewPlayer.play.
     */
    private var player: MediaPlayer = PreviewPlayer.getPlayer()
    private var handler = Handler(Looper.getMainLooper())
    /**
     * Adapter position of the row whose preview is active, or -1 when none is.
     */
    private var selectedPosition = -1

    inner class ProgressUpdater(private var holder: MornifyItemViewHolder) : Runnable {
        override fun run() {

            // Rebinding the selected row makes bind recompute the progress bar from the player
            // position.
            adapter.notifyItemChanged(selectedPosition)

            if (player.isPlaying) {
                // Re-posts itself while playing; after playback stops, one last rebind runs and
                // the loop ends.
                handler.postDelayed(this, 200)
            } else {
                adapter.notifyItemChanged(selectedPosition)
            }
        }
    }

    // when holder gets recycled, we check which item selected positions equals that item current position, then change the view status
    fun bind(position: Int, lastPosition: Int, item: AlarmState, holder: MornifyItemViewHolder) {
        // Only the selected row, with the player running and PreviewPlayer.isPlaying false, shows
        // live progress.
        if (selectedPosition == position && player.isPlaying && !PreviewPlayer.isPlaying) {
            AnimationUtils.showPreview(
                holder.musicPreviewPlayStop,
                holder.musicPreview,
                holder.musicPreviewArea
            )
            // Percent played, for example 15000 ms of a 60000 ms track gives 25.
            val progress = ((player.currentPosition.toDouble() / player.duration) * 100).toInt()

            // A 0 result keeps whatever progress the bar already shows.
            if (progress > 0) {
                holder.musicPreview.progress = progress
            }
            holder.musicPreviewPlayStop.setImageResource(R.drawable.baseline_stop_black_48)
        } else {
            // we need to reset if has been clicked
            if (selectedPosition == position && PreviewPlayer.isPlaying) {

            } else {
                // The row at lastPosition always has its controls hidden, and its playback is
                // stopped further down.
                if (position == lastPosition) {
                    AnimationUtils.hidePreview(
                        holder.musicPreviewPlayStop,
                        holder.musicPreview,
                        holder.musicPreviewArea
                    )
                } else {
                    if (item.musicUrl != null) {
                        // Controls are shown only while the row is swiped closed; a null swipe
                        // layout never equals Close, so nothing is shown then.
                        if (holder.swipeLayout?.openStatus == SwipeLayout.Status.Close) {
                            AnimationUtils.showPreview(
                                holder.musicPreviewPlayStop,
                                holder.musicPreview,
                                holder.musicPreviewArea
                            )
                        }
                    } else {
                        AnimationUtils.hidePreview(
                            holder.musicPreviewPlayStop,
                            holder.musicPreview,
                            holder.musicPreviewArea
                        )
                    }

                    holder.musicPreview.progress = 0
                    holder.musicPreviewPlayStop.setImageResource(R.drawable.baseline_play_arrow_48)
                }
            }
        }

        // Binding lastPosition stops the player and schedules clearing the selection.
        if (position == lastPosition) {
            stopPreview(holder)
        }

        // Set on every bind so the listener captures this bind's item and holder.
        holder.musicPreviewArea.setOnClickListener { view->
            onPreviewClick(holder, item, view)
        }
    }

    private fun onPreviewClick(holder: MornifyItemViewHolder, item: AlarmState, view: View) {
        // A click on the selected row while anything plays stops it; a click elsewhere starts that
        // row's preview, or shows a toast when it has no URL.
        if ((player.isPlaying || PreviewPlayer.isPlaying) && holder.adapterPosition == selectedPosition) {
            player.stop()

            holder.musicPreviewPlayStop.setImageResource(R.drawable.baseline_play_arrow_48)
            holder.musicPreview.progress = 0
            selectedPosition = -1
        } else {
            if (item.musicUrl.isNullOrEmpty()) {
                Toast.makeText(view.context, "Something went wrong", Toast.LENGTH_SHORT).show()
            } else {
                startPreview(item.musicUrl, holder)
            }
        }
    }

    private fun startPreview(url: String, holder: MornifyItemViewHolder) {
        // The previously selected row is rebound so it drops its stop icon, and its playback is
        // stopped before the new one starts.
        if (selectedPosition >= 0) {
            adapter.notifyItemChanged(selectedPosition)

            // we need to reset the player
            if (player.isPlaying) {
                player.stop()
            }
        }

        selectedPosition = holder.adapterPosition
        holder.musicPreviewPlayStop.setImageResource(R.drawable.baseline_stop_black_48)

        PreviewPlayer.play(url, object : PreviewPlayer.PlayerListener {
            // Playback has started, so the progress updates begin.
            override fun onPrepared() {
                holder.musicPreview.progress = 0
                // Progress polling starts only once the player is prepared.
                handler.post(ProgressUpdater(holder))
            }

            override fun onPlaying() {
                holder.musicPreview.reset()
            }
        })
        
    }

    private fun stopPreview(holder: MornifyItemViewHolder) {
        player.stop()

        if (selectedPosition >= 0) {
            // Posting defers notifyItemChanged past the current bind, since RecyclerView rejects
            // change notifications while it computes a layout; resetSelection reads
            // selectedPosition when it runs.
            holder.itemView.post(this::resetSelection)
        }
    }

    private fun resetSelection() {
        adapter.notifyItemChanged(selectedPosition)
        selectedPosition = -1
    }
}
