/*
 * Keeps the speech screen's state across recreation: the phrases found so far, the chosen
 * language, whether a session is running, and the raw audio of the current phrase. startListening
 * empties the audio buffer, appendAudio fills it, and addResult turns it into a WAV file and
 * appends the phrase.
 */
package com.elrino.audio.ui.speechtotext

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.elrino.audio.domain.model.AudioSpeech
import com.elrino.audio.domain.model.LanguageSpeech
import com.elrino.audio.ui.speechtotext.language.LanguageSpeechData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.io.ByteArrayOutputStream
import java.io.File

class SpeechToTextViewModel : ViewModel() {

    private val _speechList = MutableStateFlow<List<AudioSpeech>>(emptyList())
    val speechList: StateFlow<List<AudioSpeech>> = _speechList.asStateFlow()

    private val _languageSpeech = MutableStateFlow(LanguageSpeechData.defaultLanguage)
    val languageSpeech: StateFlow<LanguageSpeech> = _languageSpeech.asStateFlow()

    private val _isListening = MutableStateFlow(false)
    val isListening: StateFlow<Boolean> = _isListening.asStateFlow()

    /**
     * The audio of the phrase being listened to, as little-endian PCM.
     */
    private val phraseAudio = ByteArrayOutputStream()

    fun setLanguage(language: LanguageSpeech) {
        _languageSpeech.value = language
    }

    fun startListening() {
        phraseAudio.reset()
        _isListening.value = true
    }

    fun stopListening() {
        _isListening.value = false
    }

    fun appendAudio(buffer: ByteArray) {
        // Each buffer is byte-swapped before it is stored, so phraseAudio already holds the byte
        // order writeWav expects.
        phraseAudio.write(buffer.toLittleEndianPcm())
    }

    /**
     * Keeps the phrase with its audio, written as a WAV into audioDir; a phrase that came without
     * audio keeps a null uri.
     */
    fun addResult(result: String, audioDir: File) {
        val date = System.currentTimeMillis()
        // Two seconds at 16 kHz is 64000 bytes of audio and gives a 64044-byte file, named after
        // the same millisecond timestamp the row uses as its date.
        val uri = if (phraseAudio.size() > 0) {
            val file = File(audioDir, "speech_$date.wav")
            writeWav(file, phraseAudio.toByteArray())
            Uri.fromFile(file)
        } else null
        phraseAudio.reset()
        // A new list is built instead of changing the old one, so the StateFlow sees an unequal
        // value and emits.
        _speechList.value = _speechList.value + AudioSpeech(date, result, uri)
    }

    fun clear() {
        // Only the list is emptied; WAV files already written stay in the directory.
        _speechList.value = emptyList()
    }
}
