/*
 * Listener for AudioPlayer with empty default callbacks, so subclasses override only the events
 * they need.
 */
package com.elrino.audio.ui.preview

/**
 * AudioPlayer's listener with no-op defaults, so users override only what they need.
 */
open class SimpleAudioPlayerListener {
    open fun onPlaybackStateChange(state: PlaybackState) {}

    open fun onProgressUpdate(player: AudioPlayer, currentPosition: Long, duration: Long) {}

    open fun onBufferUpdate(player: AudioPlayer, percent: Int) {}

    open fun onCompletion(player: AudioPlayer) {}

    /**
     * Returns false by default, leaving the error unhandled.
     */
    open fun onError(player: AudioPlayer, what: Int, extra: Int): Boolean = false
}
