/*
 * Drives AudioRecordingActivity and RecorderService together under Robolectric, with the
 * record-audio permission granted. The screen sends its commands by starting the service. tap
 * forwards each command into one ServiceController, so the service keeps its state across taps,
 * and recordFor advances the main looper's clock to stand in for time spent recording. The tests
 * cover four flows: start, pause, resume and done leading to AudioEffectActivity; a cancel that
 * leaves the local folder empty; a cancel dialog that is gone after recreation; and a
 * remote-config switch that saves straight to the media store and opens SaveSuccessActivity.
 */
package com.elrino.audio.ui.record

import android.Manifest
import android.os.Looper
import android.view.View
import com.elrino.audio.R
import com.elrino.audio.device.FakeDevice
import com.elrino.audio.device.WavFile
import com.elrino.audio.di.AudioLocationType
import com.elrino.audio.extension.getFormattedDuration
import com.elrino.audio.helper.MediaStoreHelper
import com.elrino.audio.remoteconfig.RemoteInitializer
import com.elrino.audio.services.RecorderService
import com.elrino.audio.ui.dialog.CustomAlertDialogFragment
import com.elrino.audio.ui.effect.AudioEffectActivity
import com.elrino.audio.ui.savesuccess.SaveSuccessActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

@RunWith(RobolectricTestRunner::class)
class AudioRecordingActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())
    /**
     * Holds the single service controller, created on the first tap and reused after that. startId
     * counts up from 1, so each command gets a fresh id.
     */
    private var service: ServiceController<RecorderService>? = null
    private var startId = 0

    @Before
    fun setUp() {
        FakeDevice.install(app)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun open() = Robolectric.buildActivity(AudioRecordingActivity::class.java).setup().get()

    // Hands the command the screen sent through startForegroundService to the one service.
    private fun tap(view: View) {
        view.performClick()
        val intent = shadowOf(app).nextStartedService
        // On the first tap the controller is built and created before its first command. Every tap
        // then hands the newest started intent to onStartCommand with the next id.
        service = (service ?: Robolectric.buildService(RecorderService::class.java, intent).create())
            .withIntent(intent).startCommand(0, ++startId)
    }

    /**
     * Only the looper's simulated clock moves, so seconds of recording pass with no real waiting,
     * and the duration checks below rely on that clock.
     */
    private fun recordFor(seconds: Long) = looper.idleFor(Duration.ofSeconds(seconds))

    @Test
    fun startPauseResumeDoneOpensTheEffectScreenWithTheRecording() {
        val screen = open()
        tap(screen.binding.imvMic)
        // 2 s recorded, 5 s paused and 1 s recorded again: the screen must show 3 s, and the file
        // read back must also hold 3 whole seconds.
        recordFor(2)
        tap(screen.binding.imvMic)
        recordFor(5)
        tap(screen.binding.imvMic)
        recordFor(1)
        assertEquals(3.getFormattedDuration(), screen.binding.tvDuration.text.toString())
        tap(screen.binding.btnDone)

        val next = shadowOf(app).nextStartedActivity
        assertEquals(AudioEffectActivity::class.java.name, next.component?.className)
        val path = next.getStringExtra("AUDIO_PATH_KEY")!!
        // Dividing durationMs by 1000 as integers tolerates up to a fraction of a second beyond 3
        // s.
        assertEquals(3L, WavFile.read(File(path))!!.durationMs / 1000)
    }

    @Test
    fun cancelLeavesNoFile() {
        val screen = open()
        tap(screen.binding.imvMic)
        recordFor(2)
        // Cancel only opens a confirm dialog, and the looper is idled so the dialog fragment is
        // attached before the lookup.
        screen.binding.btnCancel.performClick()
        looper.idle()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<CustomAlertDialogFragment>().single()
        // The positive button goes through tap, so any command it sends reaches the same service.
        tap(dialog.requireView().findViewById<View>(R.id.btnPositive)!!)

        // The LOCAL_AUDIO folder from Koin must hold no file, and no further screen may have been
        // started.
        val folder = GlobalContext.get().get<File>(named(AudioLocationType.LOCAL_AUDIO))
        assertEquals(emptyList<String>(), folder.list()!!.toList())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun anAlertTheSystemRebuildsOnRotationCloses() {
        // The activity is built through its controller so that recreate can destroy and rebuild it
        // as a rotation would; the dialog must not be present afterwards.
        val controller = Robolectric.buildActivity(AudioRecordingActivity::class.java).setup()
        tap(controller.get().binding.imvMic)
        recordFor(2)
        controller.get().binding.btnCancel.performClick()
        looper.idle()
        controller.recreate()
        looper.idle()
        assertEquals(emptyList<CustomAlertDialogFragment>(), controller.get().supportFragmentManager.fragments.filterIsInstance<CustomAlertDialogFragment>())
    }

    @Test
    fun directSaveOpensSaveSuccessWithTheFileInTheMediaStore() {
        // The JSON is written before fetchAndActivate, and RemoteInitializer.sync runs after that.
        // Only then is the screen opened, so it starts with ui_effect set to done_&_save.
        File(app.filesDir, FirebaseRemoteConfig.CONSOLE_FILE).writeText("""{"ui_effect":"done_&_save"}""")
        FirebaseRemoteConfig.getInstance().let {
            it.fetchAndActivate()
            RemoteInitializer.sync(it)
        }
        val screen = open()
        tap(screen.binding.imvMic)
        recordFor(2)
        // ctlSaveAudio saves directly. The 2 s recorded must come back as a 2 s file that appears
        // in the media store listing.
        tap(screen.binding.ctlSaveAudio)

        val next = shadowOf(app).nextStartedActivity
        assertEquals(SaveSuccessActivity::class.java.name, next.component?.className)
        val path = next.getStringExtra("AUDIO_PATH_KEY")!!
        assertTrue(path in MediaStoreHelper(app).getAllAudioFiles(app)!!.map { it.path })
        assertEquals(2L, WavFile.read(File(path))!!.durationMs / 1000)
    }
}
