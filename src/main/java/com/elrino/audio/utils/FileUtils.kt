/*
 * Provides path-based file helpers that keep no state between calls. They read dates, rename,
 * delete, share through the app's FileProvider, look up a video (the database first) and tell the
 * type from the extension. For example, "Song.MP3" is audio, and a name without a dot gives null.
 */
package com.elrino.audio.utils

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import com.elrino.audio.data.local.DBHelper
import com.elrino.audio.domain.model.VideoRecord
import com.elrino.audio.enums.MediaType
import com.elrino.audio.extension.getMediaDuration
import com.elrino.audio.extension.getNameFromPath
import java.io.File

object FileUtils {
    private val AUDIO_EXTENSIONS = setOf("mp3", "m4a", "aac", "wav", "amr", "ogg", "flac")
    private val VIDEO_EXTENSIONS = setOf("mp4", "3gp", "mkv", "webm", "mov", "avi")

    // 0 when the file does not exist.
    fun getLastModifiedDateByPath(path: String): Long = File(path).lastModified()

    /**
     * Renames the file in its own folder: 1 on success, 3 when the file system refuses.
     */
    fun renameNameOfFile(path: String, newName: String): Int {
        val file = File(path)
        // The file stays in the same folder; newName is used as given, extension included.
        return if (file.renameTo(File(file.parent, newName))) 1 else 3
    }

    /**
     * False when nothing was deleted, which includes a path that does not exist.
     */
    fun deleteFileByPath(path: String): Boolean = File(path).delete()

    fun shareAudioFile(activity: Activity, path: String?) {
        path ?: return
        // The authority must match the provider the app declares; getUriForFile throws for a file
        // outside that provider's configured paths.
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.provider", File(path))
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "audio/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // A null title leaves the chooser's default title.
        activity.startActivity(Intent.createChooser(intent, null))
    }

    // A path the effected-video table does not know, such as a device video, is read from its file.
    fun getVideoFromPath(path: String): VideoRecord? = DBHelper.getVideoByPath(path)
        ?: File(path).takeIf { it.exists() }?.let {
            // Reached only when the database knows no such path; a missing file gives null.
            VideoRecord(name = path.getNameFromPath(), path = path, duration = path.getMediaDuration(),
                lastTimeModified = getLastModifiedDateByPath(path))
        }

    // By extension; null for any other file.
    fun getFileType(path: String): MediaType? = when (path.substringAfterLast('.', "").lowercase()) {
        in AUDIO_EXTENSIONS -> MediaType.AUDIO
        in VIDEO_EXTENSIONS -> MediaType.VIDEO
        else -> null
    }
}
