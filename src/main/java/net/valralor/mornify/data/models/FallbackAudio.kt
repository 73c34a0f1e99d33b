/*
 * Pairs an audio URI string with a display name as a plain value type.
 */
package net.valralor.mornify.data.models

data class FallbackAudio(
    val uri: String,
    val name: String
)
