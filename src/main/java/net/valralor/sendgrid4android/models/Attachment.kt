package net.valralor.sendgrid4android.models

/**
 * A file sent with the mail; content is the file's bytes in Base64.
 */
data class Attachment(val filename: String, val content: String)
