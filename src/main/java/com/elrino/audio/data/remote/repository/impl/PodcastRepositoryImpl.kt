/*
 * Wraps each PodcastService call in a cold flow that emits a Result: a success with DTOs mapped to
 * domain models, or a failure. All four methods take the same path: make the service call, check
 * isSuccessful, read the body's data list, map it, then emit. A non-success status logs the code
 * and error body, then emits a failure that carries only the code. A thrown exception is logged
 * and emitted as a failure. Because of flowOn(Dispatchers.IO), the request and mapping run off the
 * collector's dispatcher, nothing runs until collection, and each new collection repeats the
 * request.
 */
package com.elrino.audio.data.remote.repository.impl

import android.util.Log

import com.elrino.audio.data.remote.mapper.categoryDtoListToDomainModels
import com.elrino.audio.data.remote.mapper.recordDtoListToDomainModels
import com.elrino.audio.data.remote.mapper.topicDtoListToDomainModels
import com.elrino.audio.data.remote.repository.PodcastRepository
import com.elrino.audio.data.remote.service.PodcastService
import com.elrino.audio.domain.model.PodcastCategory
import com.elrino.audio.domain.model.PodcastRecord
import com.elrino.audio.domain.model.PodcastTopic

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Implementation of PodcastRepository that handles data operations
 */
class PodcastRepositoryImpl(
    private val podcastService: PodcastService
) : PodcastRepository {

    companion object {
        /**
         * One tag shared by every log call here, so all repository errors can be filtered
         * together.
         */
        private const val TAG = "PodcastRepository"
    }

    /**
     * Get list of podcast topics
     */
    override suspend fun getTopics(): Flow<Result<List<PodcastTopic>>> = flow {
        try {
            val response = podcastService.getTopics()
            if (response.isSuccessful) {
                val responseData = response.body()
                // A successful response with a null body or null data becomes an empty list, so a
                // 200 with no payload is reported as Result.success(emptyList()) rather than as a
                // failure.
                val topics = responseData?.data ?: emptyList()
                val topicModels = topics.topicDtoListToDomainModels()
                emit(Result.success(topicModels))
            } else {
                // The error body is read only for the log; the emitted exception keeps just the
                // status code, so a 404 reaches callers as "Error fetching podcast topics: 404".
                val errorBody = response.errorBody()?.string()
                Log.e(TAG, "Error fetching podcast topics: ${response.code()}, Error body: $errorBody")
                emit(Result.failure(Exception("Error fetching podcast topics: ${response.code()}")))
            }
        } catch (e: Exception) {
            // Thrown exceptions, such as network errors from the service call or errors during
            // mapping, are turned into a failed Result instead of propagating to the collector.
            Log.e(TAG, "Exception while fetching podcast topics", e)
            emit(Result.failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Get podcast categories by topic ID
     */
    override suspend fun getCategoriesByTopic(topicId: Int): Flow<Result<List<PodcastCategory>>> = flow {
        try {
            // The topic ID goes to the service unchanged; it is not range-checked here.
            val response = podcastService.getCategoriesByTopic(topicId = topicId)
            if (response.isSuccessful) {
                val responseData = response.body()
                val categories = responseData?.data ?: emptyList()
                // Same empty-list rule as for topics, so a missing data field gives an empty
                // category list.
                val categoryModels = categories.categoryDtoListToDomainModels()
                emit(Result.success(categoryModels))
            } else {
                val errorBody = response.errorBody()?.string()
                Log.e(TAG, "Error fetching podcast categories: ${response.code()}, Error body: $errorBody")
                emit(Result.failure(Exception("Error fetching podcast categories: ${response.code()}")))
            }
        } catch (e: Exception) {
            Log.e(TAG, "Exception while fetching podcast categories", e)
            emit(Result.failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Get podcasts by category ID
     */
    override suspend fun getPodcastsByCategory(categoryId: Int): Flow<Result<List<PodcastRecord>>> = flow {
        try {
            val response = podcastService.getPodcastsByCategory(categoryId = categoryId)
            if (response.isSuccessful) {
                val responseData = response.body()
                val podcasts = responseData?.data ?: emptyList()
                // Records use the function form of the mapper, taking the list as an argument,
                // unlike the extension calls used for topics and categories.
                val podcastModels = recordDtoListToDomainModels(podcasts)
                emit(Result.success(podcastModels))
            } else {
                val errorBody = response.errorBody()?.string()
                Log.e(TAG, "Error fetching podcasts by category: ${response.code()}, Error body: $errorBody")
                emit(Result.failure(Exception("Error fetching podcasts by category: ${response.code()}")))
            }
        } catch (e: Exception) {
            Log.e(TAG, "Exception while fetching podcasts by category", e)
            emit(Result.failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Get top podcasts
     */
    override suspend fun getTopPodcasts(): Flow<Result<List<PodcastRecord>>> = flow {
        try {
            // Takes no argument, and otherwise matches getPodcastsByCategory, including the use of
            // the record mapper.
            val response = podcastService.getTopPodcasts()
            if (response.isSuccessful) {
                val responseData = response.body()
                val podcasts = responseData?.data ?: emptyList()
                val podcastModels = recordDtoListToDomainModels(podcasts)
                emit(Result.success(podcastModels))
            } else {
                val errorBody = response.errorBody()?.string()
                Log.e(TAG, "Error fetching top podcasts: ${response.code()}, Error body: $errorBody")
                // As in the other methods, only the status code goes into the emitted failure; the
                // error body appears only in the log above.
                emit(Result.failure(Exception("Error fetching top podcasts: ${response.code()}")))
            }
        } catch (e: Exception) {
            Log.e(TAG, "Exception while fetching top podcasts", e)
            emit(Result.failure(e))
        }
    }.flowOn(Dispatchers.IO)
}
