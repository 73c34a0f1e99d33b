/*
 * Holds the key names used to read parameters from Remote Config.
 */
package net.valralor.mornify.data

object RemoteConfigs {

    const val PROMO = "promo"

}
