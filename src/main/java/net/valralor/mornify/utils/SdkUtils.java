/*
 * Reports whether the device's Android API level is at least Q, O, M or S, each by comparing
 * Build.VERSION.SDK_INT with the matching version code.
 */
package net.valralor.mornify.utils;

import android.os.Build;

public class SdkUtils {

    public static boolean hasQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean hasO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean hasM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean hasS() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }
}
