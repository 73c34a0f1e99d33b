/*
 * Three operations an alarm player must provide: play a fallback alarm, initialize, and destroy.
 */
package net.valralor.mornify.alarm.player

interface AlarmPlayer {
    fun playFallbackAlarm()
    fun initPlayer()
    fun destroy()
}
