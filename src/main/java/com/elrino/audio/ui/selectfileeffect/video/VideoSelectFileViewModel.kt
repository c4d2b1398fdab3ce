/*
 * Holds the video tab's state: the device videos read from the media store and a loading flag,
 * both exposed as read-only StateFlows. loadVideoFiles fills them on the IO dispatcher, loadVideo
 * only asks the shared repository to refresh, and clearList empties the grid.
 */
package com.elrino.audio.ui.selectfileeffect.video

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrino.audio.data.local.repository.VideoRecordRepository
import com.elrino.audio.domain.model.VideoModel
import com.elrino.audio.enums.LoadingType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class VideoSelectFileViewModel(
    private val context: Context,
    private val videoRecordRepository: VideoRecordRepository
) : ViewModel() {
    private val _videoFiles = MutableStateFlow<List<VideoModel>>(emptyList())
    val videoFiles: StateFlow<List<VideoModel>> = _videoFiles.asStateFlow()

    /**
     * Starts as Loading, so the screen shows a spinner until the first scan finishes.
     */
    private val _loadingState = MutableStateFlow(LoadingType.Loading)
    fun getLoadingState(): StateFlow<LoadingType> = _loadingState.asStateFlow()

    /**
     * Lists the device's videos from the media store, newest first.
     */
    fun loadVideoFiles() {
        viewModelScope.launch(Dispatchers.IO) {
            _loadingState.value = LoadingType.Loading
            val videos = mutableListOf<VideoModel>()
            // The projection order fixes the column indexes read below: 0 is the id, 1 the file
            // path and 2 the duration. A null cursor leaves the list empty.
            context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                arrayOf(
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DURATION
                ),
                null,
                null,
                "${MediaStore.Video.Media.DATE_MODIFIED} DESC"
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    videos.add(
                        VideoModel(
                            id = id,
                            path = cursor.getString(1),
                            thumbnailUri = ContentUris.withAppendedId(
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id
                            ),
                            duration = cursor.getLong(2)
                        )
                    )
                }
            }
            // The whole list is replaced before loading turns None, so the fragment never sees
            // None paired with the previous list.
            _videoFiles.value = videos
            _loadingState.value = LoadingType.None
        }
    }

    /**
     * Refreshes the app-wide video list that Home shows.
     */
    fun loadVideo() {
        videoRecordRepository.loadVideoRecord()
    }

    fun clearList() {
        _videoFiles.value = emptyList()
    }
}
