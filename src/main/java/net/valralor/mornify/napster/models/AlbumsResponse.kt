/*
 * Wraps the albums of a response and returns each one by position.
 */
package net.valralor.mornify.napster.models

import net.valralor.mornify.SpotifyItem

data class AlbumsResponse(val albums: List<Album>):NapsterResponse(){
    override operator fun get(index: Int): SpotifyItem = albums[index]
}
