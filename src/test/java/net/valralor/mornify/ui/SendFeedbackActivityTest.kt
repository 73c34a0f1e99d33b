/*
 * Sends feedback through SendFeedbackActivity to a local mail server process started for each
 * test, which saves each mail it receives as a numbered JSON file in a temporary folder. Before
 * each test, the server's address and a key are written straight into the settings store that
 * SettingsManager opened first, found by reflection. One test taps send on a valid form and reads
 * the saved mail's recipients, text and attachments. The other uses an address without a dot in
 * its domain and expects the button disabled and no mail sent.
 */
package net.valralor.mornify.ui

import android.content.SharedPreferences
import android.os.Looper
import android.os.SystemClock
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import java.io.File
import java.nio.file.Files
import java.util.zip.ZipInputStream
import net.valralor.mornify.R
import net.valralor.mornify.data.SettingsManager
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The feedback form, through the real screen and mail library, against stubs/mail_server.py. */
@RunWith(RobolectricTestRunner::class)
class SendFeedbackActivityTest {

    private lateinit var server: Process
    private val mails: File = Files.createTempDirectory("mails").toFile()

    @Before
    fun startMailServer() {
        // Port 0 lets the server choose a free port; stderr is discarded while stdout stays
        // readable for the address line below.
        server = ProcessBuilder("python3", "stubs/mail_server.py", "--port", "0", "--dir", mails.path)
            .redirectError(ProcessBuilder.Redirect.DISCARD).start()
        // First line: "mail server on http://127.0.0.1:<port>/ keeping mails in <dir>"
        val address = server.inputStream.bufferedReader().readLine().split(" ")[3]
        // The store that SettingsManager opened first; its statics outlive each test's application.
        val settings = SettingsManager::class.java.getDeclaredField("SP").apply { isAccessible = true }
        (settings.get(null) as SharedPreferences).edit()
            .putString("mail_address", address).putString("mail_key", "test-key").commit()
    }

    @After
    fun stopMailServer() {
        server.destroy()
        mails.deleteRecursively()
    }

    private fun fillForm(email: String, message: String): View {
        val activity = Robolectric.buildActivity(SendFeedbackActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.email_edit_text).setText(email)
        activity.findViewById<EditText>(R.id.content_edit_text).setText(message)
        return activity.findViewById(R.id.send)
    }

    /**
     * Sends a real down and up touch pair instead of performClick, so a disabled button receives
     * the touch but fires no click, as on a device.
     */
    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun sendsTheMessageWithTheLogsToOwnerAndTeam() {
        val send = fillForm("user@example.com", "The alarm rang twice")
        assertTrue(send.isEnabled)
        tap(send)

        val deadline = System.currentTimeMillis() + 10_000
        val file = File(mails, "1.json")
        while (!file.exists() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        val mail = JSONObject(file.readText())
        assertTrue(mail.getJSONArray("content").getJSONObject(0).getString("value").contains("The alarm rang twice"))
        val to = mail.getJSONArray("personalizations").getJSONObject(0).getJSONArray("to")
        assertEquals(listOf("owner@mail.example", "team@mail.example"), (0 until to.length()).map { to.getJSONObject(it).getString("email") })
        val attachments = mail.getJSONArray("attachments")
        assertEquals(listOf("logs.zip", "crashes.txt"), (0 until attachments.length()).map { attachments.getJSONObject(it).getString("filename") })
        // The first attachment is the log zip, base64-encoded in the JSON; its first entry must be
        // the current log file.
        val zip = ZipInputStream(Base64.decode(attachments.getJSONObject(0).getString("content"), Base64.DEFAULT).inputStream())
        assertEquals("mornify_log.txt", zip.nextEntry?.name)
    }

    @Test
    fun anInvalidEmailKeepsSendDisabledAndSendsNothing() {
        val send = fillForm("user@example", "The alarm rang twice")
        assertFalse(send.isEnabled)
        tap(send)

        // When nothing is sent there is no event to wait for, so the test gives the click a second
        // before checking that the folder is still empty.
        Thread.sleep(1000)
        assertEquals(0, mails.list()!!.size)
    }
}
