/*
 * Lets the recording screen store a recorded file: insertAudio passes its path to the repository's
 * effect-audio insert, run in the view model's coroutine scope.
 */
package com.elrino.audio.ui.record

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrino.audio.data.local.repository.AudioRecordRepository
import kotlinx.coroutines.launch

class AudioRecordingViewModel(
    private val audioRecordRepository: AudioRecordRepository
) : ViewModel() {

    fun insertAudio(audioPath: String) {
        viewModelScope.launch {
            audioRecordRepository.insertEffectAudio(audioPath)
        }
    }

}
