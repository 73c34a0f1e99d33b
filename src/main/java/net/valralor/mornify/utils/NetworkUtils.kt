/*
 * Answers connectivity questions through the application context's ConnectivityManager. It uses
 * the active network's NetworkCapabilities when SdkUtils.hasM() holds and the older NetworkInfo
 * API otherwise. The three Boolean checks return false when the service, the network or its
 * capabilities are missing. isOnline instead tests real reachability by pinging the host from
 * SettingsManager on an IO coroutine. It reports the result to a NetworkAvailabilityCallback on
 * the main thread through dispatchCallback.
 */
package net.valralor.mornify.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.valralor.mornify.WWSAplication
import net.valralor.mornify.data.SettingsManager

object NetworkUtils {
    fun isDeviceOnline(): Boolean {
        val connMgr = WWSAplication.getContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (connMgr == null) return false
        // Online here means the active network has a cellular or Wi-Fi transport; any other
        // transport, such as Ethernet, yields false.
        if (SdkUtils.hasM()) {
            val network = connMgr.activeNetwork ?: return false
            val networkCapabilities = connMgr.getNetworkCapabilities(network) ?: return false
            return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        } else {
            val networkInfo = connMgr.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnected
        }
    }

    fun isWifi(): Boolean {
        val connMgr = WWSAplication.getContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (connMgr == null) return false
        if (SdkUtils.hasM()) {
            val network = connMgr.activeNetwork
            val networkCapabilities = network?.let { connMgr.getNetworkCapabilities(it) }
            return networkCapabilities != null && networkCapabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_WIFI
            )
        } else {
            // Unlike isDeviceOnline, this pre-M branch asks for the Wi-Fi network by type and also
            // accepts a connection that is still being set up.
            val networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            return networkInfo != null && networkInfo.isConnectedOrConnecting
        }
    }

    fun is4G(): Boolean {
        val connMgr = WWSAplication.getContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (connMgr == null) return false
        if (SdkUtils.hasM()) {
            val network = connMgr.activeNetwork
            val networkCapabilities = network?.let { connMgr.getNetworkCapabilities(it) }
            return networkCapabilities != null && networkCapabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR
            )
        } else {
            val networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
            return networkInfo != null && networkInfo.isConnectedOrConnecting
        }
    }

    fun isOnline(callback: NetworkAvailabilityCallback) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            val runtime = Runtime.getRuntime()
            try {
                // Ping the configured host to check for real network access
                runCatching {
                    // Sends a single echo request, and waitFor blocks this IO thread until ping
                    // exits. Exit code 0 means a reply came back; an unreachable host gives a
                    // non-zero code, so false is reported.
                    val ipProcess = runtime.exec("ping -c 1 " + SettingsManager.getPingAddress())
                    val exitValue = ipProcess.waitFor()
                    dispatchCallback(this, callback, exitValue == 0)
                }.onFailure {
                    dispatchCallback(this, callback, false)
                }
            } catch (e: IOException) {
                dispatchCallback(this, callback, false)
            } catch (e: InterruptedException) {
                dispatchCallback(this, callback, false)
            }
        }
    }

    private fun dispatchCallback(
        scope: CoroutineScope,
        callback: NetworkAvailabilityCallback,
        isAvailable: Boolean
    ) {
        // Runs as a child of the caller's IO scope but on Dispatchers.Main, so the callback may
        // touch the UI.
        scope.launch(Dispatchers.Main) {
            callback.isOnline(isAvailable)
        }
    }

    interface NetworkAvailabilityCallback {
        fun isOnline(online: Boolean)
    }
}
