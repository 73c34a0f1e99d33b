/*
 * Holds the artists of a response and returns entries by their position.
 */
package net.valralor.mornify.napster.models

import net.valralor.mornify.SpotifyItem

data class ArtistsResponse(val artists: List<Artist>):NapsterResponse(){
    override operator fun get(index: Int): SpotifyItem = artists[index]
}
