/*
 * Stand-in for the phone parts Robolectric lacks, for the tests and the start: the media store
 * (FakeMediaProvider under authority "media"), the media framework's knowledge of each WAV file's
 * duration (Robolectric's MediaMetadataRetriever knows no files), WorkManager running work
 * on the main looper (androidx.work.testing is not served), and a connected network with internet.
 */
package com.elrino.audio.device

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.sin
import org.robolectric.Robolectric
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.util.DataSource

object FakeDevice {

    private var installed: Pair<Context, FakeMediaProvider>? = null

    // Once per application: the app's own start (AppStartShadow) and a test's call share one device.
    fun install(context: Context): FakeMediaProvider {
        val app = context.applicationContext
        installed?.let { (owner, provider) -> if (owner === app) return provider }
        val provider = Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        // Work runs on the main looper, so it runs as the test or the start lets time pass.
        val main = android.os.Handler(android.os.Looper.getMainLooper())
        val onMain = java.util.concurrent.Executor { main.post(it) }
        val config = Configuration.Builder().setExecutor(onMain).setTaskExecutor(onMain).build()
        WorkManagerImpl.setDelegate(
            TestWorkManagerImpl(context, config, WorkManagerTaskExecutor(config.taskExecutor))
        )
        MediaPlayerDurations.install()
        // Robolectric's default network lacks the internet capability a phone's online network has.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance()
            .also { Shadows.shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        // Only files present at this point get a duration. A phone's MediaMetadataRetriever reads
        // the duration from any file, but here a file written later has none until
        // registerDuration is called for it.
        scan(context)
        installed = app to provider
        return provider
    }

    /** Answers the pending speech recognition request with the phrase; see FakeSpeechRecognizer. */
    fun answerSpeech(text: String): Boolean = FakeSpeechRecognizer.answerSpeech(text)

    // Registers the duration of every WAV file under the device's storage and the app's folders.
    fun scan(context: Context) {
        listOf(Environment.getExternalStorageDirectory(), context.filesDir, context.cacheDir)
            .forEach { root -> root.walk().filter { it.isFile }.forEach { registerDuration(context, it) } }
    }

    /**
     * Tells MediaMetadataRetriever the duration of a WAV file, for setDataSource(path), a file://
     * Uri and, when given, its content Uri.
     */
    fun registerDuration(context: Context, file: File, contentUri: Uri? = null) {
        // Files that are not PCM WAV get no duration here, whereas a phone's retriever reads one
        // from MP3, MP4 and other media.
        val ms = wavDurationMs(file)?.toString() ?: return
        val key = MediaMetadataRetriever.METADATA_KEY_DURATION
        ShadowMediaMetadataRetriever.addMetadata(file.absolutePath, key, ms)
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, Uri.fromFile(file)), key, ms)
        contentUri?.let { ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, it), key, ms) }
    }

    // Duration in ms from the header of a PCM WAV file; null for any other file.
    fun wavDurationMs(file: File): Long? = runCatching {
        RandomAccessFile(file, "r").use { raf ->
            val header = ByteArray(12).also { raf.readFully(it) }
            if (String(header, 0, 4) != "RIFF" || String(header, 8, 4) != "WAVE") return null
            var byteRate = 0L
            while (raf.filePointer + 8 <= raf.length()) {
                val chunk = ByteArray(8).also { raf.readFully(it) }
                val size = ByteBuffer.wrap(chunk, 4, 4).order(ByteOrder.LITTLE_ENDIAN).int.toLong() and 0xffffffffL
                when (String(chunk, 0, 4)) {
                    "fmt " -> {
                        val fmt = ByteArray(12).also { raf.readFully(it) }
                        byteRate = ByteBuffer.wrap(fmt, 8, 4).order(ByteOrder.LITTLE_ENDIAN).int.toLong()
                        raf.seek(raf.filePointer - 12 + size)
                    }
                    "data" -> return if (byteRate > 0) size * 1000 / byteRate else null
                    else -> raf.seek(raf.filePointer + size)
                }
            }
            null
        }
    }.getOrNull()

    // A 16-bit mono PCM WAV holding a 440 Hz tone of the given length.
    fun wav(durationMs: Int, sampleRate: Int = 8000): ByteArray {
        val samples = sampleRate * durationMs / 1000
        val buffer = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        buffer.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(sampleRate).putInt(sampleRate * 2)
            .putShort(2).putShort(16).put("data".toByteArray()).putInt(samples * 2)
        repeat(samples) { buffer.putShort((8000 * sin(2 * Math.PI * 440 * it / sampleRate)).toInt().toShort()) }
        return buffer.array()
    }
}
