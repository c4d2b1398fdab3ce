/*
 * Adapts the platform MediaRecorder to the Recorder interface. It fixes the capture settings once,
 * at construction: microphone input, MPEG-4 container, AAC audio at 128000 bits per second and
 * 44100 Hz. Every other method forwards straight to the same MediaRecorder instance, so callers
 * must follow its usual order: set the output file, then prepare, start, stop and release.
 */
package com.elrino.audio.recorder

import android.content.Context
import android.media.MediaRecorder
import java.io.FileDescriptor

class MediaRecorderWrapper(val context: Context) : Recorder {
    /**
     * MediaRecorder requires the audio source before the output format, and the format before the
     * encoder, so these setters must stay in this order.
     */
    private var recorder = MediaRecorder().apply {
        setAudioSource(MediaRecorder.AudioSource.MIC)
        setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        setAudioEncodingBitRate(128000)
        setAudioSamplingRate(44100)
    }

    override fun setOutputFile(path: String) {
        recorder.setOutputFile(path)
    }

    override fun setOutputFile(fileDescriptor: FileDescriptor) {
        recorder.setOutputFile(fileDescriptor)
    }

    override fun prepare() {
        recorder.prepare()
    }

    override fun start() {
        recorder.start()
    }

    override fun stop() {
        recorder.stop()
    }

    override fun pause() {
        recorder.pause()
    }

    override fun resume() {
        recorder.resume()
    }

    override fun release() {
        recorder.release()
    }

    /**
     * MediaRecorder reports the peak sampled since the previous call, so polling at a fixed
     * interval gives one level per interval.
     */
    override fun getMaxAmplitude(): Int {
        return recorder.maxAmplitude
    }
}
