/*
 * Decodes one podcast record with kotlinx.serialization, along with its nested category and audio
 * file; JSON keys match the property names except where SerialName maps them.
 */
package com.elrino.audio.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties without a default are required, so a missing key fails decoding, while the defaulted
 * ones decode as null when absent.
 */
@Serializable
data class PodcastRecordDto(
    val id: Int,
    val documentId: String,
    @SerialName("order_id")
    val orderId: Int? = null,
    val name: String,
    val datetime: String,
    @SerialName("is_top_podcast")
    val isTopPodcast: Boolean,
    val duration: Int? = null,
    val createdAt: String,
    val updatedAt: String,
    val publishedAt: String,
    val image: ImageDto? = null,
    @SerialName("category_id")
    val category: PodcastCategoryIdDto? = null,
    @SerialName("audio_file")
    val audioFile: AudioFileDto? = null,
) {
    /**
     * The category_id key holds this whole object, not a bare id.
     */
    @Serializable
    data class PodcastCategoryIdDto(
        val id: Int,
        val documentId: String,
        val name: String,
        val author: String,
        val createdAt: String,
        val updatedAt: String,
        val publishedAt: String,
    )

    /**
     * A missing isUrlSigned key decodes as false.
     */
    @Serializable
    data class AudioFileDto(
        val id: Int,
        val documentId: String,
        val url: String,
        val isUrlSigned: Boolean = false,
    )
}
