/*
 * Watches the accelerometer and proximity sensor and calls back when the device turns from face up
 * to face down. Constructing an instance registers both listeners at once. From then on,
 * accelerometer events update face and may fire the callback, while proximity events only keep
 * near current. Call destroy to unregister both.
 */
package net.valralor.mornify

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class FlipDetector(val callback: Callback) {
    enum class Face {
        UNKNOWN, DOWN, UP
    }

    private val sensorManager = WWSAplication.context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val proximitySensor: Sensor?
    var face = Face.UNKNOWN
    var near = true
    val listener: SensorEventListener
    val proximityListener: SensorEventListener

    fun destroy() {
        sensorManager.unregisterListener(listener)
        sensorManager.unregisterListener(proximityListener)
    }

    interface Callback {
        fun onFaceDown()
    }

    init {
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                val x = event.values[0]
                val y = event.values[1]
                val z = event.values[2]
                // Face down means z below zero with x and y each within ±1.5. The callback fires
                // only on an UP to DOWN change, so a device that starts face down (face still
                // UNKNOWN) becomes DOWN without a call.
                face = if (z < 0 && (-1.5 <= x && x <= 1.5) && (-1.5 <= y && y <= 1.5)) {
                    if (face == Face.UP) callback.onFaceDown()
                    Face.DOWN
                } else if (z > -2) Face.UP else face
            }

            override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
        }
        proximityListener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent?) {
                if (event != null) {
                    // Only a reading of exactly 0 counts as near; any other distance clears near.
                    near = event.values[0] == 0f
                }
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }
        sensorManager.registerListener(listener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL)
        sensorManager.registerListener(proximityListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL)
    }
}
