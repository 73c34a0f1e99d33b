/*
 * Callback with two hooks: a fallback playing, with connectivity status, and a track change.
 */
package net.valralor.mornify.alarm.player

import net.valralor.mornify.SpotifyItem

interface PlayerTrackCallback {
    fun onFallbackPlayed(hasInternet: Boolean)
    fun onTrackChanged(item: SpotifyItem)
}
