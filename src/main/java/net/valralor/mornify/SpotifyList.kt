package net.valralor.mornify

/** One page of music items. */
interface SpotifyList {
    val count: Int
    operator fun get(index: Int): SpotifyItem?
}
