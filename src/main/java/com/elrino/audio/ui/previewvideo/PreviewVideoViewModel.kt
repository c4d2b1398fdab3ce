/*
 * Holds the video shown on the preview screen and runs rename, delete and mark-as-heard requests
 * through the video record repository, each in a coroutine on the view model scope. The current
 * video is shared state that renaming and deleting both read, so it must be set first. Rename and
 * delete outcomes come out as nullable state flows.
 */
package com.elrino.audio.ui.previewvideo

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrino.audio.data.local.repository.VideoRecordRepository
import com.elrino.audio.domain.model.VideoRecord
import com.elrino.audio.exception.RenameException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PreviewVideoViewModel(
    private val videoRecordRepository: VideoRecordRepository
) : ViewModel() {

    private val _currentVideo = MutableStateFlow<VideoRecord?>(null)
    val currentVideo: StateFlow<VideoRecord?> = _currentVideo.asStateFlow()

    /**
     * 1 means success, any other value is a rename error code, and null means pending or a failure
     * that carries no code.
     */
    private val _renameResult = MutableStateFlow<Int?>(null)
    val renameResult: StateFlow<Int?> = _renameResult.asStateFlow()

    private val _deleteResult = MutableStateFlow<Boolean?>(null)
    val deleteResult: StateFlow<Boolean?> = _deleteResult.asStateFlow()

    fun getCurrentVideoValue(): VideoRecord? = _currentVideo.value

    fun setCurrentVideo(videoRecord: VideoRecord) {
        _currentVideo.value = videoRecord
    }


    fun renameCurrentVideoName(newName: String, renameInMediaStore: Boolean = true): Job {
        return viewModelScope.launch {
            // Clearing first lets a repeated identical code emit again, since a state flow skips
            // equal values.
            _renameResult.value = null
            Log.d("renameCurrentVideoName", "")
            // Throws if no current video has been set.
            val result = videoRecordRepository.renameVideoRecord(getCurrentVideoValue()!!, newName, renameInMediaStore)
            if (result.isSuccess) {
                // The renamed record from the repository becomes the current video.
                _currentVideo.value = result.getOrNull()
                _renameResult.value = 1
            } else {
                // Null when the failure is not a RenameException.
                _renameResult.value = (result.exceptionOrNull() as? RenameException)?.errorCode
            }
        }

    }

    fun deleteCurrentVideo(): Job {
        return viewModelScope.launch {
            _deleteResult.value =
                videoRecordRepository.deleteVideoRecord(getCurrentVideoValue()!!.path)
            _deleteResult.value = null
        }

    }

    fun markVideoAsHeard(path: String): Job {
        return viewModelScope.launch {
            videoRecordRepository.markVideoAsHeard(path)
        }
    }
}
