/*
 * Stands in for the media durations android.media.MediaPlayer reads from a file, which
 * Robolectric does not know: every data source (a path, a file://, content:// or http(s) Uri) gets
 * the length of the WAV behind it, or 0 when there is none. install() runs before each test.
 */
package com.elrino.audio.device

import android.net.Uri
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.net.URL

object MediaPlayerDurations {

    fun install() {
        ShadowMediaPlayer.setMediaInfoProvider { dataSource ->
            ShadowMediaPlayer.MediaInfo(durationOf(dataSource).toInt(), 0)
        }
    }

    private fun durationOf(dataSource: DataSource): Long {
        val source = ReflectionHelpers.getField<String>(dataSource, "dataSource")
        val wav = if (source.startsWith("content:")) {
            RuntimeEnvironment.getApplication().contentResolver
                .openInputStream(Uri.parse(source))?.use { WavFile.parse(it.readBytes()) }
        } else if (source.startsWith("http:") || source.startsWith("https:")) {
            // A web source is as long as the WAV its URL serves (the podcast stand-in's uploads/).
            runCatching { URL(source).openStream().use { WavFile.parse(it.readBytes()) } }.getOrNull()
        } else {
            WavFile.read(File(source.removePrefix("file://")))
        }
        // A source that is not a WAV, or cannot be read, reports 0 ms here, where a real
        // MediaPlayer fails to prepare a file it cannot decode.
        return wav?.durationMs ?: 0L
    }
}
