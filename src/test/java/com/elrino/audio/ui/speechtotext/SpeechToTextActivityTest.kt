/*
 * Follows speech to text from listening to a saved file. SpeechToTextActivity asks
 * FakeSpeechRecognizer for en-US, the fake answers with a phrase, and the screen lists that phrase
 * together with a recorded WAV. Done opens PreviewSTTActivity, whose save leads to
 * SaveSuccessActivity with the new file's path, and that path must appear in the media store
 * listing.
 */
package com.elrino.audio.ui.speechtotext

import android.Manifest
import android.os.Looper
import androidx.core.net.toFile
import com.elrino.audio.device.FakeDevice
import com.elrino.audio.device.FakeSpeechRecognizer
import com.elrino.audio.helper.MediaStoreHelper
import com.elrino.audio.ui.savesuccess.SaveSuccessActivity
import com.elrino.audio.ui.speechtotext.preview.PreviewSTTActivity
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
class SpeechToTextActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        FakeDevice.install(app)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aRecognisedPhraseIsListedAndSavingItEndsOnSaveSuccessWithTheFileInTheMediaStore() {
        val screen = Robolectric.buildActivity(SpeechToTextActivity::class.java).setup().get()
        screen.binding.ivToggleListening.performClick()
        assertEquals("en-US", FakeSpeechRecognizer.requestedLanguage())
        // The true result checks that tapping the toggle left a pending request for the fake to
        // answer.
        assertTrue(FakeSpeechRecognizer.answerSpeech("hello world"))

        // The adapter must hold exactly one phrase, with the recognised text and a file Uri.
        val phrase = (screen.binding.rvResult.adapter as SpeechToTextAdapter).currentList.single()
        assertEquals("hello world", phrase.result)
        // 800 ms of 16 kHz 16-bit audio after the 44-byte header.
        assertEquals(44L + 25_600, phrase.uri!!.toFile().length())

        screen.binding.btnDone.performClick()
        val toPreview = shadowOf(app).nextStartedActivity
        assertEquals(PreviewSTTActivity::class.java.name, toPreview.component?.className)
        val preview = Robolectric.buildActivity(PreviewSTTActivity::class.java, toPreview).setup().get()
        // The preview is idled before saving so that the work it posted at start-up has run.
        shadowOf(Looper.getMainLooper()).idle()
        preview.binding.tvSave.performClick()

        val toSaveSuccess = shadowOf(app).nextStartedActivity
        assertEquals(SaveSuccessActivity::class.java.name, toSaveSuccess.component?.className)
        // open_from tells SaveSuccessActivity which flow it came from.
        assertEquals("open_from_speech_to_text", toSaveSuccess.getStringExtra("open_from"))
        val path = toSaveSuccess.getStringExtra("AUDIO_PATH_KEY")!!
        assertTrue(path in MediaStoreHelper(app).getAllAudioFiles(app)!!.map { it.path })
        // Building the success screen on that intent checks that it sets up without throwing.
        Robolectric.buildActivity(SaveSuccessActivity::class.java, toSaveSuccess).setup()
    }
}
