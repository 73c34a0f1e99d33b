/*
 * Holds the genres of a response and returns one by index.
 */
package net.valralor.mornify.napster.models

import net.valralor.mornify.SpotifyItem

data class GenreResponse(val genres: List<Genre>):NapsterResponse(){
    override operator fun get(index: Int): SpotifyItem = genres[index]
}
