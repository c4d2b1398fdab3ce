/*
 * String forms of the path helpers, plus file-name validation.
 */
package com.elrino.audio.extension

import com.elrino.audio.enums.MediaType
import com.elrino.audio.utils.FileUtils

// Same JVM names as the plain forms in MediaFileExt.kt, so they live in their own file.
fun String.getMediaDuration(): Long = getMediaDuration(this)

fun String.getNameFromPath(): String = getNameFromPath(this)

private const val RESERVED_CHARS = "/\\:*?\"<>|"

/**
 * For example "rec.m4a" passes, while "a/b", ".." and "  " fail.
 */
fun String.isAValidFileName(): Boolean =
    isNotBlank() && this != "." && this != ".." && none { it in RESERVED_CHARS || it.isISOControl() }

/**
 * Also needs FileUtils to classify the name as VIDEO.
 */
fun String.isAValidVideoFileName(): Boolean =
    isAValidFileName() && FileUtils.getFileType(this) == MediaType.VIDEO
