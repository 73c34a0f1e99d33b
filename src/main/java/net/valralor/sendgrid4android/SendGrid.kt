package net.valralor.sendgrid4android

import android.util.Log
import com.google.gson.Gson
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread
import net.valralor.mornify.data.SettingsManager
import net.valralor.sendgrid4android.models.Mail

/**
 * Posts mails as JSON to the mail API's v3 send path, at the base address and with the key of the
 * app's settings. The request runs on its own thread, so send() may be called from the main thread.
 */
class SendGrid {

    fun send(mail: Mail) {
        val url = URL(URL(SettingsManager.getMailAddress()), "v3/mail/send")
        val key = SettingsManager.getMailKey()
        val body = Gson().toJson(mail).toByteArray()
        thread(name = "sendgrid") {
            try {
                val connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Authorization", "Bearer $key")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body) }
                if (connection.responseCode / 100 != 2) {
                    Log.e(TAG, "Mail refused: ${connection.responseCode} ${connection.errorStream?.bufferedReader()?.readText()}")
                }
                connection.disconnect()
            } catch (e: IOException) {
                Log.e(TAG, "Mail not sent", e)
            }
        }
    }

    private companion object {
        const val TAG = "SendGrid"
    }
}
