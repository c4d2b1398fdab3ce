/*
 * Stand-in for the maker's voice effect library com.elrino.effect, which no registry serves.
 * Each TYPE_* names one voice effect; NO_EFFECT passes audio through.
 * It works on 16-bit PCM WAV files: an effect is a playback-rate factor (resampling) and, for the
 * echo-like types, a short delayed copy mixed in. Positions and durations are ms of the source
 * file; playback goes through AudioTrack and its position follows the clock.
 */
package com.elrino.effect

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.util.Log
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.concurrent.thread

object ElrinoSound {
    const val NO_EFFECT = 0
    const val TYPE_BABY_GIRL = 1
    const val TYPE_BABY = 2
    const val TYPE_WOMAN = 3
    const val TYPE_BOY = 4
    const val TYPE_MEN = 5
    const val TYPE_OLD_MEN = 6
    const val TYPE_NERVOUS = 7
    const val TYPE_GIANT = 8
    const val TYPE_DIZZY = 9
    const val TYPE_DRUNK = 10
    const val TYPE_CHIPMUNK = 11
    const val TYPE_BEE = 12
    const val TYPE_SHEEP = 13
    const val TYPE_LION = 14
    const val TYPE_ROBOT = 15
    const val TYPE_ROBOT_2 = 16
    const val TYPE_ECHO = 17
    const val TYPE_ALIEN = 18
    const val TYPE_ALIEN_3 = 19
    const val TYPE_HEXAFLUORIDE = 20
    const val TYPE_ZOMBIE = 21
    const val TYPE_MONSTER = 22
    const val TYPE_GHOST = 23
    const val TYPE_DEATH = 24
    const val TYPE_DARK = 25
    const val TYPE_PARTY = 26
    const val TYPE_CAVE = 27
    const val TYPE_CANYON = 28
    const val TYPE_CHURCH = 29
    const val TYPE_FAST = 30
    const val TYPE_SLOW = 31
    const val TYPE_MEGAPHONE = 32
    const val TYPE_FAN = 33
    const val TYPE_MULTIPLE = 34
    const val TYPE_FOREIGNER = 35
    const val TYPE_TELEPHONE = 36
    const val TYPE_CATHEDRAL = 37
    const val TYPE_PHONOGRAPH = 38
    const val TYPE_BASS_BOOSTER = 39
    const val TYPE_MUSIC_ROCK = 40
    const val TYPE_MUSIC_POP = 41
    const val TYPE_MUSIC_JAZZ = 42
    const val TYPE_MUSIC_CLASSIC = 43
    const val TYPE_MUSIC_VOCAL = 44
    const val TYPE_KARAOKE = 45
    const val TYPE_HELIUM = 46
    const val TYPE_HEXAFLUORIDE_2 = 47
    const val TYPE_FAN_2 = 48
    const val TYPE_MEGAPHONE_2 = 49
    const val TYPE_DRUNK_2 = 50
    const val TYPE_GIANT_2 = 51
    const val TYPE_UNDERWATER = 52
    const val TYPE_CHIPMUNK_2 = 53
    const val TYPE_RADIO = 54
    const val TYPE_CHURCH_2 = 55
    const val TYPE_SPEED_UP = 56
    const val TYPE_TELEPHONE_2 = 57
    const val TYPE_CHILDREN = 58
    const val TYPE_WITCH = 59
    const val TYPE_MOUSE = 60
    const val TYPE_VIBRATOR = 61
    const val TYPE_CAVE_2 = 62
    const val TYPE_GHOST_2 = 63

    // Above 1 plays higher and faster; types not listed keep the rate.
    private val RATES = mapOf(
        TYPE_BABY_GIRL to 1.5, TYPE_BABY to 1.6, TYPE_WOMAN to 1.25, TYPE_BOY to 1.2,
        TYPE_MEN to 0.85, TYPE_OLD_MEN to 0.8, TYPE_NERVOUS to 1.1, TYPE_GIANT to 0.6,
        TYPE_DIZZY to 0.9, TYPE_DRUNK to 0.75, TYPE_CHIPMUNK to 1.8, TYPE_BEE to 2.0,
        TYPE_SHEEP to 1.3, TYPE_LION to 0.7, TYPE_ALIEN to 1.4, TYPE_ALIEN_3 to 0.65,
        TYPE_HEXAFLUORIDE to 0.5, TYPE_ZOMBIE to 0.7, TYPE_MONSTER to 0.55, TYPE_GHOST to 0.8,
        TYPE_DEATH to 0.6, TYPE_DARK to 0.75, TYPE_FAST to 1.5, TYPE_SLOW to 0.7,
        TYPE_FOREIGNER to 1.15, TYPE_HELIUM to 1.7, TYPE_HEXAFLUORIDE_2 to 0.45, TYPE_DRUNK_2 to 0.8,
        TYPE_GIANT_2 to 0.5, TYPE_UNDERWATER to 0.85, TYPE_CHIPMUNK_2 to 2.0, TYPE_SPEED_UP to 1.3,
        TYPE_CHILDREN to 1.4, TYPE_WITCH to 1.2, TYPE_MOUSE to 2.2, TYPE_GHOST_2 to 0.85
    )

    // Delay in ms of the half-volume copy mixed in for echo-like types.
    private val ECHO_MS = mapOf(
        TYPE_ECHO to 250, TYPE_CAVE to 180, TYPE_CANYON to 400, TYPE_CHURCH to 120,
        TYPE_CATHEDRAL to 300, TYPE_CHURCH_2 to 150, TYPE_CAVE_2 to 200, TYPE_GHOST to 220,
        TYPE_GHOST_2 to 160, TYPE_ROBOT to 15, TYPE_ROBOT_2 to 25, TYPE_MULTIPLE to 60,
        TYPE_PARTY to 90, TYPE_KARAOKE to 100, TYPE_DEATH to 140, TYPE_FAN to 10, TYPE_FAN_2 to 20,
        TYPE_VIBRATOR to 8
    )

    private const val TAG = "ElrinoSound"
    private const val CHUNK_BYTES = 4096

    private class Wav(val sampleRate: Int, val channels: Int, val samples: ShortArray) {
        val frames get() = samples.size / channels
        val durationMs get() = (frames * 1000L / sampleRate).toInt()
    }

    private var sound: Wav? = null
    private var effect = NO_EFFECT
    private var playing = false
    private var basePositionMs = 0
    private var startedAt = 0L

    @Volatile
    private var track: AudioTrack? = null
    private var feeder: Thread? = null

    @Synchronized
    fun playSoundAsync(path: String, effect: Int) {
        stop()
        sound = try {
            readWav(path)
        } catch (e: Exception) {
            Log.e(TAG, "Cannot play $path", e)
            return
        }
        this.effect = effect
        startPlayback()
    }

    @Synchronized
    fun pauseSound() {
        if (!playing) return
        basePositionMs = currentPosition()
        stopPlayback()
        playing = false
    }

    @Synchronized
    fun resumeSound() {
        if (!playing && sound != null) startPlayback()
    }

    @Synchronized
    fun changeEffect(effect: Int) {
        if (effect == this.effect) return
        val wasPlaying = playing
        pauseSound()
        this.effect = effect
        if (wasPlaying) startPlayback()
    }

    @Synchronized
    fun seek(positionMs: Int) {
        val wasPlaying = playing
        pauseSound()
        basePositionMs = positionMs.coerceIn(0, duration())
        if (wasPlaying) startPlayback()
    }

    @Synchronized
    fun stop() {
        stopPlayback()
        sound = null
        playing = false
        basePositionMs = 0
    }

    /** A sound is loaded and has not reached its end, playing or paused. */
    @Synchronized
    fun isPlay(): Boolean = sound != null && currentPosition() < duration()

    @Synchronized
    fun duration(): Int = sound?.durationMs ?: 0

    @Synchronized
    fun currentPosition(): Int {
        if (!playing) return basePositionMs
        val played = (SystemClock.uptimeMillis() - startedAt) * (RATES[effect] ?: 1.0)
        return minOf(duration().toLong(), basePositionMs + played.toLong()).toInt()
    }

    /** Writes input with the effect applied as a WAV at output; 0 when written, -1 on failure. */
    fun saveSound(input: String, output: String, effect: Int): Int = try {
        val wav = readWav(input)
        File(output).writeBytes(wavBytes(wav.sampleRate, wav.channels, render(wav, 0, effect)))
        0
    } catch (e: Exception) {
        Log.e(TAG, "Cannot save $input to $output", e)
        -1
    }

    private fun startPlayback() {
        val wav = sound ?: return
        val audioTrack = AudioTrack.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            .setAudioFormat(
                AudioFormat.Builder()
                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                    .setSampleRate(wav.sampleRate)
                    .setChannelMask(if (wav.channels == 1) AudioFormat.CHANNEL_OUT_MONO else AudioFormat.CHANNEL_OUT_STEREO)
                    .build()
            )
            .setBufferSizeInBytes(CHUNK_BYTES * 4)
            .setTransferMode(AudioTrack.MODE_STREAM)
            .build()
        val fromFrame = (basePositionMs.toLong() * wav.sampleRate / 1000).toInt()
        val effectType = effect
        track = audioTrack
        playing = true
        startedAt = SystemClock.uptimeMillis()
        audioTrack.play()
        feeder = thread(name = TAG) {
            val bytes = wavBytes(wav.sampleRate, wav.channels, render(wav, fromFrame, effectType))
            var offset = 44
            while (offset < bytes.size && track === audioTrack) {
                val written = audioTrack.write(bytes, offset, minOf(CHUNK_BYTES, bytes.size - offset))
                if (written <= 0) break
                offset += written
            }
        }
    }

    private fun stopPlayback() {
        val audioTrack = track ?: return
        track = null
        runCatching {
            audioTrack.pause()
            audioTrack.flush()
            audioTrack.stop()
        }
        feeder?.join(1000)
        feeder = null
        audioTrack.release()
    }

    private fun render(wav: Wav, fromFrame: Int, effect: Int): ShortArray {
        val channels = wav.channels
        val frames = wav.frames - fromFrame
        if (frames <= 0) return ShortArray(0)
        val rate = RATES[effect] ?: 1.0
        val out = if (rate == 1.0) {
            wav.samples.copyOfRange(fromFrame * channels, wav.samples.size)
        } else {
            val outFrames = (frames / rate).toInt()
            ShortArray(outFrames * channels).also { out ->
                for (i in 0 until outFrames) {
                    val position = i * rate
                    val frame = position.toInt()
                    val next = minOf(frame + 1, frames - 1)
                    val fraction = position - frame
                    for (c in 0 until channels) {
                        val a = wav.samples[(fromFrame + frame) * channels + c]
                        val b = wav.samples[(fromFrame + next) * channels + c]
                        out[i * channels + c] = (a + (b - a) * fraction).toInt().toShort()
                    }
                }
            }
        }
        ECHO_MS[effect]?.let { delayMs ->
            val delay = delayMs * wav.sampleRate / 1000 * channels
            for (i in out.size - 1 downTo delay) {
                out[i] = (out[i] + out[i - delay] / 2).coerceIn(-32768, 32767).toShort()
            }
        }
        return out
    }

    private fun readWav(path: String): Wav {
        val bytes = File(path).readBytes()
        val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        require(bytes.size >= 12 && String(bytes, 0, 4, Charsets.US_ASCII) == "RIFF" &&
            String(bytes, 8, 4, Charsets.US_ASCII) == "WAVE") { "Not a WAV file: $path" }
        var channels = 0
        var sampleRate = 0
        var bits = 0
        var chunk = 12
        while (chunk + 8 <= bytes.size) {
            val size = buffer.getInt(chunk + 4)
            val body = chunk + 8
            when (String(bytes, chunk, 4, Charsets.US_ASCII)) {
                "fmt " -> {
                    channels = buffer.getShort(body + 2).toInt()
                    sampleRate = buffer.getInt(body + 4)
                    bits = buffer.getShort(body + 14).toInt()
                }

                "data" -> {
                    require(bits == 16 && channels in 1..2 && sampleRate > 0) { "Not 16-bit PCM: $path" }
                    val end = if (size < 0 || body + size > bytes.size) bytes.size else body + size
                    val samples = ShortArray((end - body) / 2 / channels * channels)
                    buffer.position(body)
                    buffer.asShortBuffer().get(samples)
                    return Wav(sampleRate, channels, samples)
                }
            }
            if (size < 0) break
            chunk = body + size + (size and 1)
        }
        throw IllegalArgumentException("No audio data: $path")
    }

    private fun wavBytes(sampleRate: Int, channels: Int, samples: ShortArray): ByteArray {
        val dataSize = samples.size * 2
        val buffer = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN)
        buffer.put("RIFF".toByteArray()).putInt(36 + dataSize).put("WAVE".toByteArray())
            .put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(channels.toShort())
            .putInt(sampleRate).putInt(sampleRate * channels * 2).putShort((channels * 2).toShort())
            .putShort(16).put("data".toByteArray()).putInt(dataSize)
        buffer.asShortBuffer().put(samples)
        return buffer.array()
    }
}
