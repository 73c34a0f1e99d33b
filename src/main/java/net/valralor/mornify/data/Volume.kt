/*
 * A volume percentage, default 100, plus which source supplies it; Serializable, so Java
 * serialization can write it.
 */
package net.valralor.mornify.data

import java.io.Serializable

data class Volume(
    val source: VolumeSource = VolumeSource.SETTINGS,
    val percentage: Int = 100
) : Serializable
