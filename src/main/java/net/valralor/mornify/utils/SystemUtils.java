/*
 * Device-state helpers: one opens the system screen listing apps' battery optimization settings,
 * the other decides whether this app is in the background by scanning the running processes.
 */
package net.valralor.mornify.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import java.util.List;

import net.valralor.mornify.WWSAplication;

public class SystemUtils {
    public static void showIgnoreBatteryOptimizationSetting(Context activity) {
        // This settings action exists from M on; on older releases the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
            activity.startActivity(intent);
        }
    }

    /**
     * Starts as true and turns false only when a process marked IMPORTANCE_FOREGROUND lists this
     * app's package, so a null or empty process list counts as background.
     */
    public static boolean isAppIsInBackground() {
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) WWSAplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        if (runningProcesses != null && !runningProcesses.isEmpty()) {
            for(ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for(String activeProcess : processInfo.pkgList) {
                        if(activeProcess.equals(WWSAplication.getContext().getPackageName())) {
                            isInBackground = false;
                            // Exits only the package loop; the remaining processes are still
                            // scanned, but none can set the result back to true.
                            break;
                        }
                    }
                }
            }
        }

        return isInBackground;
    }
}
