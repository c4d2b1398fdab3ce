/*
 * Qualifier keys that AppModule uses to keep its two folder File singletons apart.
 */
package com.elrino.audio.di

// LOCAL_AUDIO: the folder effects are written to before they go to the media store.
// SAMPLE_AUDIO: the folder the bundled sample is copied into.
enum class AudioLocationType {
    LOCAL_AUDIO,
    SAMPLE_AUDIO
}
