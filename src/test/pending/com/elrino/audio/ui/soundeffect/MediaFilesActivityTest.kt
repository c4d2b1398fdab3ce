package com.elrino.audio.ui.soundeffect

import android.Manifest
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.elrino.audio.R
import com.elrino.audio.device.FakeDevice
import com.elrino.audio.helper.MediaStoreHelper
import com.elrino.audio.ui.effect.AudioEffectActivity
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

@RunWith(RobolectricTestRunner::class)
class MediaFilesActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun deviceAudioPickedOnTheAudioTabOpensTheEffectScreen() {
        FakeDevice.install(app)
        val path = MediaStoreHelper(app).saveFileToMediaStore("song.wav", FakeDevice.wav(1000))!!
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val screen = Robolectric.buildActivity(MediaFilesActivity::class.java).setup().get()

        // The list loads on the IO dispatcher.
        var row: RecyclerView.ViewHolder? = null
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            row = screen.findViewById<RecyclerView>(R.id.rcvAudio).findViewHolderForAdapterPosition(0)
            if (row != null) break
            Thread.sleep(10)
        }
        (row ?: fail("no row") as Nothing).itemView.performClick()

        val next = shadowOf(app).nextStartedActivity
        assertEquals(AudioEffectActivity::class.java.name, next.component?.className)
        assertEquals(path, next.getStringExtra("AUDIO_PATH_KEY"))
        assertEquals("NAVIGATION_SELECT_FILE", next.getStringExtra("NAVIGATION_SELECT_FILE"))
    }
}
