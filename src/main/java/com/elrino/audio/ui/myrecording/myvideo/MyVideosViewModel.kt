/*
 * Supplies the sorted video list and renames or deletes whichever record is held in selectedVideo.
 * The two StateFlows report the rename and delete outcomes back to the UI.
 */
package com.elrino.audio.ui.myrecording.myvideo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrino.audio.data.local.DBHelper
import com.elrino.audio.data.local.repository.VideoDataRepository
import com.elrino.audio.data.local.repository.VideoRecordRepository
import com.elrino.audio.domain.model.VideoRecord
import com.elrino.audio.exception.RenameException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MyVideosViewModel(
    private val videoRecordRepository: VideoRecordRepository,
) : ViewModel() {

    /**
     * Must be set before a rename or delete is called. Delete dereferences it with !! and throws
     * if it is null.
     */
    var selectedVideo: VideoRecord? = null

    /**
     * Null means there is no result yet. The value 1 means success, and any other value is a
     * RenameException errorCode.
     */
    private val _renameResult = MutableStateFlow<Int?>(null)
    val renameResult: StateFlow<Int?> = _renameResult.asStateFlow()

    //If null => init
    //If true => delete successful
    //If false => delete failed
    private val _deleteResult = MutableStateFlow<Boolean?>(null)
    val deleteResult: StateFlow<Boolean?> = _deleteResult.asStateFlow()

    fun getVideoFlow(): Flow<List<VideoRecord>> {
        return VideoDataRepository.videoFiles
            .filterNotNull()
            .map { videoList ->
                handleVideoList(videoList)
            }
    }

    /**
     * Writes thumbnail, state and createdAt into each record in place, looked up by path, then
     * returns a sorted copy.
     */
    private fun handleVideoList(videoList: List<VideoRecord>): List<VideoRecord> {
        videoList.forEach { videoItem ->
            videoItem.thumbnail = DBHelper.getVideoThumbnail(videoItem.path)
            videoItem.state = DBHelper.getVideoState(videoItem.path)
            videoItem.createdAt = DBHelper.getVideoCreatedAt(videoItem.path)
        }
        // When createdAt is null the record sorts by lastTimeModified. For example, a record with
        // a null createdAt and lastTimeModified 500 sorts ahead of one with createdAt 300.
        return videoList.sortedWith(compareByDescending {
            it.createdAt ?: it.lastTimeModified
        })
    }

    fun renameSelectedVideoName(newName: String): Job = viewModelScope.launch {
        // The result is cleared first so that a repeated outcome still reaches the StateFlow as a
        // new value.
        _renameResult.value = null
        val result = selectedVideo?.let {
            videoRecordRepository.renameVideoRecord(it, newName)
        } ?: Result.failure(
           RenameException(3)
        )
        _renameResult.value = if (result.isSuccess) 1 else (result.exceptionOrNull() as? RenameException)?.errorCode
    }

    fun deleteSelectedVideo(): Job = viewModelScope.launch {
        _deleteResult.value = videoRecordRepository.deleteVideoRecord(selectedVideo!!.path)
        _deleteResult.value = null
    }

}
