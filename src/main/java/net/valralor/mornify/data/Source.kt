/*
 * A closed set of three source values, compared by identity or ordinal.
 */
package net.valralor.mornify.data

enum class Source {
    DONT_GIVE_A_FUCK,
    NAPSTER,
    LOCAL
}
