/*
 * Declares the operations for loading, deleting, inserting, renaming and heard-marking video
 * records; deleting returns a Boolean, and renaming returns a Result carrying the updated record.
 */
package com.elrino.audio.data.local.repository

import com.elrino.audio.domain.model.VideoRecord

interface VideoRecordRepository {
    fun loadVideoRecord()
    fun loadSampleVideoRecord()
    suspend fun deleteVideoRecord(path: String): Boolean
    suspend fun insertEffectVideo(videoPath: String, effectId: Int = 1)
    suspend fun renameVideoRecord(
        video: VideoRecord,
        newName: String,
        renameInMediaStore: Boolean = true,
    ): Result<VideoRecord>
    suspend fun markVideoAsHeard(path: String)
    fun refreshData()
}
