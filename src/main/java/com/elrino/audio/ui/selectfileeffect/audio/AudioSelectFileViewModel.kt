/*
 * Loads the device's audio files off the main thread through the media store helper and exposes
 * them, with a loading flag, as observable state for the UI. Each loadAudioFiles call sets the
 * flag to Loading, fetches, publishes the list, and then sets the flag to None. clearList empties
 * the list, and loadVideo only forwards to the video record repository.
 */
package com.elrino.audio.ui.selectfileeffect.audio

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrino.audio.data.local.repository.VideoRecordRepository
import com.elrino.audio.domain.model.AudioRecord
import com.elrino.audio.enums.LoadingType
import com.elrino.audio.helper.MediaStoreHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AudioSelectFileViewModel(
    private val mediaStoreHelper: MediaStoreHelper,
    private val videoRecordRepository: VideoRecordRepository
) : ViewModel() {
    private val _audioFiles = MutableStateFlow<List<AudioRecord>>(emptyList())
    val audioFiles: StateFlow<List<AudioRecord>> = _audioFiles

    private val _loadingState = MutableStateFlow(LoadingType.Loading)
    fun getLoadingState() = _loadingState.asStateFlow()

    fun loadAudioFiles(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // The flag is set to Loading again on each call, because its initial value covers only
            // the first load.
            _loadingState.value = LoadingType.Loading

            val files = mediaStoreHelper.getAllAudioFiles(context)
            // A null result leaves the earlier list in place, but the flag still drops to None
            // below.
            files?.let {
                _audioFiles.value = it
            }
            _loadingState.value = LoadingType.None
        }
    }

    fun loadVideo() {
        videoRecordRepository.loadVideoRecord()
    }

    fun clearList() {
        _audioFiles.value = emptyList()
    }
}
