/*
 * Converts remote podcast DTOs into domain models, field by field. Nested nullable image,
 * background, audio and topic objects collapse to their url, id or name. A record's category is
 * rebuilt from its basic fields rather than through the category mapper. The list helpers apply
 * the single-item mappers in order.
 */
package com.elrino.audio.data.remote.mapper

import com.elrino.audio.data.remote.dto.PodcastCategoryDto
import com.elrino.audio.data.remote.dto.PodcastRecordDto
import com.elrino.audio.data.remote.dto.PodcastTopicDto
import com.elrino.audio.domain.model.PodcastCategory
import com.elrino.audio.domain.model.PodcastRecord
import com.elrino.audio.domain.model.PodcastTopic

/**
 * Missing image or background objects give null urls.
 */
fun PodcastTopicDto.toDomainModel() = PodcastTopic(
    id = id,
    documentId = documentId,
    name = name,
    imageUrl = image?.url,
    backgroundUrl = background?.url
)

/**
 * image is read without a null check, so the DTO must carry one. A missing topic falls back to
 * topicId 0 and an empty topicName.
 */
fun PodcastCategoryDto.toDomainModel() = PodcastCategory(
    id = id,
    documentId = documentId,
    name = name,
    author = author,
    imageUrl = image.url,   // moi lan muon lay image phai goi truc tiep ( lay gia tri)
    topicId = topic?.id ?: 0,
    topicName = topic?.name ?: ""
)

/**
 * A null duration stays null; otherwise, for example, 90 becomes 90000.
 */
fun PodcastRecordDto.toDomainModel() = PodcastRecord(
    id = id,
    documentId = documentId,
    name = name,
    datetime = datetime,
    isTopPodcast = isTopPodcast,
    duration = duration?.times(1000L), // Đổi thành milliseconds
    createdAt = createdAt,
    updatedAt = updatedAt,
    publishedAt = publishedAt,
    imageUrl = image?.url,
    category = category?.let {
        // The record only carries basic category info, so image and topic stay empty
        PodcastCategory(
            id = it.id,
            documentId = it.documentId,
            name = it.name,
            author = it.author,
            imageUrl = null,
            topicId = 0,
            topicName = ""
        )
    },
    audioUrl = audioFile?.url,
    orderId = orderId
)
// Topic Mappings
fun List<PodcastTopicDto>.topicDtoListToDomainModels(): List<PodcastTopic> =
    map { it.toDomainModel() }

// Category Mappings
fun List<PodcastCategoryDto>.categoryDtoListToDomainModels(): List<PodcastCategory> =
    map { it.toDomainModel() }

// Record Mappings
fun recordDtoListToDomainModels(list: List<PodcastRecordDto>): List<PodcastRecord> =
    list.map { it.toDomainModel() }
