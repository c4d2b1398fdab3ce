/*
 * States the audio player reports to its listener while it runs.
 */
package com.elrino.audio.ui.preview

enum class PlaybackState {
    PREPARING,
    READY,
    PLAYING,
    PAUSED,
    STOPPED,
    COMPLETED,
    ERROR,
    RELEASED
}
