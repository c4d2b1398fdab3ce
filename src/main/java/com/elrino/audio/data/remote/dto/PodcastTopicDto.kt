package com.elrino.audio.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A topic with its optional image and background; a missing "order_id" decodes as 0.
 */
@Serializable
data class PodcastTopicDto(
    val id: Int,
    val documentId: String,
    val name: String,
    @SerialName("order_id") val orderId: Int = 0,
    val createdAt: String,
    val updatedAt: String,
    val publishedAt: String,
    val image: ImageDto? = null,
    val background: ImageDto? = null,
)
