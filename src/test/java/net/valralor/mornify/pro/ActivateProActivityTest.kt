/*
 * Opens ActivateProActivity under Robolectric and checks the prices it shows. For a new user it
 * shows the promotion from the remote config defaults. For a user who already bought pro it shows
 * the upgrade price, with an old price derived from store prices that use a comma as the decimal
 * mark.
 */
package net.valralor.mornify.pro

import net.valralor.mornify.data.useThisTestsSettings
import android.os.Looper
import android.view.View
import android.widget.TextView
import net.valralor.mornify.R
import net.valralor.mornify.data.SettingsManager
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivateProActivityTest {

    @Before
    fun freshSettings() {
        useThisTestsSettings()
    }

    private fun openProScreen(): ActivateProActivity {
        val activity = Robolectric.buildActivity(ActivateProActivity::class.java).setup().get()
        // Idles the main looper so the work the screen posts during setup has filled the price
        // views before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun promoShowsTheRemoteConfigDefault() {
        val activity = openProScreen()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.today_only_label).visibility)
        assertEquals("3.99", activity.findViewById<TextView>(R.id.price).text.toString())
        // remote_config_defaults: promo 25, so the old price is 3.99 x 1.25, floored.
        assertEquals("4.98", activity.findViewById<TextView>(R.id.old_price).text.toString())
    }

    @Test
    fun upgradePriceComesFromCommaDecimalStorePrices() {
        SettingsManager.setPro()
        SettingsManager.setProTimestamp(DateTime(2021, 1, 1, 0, 0).millis)
        SettingsManager.setProPrice("3,99 €")
        SettingsManager.setProUpgradePrice("0,99 €")

        val activity = openProScreen()

        assertEquals("0,99 €", activity.findViewById<TextView>(R.id.price).text.toString())
        // The old price is 3,99 minus the upgrade price 0,99, which gives 3.00, printed with a dot
        // and with the stored currency sign kept.
        assertEquals("3.00 €", activity.findViewById<TextView>(R.id.old_price).text.toString())
    }
}
