/*
 * Holds a request body whose personalizations field carries a list of Mail entries.
 */
package net.valralor.sendgrid4android.models

data class SendGridBody(val personalizations: List<Mail>)
