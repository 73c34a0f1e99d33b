package net.valralor.mornify.data

import android.preference.PreferenceManager
import org.robolectric.RuntimeEnvironment

/**
 * SettingsManager opens its store once, on the first test's application, and its statics outlive
 * each test: this points it at the current test's own (empty) preferences.
 */
fun useThisTestsSettings() {
    SettingsManager.SP = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
}
