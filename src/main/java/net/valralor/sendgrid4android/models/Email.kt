/*
 * One mail address, serialized as an object under an email key.
 */
package net.valralor.sendgrid4android.models

data class Email(val email: String)
