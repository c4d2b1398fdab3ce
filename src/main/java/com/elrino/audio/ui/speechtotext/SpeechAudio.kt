/*
 * Turns the recognizer's raw audio into playable WAV files. Samples are byte-swapped to
 * little-endian and then wrapped in a fixed 44-byte header, and they are read back by skipping
 * that same header.
 */
package com.elrino.audio.ui.speechtotext

import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The recognizer hands over the phrase's audio as big-endian 16-bit mono PCM; its rate is up to
 * the recognizer, 16 kHz being the usual one.
 */
const val SPEECH_SAMPLE_RATE = 16000
private const val WAV_HEADER_SIZE = 44

/**
 * Writes little-endian 16-bit mono PCM as a WAV file.
 */
fun writeWav(file: File, pcm: ByteArray, sampleRate: Int = SPEECH_SAMPLE_RATE) {
    // The header is a 12-byte RIFF descriptor, a 24-byte fmt chunk (PCM, one channel, block align
    // 2, 16 bits) and an 8-byte data header. At 16000 Hz the byte rate is 32000, and one second of
    // audio (32000 bytes) gives a RIFF size of 32036.
    val header = ByteBuffer.allocate(WAV_HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN).apply {
        put("RIFF".toByteArray())
        putInt(36 + pcm.size)
        put("WAVE".toByteArray())
        put("fmt ".toByteArray())
        putInt(16)
        putShort(1)
        putShort(1)
        putInt(sampleRate)
        putInt(sampleRate * 2)
        putShort(2)
        putShort(16)
        put("data".toByteArray())
        putInt(pcm.size)
    }
    file.outputStream().use {
        it.write(header.array())
        it.write(pcm)
    }
}

/**
 * The samples of a WAV file written by writeWav.
 */
fun readWavPcm(file: File): ByteArray = file.readBytes().let { it.copyOfRange(WAV_HEADER_SIZE.coerceAtMost(it.size), it.size) }

/**
 * Swaps each 16-bit sample from big-endian to little-endian.
 */
fun ByteArray.toLittleEndianPcm(): ByteArray = ByteArray(size - size % 2).also { out ->
    for (i in out.indices step 2) {
        // Each pair of bytes is swapped, so [a, b, c, d, e] becomes [b, a, d, c]; a trailing odd
        // byte has no partner and is dropped.
        out[i] = this[i + 1]
        out[i + 1] = this[i]
    }
}
