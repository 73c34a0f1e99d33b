package net.valralor.mornify.napster.models

import app.attrs.AlarmState

data class ArtistsResponse(val artists: List<Artist>):NapsterResponse(){
    /**
     * Reads artists directly; an index outside the list throws.
     */
    override operator fun get(index: Int): AlarmState = artists[index]
}
