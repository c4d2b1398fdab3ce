/*
 * Keeps the video records in one in-memory state flow and exposes it as videoFiles. Each edit
 * builds a new list and assigns it, so collectors receive every change. updateVideoFiles replaces
 * the whole list, while renaming, deleting and heard-marking change only the records whose path
 * matches. Inserting appends a new record. There is no sample list to fall back on.
 */
package com.elrino.audio.data.local.repository

import com.elrino.audio.domain.model.VideoRecord
import com.elrino.audio.extension.getMediaDuration
import com.elrino.audio.utils.FileUtils
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

object VideoDataRepository {

    private val _localVideoFiles = MutableStateFlow<List<VideoRecord>>(emptyList())

    val videoFiles: Flow<List<VideoRecord>> = _localVideoFiles

    fun updateVideoFiles(files: List<VideoRecord>) {
        _localVideoFiles.value = files
    }

    /**
     * Only the path and name change; the previous last-modified date is kept. For example,
     * "/v/clip.mp4" gives the name "clip.mp4".
     */
    fun renameFile(newPath: String, oldPath: String) {
        _localVideoFiles.value = _localVideoFiles.value.map {
            if (it.path == oldPath) {
                val newFile = File(newPath)
                it.copy(
                    path = newPath,
                    name = "${newFile.nameWithoutExtension}.${newFile.extension}",
                )
            } else {
                it
            }
        }
    }

    /**
     * Removes every record with that exact path; an unknown path leaves the contents unchanged.
     */
    fun deleteFile(path: String) {
        _localVideoFiles.value = _localVideoFiles.value.filterNot {
            it.path == path
        }
    }

    /**
     * videoPath is stored as the video's path. Duration and modified date are read from the file
     * when inserting.
     */
    fun insertFile(videoPath: String, effectId: Int) {
        // Appends without checking for an existing record at the same path, so repeated inserts
        // produce duplicates.
        val newList = _localVideoFiles.value.toMutableList().apply {
            add(
                VideoRecord(
                    name = File(videoPath).name,
                    path = videoPath,
                    duration = getMediaDuration(videoPath),
                    lastTimeModified = FileUtils.getLastModifiedDateByPath(videoPath),
                ),
            )
        }
        _localVideoFiles.value = newList
    }

    fun updateAsHeard(path: String) {
        _localVideoFiles.value = _localVideoFiles.value.map {
            if (it.path == path) {
                // Sets state to 2 on matching records. Others are returned unchanged.
                it.copy(state = 2)
            } else {
                it
            }
        }
    }
}
