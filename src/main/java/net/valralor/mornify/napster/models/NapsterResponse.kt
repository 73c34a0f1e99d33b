/*
 * Base type for list responses; each subclass supplies lookup by index.
 */
package net.valralor.mornify.napster.models

import net.valralor.mornify.SpotifyItem
import net.valralor.mornify.SpotifyList

abstract class NapsterResponse : SpotifyList {
    var meta: Meta? = null
        private set

    /**
     * Uses the meta returned count, not the list size, and gives 0 without meta.
     */
    override val count: Int
        get() = meta?.returnedCount ?: 0

    abstract override operator fun get(index: Int): SpotifyItem?

    open fun getOffeset() = 0

    open fun hasNext() = false
    data class Meta(val totalCount: Int, val returnedCount: Int)
}
