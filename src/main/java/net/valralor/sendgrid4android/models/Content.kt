package net.valralor.sendgrid4android.models

/**
 * A body part: its MIME type (e.g. "text/html") and text.
 */
data class Content(val type: String, val value: String)
