/*
 * Wraps the Firebase Remote Config singleton. Construction applies default settings and the
 * bundled XML defaults, then fetches and activates remote values, calling the optional callback
 * only if that task succeeds. getPromo reads the promo key, so before activation it returns a
 * default or previously activated value.
 */
package net.valralor.mornify.data

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import net.valralor.mornify.R

class MornifyRemoteConfig(
    val callback: Callback? = null
) {

    private val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    interface Callback {
        fun remoteConfigsUpdated()
    }

    init {
        val configSettings = FirebaseRemoteConfigSettings.Builder().build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) callback?.remoteConfigsUpdated()
            }
    }

    fun getPromo(): Double {
        // The value is read as a long and then widened, so the result never has a fractional part.
        return firebaseRemoteConfig.getLong(RemoteConfigs.PROMO).toDouble();
    }

}
