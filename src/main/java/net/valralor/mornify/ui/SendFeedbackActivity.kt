/*
 * Collects a feedback message and a reply address, then mails them with device details and log
 * attachments. The send button is enabled only while the message is non-empty and the address
 * passes isValid. Two text watchers recompute that rule, so editing either field updates the
 * button. A focus listener marks an invalid address when the field loses focus, and the email
 * watcher clears that mark on the next edit. On send, onSendClicked builds an HTML body and
 * attaches the zipped log and recent crash text as Base64 before handing the mail to the client
 * and closing.
 */
package net.valralor.mornify.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64

import androidx.appcompat.content.res.AppCompatResources

import java.nio.charset.Charset
import java.util.regex.Pattern

import net.valralor.mornify.MornifyAnalytics
import net.valralor.mornify.R
import net.valralor.mornify.databinding.ActivitySendFeedbackBinding
import net.valralor.mornify.hide
import net.valralor.mornify.logger.MornifyLogger
import net.valralor.mornify.show
import net.valralor.mornify.ui.base.ElasticActivity
import net.valralor.mornify.utils.LoggerUtils
import net.valralor.sendgrid4android.SendGrid
import net.valralor.sendgrid4android.models.Attachment
import net.valralor.sendgrid4android.models.Content
import net.valralor.sendgrid4android.models.Email
import net.valralor.sendgrid4android.models.Mail
import net.valralor.sendgrid4android.models.Personalizations

class SendFeedbackActivity : ElasticActivity() {

    companion object {

        /**
         * Starts this screen from any Context with a plain explicit intent and no extras.
         */
        fun open(context: Context) {
            context.startActivity(Intent(context, SendFeedbackActivity::class.java))
        }
    }

    override fun getLayout(): Int = R.layout.activity_send_feedback

    override fun getMarginTop(): Int = R.dimen.elastic_margin_top_normal

    /**
     * Assigned in onCreate, so any access before it throws an uninitialized-property error.
     */
    private lateinit var binding: ActivitySendFeedbackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds to the view the base activity exposes as rootView, not to a newly inflated layout.
        binding = ActivitySendFeedbackBinding.bind(rootView)
        rootView.fitsSystemWindows = true

        binding.send.setOnClickListener {
            onSendClicked()
        }

        binding.close.setOnClickListener {
            finish()
        }

        // Both fields start empty, so the button starts disabled with the negative style.
        binding.send.setBackgroundResource(R.drawable.negative_button)
        binding.send.isEnabled = false

        binding.contentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun afterTextChanged(p0: Editable?) {
                if (binding.contentEditText.text.isNullOrEmpty()
                    || binding.emailEditText.text.isNullOrEmpty()
                    || !isValid(binding.emailEditText.text.toString())) {
                    binding.send.setBackgroundResource(R.drawable.negative_button)
                    binding.send.isEnabled = false
                } else {
                    binding.send.setBackgroundResource(R.drawable.positive_button)
                    binding.send.isEnabled = true
                }
            }
        })

        // Validation errors appear only when focus leaves the field, not while typing.
        binding.emailEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (!isValid(binding.emailEditText.text.toString())) {
                    binding.emailEditText.backgroundTintList = AppCompatResources.getColorStateList(this, R.color.dull_red)
                    binding.invalidEmail.show()
                } else {
                    binding.emailEditText.backgroundTintList = null
                }
            }
        }

        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun afterTextChanged(p0: Editable?) {
                // Any edit clears the error tint and message, which come back only on the next
                // focus loss with an invalid address.
                binding.emailEditText.backgroundTintList = null
                binding.invalidEmail.hide()

                if (binding.contentEditText.text.isNullOrEmpty()
                    || binding.emailEditText.text.isNullOrEmpty()
                    || !isValid(binding.emailEditText.text.toString())) {
                    binding.send.setBackgroundResource(R.drawable.negative_button)
                    binding.send.isEnabled = false
                } else {
                    binding.send.setBackgroundResource(R.drawable.positive_button)
                    binding.send.isEnabled = true
                }
            }
        })
    }

    private fun onSendClicked() {
        // Produces text such as "13 (sdk:33)" for the osVersion line.
        val androidVersion = "${Build.VERSION.RELEASE} (sdk:${Build.VERSION.SDK_INT})"
        val device = "${Build.MODEL} - ${Build.MANUFACTURER}"
        val email = binding.emailEditText.text
        val content = binding.contentEditText.text
        // The styled header holds the sender address and device details, and the user's raw
        // content is appended after the closing html tag.
        val html = "<html>" +
            "<head></head>" +
            "<body>" +
            "<p style=\"background-color: #dcdcdc;" +
            "border:1px solid #333333;" +
            "border-color: #c3c3c3;" +
            "border-radius:0px;" +
            "border-width:1px;" +
            "color: #4e4e4e;" +
            "display:inline-block;" +
            "font-size: 13px;" +
            "letter-spacing:1px;" +
            "line-height: 20px;" +
            "padding:012px 20px 12px 20px;" +
            "text-decoration:none;\">" +
            "<b>email:</b> $email " +
            "<br><b>appVersion:</b> 3.2.0.10 (220627000) " +
            "<br><b>osVersion:</b> $androidVersion " +
            "<br><b>device:</b> $device " +
            "<br>" +
            "</p>" +
            "</body>" +
            "</html><br>" +
            "$content"

        // Seconds since a fixed reference instant, shown in the subject
        val now = (System.currentTimeMillis() - 1591455172323) / 1000
        // The first recipient is always present, and the second is added only when the typed
        // address differs from the first recipient.
        val tos = listOf(Personalizations(listOf(Email("owner@mail.example")).run {
            if (binding.emailEditText.text.toString() != "owner@mail.example") {
                toMutableList().apply {
                    add(Email("team@mail.example"))
                }
            } else {
                this
            }
        }))

        // Arguments are recipients, sender, subject with the elapsed-seconds tag, and a single
        // HTML content part.
        Mail(
            tos,
            Email(
                "hello@app.example"
            ),
            "[Mornify][Feedback][3.2.0.10] #$now",
            listOf(Content("text/html", html))
        )
            .apply {
                // Crash text is UTF-8 encoded then Base64 without line breaks, and the zip is read
                // fully into memory and encoded the same way. The list puts the zip first and
                // crashes.txt second.
                attachments = LoggerUtils.getLatestCrashes()
                    .toByteArray(Charset.forName("UTF-8"))
                    .let {
                        Base64.encodeToString(it, Base64.NO_WRAP)
                    }
                    .let {
                        MornifyLogger.getZip()
                            .run {
                                listOf(
                                    Base64.encodeToString(this.readBytes(), Base64.NO_WRAP) to this.name
                                )
                            }.plus(it to "crashes.txt").map {
                                // Each pair holds the encoded data first and the name second, so
                                // the name is passed as the first argument.
                                Attachment(
                                    it.second, it.first
                                )
                            }
                    }
            }
            .let {
                SendGrid().send(it)
            }
        // Reports whether the email field held any text when sending.
        MornifyAnalytics.trackFeedbackSent(!binding.emailEditText.text.isNullOrEmpty())
        // Closes the screen right after the send call returns.
        finish()
    }

    fun isValid(email: String?): Boolean {
        val expression = "^[a-zA-Z0-9_+&*-]+(?:\\." +
                "[a-zA-Z0-9_+&*-]+)*@" +
                "(?:[a-zA-Z0-9-]+\\.)+[a-z" +
                "A-Z]{2,7}$"
        val pattern: Pattern = Pattern.compile(expression)
        // A null address returns false before matching, and matches() requires the whole string to
        // fit the pattern.
        return pattern.matcher((email ?: return false)).matches()
    }
}
