/*
 * Keeps recorded effect videos in step across three stores: the file system or MediaStore, the
 * EffectedVideoDao table and the in-memory VideoDataRepository. Loading and refreshing are handed
 * to LoadAndSaveVideoTask. Rename, delete, insert and mark-as-heard run on Dispatchers.IO and
 * change the file first, then the table, then VideoDataRepository. Rename and delete update the
 * table and repository only after the file operation reports success, so a failed one leaves all
 * three stores unchanged.
 */
package com.elrino.audio.data.local.repository.impl

import com.elrino.audio.data.local.dao.EffectedVideoDao
import com.elrino.audio.data.local.entity.EffectedVideoEntity
import com.elrino.audio.data.local.repository.VideoDataRepository
import com.elrino.audio.data.local.repository.VideoRecordRepository
import com.elrino.audio.domain.model.VideoRecord
import com.elrino.audio.exception.RenameException
import com.elrino.audio.extension.isAValidVideoFileName
import com.elrino.audio.helper.MediaStoreHelper
import com.elrino.audio.task.LoadAndSaveVideoTask
import com.elrino.audio.utils.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoRecorderRepositoryImpl(
	private val loadAndSaveVideoTask: LoadAndSaveVideoTask,
	private val videoDao: EffectedVideoDao,
	private val mediaStoreHelper: MediaStoreHelper
) : VideoRecordRepository {

	override fun loadVideoRecord() {
		loadAndSaveVideoTask.loadVideoLocal()
	}

	override fun loadSampleVideoRecord() {
		loadAndSaveVideoTask.loadSampleFile()
	}

	/**
	 * Only code 1 counts as success; on success it returns a copy of the record with the new name
	 * and a path in the old parent directory. On failure it returns a RenameException: a false
	 * from MediaStore becomes 3, and any code from FileUtils other than 1 is passed through
	 * unchanged.
	 */
	override suspend fun renameVideoRecord(
		video: VideoRecord,
		newName: String,
		renameInMediaStore: Boolean
	): Result<VideoRecord> = withContext(Dispatchers.IO) {
		val code: Int
		val renamedVideo: VideoRecord

		// an invalid name or an already existing target fails with code 3
		if (newName.isAValidVideoFileName()
			&& !File(File(video.path).parent, newName).exists()
		) {
			code =
				if (renameInMediaStore) {
					if (mediaStoreHelper.renameVideoFileInMediaStoreByPath(video.path, newName)) {
						1
					} else {
						3
					}
				} else {
					FileUtils.renameNameOfFile(video.path, newName)
				}

			if (code == 1) {
				// For example, "/a/b/old.mp4" renamed to "new.mp4" gives parentPath "/a/b" and
				// newPath "/a/b/new.mp4".
				val parentPath = video.path.substringBeforeLast("/")
				val newPath = "$parentPath/$newName"

				renamedVideo = video.copy(
					name = newName,
					path = newPath
				)

				// update record in table
				videoDao.updatePath(
					oldPath = video.path,
					newPath = renamedVideo.path
				)

				// update video info in the data repository
				VideoDataRepository.renameFile(
					newPath = renamedVideo.path,
					oldPath = video.path
				)
			} else {
				return@withContext Result.failure(RenameException(code))
			}
		} else {
			return@withContext Result.failure(RenameException(3))
		}

		return@withContext Result.success(renamedVideo)
	}

	override suspend fun deleteVideoRecord(path: String): Boolean {
		return withContext(Dispatchers.IO) {
			val deleted = mediaStoreHelper.deleteVideoFileFromMediaStoreByPath(path)

			// If MediaStore does not confirm the deletion, this returns false and the table and
			// repository keep the entry.
			if (deleted) {
				// remove record from table
				videoDao.deleteByPath(path)

				VideoDataRepository.deleteFile(path)
			}

			return@withContext deleted
		}
	}

	override suspend fun insertEffectVideo(videoPath: String, effectId: Int) {
		withContext(Dispatchers.IO) {
			// mark previous new records as unheard
			videoDao.updateNewToUnheard()

			// create new record and insert
			val videoEntity = EffectedVideoEntity(
				path = videoPath,
				effectId = effectId
			)

			videoDao.insert(videoEntity)

			VideoDataRepository.insertFile(videoPath, effectId)
		}
	}

	override suspend fun markVideoAsHeard(path: String) {
		withContext(Dispatchers.IO) {
			// search in db, mark as heard
			videoDao.markVideoAsViewed(path)

			VideoDataRepository.updateAsHeard(path)
		}
	}

	/**
	 * Reloads through the same task call as loadVideoRecord.
	 */
	override fun refreshData() {
		loadAndSaveVideoTask.loadVideoLocal()
	}
}
