/*
 * Four suspending GET calls that each return the raw Retrofit Response, so callers read the HTTP
 * status and error body themselves before unwrapping ApiResponseDto.
 */
package com.elrino.audio.data.remote.service

import com.elrino.audio.data.remote.dto.ApiResponseDto
import com.elrino.audio.data.remote.dto.PodcastCategoryDto
import com.elrino.audio.data.remote.dto.PodcastRecordDto
import com.elrino.audio.data.remote.dto.PodcastTopicDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Podcast API; paths are relative to the base URL string podcast_base_url.
 */
interface PodcastService {
    @GET("api/podcast-topics")
    suspend fun getTopics(): Response<ApiResponseDto<List<PodcastTopicDto>>>

    /**
     * topicId fills the path segment, e.g. 7 requests api/podcast-topics/7/categories.
     */
    @GET("api/podcast-topics/{topicId}/categories")
    suspend fun getCategoriesByTopic(@Path("topicId") topicId: Int): Response<ApiResponseDto<List<PodcastCategoryDto>>>

    /**
     * categoryId fills its segment the same way, e.g. 3 gives api/podcast-categories/3/records.
     */
    @GET("api/podcast-categories/{categoryId}/records")
    suspend fun getPodcastsByCategory(@Path("categoryId") categoryId: Int): Response<ApiResponseDto<List<PodcastRecordDto>>>

    @GET("api/podcast-records/top")
    suspend fun getTopPodcasts(): Response<ApiResponseDto<List<PodcastRecordDto>>>
}
