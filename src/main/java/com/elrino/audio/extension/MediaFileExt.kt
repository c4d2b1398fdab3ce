/*
 * Reads media metadata and names from file paths, turning failures into 0.
 */
package com.elrino.audio.extension

import android.media.MediaMetadataRetriever
import java.io.File

/**
 * Duration in ms as the media framework reads it; 0 when the file can not be read.
 */
fun getMediaDuration(path: String): Long {
    val retriever = MediaMetadataRetriever()
    return try {
        retriever.setDataSource(path)
        // The framework reports duration as a string of milliseconds; missing or non-numeric gives
        // 0.
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
    } catch (e: Exception) {
        0L
    } finally {
        // Runs on every path.
        retriever.release()
    }
}

// The file name with its extension, e.g. "/a/b/rec.m4a" gives "rec.m4a".
fun getNameFromPath(path: String): String = File(path).name
