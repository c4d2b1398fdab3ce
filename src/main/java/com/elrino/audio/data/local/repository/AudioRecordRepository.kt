/*
 * Declares the operations for loading, deleting, inserting, renaming and heard-marking audio
 * records; renaming returns a Result that carries the updated record.
 */
package com.elrino.audio.data.local.repository

import com.elrino.audio.domain.model.AudioRecord

interface AudioRecordRepository {
    fun loadAudioRecord()
    fun loadSampleAudioRecord()
    suspend fun deleteAudioRecord(path: String): Boolean
    suspend fun insertEffectAudio(audioPath: String, effectId: Int = 1)
    suspend fun renameAudioRecord(
        audio: AudioRecord,
        newName: String,
        renameInMediaStore: Boolean = true,
    ): Result<AudioRecord>
    suspend fun markAudioAsHeard(path: String)
    fun refreshData()
}
