/*
 * Holds audio records in memory in two state flows, one for local recordings and one for samples,
 * and exposes a single combined flow that emits one of the two lists. updateAudioFiles replaces
 * either list as a whole. Renaming, deleting, inserting and heard-marking touch only the local
 * list. Each of these builds a new list and assigns it, so collectors of audioFiles receive every
 * change. Samples show only while the local list is empty, so deleting the last local record
 * switches the output back to the samples.
 */
package com.elrino.audio.data.local.repository

import com.elrino.audio.domain.model.AudioRecord
import com.elrino.audio.extension.getMediaDuration
import com.elrino.audio.utils.FileUtils
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

object AudioDataRepository {

    /**
     * The list is replaced and never changed in place, because a StateFlow emits only when the new
     * value differs from the old one by equals.
     */
    private val _localAudioFiles = MutableStateFlow<List<AudioRecord>>(emptyList())
    private val _sampleAudioFiles = MutableStateFlow<List<AudioRecord>>(emptyList())

    // Local recordings take precedence; samples are shown only when there are none
    private val _audioFiles = combine(
        _localAudioFiles,
        _sampleAudioFiles,
    ) { local, sample ->
        if (local.isNotEmpty()) local else sample
    }

    val audioFiles: Flow<List<AudioRecord>> = _audioFiles

    /**
     * An empty local list passed here makes audioFiles fall back to the sample list.
     */
    fun updateAudioFiles(files: List<AudioRecord>, updateFromLocal: Boolean) {
        if (updateFromLocal) {
            _localAudioFiles.value = files
        } else {
            _sampleAudioFiles.value = files
        }
    }

    /**
     * Only records whose path equals oldPath are rebuilt, and the name is taken from the new path.
     * For example, "/rec/take2.m4a" gives "take2.m4a" with a freshly read modified date.
     */
    fun renameFile(newPath: String, oldPath: String) {
        _localAudioFiles.value = _localAudioFiles.value.map {
            if (it.path == oldPath) {
                val newFile = File(newPath)
                it.copy(
                    path = newPath,
                    name = "${newFile.nameWithoutExtension}.${newFile.extension}",
                    lastTimeModified = FileUtils.getLastModifiedDateByPath(newPath),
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
        _localAudioFiles.value = _localAudioFiles.value.filterNot {
            it.path == path
        }
    }

    fun insertFile(audioPath: String, effectId: Int) {
        // Appends at the end without checking for an existing record at the same path, so
        // inserting a path twice yields two entries.
        val newList = _localAudioFiles.value.toMutableList().apply {
            add(
                AudioRecord(
                    name = File(audioPath).name,
                    path = audioPath,
                    duration = getMediaDuration(audioPath),
                    lastTimeModified = FileUtils.getLastModifiedDateByPath(audioPath),
                ),
            )
        }
        _localAudioFiles.value = newList
    }

    fun updateAsHeard(path: String) {
        _localAudioFiles.value = _localAudioFiles.value.map {
            if (it.path == path) {
                // Sets state to 2 on matching records. Other records keep their values.
                it.copy(state = 2)
            } else {
                it
            }
        }
    }
}
