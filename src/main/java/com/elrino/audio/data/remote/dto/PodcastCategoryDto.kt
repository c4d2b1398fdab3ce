/*
 * Maps a podcast category JSON object, with its image and an optional nested topic, into Kotlin
 * values through kotlinx.serialization.
 */
package com.elrino.audio.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing order_id key decodes as 0, and topic may be JSON null.
 */
@Serializable
data class PodcastCategoryDto(
    val id: Int,
    val documentId : String,
    val name: String,
    val author: String,
    @SerialName("order_id") val orderId: Int = 0,
    val createdAt: String,
    val updatedAt: String,
    val publishedAt: String,
    val image: ImageDto,
    val topic: TopicDto?,
) {
    /**
     * Topic carries the category's id, order and timestamp fields, but no image or author.
     */
    @Serializable
    data class TopicDto(
        val id: Int,
        val documentId : String,
        @SerialName("order_id") val orderId: Int = 0,
        val name: String,
        val createdAt: String,
        val updatedAt: String,
        val publishedAt: String,
    )
}
