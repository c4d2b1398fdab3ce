/*
 * The two media kinds; StringExt checks video names against VIDEO.
 */
package com.elrino.audio.enums

enum class MediaType {
    AUDIO,
    VIDEO
}
