/*
 * Holds the speech-to-text preview: the recognised phrases, their joined text, an editable file
 * name and one WAV made from the phrases' recordings. setSpeechList must run first, because it
 * fills the list, proposes the name and writes the audio that the other members then read. Only
 * fileName is a flow; speechList and audioPath are plain properties.
 */
package com.elrino.audio.ui.speechtotext.preview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.core.net.toFile
import com.elrino.audio.data.local.repository.AudioRecordRepository
import com.elrino.audio.domain.model.AudioSpeech
import com.elrino.audio.enums.TimeFormat
import com.elrino.audio.extension.getTimeWithFormat
import com.elrino.audio.extension.isAValidFileName
import com.elrino.audio.ui.speechtotext.readWavPcm
import com.elrino.audio.ui.speechtotext.writeWav
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.File

class PreviewSTTViewModel(
    private val audioRecordRepository: AudioRecordRepository
) : ViewModel() {

    var speechList: List<AudioSpeech> = emptyList()
        private set

    /**
     * The phrases' audio one after another, as one WAV; null when no phrase came with audio.
     */
    var audioPath: String? = null
        private set

    private val _fileName = MutableStateFlow("")
    val fileName: StateFlow<String> = _fileName.asStateFlow()

    val speechText: String
        get() = speechList.joinToString("\n") { it.result }

    fun setSpeechList(list: List<AudioSpeech>, audioDir: File) {
        speechList = list
        // An empty list falls back to the current time, so the proposed name always carries a
        // date.
        val date = list.firstOrNull()?.date ?: System.currentTimeMillis()
        _fileName.value = "Speech_${date.getTimeWithFormat(TimeFormat.DD_MM_YY_HH_MM_SS)}.wav"
        val pcm = ByteArrayOutputStream()
        // Phrases with no uri or with a missing file are skipped; toFile accepts only file: URIs
        // and throws on any other scheme.
        list.mapNotNull { it.uri?.toFile() }.filter { it.exists() }.forEach { pcm.write(readWavPcm(it)) }
        audioPath = if (pcm.size() > 0) {
            // The name in audioDir is always the same, so each call overwrites the previous
            // preview.
            File(audioDir, "speech_preview.wav").also { writeWav(it, pcm.toByteArray()) }.absolutePath
        } else null
    }

    /**
     * The name the audio is saved under; false leaves it unchanged.
     */
    fun rename(newName: String): Boolean {
        // " talk.wav " is checked and stored as "talk.wav".
        val name = newName.trim()
        if (!name.isAValidFileName()) return false
        _fileName.value = name
        return true
    }

    /**
     * Inserts the path it is given, not audioPath; the launch is cancelled if the ViewModel is
     * cleared first.
     */
    fun insertAudio(audioPath: String) {
        viewModelScope.launch {
            audioRecordRepository.insertEffectAudio(audioPath)
        }
    }
}
