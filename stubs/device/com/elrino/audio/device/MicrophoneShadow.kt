/*
 * Stands in for the microphone behind android.media.MediaRecorder, which records nothing under
 * Robolectric: on stop() the output file receives a WAV tone as long as the recording ran by the
 * Robolectric clock, pauses left out. getMaxAmplitude() gives a changing level while recording.
 * Registered for every test in src/test/resources/robolectric.properties (shadows=).
 */
package com.elrino.audio.device

import android.media.MediaRecorder
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder
import java.io.File
import java.io.FileOutputStream

@Implements(MediaRecorder::class)
class MicrophoneShadow : ShadowMediaRecorder() {
    private var recordedMs = 0L
    private var runningSince: Long? = null

    @Implementation
    protected fun setOutputFile(file: File) {
        setOutputFile(file.absolutePath)
    }

    @Implementation
    override fun start() {
        super.start()
        recordedMs = 0L
        runningSince = SystemClock.uptimeMillis()
    }

    @Implementation
    protected fun pause() {
        runningSince?.let { recordedMs += SystemClock.uptimeMillis() - it }
        runningSince = null
    }

    @Implementation
    protected fun resume() {
        if (runningSince == null) runningSince = SystemClock.uptimeMillis()
    }

    @Implementation
    override fun stop() {
        pause()
        super.stop()
        // The file is always a 16-bit mono WAV tone, whatever output format and encoder were set,
        // while a real MediaRecorder writes the chosen format.
        val rate = if (audioSamplingRate > 0) audioSamplingRate else 44100
        val bytes = WavFile.tone(recordedMs, rate).toBytes()
        outputPath?.let { File(it).writeBytes(bytes) }
        outputFileDescriptor?.let { FileOutputStream(it).write(bytes) }
    }

    @Implementation
    protected fun getMaxAmplitude(): Int =
        runningSince?.let { (1000 + (SystemClock.uptimeMillis() - it) % 20000).toInt() } ?: 0
}
