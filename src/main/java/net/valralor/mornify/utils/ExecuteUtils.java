/*
 * Posts runnables to a Handler, either on the calling thread's looper, which that thread must have
 * for new Handler() to work, or on the main looper.
 */
package net.valralor.mornify.utils;

import android.os.Handler;
import android.os.Looper;

public class ExecuteUtils {
    public static void exec (Runnable runnable, int delay) {
        new Handler().postDelayed(runnable, delay);
    }

    public static void execInMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void execInMainThread(Runnable runnable, int delay) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delay);
    }
}
