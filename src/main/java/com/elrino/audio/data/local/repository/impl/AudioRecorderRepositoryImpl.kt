/*
 * Implements the audio record repository by handing loading to a load-and-save task and keeping
 * three stores in step on each change: the file system or MediaStore, the effected-audio DAO, and
 * the shared AudioDataRepository object. Every suspend operation switches to the IO dispatcher.
 * Renames and deletes update the DAO and AudioDataRepository only after the file operation reports
 * success.
 */
package com.elrino.audio.data.local.repository.impl

import com.elrino.audio.data.local.dao.EffectedAudioDao
import com.elrino.audio.data.local.entity.EffectedAudioEntity
import com.elrino.audio.data.local.repository.AudioDataRepository
import com.elrino.audio.data.local.repository.AudioRecordRepository
import com.elrino.audio.domain.model.AudioRecord
import com.elrino.audio.exception.RenameException
import com.elrino.audio.extension.isAValidFileName
import com.elrino.audio.helper.MediaStoreHelper
import com.elrino.audio.task.LoadAndSaveAudioTask
import com.elrino.audio.utils.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AudioRecorderRepositoryImpl(
    private val loadAndSaveAudioTask: LoadAndSaveAudioTask,
    private val audioDao: EffectedAudioDao,
    private val mediaStoreHelper: MediaStoreHelper
) : AudioRecordRepository {

    override fun loadAudioRecord() {
        loadAndSaveAudioTask.loadAudioLocal()
    }

    override fun loadSampleAudioRecord() {
        loadAndSaveAudioTask.loadSampleFile()
    }

    override suspend fun renameAudioRecord(
        audio: AudioRecord,
        newName: String,
        renameInMediaStore: Boolean
    ): Result<AudioRecord> =
        withContext(Dispatchers.IO) {
            // An invalid name, or one already used in the record's parent directory, fails with
            // code 3 before any file is touched.
            return@withContext if (!newName.isAValidFileName() || File(
                    File(audio.path).parent, newName
                ).exists()
            ) {
                Result.failure(RenameException(3))
            } else {
                // Result code 1 means the rename succeeded
                var res =
                    if (renameInMediaStore) {
                        // MediaStore returns a boolean, so it is mapped onto the same codes
                        // FileUtils returns: true becomes 1 and false becomes 3.
                        if (mediaStoreHelper.renameFileInMediaStoreByPath(audio.path, newName)) {
                            1
                        } else {
                            3
                        }
                    } else {
                        // FileUtils returns an int code directly; any value other than 1 becomes
                        // the failure's code.
                        FileUtils.renameNameOfFile(audio.path, newName)
                    }

                if (res == 1) {
                    // Only the last path segment is replaced, so "/music/a.mp3" renamed to "b.mp3"
                    // gives "/music/b.mp3".
                    val newRecord = audio.copy(
                        name = newName,
                        path = "${audio.path.substringBeforeLast("/")}/$newName"
                    )

                    audioDao.updatePath(audio.path, newRecord.path)
                    // AudioDataRepository.renameFile takes the new path first and the old path
                    // second, the reverse of the DAO call above.
                    AudioDataRepository.renameFile(newRecord.path, audio.path)

                    Result.success(newRecord)
                } else {
                    Result.failure(RenameException(res))
                }
            }
        }

    override suspend fun deleteAudioRecord(path: String): Boolean =
        withContext(Dispatchers.IO) {
            // The DAO row and the AudioDataRepository entry are removed only when MediaStore
            // deletion returns true, and that boolean is returned to the caller unchanged.
            mediaStoreHelper.deleteFileFromMediaStoreByPath(path).also {
                if (it) {
                    audioDao.deleteByPath(path)
                    AudioDataRepository.deleteFile(path)
                }
            }
        }

    override suspend fun insertEffectAudio(audioPath: String, effectId: Int) {
        withContext(Dispatchers.IO) {
            // Rows already flagged new are switched to unheard before the new row is inserted.
            audioDao.updateNewToUnheard()
            val effectedAudioEntity = EffectedAudioEntity(
                path = audioPath,
                effectId = effectId
            )

            audioDao.insert(effectedAudioEntity)
            AudioDataRepository.insertFile(audioPath = audioPath, effectId = effectId)
        }
    }

    override suspend fun markAudioAsHeard(path: String) {
        withContext(Dispatchers.IO) {
            audioDao.markAudioAsHeard(path)
            AudioDataRepository.updateAsHeard(path)
        }
    }

    override fun refreshData() {
        // Reloads local audio through the same call that loadAudioRecord uses.
        loadAndSaveAudioTask.loadAudioLocal()
    }
}
