/*
 * Each query returns a Flow emitting Result-wrapped domain lists, so callers collect it and then
 * unwrap success or failure.
 */
package com.elrino.audio.data.remote.repository

import com.elrino.audio.domain.model.PodcastCategory
import com.elrino.audio.domain.model.PodcastRecord
import com.elrino.audio.domain.model.PodcastTopic
import kotlinx.coroutines.flow.Flow

interface PodcastRepository {
    suspend fun getTopics(): Flow<Result<List<PodcastTopic>>>
    /**
     * topicId matches the topicId that the category mapper fills in.
     */
    suspend fun getCategoriesByTopic(topicId: Int): Flow<Result<List<PodcastCategory>>>
    suspend fun getPodcastsByCategory(categoryId: Int): Flow<Result<List<PodcastRecord>>>
    suspend fun getTopPodcasts(): Flow<Result<List<PodcastRecord>>>
}
