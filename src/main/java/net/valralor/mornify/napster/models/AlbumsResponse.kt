package net.valralor.mornify.napster.models

import app.attrs.AlarmState

data class AlbumsResponse(val albums: List<Album>):NapsterResponse(){
    /**
     * Reads albums directly; an index outside the list throws.
     */
    override operator fun get(index: Int): AlarmState = albums[index]
}
