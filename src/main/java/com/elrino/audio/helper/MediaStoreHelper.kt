/*
 * Saves, lists, renames and deletes the app's audio and video entries in the shared MediaStore.
 * Saving inserts a row, streams the bytes in, then reads back the row's path; rename and delete
 * first find a row by exact path with findUri, and listing maps rows through a shared query
 * helper. From Q the store places and renames files itself; before Q this class builds paths and
 * renames files directly.
 */
package com.elrino.audio.helper

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import com.elrino.audio.domain.model.AudioRecord
import com.elrino.audio.domain.model.VideoRecord
import com.elrino.audio.utils.SdkVersionUtils
import java.io.File

/**
 * The app's recordings live in the shared Music/AudioRecorder folder; every file is reached by its
 * path (the DATA column).
 */
class MediaStoreHelper(private val context: Context) {

    companion object {
        /**
         * Relative to shared storage, e.g. Music/AudioRecorder; used as RELATIVE_PATH from Q and
         * under the external storage root before it.
         */
        val RECORDING_FOLDER = "${Environment.DIRECTORY_MUSIC}/AudioRecorder"
    }

    private val audioCollection: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    private val videoCollection: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

    /**
     * Writes the bytes as a new audio file in the recording folder and returns its path, or null
     * when the media store refuses it.
     */
    fun saveFileToMediaStore(displayName: String, bytes: ByteArray): String? {
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Audio.Media.DISPLAY_NAME, displayName)
            // The MIME type comes from the name's extension, e.g. "a.mp3" gives audio/mpeg; an
            // unknown extension falls back to audio/mp4.
            put(
                MediaStore.Audio.Media.MIME_TYPE,
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(displayName).extension)
                    ?: "audio/mp4"
            )
            if (SdkVersionUtils.isQPlus()) {
                put(MediaStore.Audio.Media.RELATIVE_PATH, RECORDING_FOLDER)
                // IS_PENDING 1 hides the row from other apps until the write below finishes.
                put(MediaStore.Audio.Media.IS_PENDING, 1)
            } else {
                val folder = File(Environment.getExternalStorageDirectory(), RECORDING_FOLDER)
                folder.mkdirs()
                // Before Q the full path is set in DATA, so the folder must exist first.
                put(MediaStore.Audio.Media.DATA, File(folder, displayName).absolutePath)
            }
        }
        val uri = resolver.insert(audioCollection, values) ?: return null
        return try {
            // "wt" truncates on write; a null stream throws here and is handled by the catch.
            resolver.openOutputStream(uri, "wt")!!.use { it.write(bytes) }
            if (SdkVersionUtils.isQPlus()) {
                resolver.update(uri, ContentValues().apply {
                    put(MediaStore.Audio.Media.IS_PENDING, 0)
                }, null, null)
            }
            // The path is read back from the row; it can still be null.
            getPath(uri)
        } catch (e: Exception) {
            e.printStackTrace()
            // Removes the half-made row so no empty entry stays listed.
            resolver.delete(uri, null, null)
            null
        }
    }

    /**
     * Uses the given context's resolver, not the one held by this class; null when the query
     * returns no cursor.
     */
    fun getAllAudioFiles(context: Context): List<AudioRecord>? =
        query(context, audioCollection) { name, path, duration, modified ->
            AudioRecord(name = name, path = path, duration = duration, lastTimeModified = modified)
        }

    fun getAllVideoFiles(context: Context): List<VideoRecord>? =
        query(context, videoCollection) { name, path, duration, modified ->
            VideoRecord(name = name, path = path, duration = duration, lastTimeModified = modified)
        }

    fun renameFileInMediaStoreByPath(path: String, newName: String): Boolean =
        rename(audioCollection, path, newName)

    /**
     * Path must match the DATA column exactly; false when no row matches.
     */
    fun deleteFileFromMediaStoreByPath(path: String): Boolean = delete(audioCollection, path)

    fun renameVideoFileInMediaStoreByPath(path: String, newName: String): Boolean =
        rename(videoCollection, path, newName)

    fun deleteVideoFileFromMediaStoreByPath(path: String): Boolean = delete(videoCollection, path)

    // Newest first; rows without a file path are skipped.
    private fun <T> query(
        context: Context,
        collection: Uri,
        create: (name: String, path: String, duration: Long, modified: Long) -> T
    ): List<T>? {
        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DURATION,
            MediaStore.MediaColumns.DATE_MODIFIED,
        )
        return context.contentResolver.query(
            collection, projection, null, null, "${MediaStore.MediaColumns.DATE_MODIFIED} DESC"
        )?.use { cursor ->
            val nameIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
            val dataIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            val durationIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DURATION)
            // Modified times are multiplied by 1000 below, e.g. 90 s becomes 90000 ms.
            val modifiedIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED)
            val result = mutableListOf<T>()
            while (cursor.moveToNext()) {
                val path = cursor.getString(dataIndex) ?: continue
                // A null display name falls back to the file's own name, e.g. "/x/rec.m4a" gives
                // "rec.m4a".
                result.add(
                    create(
                        cursor.getString(nameIndex) ?: File(path).name,
                        path,
                        cursor.getLong(durationIndex),
                        // DATE_MODIFIED is in seconds.
                        cursor.getLong(modifiedIndex) * 1000,
                    )
                )
            }
            result
        }
    }

    /**
     * Returns the first row whose DATA equals path, e.g. id 42 gives the collection URI with /42
     * appended; null on no match or no cursor.
     */
    private fun findUri(collection: Uri, path: String): Uri? =
        context.contentResolver.query(
            collection,
            arrayOf(MediaStore.MediaColumns._ID),
            "${MediaStore.MediaColumns.DATA} = ?",
            arrayOf(path),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) ContentUris.withAppendedId(collection, cursor.getLong(0)) else null
        }

    /**
     * Reads DATA for one row; null when the row or column value is missing.
     */
    private fun getPath(uri: Uri): String? =
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
            ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }

    /**
     * From Q the media store renames the file along with DISPLAY_NAME; before Q the file is renamed
     * here and its new path stored.
     */
    private fun rename(collection: Uri, path: String, newName: String): Boolean {
        // Unknown paths fail before any file is touched.
        val uri = findUri(collection, path) ?: return false
        val values = ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, newName) }
        if (!SdkVersionUtils.isQPlus()) {
            // newName is the whole new file name, extension included: "/m/a.m4a" with "b.m4a"
            // becomes "/m/b.m4a".
            val newFile = File(File(path).parent, newName)
            // If the file can not be moved the row is left unchanged.
            if (!File(path).renameTo(newFile)) return false
            values.put(MediaStore.MediaColumns.DATA, newFile.absolutePath)
        }
        // True only when at least one row was updated.
        return context.contentResolver.update(uri, values, null, null) > 0
    }

    private fun delete(collection: Uri, path: String): Boolean {
        val uri = findUri(collection, path) ?: return false
        return context.contentResolver.delete(uri, null, null) > 0
    }
}
