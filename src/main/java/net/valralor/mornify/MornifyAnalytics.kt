/*
 * Sends app usage events to Firebase Analytics through one instance taken from the application
 * context. Events with details pack them into a Bundle of boolean or string parameters, and the
 * rest go through trackSimpleEvent with an empty Bundle. The event names are fixed constants, so
 * changing one changes the name under which that event is logged.
 */
package net.valralor.mornify

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.JvmStatic
import net.valralor.mornify.database.AlarmV2

object MornifyAnalytics {
    private const val EVENT_FEEDBACK = "feedback_sent_event"
    private const val EVENT_ALARM_SAVED = "alarm_saved_event"
    private const val EVENT_PRO = "pro_purchase_event2"
    private const val EVENT_APP_RATE = "app_rate_event"
    private const val EVENT_CREATE_PLAYLIST = "create_playlist"
    private const val EVENT_ADD_TO_FAVORITES = "add_to_favorites"
    private const val EVENT_ADD_TO_PLAYLIST = "add_to_playlist"
    private const val EVENT_OPEN_LOCAL_FILES = "open_local_files"
    private const val EVENT_VOLUME_SCREEN = "alarm_volume_screen"
    private const val EVENT_MORE_OPTIONS_SCREEN = "alarm_more_option_screen"
    private const val EVENT_SETTINGS_SCREEN = "settings_screen"
    /**
     * Obtained when the object is first initialised, reading WWSAplication.context at that moment.
     */
    private val mFirebaseAnalytics = FirebaseAnalytics.getInstance(WWSAplication.context)

    fun trackFeedbackSent(emailProvided: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("email", emailProvided)
        mFirebaseAnalytics.logEvent(EVENT_FEEDBACK, bundle)
    }

    fun trackAlarmSaved(alarm: AlarmV2) {
        val bundle = Bundle()
        // Only the alarm's boolean options and its type's enum name are sent, not its time or
        // days.
        bundle.putBoolean("snooze", alarm.isSnooze)
        bundle.putBoolean("shuffle", alarm.isShuffle)
        bundle.putBoolean("fadein", alarm.isFadeIn)
        bundle.putBoolean("vibrate", alarm.isVibrate)
        bundle.putString("type", alarm.type.name)
        mFirebaseAnalytics.logEvent(EVENT_ALARM_SAVED, bundle)
    }

    fun trackPro() {
        trackSimpleEvent(EVENT_PRO)
    }

    fun trackAppRate(rated: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("rated", rated)
        mFirebaseAnalytics.logEvent(EVENT_APP_RATE, bundle)
    }

    fun trackCreatePlaylist() {
        trackSimpleEvent(EVENT_CREATE_PLAYLIST)
    }

    fun trackAddToFavorites() {
        trackSimpleEvent(EVENT_ADD_TO_FAVORITES)
    }

    fun trackAddToPlaylist() {
        trackSimpleEvent(EVENT_ADD_TO_PLAYLIST)
    }

    fun trackOpenLocalFiles() {
        trackSimpleEvent(EVENT_OPEN_LOCAL_FILES)
    }

    fun trackAlarmVolumeScreen() {
        trackSimpleEvent(EVENT_VOLUME_SCREEN)
    }

    fun trackAlarmMoreOptionsScreen() {
        trackSimpleEvent(EVENT_MORE_OPTIONS_SCREEN)
    }

    /**
     * JvmStatic lets Java callers call this as a static method instead of going through INSTANCE.
     */
    @JvmStatic
    fun trackSettingsScreen() {
        trackSimpleEvent(EVENT_SETTINGS_SCREEN)
    }

    /**
     * Shared path for events that carry no parameters.
     */
    private fun trackSimpleEvent(event: String) {
        mFirebaseAnalytics.logEvent(event, Bundle())
    }
}
