/*
 * Exercises SettingsActivity with fresh settings for each test. It covers choosing a snooze length
 * from the dialog and picking a fallback alarm sound through a registered ringtone picker and
 * content provider. It also covers the read-time-aloud switch, which opens the pro screen for an
 * unpaid user and works once a purchase has gone through ProPurchase's billing listener. The
 * activity controller is built per test instance and set up in @Before only after the settings are
 * reset and ButterKnife's debounce is switched back on, so the screen reads this test's state.
 */
package net.valralor.mornify.ui

import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.media.RingtoneManager
import android.net.Uri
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
        // Item 2, the third choice, is expected to be 15 minutes; the value must reach both the
        // settings and the summary text.
        shadowOf(dialog.listView).performItemClick(2)

        assertEquals(15, SettingsManager.getSnoozeTime())
        assertEquals("15 minutes", view<TextView>(R.id.snooze_duration).text.toString())
    }

    /** Rows without a title column, as the system's default ringtone entry has. */
    class Untitled : ContentProvider() {
        override fun onCreate() = true
        /**
         * Returns one row with a single value column, so any read of a title column finds none.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(arrayOf("value")).apply { addRow(arrayOf("tone")) }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        override fun getType(uri: Uri): String? = null
    }

    @Test
    fun fallbackAudioIsPickedWithAudioAccessAloneAndSavedWithoutATitle() {
        val activity = controller.get()
        // Registers an activity that answers the ringtone picker action in the default category,
        // so the app's implicit intent resolves and is recorded as started.
        val ringtones = ComponentName("android", "RingtonePicker")
        shadowOf(activity.packageManager).addActivityIfNotPresent(ringtones)
        shadowOf(activity.packageManager).addIntentFilterForActivity(ringtones,
            IntentFilter(RingtoneManager.ACTION_RINGTONE_PICKER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        Robolectric.setupContentProvider(Untitled::class.java, "ringtones")
        view<View>(R.id.settings_fallback_music).performClick()
        // Audio access granted, notifications declined.
        val asked = shadowOf(activity).lastRequestedPermission
        // Each requested permission ending in AUDIO is granted and every other one is denied.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            asked.requestedPermissions.map { if (it.endsWith("AUDIO")) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }.toIntArray())

        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.action)
        val tone = Uri.parse("content://ringtones/default")
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone))
        // The tone is saved even though its title could not be read.
        assertEquals(tone.toString(), SettingsManager.getFallbackAudio().uri)
    }

    @Test
    fun unpaidReadTimeAloudOpensProScreenAndStaysOff() {
        view<DiogoSwitch>(R.id.tts).performClick()

        assertEquals(ActivateProActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component?.className)
        assertFalse(SettingsManager.isTTSenabled())
        // Pausing and resuming redraws the switch from the settings; it must still be off.
        controller.pause().resume()
        assertFalse(view<DiogoSwitch>(R.id.tts).isChecked)
    }

    @Test
    fun purchaseDeliveredToProPurchaseTurnsProOnAndTheSwitchWorks() {
        // Reads ProPurchase's static listener by reflection so the test can hand it a purchase as
        // the billing library would.
        val listener = ProPurchase::class.java.getDeclaredField("purchasesUpdatedListener")
            .apply { isAccessible = true }.get(null) as PurchasesUpdatedListener
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        // A purchase of the pro product made now, with an empty signature.
        listener.onPurchasesUpdated(ok, listOf(Purchase("""{"productId":"mornify_pro","purchaseToken":"t","purchaseTime":${System.currentTimeMillis()}}""", "")))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ProUtils.isPro())

        // Resuming lets the screen pick up the new pro state: the pro tag hides and the switch
        // toggles without starting any activity.
        controller.pause().resume()
        assertEquals(View.GONE, view<View>(R.id.tts_pro_tag).visibility)
        view<DiogoSwitch>(R.id.tts).performClick()
        assertTrue(SettingsManager.isTTSenabled())
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }
}
