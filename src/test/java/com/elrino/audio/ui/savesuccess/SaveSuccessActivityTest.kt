/*
 * Checks where SaveSuccessActivity's create-new button leads, based on the open_from extra the
 * screen was started with. setUp saves a 1 s WAV to the media store to act as the saved file.
 * createNewFrom builds the screen on that file, taps create-new and returns the intent it started.
 */
package com.elrino.audio.ui.savesuccess

import android.content.Intent
import com.elrino.audio.device.FakeDevice
import com.elrino.audio.helper.MediaStoreHelper
import com.elrino.audio.ui.record.AudioRecordingActivity
import com.elrino.audio.ui.soundeffect.MediaFilesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SaveSuccessActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var path: String

    @Before
    fun setUp() {
        FakeDevice.install(app)
        path = MediaStoreHelper(app).saveFileToMediaStore("saved.wav", FakeDevice.wav(1000))!!
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun createNewFrom(openFrom: String): Intent {
        val intent = Intent(app, SaveSuccessActivity::class.java)
            .putExtra("AUDIO_PATH_KEY", path)
            .putExtra("open_from", openFrom)
        val screen = Robolectric.buildActivity(SaveSuccessActivity::class.java, intent).setup().get()
        screen.binding.btnCreateNew.performClick()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun createNewReturnsToTheScreenTheFileCameFrom() {
        // When started from voice select file, create-new goes back to MediaFilesActivity with
        // FLAG_ACTIVITY_CLEAR_TOP, so screens above an existing MediaFilesActivity in the task are
        // closed. When started from voice effect, it goes to AudioRecordingActivity.
        val next = createNewFrom("open_from_voice_select_file")
        assertEquals(MediaFilesActivity::class.java.name, next.component?.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertEquals(
            AudioRecordingActivity::class.java.name,
            createNewFrom("open_from_voice_effect").component?.className
        )
    }
}
