/*
 * Turns the shared audio and video file lists into a short list of recent items for the home
 * screen. audioFlow uses audio files only. mediaFlow waits for both the video and audio lists,
 * fills each item's thumbnail, state and creation time from DBHelper, converts videos into
 * AudioRecord and keeps the five newest. The two load methods pass reload requests on to the
 * record repositories.
 */
package com.elrino.audio.ui.home

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import com.elrino.audio.data.local.DBHelper
import com.elrino.audio.data.local.repository.AudioDataRepository
import com.elrino.audio.data.local.repository.AudioRecordRepository
import com.elrino.audio.data.local.repository.VideoDataRepository
import com.elrino.audio.data.local.repository.VideoRecordRepository
import com.elrino.audio.domain.model.AudioRecord
import com.elrino.audio.domain.model.VideoRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class HomeViewModel(
    private val audioRecordRepository: AudioRecordRepository,
    private val videoRecordRepository: VideoRecordRepository
) : ViewModel() {

    private val _records = MutableStateFlow<List<AudioRecord>>(emptyList())
    val records: StateFlow<List<AudioRecord>> = _records

    /**
     * Being a getter, every read builds a fresh flow; null list values are dropped, so collectors
     * see nothing until a list has been published.
     */
    val audioFlow: Flow<List<AudioRecord>>
        get() = AudioDataRepository.audioFiles
            .filterNotNull()
            .map { audioList ->
                handleAudioList(audioList)
            }

    /**
     * combine emits only once both sources have produced a non-null list, then again whenever
     * either one changes; the database lookups run for every item on every emission.
     */
    val mediaFlow : Flow<List<AudioRecord>>
        get() = combine(
            VideoDataRepository.videoFiles.filterNotNull(),
            AudioDataRepository.audioFiles.filterNotNull(),
        ) { videoFiles, audioFiles ->

            val videoRecords = handleMediaList(
                mediaList = videoFiles,
                getThumbnailAssets = { DBHelper.getVideoThumbnail(it.path) },
                getState = { DBHelper.getVideoState(it.path) },
                getCreatedAt = { DBHelper.getVideoCreatedAt(it.path) }
            )

            val audioRecords = handleMediaList(
                mediaList = audioFiles,
                getThumbnailAssets = { DBHelper.getAudioThumbnail(it.path) },
                getState = { DBHelper.getAudioState(it.path) },
                getCreatedAt = { DBHelper.getCreatedAt(it.path) }
            )

            val audioList = audioRecords.combineLists(videoRecords)
            handleAudioList(audioList)
        }

    /**
     * Copies each video's fields into a new AudioRecord so both kinds can be sorted together;
     * audio items come first here, but the later sort decides the final order.
     */
    private fun List<AudioRecord>.combineLists(videoFiles: List<VideoRecord>): List<AudioRecord> {
        val convertedVideos = videoFiles.map { video ->
            AudioRecord(
                name = video.name,
                path = video.path,
                thumbnailAssets = video.thumbnail,
                state = video.state,
                createdAt = video.createdAt,
                duration = video.duration,
                lastTimeModified = video.lastTimeModified
            )
        }
        return this + convertedVideos
    }

    /**
     * Sorts newest first by createdAt, falling back to lastTimeModified when it is null, then
     * keeps at most five. Example: createdAt 300, a null createdAt with lastTimeModified 500, and
     * createdAt 100 sort as 500, 300, 100.
     */
    private fun handleAudioList(audioList: List<AudioRecord>) : List<AudioRecord> {
        return audioList.sortedByDescending { it.createdAt ?: it.lastTimeModified }
            .take(5)
    }

    /**
     * Writes the looked-up values into each item itself rather than into copies and returns the
     * same list; items that are neither AudioRecord nor VideoRecord pass through unchanged.
     */
    private fun <T : Parcelable> handleMediaList(
        mediaList: List<T>,
        getThumbnailAssets: (T) -> String?,
        getState: (T) -> Int,
        getCreatedAt: (T) -> Long?
    ): List<T> {
        mediaList.forEach { media ->
            when (media) {
                is AudioRecord -> {
                    media.thumbnailAssets = getThumbnailAssets(media)
                    media.state = getState(media)
                    media.createdAt = getCreatedAt(media)
                }
                is VideoRecord -> {
                    media.thumbnail = getThumbnailAssets(media)
                    media.state = getState(media)
                    media.createdAt = getCreatedAt(media)
                }
            }
        }
        return mediaList
    }

    fun loadAudioRecord() {
        audioRecordRepository.loadAudioRecord()
    }

    fun loadVideo() {
        videoRecordRepository.loadVideoRecord()
    }
}
