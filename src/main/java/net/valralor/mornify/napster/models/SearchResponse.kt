/*
 * Carries search results grouped as playlists, artists and tracks, but its index lookup returns
 * null for every position.
 */
package net.valralor.mornify.napster.models

import net.valralor.mornify.SpotifyItem

data class SearchResponse(val search: Search):NapsterResponse(){
    override operator fun get(index: Int): SpotifyItem? {
        return null
    }

    data class Search(val query:String, val data: Data)
    data class Data(val playlists: List<Playlist>, val artists: List<Artist>, val tracks: List<Track>)
}
