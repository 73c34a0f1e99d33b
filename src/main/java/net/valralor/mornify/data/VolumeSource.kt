/*
 * Two choices for where a Volume's percentage comes from.
 */
package net.valralor.mornify.data

enum class VolumeSource {
    ALARM_PREF, SETTINGS
}
