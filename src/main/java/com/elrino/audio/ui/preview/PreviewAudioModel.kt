/*
 * Holds the audio list shown in preview, newest first, and tracks which record is current. The
 * init block starts collecting the shared audio flow, and each emission is enriched and sorted by
 * handleAudioList. Selecting a record by object looks up its list index, and nextAudio and
 * prevAudio step from that index. Rename and delete outcomes are published through their own state
 * flows. currentAudioChangeBy tells observers which action last replaced the current audio.
 */
package com.elrino.audio.ui.preview

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrino.audio.data.local.DBHelper
import com.elrino.audio.data.local.repository.AudioDataRepository
import com.elrino.audio.data.local.repository.AudioRecordRepository
import com.elrino.audio.domain.model.AudioRecord
import com.elrino.audio.exception.RenameException
import com.elrino.audio.extension.getMediaDuration
import com.elrino.audio.extension.getNameFromPath
import com.elrino.audio.utils.FileUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PreviewAudioModel(
    private val audioRecordRepository: AudioRecordRepository,
) : ViewModel() {
    private val _currentAudio = MutableStateFlow<AudioRecord?>(null)
    val currentAudio = _currentAudio.asStateFlow()

    private val _renameResult = MutableStateFlow<Int?>(null)
    val renameResult = _renameResult.asStateFlow()

    private val _deleteResult = MutableStateFlow<Boolean?>(null)
    val deleteResult = _deleteResult.asStateFlow()

    private val _audioList = MutableStateFlow<List<AudioRecord>>(emptyList())
    val audioList: StateFlow<List<AudioRecord>>
        get() = _audioList.asStateFlow()

    /**
     * Stays -1 until a set, next/prev or rename action runs, then holds one of the companion
     * constants; setCurrentAudio(path) leaves it unchanged.
     */
    var currentAudioChangeBy = -1
    /**
     * -1 means nothing is selected: nextAudio then moves to index 0 if the list is non-empty,
     * while prevAudio does nothing.
     */
    var currentSelectedAudioIndex = -1
    var isFirstTimePagerLoad = false

    val sizeOfAudioList: Int
        get() {
            return audioList.value.size
        }

    init {
        observeAudioFiles()
    }

    private fun observeAudioFiles() {
        viewModelScope.launch {
            AudioDataRepository.audioFiles.collect { list ->
                _audioList.value = handleAudioList(list)
            }
        }
    }

    /**
     * apply mutates each record in place, so the sorted list holds the same objects with thumbnail
     * and creation time filled in from DBHelper.
     */
    private fun handleAudioList(audioList: List<AudioRecord>): List<AudioRecord> {
        audioList.map {
            it.apply {
                thumbnailAssets = DBHelper.getAudioThumbnail(path)
                createdAt = DBHelper.getCreatedAt(path)
            }
        }
        // Records without a createdAt sort by lastTimeModified, e.g. keys 300, null→200 and 100
        // give that descending order.
        return audioList.sortedByDescending {
            it.createdAt ?: it.lastTimeModified
        }
    }

    fun setCurrentAudio(audio: AudioRecord?) {
        audio?.let {
            // Matches by path, so an equal-path copy of a listed record is accepted and its list
            // position becomes the selection.
            val index = _audioList.value.indexOfFirst { it.path == audio.path }
            if (index != -1) {
                currentAudioChangeBy = CURRENT_AUDIO_CHANGE_BY_SET_ACTION
                _currentAudio.value = audio
                currentSelectedAudioIndex = index
            } else {
                Log.e(TAG, "setCurrentAudio: not match audio source")
            }
        }
    }

    /**
     * Builds a fresh record from the file itself and does not touch the selected index, so
     * next/prev still step from the last indexed selection.
     */
    fun setCurrentAudio(path: String) {
        val duration = getMediaDuration(path)
        _currentAudio.value = AudioRecord(
            getNameFromPath(path),
            path,
            duration = duration,
            lastTimeModified = FileUtils.getLastModifiedDateByPath(path),
        )
    }

    fun getCurrentAudioValue() = _currentAudio.value

    fun getAudioInList(path: String): AudioRecord? {
        val index = audioList.value.indexOfFirst { it.path == path }
        if (index != -1) {
            return audioList.value[index]
        }
        return null
    }

    fun nextAudio() {
        // With 3 items, index 2 is the last one and the call does nothing; index -1 moves to 0.
        if (currentSelectedAudioIndex < sizeOfAudioList - 1) {
            currentAudioChangeBy = CURRENT_AUDIO_CHANGE_BY_NEXT_OR_PREV_ACTION
            currentSelectedAudioIndex += 1
            _currentAudio.value = audioList.value.getOrNull(currentSelectedAudioIndex)
        }
    }

    fun prevAudio() {
        if (currentSelectedAudioIndex > 0) {
            currentAudioChangeBy = CURRENT_AUDIO_CHANGE_BY_NEXT_OR_PREV_ACTION
            currentSelectedAudioIndex -= 1
            _currentAudio.value = audioList.value.getOrNull(currentSelectedAudioIndex)
        }
    }

    fun renameCurrentAudioName(newName: String, renameInMediaStore: Boolean = true) =
        viewModelScope.launch {
            // Cleared first so that repeating the previous outcome still emits, since StateFlow
            // drops equal values.
            _renameResult.value = null
            val renameAudioRecordResult =
                audioRecordRepository.renameAudioRecord(
                    getCurrentAudioValue()!!,
                    newName,
                    renameInMediaStore,
                )
            renameAudioRecordResult.onSuccess {
                currentAudioChangeBy = CURRENT_AUDIO_CHANGE_BY_RENAME
                _currentAudio.value = it
                // 1 marks success; on failure the value is the RenameException error code, or null
                // for any other exception.
                _renameResult.value = 1
            }.onFailure {
                _renameResult.value = (it as? RenameException)?.errorCode
            }
        }

    fun deleteCurrentAudio() =
        viewModelScope.launch {
            // Published and then cleared to null, so a later delete with the same Boolean outcome
            // emits again.
            _deleteResult.value =
                audioRecordRepository.deleteAudioRecord(getCurrentAudioValue()!!.path)
            _deleteResult.value = null
        }

    fun markAudioAsHeard(path: String) = viewModelScope.launch {
        audioRecordRepository.markAudioAsHeard(path)
    }

    fun insertEffectedAudio(
        audioPath: String,
        effectId: Int = 1,
    ) = viewModelScope.launch {
        audioRecordRepository.insertEffectAudio(audioPath, effectId)
    }

    companion object {
        /**
         * The three change-source codes are distinct from each other and from the initial -1.
         */
        const val TAG = "PreviewAudioModel"
        const val CURRENT_AUDIO_CHANGE_BY_RENAME = 1
        const val CURRENT_AUDIO_CHANGE_BY_NEXT_OR_PREV_ACTION = 2
        const val CURRENT_AUDIO_CHANGE_BY_SET_ACTION = 3
    }
}
