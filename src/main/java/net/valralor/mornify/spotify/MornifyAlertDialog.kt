/*
 * Shows app messages in a web page inside an elastic activity and records that they were seen.
 * onCreate binds the layout and builds a query from the locale, the current time, the pro flags
 * and a badge flag. It loads that page with JavaScript enabled, then stamps the viewed time and
 * posts MessagesViewedEvent on the bus. open() starts it from any Context.
 */
package net.valralor.mornify.spotify

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import java.util.Locale
import net.valralor.mornify.R
import net.valralor.mornify.bus.BusProvider
import net.valralor.mornify.bus.events.MessagesViewedEvent
import net.valralor.mornify.data.SettingsManager
import net.valralor.mornify.databinding.MornifyAlertDialogBinding
import net.valralor.mornify.pro.ProCapabilitiesHelper
import net.valralor.mornify.ui.base.ElasticActivity

class MornifyAlertDialog : ElasticActivity() {

    private lateinit var binding: MornifyAlertDialogBinding

    override fun getLayout(): Int = R.layout.mornify_alert_dialog

    override fun getMarginTop(): Int = R.dimen.elastic_margin_top_normal

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bind expects rootView to hold the views of the layout that getLayout names.
        binding = MornifyAlertDialogBinding.bind(rootView)
        binding.close.setOnClickListener { finish() }
        // A transparent web view lets the dialog's own background show behind the page.
        binding.webview.setBackgroundColor(Color.TRANSPARENT)

        val lastUpdate = SettingsManager.getNewMessageTimestamp()
        val lastUpdateRead = SettingsManager.getLastMessageViewed()

        // The badge flag is added only when the new-message timestamp is strictly later: 1700
        // against 1600 adds it, while 1600 against 1600 adds nothing.
        val newBadgeParam = if (lastUpdate > lastUpdateRead) "&showNewBadge=true" else ""

        binding.webview.settings.javaScriptEnabled = true
        binding.webview.loadUrl("https://updates.example/app/modals/updates/?lang=${Locale.getDefault()}&timestamp=${System.currentTimeMillis()}&version=220627000&pro=${ProCapabilitiesHelper.isPro()}&pro_localfiles=${ProCapabilitiesHelper.isLocalFilesPro()}${newBadgeParam}")
        // The viewed time is stored in seconds. The next open shows no badge unless the message
        // timestamp moves past this value.
        SettingsManager.setLastMessageViewed(System.currentTimeMillis() / 1000L)
        BusProvider.getInstance().post(MessagesViewedEvent())
    }

    companion object {

        fun open(context: Context) {
            val intent = Intent(context, MornifyAlertDialog::class.java)
            context.startActivity(intent)
        }
    }
}
