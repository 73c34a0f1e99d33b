/*
 * Reports whether the Spotify app's package is on the device by asking the PackageManager for its
 * info, treating a NameNotFoundException as not installed.
 */
package net.valralor.mornify.utils;

import android.content.pm.PackageManager;

import net.valralor.mornify.WWSAplication;

public class AppUtils {

    public static boolean isSpotifyInstalled() {
        PackageManager pm = WWSAplication.getContext().getPackageManager();
        boolean app_installed = false;
        try
        {
            pm.getPackageInfo("com.spotify.music", 0);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e)
        {
            app_installed = false;
        }

        return app_installed;
    }
}
