/*
 * Helper of the device stand-ins below (microphone, decoder, MediaPlayer durations): reads and
 * writes the PCM WAV files that stand in for every recording on this host (16-bit when written).
 */
package com.elrino.audio.device

import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.sin

class WavFile(val sampleRate: Int, val channelCount: Int, val pcm: ByteArray, val bitsPerSample: Int = 16) {

    val durationMs: Long
        get() = pcm.size * 1000L / (sampleRate * channelCount * (bitsPerSample / 8))

    fun toBytes(): ByteArray {
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + pcm.size); put("WAVE".toByteArray())
            put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(channelCount.toShort())
            putInt(sampleRate); putInt(sampleRate * channelCount * 2)
            putShort((channelCount * 2).toShort()); putShort(16)
            put("data".toByteArray()); putInt(pcm.size)
        }
        return header.array() + pcm
    }

    companion object {
        /** A mono 440 Hz tone of the given length. */
        fun tone(durationMs: Long, sampleRate: Int): WavFile {
            val samples = (durationMs * sampleRate / 1000).toInt()
            val pcm = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN)
            for (i in 0 until samples) {
                pcm.putShort((sin(2 * Math.PI * 440 * i / sampleRate) * 8000).toInt().toShort())
            }
            return WavFile(sampleRate, 1, pcm.array())
        }

        /** The WAV in bytes, or null when they are not a PCM WAV. */
        fun parse(bytes: ByteArray): WavFile? {
            if (bytes.size < 12 || String(bytes, 0, 4) != "RIFF" || String(bytes, 8, 4) != "WAVE") return null
            val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
            var position = 12
            var sampleRate = 0
            var channelCount = 0
            var bitsPerSample = 16
            while (position + 8 <= bytes.size) {
                val id = String(bytes, position, 4)
                val size = buffer.getInt(position + 4)
                val body = position + 8
                when (id) {
                    "fmt " -> {
                        channelCount = buffer.getShort(body + 2).toInt()
                        sampleRate = buffer.getInt(body + 4)
                        bitsPerSample = buffer.getShort(body + 14).toInt()
                    }
                    "data" -> {
                        if (sampleRate == 0) return null
                        val end = minOf(bytes.size, body + size)
                        return WavFile(sampleRate, channelCount, bytes.copyOfRange(body, end), bitsPerSample)
                    }
                }
                position = body + size + (size and 1)
            }
            return null
        }

        fun read(file: File): WavFile? = if (file.isFile) parse(file.readBytes()) else null
    }
}
