/*
 * Checks that MornifyAlertDialog asks its web page to show the new-message badge only on the first
 * opening after a new message.
 */
package net.valralor.mornify.spotify

import android.webkit.WebView
import net.valralor.mornify.R
import net.valralor.mornify.data.SettingsManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MornifyAlertDialogTest {

    private fun openMessages(): String {
        val activity = Robolectric.buildActivity(MornifyAlertDialog::class.java).setup().get()
        return shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl
    }

    @Test
    fun aNewMessageShowsTheBadgeOnceAndIsThenMarkedViewed() {
        SettingsManager.setLastMessageViewed(0)
        // The timestamp is in seconds and one minute ago, so it is after the last viewed value of
        // 0; the second opening expects no badge parameter at all.
        SettingsManager.setNewMessageTimestamp(System.currentTimeMillis() / 1000 - 60)

        assertTrue(openMessages().endsWith("&showNewBadge=true"))
        assertFalse(openMessages().contains("showNewBadge"))
    }
}
