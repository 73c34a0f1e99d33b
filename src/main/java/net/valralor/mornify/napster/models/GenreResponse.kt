package net.valralor.mornify.napster.models

import app.attrs.AlarmState

data class GenreResponse(val genres: List<Genre>):NapsterResponse(){
    /**
     * Reads genres directly; an index outside the list throws.
     */
    override operator fun get(index: Int): AlarmState = genres[index]
}
