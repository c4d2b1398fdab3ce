/*
 * Requests and gives up audio focus for music playback, and turns both focus changes and
 * audio-becoming-noisy broadcasts into one Boolean callback. requestFocus takes the API 26+
 * AudioFocusRequest path or the older stream-based call. On API 26+ the built request is kept so
 * that abandonFocus can release that same object. Both paths share one listener instance, and the
 * noisy receiver is registered and unregistered as a pair.
 */
package com.elrino.audio.services.audiofocus

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.elrino.audio.utils.SdkVersionUtils
import timber.log.Timber

class AudioFocusManager(private val context: Context) {

    private val audioManager: AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Starts as a no-op, so events that arrive before setOnFocusChange are dropped. Only one
     * callback is held, and each set replaces the last.
     */
    private var onFocusChange: ((isFocus: Boolean) -> Unit) = { }

    /**
     * Returns this so the call can be chained right after construction.
     */
    fun setOnFocusChange(onFocusChange: (Boolean) -> Unit): AudioFocusManager {
        this.onFocusChange = onFocusChange
        return this
    }

    /**
     * Assigned only by requestFocusWithAttributes. While it is null, abandonFocus on API 26+ does
     * nothing.
     */
    private var audioFocusRequest: AudioFocusRequest? = null

    private val audioFocusChangeListener =
        AudioManager.OnAudioFocusChangeListener { focusChange ->
            Timber.d("AudioFocusManager: focusChange: $focusChange")
            // Only a gain reports true. All three loss kinds, including a loss where ducking is
            // allowed, report false, which fits setWillPauseWhenDucked(true). Any other code is
            // ignored.
            when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN -> {
                    onFocusChange(true)
                }

                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    onFocusChange(false)
                }

                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    onFocusChange(false)
                }

                AudioManager.AUDIOFOCUS_LOSS -> {
                    onFocusChange(false)
                }
            }
        }

    /**
     * Reports focus loss when audio becomes noisy.
     * Pair with unregisterNoisyReceiver.
     */
    fun registerNoisyReceiver() {
        try {
            // Failures are logged rather than thrown. RECEIVER_NOT_EXPORTED keeps other apps from
            // sending to this receiver, while the system broadcast still arrives.
            ContextCompat.registerReceiver(
                context,
                noisyReceiver,
                IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } catch (e: Exception) {
            Timber.e(e, "Failed to register noisy receiver")
        }
    }

    fun unregisterNoisyReceiver() {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException.
            // Catching it makes a repeated or unmatched call only log a warning.
            context.unregisterReceiver(noisyReceiver)
        } catch (e: IllegalArgumentException) {
            Timber.w("Noisy receiver was not registered")
        }
    }

    private val noisyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
                Timber.d("AudioFocusManager: ACTION_AUDIO_BECOMING_NOISY")
                onFocusChange(false)
            }
        }
    }

    fun requestFocus(): Boolean {
        val requestResult = if (SdkVersionUtils.isOreoPlus()) {
            requestFocusWithAttributes()
        } else {
            // Request audio focus for playback
            audioManager.requestAudioFocus(
                audioFocusChangeListener,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request permanent focus.
                AudioManager.AUDIOFOCUS_GAIN
            )
        }
        // DELAYED counts as success only on API 26+, because only that request sets
        // accepts-delayed-gain and the gain arrives later through the listener. For example, a
        // DELAYED result returns true.
        return requestResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
                || (SdkVersionUtils.isOreoPlus() && requestResult == AudioManager.AUDIOFOCUS_REQUEST_DELAYED)
    }

    fun abandonFocus() {
        // API 26+ has to abandon the stored request object, while older versions abandon by the
        // shared listener.
        if (SdkVersionUtils.isOreoPlus()) {
            audioFocusRequest?.let {
                audioManager.abandonAudioFocusRequest(it)
            }
        } else {
            audioManager.abandonAudioFocus(audioFocusChangeListener)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun requestFocusWithAttributes(): Int {
        val playbackAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()
        // A new request is built on every call and replaces the stored one, so abandonFocus
        // releases the most recent request.
        audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).run {
            setAudioAttributes(playbackAttributes)
            setAcceptsDelayedFocusGain(true)
            setWillPauseWhenDucked(true)
            setOnAudioFocusChangeListener(audioFocusChangeListener)
            build()
        }

        // The Elvis fallback maps a missing request to FAILED, so requestFocus then returns false.
        return audioFocusRequest?.let { audioFocusRequest ->
            audioManager.requestAudioFocus(audioFocusRequest)
        } ?: AudioManager.AUDIOFOCUS_REQUEST_FAILED
    }
}
