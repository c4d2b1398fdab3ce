/*
 * Drives the two preview screens end to end under Robolectric, with FakeDevice installed before
 * each test and the Koin container stopped after it. The audio test saves two WAV files to the
 * media store and inserts them through AudioRecordRepository. It then opens PreviewAudioActivity
 * on the newer file, checks that playback starts, skips to the next file and waits for every DAO
 * row to reach state 1. Last, it confirms the dialog behind the right nav icon, after which only
 * the newer file stays listed. The video test puts a clip in the device's video store, opens it
 * from MyRecordingActivity's second tab and checks that PreviewVideoActivity plays it to the end.
 */
package com.elrino.audio.ui.preview

import android.content.ContentValues
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.media3.common.Player
import com.elrino.audio.App
import com.elrino.audio.R
import com.elrino.audio.data.local.dao.EffectedAudioDao
import com.elrino.audio.data.local.repository.AudioDataRepository
import com.elrino.audio.data.local.repository.AudioRecordRepository
import com.elrino.audio.device.FakeDevice
import com.elrino.audio.helper.MediaStoreHelper
import com.elrino.audio.ui.dialog.CustomAlertDialogFragment
import com.elrino.audio.ui.myrecording.MyRecordingActivity
import com.elrino.audio.ui.myrecording.myvideo.MyVideosFragment
import com.elrino.audio.ui.previewvideo.PreviewVideoActivity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class PreviewActivitiesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        FakeDevice.install(app)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Polls the condition, advancing the main looper's simulated clock by 50 ms and sleeping 10 ms
     * of real time between checks, so posted main-looper tasks and work on other threads can both
     * advance. The 5 s limit is wall-clock time, while idleFor only moves the simulated clock, so
     * far more than 5 s of simulated time can pass before assertTrue fails.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            assertTrue(System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    @Test
    fun audioPreviewPlaysMovesToTheNextFileAndMarksItHeard() {
        val repository = GlobalContext.get().get<AudioRecordRepository>()
        // saveFileToMediaStore returns the stored file's path, and its modification time is then
        // set 60 s apart per index: First gets the base time and Second gets base + 60 000 ms.
        val paths = listOf("First.wav", "Second.wav").mapIndexed { i, name ->
            MediaStoreHelper(app).saveFileToMediaStore(name, FakeDevice.wav(3000))!!
                .also { File(it).setLastModified(1_700_000_000_000 + i * 60_000L) }
        }
        // Second is the newer, so the preview lists it before First.
        paths.forEach { runBlocking { repository.insertEffectAudio(it) } }
        // Picks the repository's entry for Second, which the intent hands to the preview as the
        // file to start on.
        val second = runBlocking { AudioDataRepository.audioFiles.first() }.single { it.path == paths[1] }

        val intent = Intent(app, PreviewAudioActivity::class.java).putExtra(MyRecordingActivity.AUDIO_DATA_KEY, second)
        // A call the player's state does not allow fails the test.
        ShadowMediaPlayer.setCreateListener { _, shadow -> shadow.invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.ASSERT }
        // Not made visible: the moving progress bar would keep Robolectric drawing frames to the end.
        val screen = Robolectric.buildActivity(PreviewAudioActivity::class.java, intent).create().start().resume().get()
        // Progress above 0 shows playback has begun, and the play/pause icon must then show the
        // pause image.
        await { screen.binding.sbPreview.progress > 0 }
        assertEquals(R.drawable.img_pause_audio, shadowOf(screen.binding.ivPlayPause.drawable).createdFromResId)

        screen.binding.ivNextAudio.performClick()
        // After the skip, the name shown changes to First, the file listed after Second.
        await { screen.binding.tvAudioName.text == "First.wav" }
        val dao = GlobalContext.get().get<EffectedAudioDao>()
        // Every row the DAO holds, one per inserted file, must reach state 1 before the test goes
        // on.
        await { runBlocking { dao.getAll().first() }.all { it.state == 1 } }

        // The right nav icon opens a CustomAlertDialogFragment, and its positive button confirms.
        // The screen then finishes and the listing holds only Second, so First, the file shown at
        // the time, is the one removed.
        screen.binding.ivRightNavIcon.performClick()
        screen.supportFragmentManager.fragments.filterIsInstance<CustomAlertDialogFragment>().single()
            .requireView().findViewById<View>(R.id.btnPositive)!!.performClick()
        await { screen.isFinishing }
        assertEquals(listOf(paths[1]), runBlocking { AudioDataRepository.audioFiles.first() }.map { it.path })
    }

    @Test
    fun deviceVideoOnMyRecordingsVideoTabOpensInThePreviewAndPlays() {
        // The entry is named clip.mp4 but holds 500 ms of WAV audio; the final position checked
        // below matches that length.
        val uri = app.contentResolver.insert(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, "clip.mp4") }
        )!!
        app.contentResolver.openOutputStream(uri, "wt")!!.use { it.write(FakeDevice.wav(500)) }
        (app as App).initWorkerVideo() // as the app's start lists the device's videos
        val recordings = Robolectric.buildActivity(MyRecordingActivity::class.java).setup().get()
        // Tab index 1 is the second tab, which holds MyVideosFragment.
        recordings.binding.tabLayout.getTabAt(1)!!.select()
        // Gives the first row of the resumed MyVideosFragment's list, or null while that fragment
        // or its row is not ready yet, so await can keep retrying.
        fun row() = recordings.supportFragmentManager.fragments.filterIsInstance<MyVideosFragment>()
            .singleOrNull { it.isResumed }?.binding?.rcvMyCording?.findViewHolderForAdapterPosition(0)
        await { row() != null }
        row()!!.itemView.performClick()

        // Robolectric records but does not launch the activity the row's click starts, so the
        // preview is built by hand from the recorded intent.
        val intent = shadowOf(app).nextStartedActivity
        val screen = Robolectric.buildActivity(PreviewVideoActivity::class.java, intent).create().start().resume().get()
        val player = screen.binding.playerView.player!!
        // played latches to true the first time the player reports playing, so a clip that ends
        // before the check is still counted.
        var played = false
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                played = played || isPlaying
            }
        })
        // The media item must point at clip.mp4 under Movies in external storage, the file the
        // provider stored for the inserted entry.
        assertEquals(File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4"), File(player.currentMediaItem!!.localConfiguration!!.uri.path!!))
        assertEquals("clip.mp4", screen.binding.tvName.text.toString())
        // Robolectric's AudioTrack takes the samples at once, so the clip plays through quickly.
        await { player.playbackState == Player.STATE_ENDED }
        assertTrue(played)
        // At the end, the position equals the clip's 500 ms length.
        assertEquals(500L, player.currentPosition)
    }
}
