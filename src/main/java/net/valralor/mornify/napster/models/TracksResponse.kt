package net.valralor.mornify.napster.models

import net.valralor.mornify.SpotifyItem

data class TracksResponse(val tracks: List<Track>) : NapsterResponse() {
    override operator fun get(index: Int): SpotifyItem = tracks[index]
}
