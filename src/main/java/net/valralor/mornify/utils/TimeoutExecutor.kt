package net.valralor.mornify.utils

import android.os.Handler
import android.os.Looper

class TimeoutExecutor {
    /**
     * Timeouts always fire on the main thread, whatever thread calls start().
     */
    val handler = Handler(Looper.getMainLooper())

    var runnable: Runnable? = null

    var killed: Boolean = false

    interface Callback {
        fun onTimeout()
    }

    fun start(timeoutTime: Long, callback: Callback) {
        // Clearing the flag lets a stopped executor be reused for a new timeout; a timeout still
        // pending from an earlier start is dropped.
        killed = false
        handler.removeCallbacks(runnable)

        // Skips the callback if stop() ran before the timeout fired
        val runnable =  Runnable {
            if (!killed) {
                callback.onTimeout()
            }
        }

        this.runnable = runnable

        handler.postDelayed(runnable, timeoutTime)
    }

    fun stop() {
        killed = true
        handler.removeCallbacks(runnable)
    }
}
