/*
 * Speaks the current time through the text-to-speech engine and then notifies a DoneCallback.
 * initTextToSpeech starts the engine, and its init status goes to onTtsInitialized, which sets the
 * language, attaches an UtteranceListener and speaks the announcement. A finished utterance, an
 * utterance error and a failed init all end in finishAnnouncement, which hands the callback to
 * DelayedExecutor.
 */
package app.alarm

import android.media.AudioManager
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import java.util.Locale
import logging.AppLogger
import net.valralor.mornify.MornifyAplication
import org.joda.time.DateTime
import util.DelayedExecutor

class TtsAnnouncer(private val callback: DoneCallback) {

    /**
     * Only initTextToSpeech assigns this, so it must run before anything reads the field.
     */
    lateinit var textToSpeech: TextToSpeech

    fun finishAnnouncement() {
        DelayedExecutor.execute { invokeCallback(this) }
    }

    /**
     * Hours come from hourOfDay and run 0–23. At 7:05 with de_DE this gives "Es ist 7 Stunden und
     * 5 Minuten", and at 7:00 the minutes part is dropped. A null locale becomes the string "null"
     * and gets the English text, like any locale not listed.
     */
    private fun buildTimeAnnouncement(locale: Locale?): String {
        val now = DateTime()
        val hours = now.hourOfDay
        val minutes = now.minuteOfHour

        return when (locale.toString()) {
            "de_DE" -> if (minutes > 0)
                "Es ist $hours Stunden und $minutes Minuten"
            else
                "Es ist $hours Stunden"

            "es_ES" -> if (minutes > 0)
                "Son $hours horas y $minutes minutos"
            else
                "Son $hours horas"

            "fr_FR" -> if (minutes > 0)
                "il est $hours heures et $minutes minutes"
            else
                "il est $hours heures"

            "it_IT" -> if (minutes > 0)
                "Sono $hours ore e $minutes minuti"
            else
                "sono $hours ore"

            "pt_BR", "pt_PT" -> if (minutes > 0)
                "São $hours horas e $minutes minutos"
            else
                "São $hours horas"

            else -> if (minutes > 0)
                "It's $hours hours and $minutes minutes"
            else
                "It's $hours o'clock"
        }
    }

    /**
     * Requests the named engine package, and the init listener passes this instance along with the
     * status.
     */
    fun initTextToSpeech() {
        textToSpeech = TextToSpeech(
            MornifyAplication.getAppContext(),
            { onTtsInitialized(this, it) },
            "com.google.android.tts"
        )
    }

    private class UtteranceListener(private val announcer: TtsAnnouncer) :
        UtteranceProgressListener() {
        override fun onStart(utteranceId: String?) {}

        override fun onDone(utteranceId: String?) {
            announcer.finishAnnouncement()
        }

        override fun onError(utteranceId: String?) {
            announcer.finishAnnouncement()
        }
    }

    interface DoneCallback {
        fun onAnnouncementDone()
    }

    companion object {
        private fun invokeCallback(announcer: TtsAnnouncer) {
            announcer.callback.onAnnouncementDone()
        }

        private fun onTtsInitialized(announcer: TtsAnnouncer, status: Int) {
            if (status == TextToSpeech.SUCCESS) {
                val result = announcer.textToSpeech.setLanguage(Locale.getDefault())

                // A missing or unsupported language is only logged, and the announcement is still
                // spoken below.
                if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED
                ) {
                    AppLogger.error("TTS", "The Language is not supported: ${Locale.getDefault()}")
                } else {
                    AppLogger.info("TTS", "Language Supported.")
                }

                // The listener is attached before speak, so that onDone or onError reaches
                // finishAnnouncement.
                announcer.textToSpeech.setOnUtteranceProgressListener(
                    UtteranceListener(announcer)
                )

                // Plays the speech on the alarm audio stream.
                val bundle = Bundle().apply {
                    putInt(
                        TextToSpeech.Engine.KEY_PARAM_STREAM,
                        AudioManager.STREAM_ALARM
                    )
                }

                // The wording follows the voice's locale rather than Locale.getDefault, and
                // QUEUE_FLUSH drops any speech still queued.
                announcer.textToSpeech.speak(
                    announcer.buildTimeAnnouncement(announcer.textToSpeech.voice?.locale),
                    TextToSpeech.QUEUE_FLUSH,
                    bundle,
                    TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED
                )
            } else {
                // Nothing is spoken without a working engine, but the callback still runs.
                announcer.finishAnnouncement()
            }
        }
    }
}
