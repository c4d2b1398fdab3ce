/*
 * Drives AudioEffectActivity and its AudioEffectViewModel, taken from the global Koin context, on
 * a device prepared by FakeDevice before each test. The save test writes generated audio to the
 * cache, picks the effect at list position 1, presses save, then polls until SaveSuccessActivity
 * is started, the MediaStore holds exactly the saved file and the DAO has a row linking it to that
 * effect's id. The other tests call the view model directly for renameValidate's return codes and
 * for decodeAudioToWAV's result on a file with no audio.
 */
package com.elrino.audio.ui.effect

import android.content.Intent
import android.os.Looper
import com.elrino.audio.data.local.dao.EffectedAudioDao
import com.elrino.audio.data.local.repository.EffectDataRepository
import com.elrino.audio.device.FakeDevice
import com.elrino.audio.helper.MediaStoreHelper
import com.elrino.audio.ui.savesuccess.SaveSuccessActivity
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AudioEffectActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        FakeDevice.install(app)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    // Decoding and saving run on the IO dispatcher; the main looper is idled while they finish.
    private fun <T : Any> waitFor(value: () -> T?): T {
        // Up to 500 rounds with a 10 ms sleep each, about five seconds plus idle time; the first
        // non-null value is returned at once.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        // Kotlin sees JUnit's fail as returning normally, so the throw ends the function with no
        // value of T needed.
        fail("timed out")
        throw AssertionError()
    }

    private fun viewModel(): AudioEffectViewModel = GlobalContext.get().get()

    @Test
    fun savedEffectIsInTheMediaStoreAndTheDatabase() {
        val source = File(app.cacheDir, "voice.m4a").apply { writeBytes(FakeDevice.wav(2000)) }
        val intent = Intent(app, AudioEffectActivity::class.java).putExtra("AUDIO_PATH_KEY", source.path)
        val screen = Robolectric.buildActivity(AudioEffectActivity::class.java, intent).setup().get()
        val list = screen.binding.rvEffect
        // Index 1 matches adapter position 1, which is clicked below.
        val effect = EffectDataRepository.effectList[1]
        waitFor { list.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        screen.binding.txtSave.performClick()

        val next = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(SaveSuccessActivity::class.java.name, next.component?.className)
        val path = next.getStringExtra("AUDIO_PATH_KEY")!!
        // The list must equal just the saved path, so saving adds exactly one audio entry to the
        // MediaStore.
        assertEquals(listOf(path), MediaStoreHelper(app).getAllAudioFiles(app)!!.map { it.path })
        val dao = GlobalContext.get().get<EffectedAudioDao>()
        // The DAO flow may not have the row yet when the next screen starts, so it is polled until
        // the row for this path appears.
        waitFor { runBlocking { dao.getAll().first() }.find { it.path == path } }
            .let { assertEquals(effect.id, it.effectId) }
        // The decoded source stays, so the screen can still play and save again.
        assertTrue(File(app.cacheDir, "voice.wav").exists())
    }

    @Test
    fun renameValidateGivesTheCodesTheScreenReads() {
        val existing = File(app.cacheDir, "taken.m4a").apply { writeText("") }
        val viewModel = viewModel()
        // Return codes: 1 for a name that is free, 0 when the file already exists, 4 for a name
        // containing a slash.
        assertEquals(1, viewModel.renameValidate(File(app.cacheDir, "free.m4a").path, "free.m4a"))
        assertEquals(0, viewModel.renameValidate(existing.path, "taken.m4a"))
        assertEquals(4, viewModel.renameValidate(File(app.cacheDir, "a/b.m4a").path, "a/b.m4a"))
    }

    @Test
    fun decodingAFileWithNoAudioReportsFailure() {
        val notAudio = File(app.cacheDir, "note.m4a").apply { writeText("not audio") }
        val viewModel = viewModel()
        viewModel.decodeAudioToWAV(notAudio.path)
        // waitFor returns the first non-null value of decodeAudio, and for this input it must be
        // the empty string.
        assertEquals("", waitFor { viewModel.decodeAudio.value })
    }
}
