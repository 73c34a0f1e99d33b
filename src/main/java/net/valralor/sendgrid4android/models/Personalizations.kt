/*
 * The recipients of one personalization, serialized under the to key.
 */
package net.valralor.sendgrid4android.models

data class Personalizations(val to: List<Email>)
