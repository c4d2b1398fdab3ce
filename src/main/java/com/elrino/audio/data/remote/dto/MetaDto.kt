/*
 * Carries pagination details for an API response's meta field, read through kotlinx.serialization.
 */
package com.elrino.audio.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Pagination metadata DTO
 */
@Serializable
data class MetaDto(
    val pagination: PaginationDto
) {
    /**
     * The nested class needs its own annotation to be serializable as a field.
     */
    @Serializable
    data class PaginationDto(
        val page: Int,
        val pageSize: Int,
        val pageCount: Int,
        val total: Int
    )
}
