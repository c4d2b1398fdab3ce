/*
 * Tests the local audio, video, effect and sample repositories under Robolectric on a fake device,
 * with Koin supplying the repositories and MediaStoreHelper. Before each test, FakeDevice is
 * installed and both audio lists on AudioDataRepository are emptied. A test then saves recordings
 * through MediaStoreHelper and starts a load or an insert. Results are read from the repository
 * flows after the main looper has been drained. Work that finishes on other threads is polled with
 * await. Koin is stopped after each test, so the global container does not carry into the next
 * test.
 */
package com.elrino.audio.data.local

import android.content.ContentValues
import android.content.Context
import android.os.Looper.getMainLooper
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import com.elrino.audio.data.local.repository.AudioDataRepository
import com.elrino.audio.data.local.repository.AudioRecordRepository
import com.elrino.audio.data.local.repository.EffectDataRepository
import com.elrino.audio.data.local.repository.SampleAudioRepository
import com.elrino.audio.data.local.repository.VideoDataRepository
import com.elrino.audio.data.local.repository.VideoRecordRepository
import com.elrino.audio.device.FakeDevice
import com.elrino.audio.di.AudioLocationType
import com.elrino.audio.exception.RenameException
import com.elrino.audio.helper.MediaStoreHelper
import com.elrino.effect.ElrinoSound
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocalDataTest : KoinComponent {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var repository: AudioRecordRepository

    @Before
    fun setUp() {
        FakeDevice.install(context)
        // The lists live on AudioDataRepository itself rather than on an instance, so without
        // these two calls, one per flag value, files from an earlier test would still be listed.
        AudioDataRepository.updateAudioFiles(emptyList(), true)
        AudioDataRepository.updateAudioFiles(emptyList(), false)
        repository = get()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Saves a 1500-duration WAV under the given display name and returns its path. The !! makes
     * the test fail at once if saving returns null.
     */
    private fun record(name: String) = get<MediaStoreHelper>().saveFileToMediaStore(name, FakeDevice.wav(1500))!!

    // Enqueued work starts from the main looper.
    private fun audioList() = runBlocking { shadowOf(getMainLooper()).idle(); AudioDataRepository.audioFiles.first() }

    /**
     * Polls the condition every 10 ms and fails the test once 5 seconds pass without it holding.
     * This is used for results that MediaStore and DBHelper work produce asynchronously.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            assertTrue(System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    @Test
    fun workersListTheRecordingsAndTheDeviceVideos() {
        val path = record("Voice_1.m4a")
        // Device media outside the recording folder: the video is listed, the song is not.
        listOf(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI to "song.mp3", MediaStore.Video.Media.EXTERNAL_CONTENT_URI to "clip.mp4")
            .forEach { (uri, name) -> context.contentResolver.insert(uri, ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, name) }) }

        repository.loadAudioRecord()
        get<VideoRecordRepository>().loadVideoRecord()

        // single() also checks that song.mp3, which sits outside the recording folder, did not get
        // into the audio list.
        val audio = audioList().single()
        assertEquals(listOf("Voice_1.m4a", path, "1500"), listOf(audio.name, audio.path, "${audio.duration}"))
        assertEquals(listOf("clip.mp4"), runBlocking { VideoDataRepository.videoFiles.first() }.map { it.name })
    }

    @Test
    fun effectInsertIsReportedByDbHelperUntilHeard() = runBlocking {
        // The effect list and DBHelper must both be initialised before the effect lookup and the
        // insert below.
        EffectDataRepository.initEffect(context)
        DBHelper.init()
        val robot = EffectDataRepository.effectList.first { it.id == ElrinoSound.TYPE_ROBOT }
        val path = record("Robot_Voice_1.m4a")
        val before = System.currentTimeMillis()

        repository.insertEffectAudio(path, robot.id)

        // A non-null creation time is the sign that the insert has reached the database; the
        // checks below rely on it being there.
        await { DBHelper.getCreatedAt(path) != null }
        assertEquals("file:///android_asset/effect_icons/${robot.icon}.png", DBHelper.getAudioThumbnail(path))
        // An inserted effect recording starts in state 0, and markAudioAsHeard moves it to 1.
        assertEquals(0, DBHelper.getAudioState(path))
        assertTrue(DBHelper.getCreatedAt(path)!! in before..System.currentTimeMillis())
        assertEquals(listOf(1500L), audioList().map { it.duration })
        repository.markAudioAsHeard(path)
        await { DBHelper.getAudioState(path) == 1 }
    }

    @Test
    fun renameRejectsTakenAndInvalidNames() = runBlocking {
        val path = record("a.m4a")
        record("b.m4a")
        repository.loadAudioRecord()
        val audio = audioList().first { it.path == path }

        // A name already used by b.m4a and a name containing a slash both fail with error code 3.
        // If either rename succeeded, exceptionOrNull would be null and the cast would throw,
        // failing the test.
        for (name in listOf("b.m4a", "bad/name.m4a")) {
            assertEquals(3, (repository.renameAudioRecord(audio, name).exceptionOrNull() as RenameException).errorCode)
        }
        // The failed renames must leave the original file in place.
        assertTrue(File(path).exists())
    }

    @Test
    fun aHigherSampleVersionCopiesTheSampleAndTheSameVersionDoesNothing() = runBlocking {
        val samples: SampleAudioRepository = get()
        val sample = File(get<File>(named(AudioLocationType.SAMPLE_AUDIO)), "Sample_Audio_Recorder.mp3")

        // Starting from empty lists, this call copies the bundled asset into the sample folder and
        // lists it as the only audio, flagged as a sample.
        samples.checkForUpdateVersion(SampleAudioRepository.VERSION_SAMPLE)

        assertEquals(listOf(sample.path to true), audioList().map { it.path to it.isSample })
        assertArrayEquals(context.assets.open(sample.name).readBytes(), sample.readBytes())
        // After deletion, calling again with the same version must not copy the file back.
        sample.delete()
        samples.checkForUpdateVersion(SampleAudioRepository.VERSION_SAMPLE)
        assertFalse(sample.exists())
    }
}
