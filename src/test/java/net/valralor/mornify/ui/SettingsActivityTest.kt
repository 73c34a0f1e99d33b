package net.valralor.mornify.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import butterknife.internal.DebouncingOnClickListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import net.valralor.mornify.R
import net.valralor.mornify.data.SettingsManager
import net.valralor.mornify.data.useThisTestsSettings
import net.valralor.mornify.pro.ActivateProActivity
import net.valralor.mornify.pro.ProPurchase
import net.valralor.mornify.pro.ProUtils
import net.valralor.mornify.ui.widgets.DiogoSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    private val controller = Robolectric.buildActivity(SettingsActivity::class.java)

    @Before
    fun freshSettings() {
        useThisTestsSettings()
        // ButterKnife's click debounce is static; a test that did not idle after a click leaves it off.
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
        controller.setup()
    }

    private fun <T : View> view(id: Int): T = controller.get().findViewById(id)

    @Test
    fun snoozeOf15MinutesIsStoredAndShown() {
        view<View>(R.id.settings_snooze).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        shadowOf(dialog.listView).performItemClick(2)

        assertEquals(15, SettingsManager.getSnoozeTime())
        assertEquals("15 minutes", view<TextView>(R.id.snooze_duration).text.toString())
    }

    @Test
    fun unpaidReadTimeAloudOpensProScreenAndStaysOff() {
        view<DiogoSwitch>(R.id.tts).performClick()

        assertEquals(ActivateProActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component?.className)
        assertFalse(SettingsManager.isTTSenabled())
        controller.pause().resume()
        assertFalse(view<DiogoSwitch>(R.id.tts).isChecked)
    }

    @Test
    fun purchaseDeliveredToProPurchaseTurnsProOnAndTheSwitchWorks() {
        val listener = ProPurchase::class.java.getDeclaredField("purchasesUpdatedListener")
            .apply { isAccessible = true }.get(null) as PurchasesUpdatedListener
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        listener.onPurchasesUpdated(ok, listOf(Purchase("""{"productId":"mornify_pro","purchaseToken":"t","purchaseTime":${System.currentTimeMillis()}}""", "")))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ProUtils.isPro())

        controller.pause().resume()
        assertEquals(View.GONE, view<View>(R.id.tts_pro_tag).visibility)
        view<DiogoSwitch>(R.id.tts).performClick()
        assertTrue(SettingsManager.isTTSenabled())
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }
}
