/*
 * Serializable data holders for an image record, with its main url and an optional set of resized
 * variants, each carrying its own url, file details and pixel size.
 */
package com.elrino.audio.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ImageDto(
    val id: Int,
    val documentId: String,
    val url: String,
    val formats: ImageFormatsDto?,
    val isUrlSigned: Boolean = false,
) {
    /**
     * Only path has a default, so decoding accepts input without it; every other field here must
     * be present.
     */
    @Serializable
    data class ImageFormatDto(
        val url: String,
        val ext: String,
        val hash: String,
        val mime: String,
        val name: String,
        val width: Int,
        val height: Int,
        val size: Double,
        val sizeInBytes: Int,
        val path: String? = null,
    )

    /**
     * Each size slot defaults to null, so any subset of the four variants may appear in the input.
     */
    @Serializable
    data class ImageFormatsDto(
        val large: ImageFormatDto? = null,
        val medium: ImageFormatDto? = null,
        val small: ImageFormatDto? = null,
        val thumbnail: ImageFormatDto? = null,
    )
}
