// Stands in for the phone's speech recognition service, which Robolectric lacks. Robolectric's
// ShadowSpeechRecognizer records the request an app makes through android.speech.SpeechRecognizer;
// answerSpeech(text) answers the pending request as a recognizer would: ready, the captured audio
// through onBufferReceived (big-endian 16-bit mono PCM at 16 kHz, as RecognitionListener documents,
// a tone as long as the phrase takes to say), end of speech, then the phrase as the result.
package com.elrino.audio.device

import android.os.Bundle
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSpeechRecognizer
import kotlin.math.PI
import kotlin.math.sin

object FakeSpeechRecognizer {
    const val SAMPLE_RATE = 16000
    private const val WORD_MS = 400L
    private const val CHUNK_MS = 100

    /** The time the phrase takes to say: 400 ms a word. */
    fun spokenLengthMs(text: String): Long =
        WORD_MS * text.trim().split(Regex("\\s+")).count { it.isNotEmpty() }.coerceAtLeast(1)

    /** The language of the pending request, or null when no request is pending. */
    fun requestedLanguage(): String? =
        pendingShadow()?.lastRecognizerIntent?.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE)

    /**
     * Answers the latest recognizer's pending request with [text] and [durationMs] of audio.
     * Returns false when no request is pending.
     */
    @JvmStatic
    @JvmOverloads
    fun answerSpeech(text: String, durationMs: Long = spokenLengthMs(text)): Boolean {
        val shadow = pendingShadow() ?: return false
        val listener = listenerOf(shadow) ?: return false
        shadow.triggerOnReadyForSpeech(Bundle())
        listener.onBeginningOfSpeech()
        val samples = (SAMPLE_RATE * durationMs / 1000).toInt()
        val chunk = SAMPLE_RATE * CHUNK_MS / 1000
        var start = 0
        while (start < samples) {
            val end = minOf(samples, start + chunk)
            listener.onBufferReceived(tone(start, end))
            // The level is always 6 and no partial results are ever sent, whatever the request
            // asked for; a real recognizer reports the level it hears and can send partial results
            // when EXTRA_PARTIAL_RESULTS is set.
            shadow.triggerOnRmsChanged(6f)
            start = end
        }
        shadow.triggerOnEndOfSpeech()
        stateOf(shadow).let { state ->
            state.javaClass.getDeclaredField("recognizerIntent").apply { isAccessible = true }.set(state, null)
        }
        shadow.triggerOnResults(Bundle().apply {
            // Exactly one result with a fixed confidence of 0.9 is given, whatever the language of
            // the request; a real recognizer may return several alternatives, each with its own
            // score.
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text))
            putFloatArray(SpeechRecognizer.CONFIDENCE_SCORES, floatArrayOf(0.9f))
        })
        shadowOf(Looper.getMainLooper()).idle()
        return true
    }

    private fun pendingShadow(): ShadowSpeechRecognizer? {
        shadowOf(Looper.getMainLooper()).idle()
        val recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer() ?: return null
        val shadow = Shadow.extract<ShadowSpeechRecognizer>(recognizer)
        return shadow.takeIf { !it.isDestroyed && it.lastRecognizerIntent != null }
    }

    private fun stateOf(shadow: ShadowSpeechRecognizer): Any =
        ShadowSpeechRecognizer::class.java.getDeclaredMethod("getState")
            .apply { isAccessible = true }.invoke(shadow)!!

    private fun listenerOf(shadow: ShadowSpeechRecognizer): RecognitionListener? {
        val state = stateOf(shadow)
        return state.javaClass.getDeclaredField("recognitionListener")
            .apply { isAccessible = true }.get(state) as RecognitionListener?
    }

    /** Samples [from, to) of a 440 Hz tone, big-endian 16-bit. */
    private fun tone(from: Int, to: Int): ByteArray {
        val out = ByteArray((to - from) * 2)
        for (i in from until to) {
            val v = (sin(2 * PI * 440 * i / SAMPLE_RATE) * 8000).toInt()
            out[(i - from) * 2] = (v shr 8).toByte()
            out[(i - from) * 2 + 1] = v.toByte()
        }
        return out
    }
}
