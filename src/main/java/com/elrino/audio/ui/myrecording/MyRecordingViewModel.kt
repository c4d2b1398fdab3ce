/*
 * Supplies the recording list, sorted and filled in from DBHelper, and runs rename and delete on a
 * single selected record. The list comes from the shared AudioDataRepository.audioFiles flow, with
 * null emissions skipped. Rename and delete act on selectedAudio, so setSelectedAudio must be
 * called first. Each result is published through a nullable StateFlow, where null means idle.
 */
package com.elrino.audio.ui.myrecording

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrino.audio.data.local.DBHelper
import com.elrino.audio.data.local.repository.AudioDataRepository
import com.elrino.audio.data.local.repository.AudioRecordRepository
import com.elrino.audio.domain.model.AudioRecord
import com.elrino.audio.exception.RenameException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MyRecordingViewModel(private val audioRecordRepository: AudioRecordRepository) : ViewModel() {

    /**
     * Null means pending or an unrecognized failure. 1 means success. Any other value is a
     * RenameException errorCode.
     */
    private val _renameResult = MutableStateFlow<Int?>(null)
    val renameResult = _renameResult.asStateFlow()

    private val _deleteResult = MutableStateFlow<Boolean?>(null)
    val deleteResult = _deleteResult.asStateFlow()

    fun getAudioFlow(): Flow<List<AudioRecord>> {
        return AudioDataRepository.audioFiles.filterNotNull().map(::handleAudioList)
    }

    /**
     * Updates each record in place, then returns a new sorted list. The comparator reads createdAt
     * only during sortedWith, after the loop has loaded it from the database. Example: if A's
     * createdAt is 500 and B's createdAt is null with lastTimeModified 800, then B sorts first.
     */
    internal fun handleAudioList(audioList: List<AudioRecord>): List<AudioRecord> {
        val newestFirst: Comparator<AudioRecord> = compareByDescending {
            it.createdAt ?: it.lastTimeModified
        }

        // Fill in thumbnail, state and creation time from the database
        audioList.forEach {
            it.thumbnailAssets = DBHelper.getAudioThumbnail(it.path)
            it.state = DBHelper.getAudioState(it.path)
            it.createdAt = DBHelper.getCreatedAt(it.path)
        }

        return audioList.sortedWith(newestFirst)
    }

    fun refreshData() {
        audioRecordRepository.refreshData()
    }

    private var selectedAudio: AudioRecord? = null

    fun getSelectedAudio(): AudioRecord? = selectedAudio

    fun setSelectedAudio(audio: AudioRecord) {
        selectedAudio = audio
    }

    fun renameSelectedAudioName(newName: String): Job = viewModelScope.launch {
        // Cleared first, because StateFlow drops a value equal to the current one. Without this,
        // renaming twice with the same result code would not reach observers again.
        _renameResult.value = null

        val result =
            selectedAudio?.let { oldAudio ->
                audioRecordRepository.renameAudioRecord(oldAudio, newName)
            } ?: Result.failure(RenameException(3))

        val exception = result.exceptionOrNull()

        val code =
            when {
                // Failures whose exception is not a RenameException map to null, the same as the
                // pending state.
                result.isSuccess -> 1
                exception != null && exception is RenameException -> exception.errorCode
                else -> null
            }

        _renameResult.value = code
    }

    fun deleteSelectedAudio(): Job = viewModelScope.launch {
        // The repository result is published, then reset straight to null so the flow goes back to
        // idle.
        _deleteResult.value = audioRecordRepository.deleteAudioRecord(selectedAudio!!.path)
        _deleteResult.value = null
    }
}
