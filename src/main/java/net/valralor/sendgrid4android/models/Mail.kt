package net.valralor.sendgrid4android.models

/**
 * The body of a send request; the property names are the mail API's JSON keys.
 */
data class Mail(
    val personalizations: List<Personalizations>,
    val from: Email,
    val subject: String,
    val content: List<Content>
) {
    var attachments: List<Attachment>? = null
}
