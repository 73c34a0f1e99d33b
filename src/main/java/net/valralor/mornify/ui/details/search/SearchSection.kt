/*
 * Names the result sections; the adapter matches section header titles against these names.
 */
package net.valralor.mornify.ui.details.search

enum class SearchSection {
    SONG,
    ARTIST,
    PlAYLIST
}
