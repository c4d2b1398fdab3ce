/*
 * Wraps one lazily built MediaPlayer and reports its state changes, buffering, errors and playback
 * progress to a single optional listener, while also following a host lifecycle. setDataSource
 * resets the player and prepares it asynchronously. onPrepared then sets the prepared flag and
 * starts playback if play was requested early through playWhenReady. While playing, a main-thread
 * coroutine pushes position and duration to the listener. ON_STOP pauses playback and ON_DESTROY
 * releases the player.
 */
package com.elrino.audio.ui.preview

import android.media.MediaPlayer
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AudioPlayer : MediaPlayer.OnBufferingUpdateListener,
    MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
    LifecycleEventObserver {

    companion object {
        /**
         * Delay in milliseconds between progress callbacks, so a listener hears about 100 updates
         * per second (1000 / 10) while audio plays.
         */
        private const val PROGRESS_UPDATE_INTERVAL = 10L
        private const val TAG = "AudioPlayer"
    }

    /**
     * Built on first access with this object registered for the buffering, error, prepare and
     * completion callbacks, so all later calls reach the same instance.
     */
    private val mediaPlayer: MediaPlayer by lazy {
        MediaPlayer().apply {
            setOnBufferingUpdateListener(this@AudioPlayer)
            setOnErrorListener(this@AudioPlayer)
            setOnPreparedListener(this@AudioPlayer)
            setOnCompletionListener(this@AudioPlayer)
        }
    }

    private var listener: SimpleAudioPlayerListener? = null
    /**
     * Records the caller's intent to play. It survives asynchronous preparation so onPrepared can
     * start playback that was requested before the player was ready.
     */
    private var playWhenReady = false
    /**
     * Set in onPrepared and cleared by setDataSource, stop and release. It guards calls that
     * MediaPlayer rejects outside the prepared states.
     */
    private var prepared = false
    private var progressJob: Job? = null

    fun getPlayWhenReady(): Boolean {
        return playWhenReady
    }

    /**
     * Reports 0 until preparation finishes, so early callers get zero instead of querying an
     * unprepared player.
     */
    val duration: Long
        get() = if (prepared) mediaPlayer.duration.toLong() else 0

    val currentPosition: Long
        get() = if (prepared) mediaPlayer.currentPosition.toLong() else 0

    fun isPlaying(): Boolean {
        return safeIsPlaying(mediaPlayer)
    }

    /**
     * MediaPlayer.isPlaying can throw IllegalStateException in invalid states; that case and a
     * null player both count as not playing.
     */
    fun safeIsPlaying(mediaPlayer: MediaPlayer?): Boolean {
        return try {
            mediaPlayer?.isPlaying == true
        } catch (e: IllegalStateException) {
            false
        }
    }

    /**
     * reset lets a new source be set from any state, and prepared stays false until onPrepared
     * fires. A failure is reported twice: as ERROR, and through onError with MEDIA_ERROR_UNKNOWN
     * and extra 0.
     */
    fun setDataSource(path: String) {
        try {
            mediaPlayer.reset()
            prepared = false
            mediaPlayer.setDataSource(path)
            mediaPlayer.prepareAsync()
            updatePlaybackState(PlaybackState.PREPARING)
        } catch (e: Exception) {
            Log.w(TAG, "Unable to open content: $path", e)
            updatePlaybackState(PlaybackState.ERROR)
            listener?.onError(this, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        }
    }

    fun toggleAction() {
        if (isPlaying()) {
            pause()
        } else {
            play()
        }
    }

    fun setListener(listener: SimpleAudioPlayerListener) {
        this.listener = listener
    }

    /**
     * Before preparation only the intent is stored, and the progress loop exits at once because
     * prepared is false. onPrepared then calls play again, which starts the player and a fresh
     * loop.
     */
    fun play() {
        if (prepared) {
            mediaPlayer.start()
            updatePlaybackState(PlaybackState.PLAYING)
        }
        playWhenReady = true
        startProgressUpdates()
    }

    /**
     * PAUSED is reported and updates stop only if the player was actually playing. The play intent
     * is cleared either way, so a pending preparation will not start playback.
     */
    fun pause() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            updatePlaybackState(PlaybackState.PAUSED)
            stopProgressUpdates()
        }
        playWhenReady = false
    }

    /**
     * A stopped MediaPlayer must be prepared again before playing, so prepared is cleared.
     * setDataSource resets and re-prepares it.
     */
    fun stop() {
        if (prepared) {
            mediaPlayer.stop()
            prepared = false
            updatePlaybackState(PlaybackState.STOPPED)
            stopProgressUpdates()
        }
        playWhenReady = false
    }

    /**
     * The listener gets an immediate update, so a seek made while paused still reaches the UI even
     * though no progress loop is running.
     */
    fun seekTo(positionMs: Long) {
        if (prepared) {
            mediaPlayer.seekTo(positionMs.toInt())
            listener?.onProgressUpdate(this, currentPosition, duration)
        }
    }

    /**
     * Clears prepared and the play intent so duration and currentPosition report 0 afterwards.
     */
    fun release() {
        mediaPlayer.release()
        prepared = false
        playWhenReady = false
        updatePlaybackState(PlaybackState.RELEASED)
        stopProgressUpdates()
    }

    private fun startProgressUpdates() {
        // The loop re-checks prepared and isPlaying on each pass, so it ends by itself on pause or
        // completion; cancel ends it sooner.
        progressJob = CoroutineScope(Dispatchers.Main).launch {
            while (isActive && prepared && mediaPlayer.isPlaying) {
                listener?.onProgressUpdate(this@AudioPlayer, currentPosition, duration)
                delay(PROGRESS_UPDATE_INTERVAL)
            }
        }
    }

    private fun stopProgressUpdates() {
        progressJob?.cancel()
        progressJob = null
    }

    override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) {
        listener?.onBufferUpdate(this, percent)
    }

    override fun onCompletion(mp: MediaPlayer) {
        updatePlaybackState(PlaybackState.COMPLETED)
        listener?.onCompletion(this)
    }

    override fun onPrepared(mp: MediaPlayer) {
        prepared = true
        updatePlaybackState(PlaybackState.READY)
        if (playWhenReady) {
            play()
        }
    }

    /**
     * When no listener handles the error, returning false lets MediaPlayer go on to call
     * onCompletion.
     */
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        updatePlaybackState(PlaybackState.ERROR)
        return listener?.onError(this, what, extra) ?: false
    }

    private fun updatePlaybackState(state: PlaybackState) {
        listener?.onPlaybackStateChange(state)
    }

    /**
     * Ties playback to the observed owner: stopping the owner pauses playback and destroying it
     * releases the player.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                pause()
            }
            Lifecycle.Event.ON_DESTROY -> {
                release()
            }
            else -> {}
        }
    }
}
