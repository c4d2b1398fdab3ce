/*
 * Decodes hand-written JSON with kotlinx.serialization into the podcast DTOs and checks the domain
 * models the mapper functions build from them. The tests cover unit conversion, image URLs, and
 * how absent or null parts come out.
 */
package com.elrino.audio.data.remote.mapper

import com.elrino.audio.data.remote.dto.ApiResponseDto
import com.elrino.audio.data.remote.dto.PodcastCategoryDto
import com.elrino.audio.data.remote.dto.PodcastRecordDto
import com.elrino.audio.data.remote.dto.PodcastTopicDto
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PodcastMapperTest {
    /**
     * ignoreUnknownKeys lets the bodies carry fields that the DTOs do not declare.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val meta = """"meta":{"pagination":{"page":1,"pageSize":25,"pageCount":1,"total":1}}"""
    /**
     * The timestamp fields that every entity needs, spliced into each JSON object below.
     */
    private val dates = """"createdAt":"c","updatedAt":"u","publishedAt":"p""""

    @Test
    fun recordMapsSecondsToMillisAndKeepsMissingPartsNull() {
        val body = """{"data":[{"id":7,"documentId":"r7","name":"Morning","datetime":"2025-01-02 08:00",
            "is_top_podcast":true,"duration":90,$dates,
            "category_id":{"id":3,"documentId":"c3","name":"Tech","author":"Ann",$dates},
            "audio_file":{"id":1,"documentId":"a1","url":"http://127.0.0.1/a.wav"}},
            {"id":8,"documentId":"r8","name":"Night","datetime":"2025-01-03","is_top_podcast":false,$dates}],$meta}"""

        val records = recordDtoListToDomainModels(json.decodeFromString<ApiResponseDto<List<PodcastRecordDto>>>(body).data)

        // The record's duration of 90 seconds becomes 90_000 milliseconds.
        assertEquals(90_000L, records[0].duration)
        assertEquals("Tech", records[0].category?.name)
        assertEquals("http://127.0.0.1/a.wav", records[0].audioUrl)
        assertNull(records[0].imageUrl)
        // The second record has no duration, category_id or audio_file, so each of these maps to
        // null rather than to a default.
        assertNull(records[1].duration)
        assertNull(records[1].category)
        assertNull(records[1].audioUrl)
    }

    @Test
    fun topicAndCategoryMapImagesAndMissingTopic() {
        val image = """{"id":1,"documentId":"i1","url":"http://127.0.0.1/t.png","formats":null}"""
        val topic = json.decodeFromString<PodcastTopicDto>(
            """{"id":2,"documentId":"t2","name":"Science","image":$image,$dates}"""
        ).toDomainModel()
        val category = json.decodeFromString<PodcastCategoryDto>(
            """{"id":3,"documentId":"c3","name":"Space","author":"Bo","image":$image,"topic":null,$dates}"""
        ).toDomainModel()

        assertEquals("http://127.0.0.1/t.png", topic.imageUrl)
        // The topic JSON has no background field, so only the image URL is filled.
        assertNull(topic.backgroundUrl)
        assertEquals("http://127.0.0.1/t.png", category.imageUrl)
        // A null topic gives topic id 0 and an empty topic name rather than null.
        assertEquals(0, category.topicId)
        assertEquals("", category.topicName)
    }
}
