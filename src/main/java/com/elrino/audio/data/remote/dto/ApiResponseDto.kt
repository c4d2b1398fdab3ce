package com.elrino.audio.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Generic API response wrapper
 */
@Serializable
data class ApiResponseDto<T>(
    val data: T,
    val meta: MetaDto
)
