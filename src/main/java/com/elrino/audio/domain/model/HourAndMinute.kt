/*
 * Stores a time of day; construction throws IllegalArgumentException when either value is out of
 * range.
 */
package com.elrino.audio.domain.model

data class HourAndMinute(
    val hour: Int,
    val minute: Int,
) {
    init {
        require(hour in 0..<24) { "Hour must be between 0 and 23" }
        require(minute in 0..<60) { "Minute must be between 0 and 59" }
    }
}
