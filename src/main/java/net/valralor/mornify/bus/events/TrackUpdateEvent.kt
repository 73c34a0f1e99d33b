/*
 * An event whose one field is the SpotifyItem; data class equality compares that item.
 */
package net.valralor.mornify.bus.events

import net.valralor.mornify.SpotifyItem

data class TrackUpdateEvent(val item: SpotifyItem)
