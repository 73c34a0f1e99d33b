/*
 * Speaks the current time aloud on the alarm stream, then reports back through a callback on the
 * main thread. speak creates a TextToSpeech bound to the Google engine. Its init listener sets the
 * default locale, attaches a progress listener and queues one utterance. A finished utterance, an
 * error and a failed init all lead to finished, which shuts the engine down before reporting.
 */
package net.valralor.mornify.alarm

import android.media.AudioManager
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import java.util.Locale
import net.valralor.mornify.WWSAplication
import net.valralor.mornify.logger.MornifyLogger
import net.valralor.mornify.utils.ExecuteUtils
import org.joda.time.DateTime

class AlarmTTS(val callback: AlarmTTSCallback) {
    lateinit var textToSpeech: TextToSpeech

    fun speak() {
        textToSpeech = TextToSpeech(WWSAplication.context, { status ->
            if (status == TextToSpeech.SUCCESS) {
                // An unsupported language is only logged and speaking still goes ahead; the text's
                // language comes from the voice locale below.
                val result = textToSpeech.setLanguage(Locale.getDefault())
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    MornifyLogger.e("TTS", "The Language is not supported: " + Locale.getDefault())
                } else {
                    MornifyLogger.i("TTS", "Language Supported.")
                }

                textToSpeech.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                    override fun onStart(utteranceId: String) {
                    }

                    override fun onDone(utteranceId: String) {
                        finished()
                    }

                    override fun onError(utteranceId: String) {
                        finished()
                    }
                })

                val bundle = Bundle()
                // Plays the speech on STREAM_ALARM, so the alarm volume applies to it.
                bundle.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_ALARM)
                val voice = textToSpeech.voice
                // A null voice gives a null locale, and Kotlin's null toString is "null", so the
                // English text is chosen.
                val locale = if (voice != null) voice.locale else null
                textToSpeech.speak(getStringByLanguage(locale), TextToSpeech.QUEUE_FLUSH, bundle, TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED)
            } else {
                finished()
            }
        }, "com.google.android.tts")
    }

    fun finished() {
        textToSpeech.shutdown()
        ExecuteUtils.execInMainThread {
            callback.onFinished()
        }
    }

    private fun getStringByLanguage(locale: Locale?): String {
        val now = DateTime()
        val hours = now.hourOfDay
        val mins = now.minuteOfHour
        // Matches the exact language_country tag and uses the 24-hour hourOfDay. For example, 7:05
        // with fr_FR gives "il est 7 heures et 5 minutes", while fr_CA falls through to English.
        return when (locale.toString()) {
            "pt_PT", "pt_BR" -> if (mins > 0) "São $hours horas e $mins minutos" else "São $hours horas"
            "es_ES" -> if (mins > 0) "Son $hours horas y $mins minutos" else "Son $hours horas"
            "fr_FR" -> if (mins > 0) "il est $hours heures et $mins minutes" else "il est $hours heures"
            "it_IT" -> if (mins > 0) "Sono $hours ore e $mins minuti" else "sono $hours ore"
            "de_DE" -> if (mins > 0) "Es ist $hours Stunden und $mins Minuten" else "Es ist $hours Stunden"
            else -> if (mins > 0) "It's $hours hours and $mins minutes" else "It's $hours o'clock"
        }
    }

    fun interface AlarmTTSCallback {
        fun onFinished()
    }
}
