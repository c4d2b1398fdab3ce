/*
 * Opens MediaFilesActivity on a fake device that holds one audio or one video file, then follows a
 * tap on the first list row. An audio row leads to AudioEffectActivity with the file's path and
 * the select-file navigation extra. A video row leads to PreviewVideoActivity, which must show the
 * clip's name and 3 s length and start playing. Each step is polled through waitFor, since the
 * lists and the player finish their work outside the test's own calls.
 */
package com.elrino.audio.ui.soundeffect

import android.Manifest
import android.content.ContentValues
import android.os.Looper
import android.provider.MediaStore
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import com.elrino.audio.R
import com.elrino.audio.device.FakeDevice
import com.elrino.audio.helper.MediaStoreHelper
import com.elrino.audio.ui.effect.AudioEffectActivity
import com.elrino.audio.ui.previewvideo.PreviewVideoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MediaFilesActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    // The list loads on the IO dispatcher, and the player works on its own looper, which runs its
    // delayed steps only as the clock moves: the main looper is idled forward while they do.
    private fun <T : Any> waitFor(value: () -> T?): T {
        // Runs up to 500 rounds, each moving the looper's clock 10 ms and sleeping 10 ms of real
        // time, so about 5 s of simulated time in all. The first non-null value is returned at
        // once.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            value()?.let { return it }
            Thread.sleep(10)
        }
        // Assert.fail is a Java void method that always throws; the throw after it lets the
        // function type as returning T.
        fail("timed out")
        throw AssertionError()
    }

    @Test
    fun deviceAudioPickedOnTheAudioTabOpensTheEffectScreen() {
        FakeDevice.install(app)
        val path = MediaStoreHelper(app).saveFileToMediaStore("song.wav", FakeDevice.wav(1000))!!
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val screen = Robolectric.buildActivity(MediaFilesActivity::class.java).setup().get()

        waitFor { screen.findViewById<RecyclerView>(R.id.rcvAudio)?.findViewHolderForAdapterPosition(0) }
            .itemView.performClick()

        val next = shadowOf(app).nextStartedActivity
        assertEquals(AudioEffectActivity::class.java.name, next.component?.className)
        assertEquals(path, next.getStringExtra("AUDIO_PATH_KEY"))
        // This extra's value is the same string as its key.
        assertEquals("NAVIGATION_SELECT_FILE", next.getStringExtra("NAVIGATION_SELECT_FILE"))
    }

    @Test
    fun deviceVideoOnTheVideoTabOpensInThePreviewAndPlays() {
        FakeDevice.install(app)
        val values = ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, "clip.mp4") }
        val uri = app.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)!!
        // The 3000 ms of WAV bytes stored under a .mp4 name give the 00:03 duration checked on the
        // preview.
        app.contentResolver.openOutputStream(uri, "wt")!!.use { it.write(FakeDevice.wav(3000)) }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
        val screen = Robolectric.buildActivity(MediaFilesActivity::class.java).setup().get()

        // btnVideo switches the screen to its video list.
        screen.binding.btnVideo.performClick()
        waitFor { screen.findViewById<RecyclerView>(R.id.rcVideo)?.findViewHolderForAdapterPosition(0) }
            .itemView.performClick()

        val next = shadowOf(app).nextStartedActivity
        val preview = Robolectric.buildActivity(PreviewVideoActivity::class.java, next).setup().get()
        waitFor { preview.binding.tvName.text.toString().takeIf { it == "clip.mp4" } }
        assertEquals("00:03", preview.binding.tvDuration.text.toString())
        // Either playing or already ended is accepted, because the short clip may finish between
        // two polls.
        waitFor { preview.binding.playerView.player!!.takeIf { it.isPlaying || it.playbackState == Player.STATE_ENDED } }
    }
}
