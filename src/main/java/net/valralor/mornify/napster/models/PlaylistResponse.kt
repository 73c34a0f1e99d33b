/*
 * Holds the playlists of a response and returns each by its position.
 */
package net.valralor.mornify.napster.models

import net.valralor.mornify.SpotifyItem

data class PlaylistResponse(val playlists: List<Playlist>):NapsterResponse(){
    override operator fun get(index: Int): SpotifyItem = playlists[index]
}
