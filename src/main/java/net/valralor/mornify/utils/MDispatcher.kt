/*
 * Debounces a Runnable on the main thread. Each addToDispacher call cancels any pending run and
 * reposts it mInterval milliseconds later, so only the last call of a burst runs. setRunnable must
 * come first, and clear drops everything queued on the handler.
 */
package net.valralor.mornify.utils

import android.os.Handler
import android.os.Looper

class MDispatcher(private val mInterval: Int) {
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    private var mRunnable: Runnable? = null
    fun setRunnable(runnable: Runnable?) {
        mRunnable = runnable
    }

    fun addToDispacher() {
        if (mRunnable == null) {
            try {
                throw java.lang.Exception("setRunnable first")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else {
            mHandler.removeCallbacks(mRunnable!!)
            mHandler.postDelayed(mRunnable!!, mInterval.toLong())
        }
    }

    fun clear() {
        mHandler.removeCallbacksAndMessages(null)
    }
}
