/*
 * Caches audio and video effect records from injected DAOs in memory and answers per-path lookups
 * from those lists. init must run first; until each flow emits, lookups see empty lists and return
 * null, state 2 or no paths. Thumbnails map a record's effectId to an icon in
 * EffectDataRepository.effectList and form an asset URL. getVideoByPath combines the video lookups
 * into a VideoRecord.
 */
package com.elrino.audio.data.local

import android.util.Log
import com.elrino.audio.data.local.dao.EffectedAudioDao
import com.elrino.audio.data.local.dao.EffectedVideoDao
import com.elrino.audio.data.local.entity.EffectedAudioEntity
import com.elrino.audio.data.local.entity.EffectedVideoEntity
import com.elrino.audio.data.local.repository.EffectDataRepository
import com.elrino.audio.domain.model.VideoRecord
import com.elrino.audio.extension.getNameFromPath
import com.elrino.audio.utils.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

object DBHelper {
    private val audioDao: EffectedAudioDao by KoinJavaComponent.inject(EffectedAudioDao::class.java)
    /**
     * Replaced whole by each flow emission and read from callers' threads; lookups take the first
     * entry whose path matches.
     */
    private var audioSource = listOf<EffectedAudioEntity>()
    private val videoDao: EffectedVideoDao by KoinJavaComponent.inject(EffectedVideoDao::class.java)
    private var videoSource = listOf<EffectedVideoEntity>()

    // Keeps the in-memory audio and video lists in sync with the database.
    fun init() {
        CoroutineScope(Dispatchers.IO).launch {
            // Waits on both collectors, each in its own child coroutine so the two streams update
            // independently.
            coroutineScope {
                launch { audioDao.getAll().collectLatest { audioSource = it } }
                launch { videoDao.getAll().collectLatest { videoSource = it } }
            }
        }
    }

    fun getAudioThumbnail(path: String): String? {
        // A missing record or an effectId with no matching effect both yield null.
        val effectId = audioSource.find { it.path == path }?.effectId ?: return null
        val icon = EffectDataRepository.effectList.find { it.id == effectId }?.icon ?: return null
        return "file:///android_asset/effect_icons/$icon.png"
    }

    fun getAudioState(path: String): Int {
        // Unknown paths get 2 rather than null.
        return audioSource.find { it.path == path }?.state ?: 2
    }

    fun getNewAudioPaths(): List<String> {
        // With seven records this returns the paths of the five newest by createdAt, newest first;
        // with fewer records it returns all of them.
        return audioSource
            .sortedByDescending { it.createdAt }
            .take(5)
            .map { it.path }
    }

    fun getCreatedAt(path: String): Long? {
        return audioSource.find { it.path == path }?.createdAt
    }

    fun getVideoThumbnail(path: String): String? {
        val effectId = videoSource.find { it.path == path }?.effectId ?: return null
        val icon = EffectDataRepository.effectList.find { it.id == effectId }?.icon ?: return null
        return "file:///android_asset/effect_icons/$icon.png"
    }

    fun getVideoState(path: String): Int {
        return videoSource.find { it.path == path }?.state ?: 2
    }

    fun getVideoCreatedAt(path: String): Long? {
        return videoSource.find { it.path == path }?.createdAt
    }

    fun getVideoByPath(path: String): VideoRecord? {
        val videoEntity = videoSource.find { it.path == path }
        Log.d("videoEntity: ", "$videoEntity")
        return videoEntity?.let {
            // The unnamed 0L fills the sixth constructor parameter; the name uses the path
            // argument, while lastTimeModified is read from the file system.
            VideoRecord(
                name = path.getNameFromPath(),
                path = it.path,
                thumbnail = getVideoThumbnail(it.path),
                state = it.state,
                createdAt = getVideoCreatedAt(it.path),
                0L,
                lastTimeModified = FileUtils.getLastModifiedDateByPath(path),
            )
        }
    }
}
