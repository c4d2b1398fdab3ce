/*
 * Checks that the audio format picked in SettingActivity is the one RecorderService uses for its
 * next file. The test registers itself on the default EventBus, so onSaved keeps the path carried
 * by the RecordingSaved event. It picks the third entry in the format dialog and checks that the
 * setting row then shows amr. It then runs the service through a plain start and a DONE_ACTION
 * command and checks the saved file's extension.
 */
package com.elrino.audio.ui.setting

import android.content.Intent
import android.os.Looper
import com.elrino.audio.R
import com.elrino.audio.device.FakeDevice
import com.elrino.audio.domain.model.RecordingEvents
import com.elrino.audio.services.RecorderService
import com.elrino.audio.ui.setting.settingproperty.SettingSpecPropertyDialog
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private var savedPath: String? = null

    @Before
    fun setUp() {
        FakeDevice.install(app)
        // Registering before each test and unregistering after it keeps one test's instance from
        // receiving events posted during another test.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        stopKoin()
    }

    @Subscribe
    fun onSaved(event: RecordingEvents.RecordingSaved) {
        savedPath = event.path
    }

    @Test
    fun theFormatChosenInSettingsIsTheOneTheNextRecordingUses() {
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        // Row 0 is the format setting; clicking it opens SettingSpecPropertyDialog, which is
        // attached once the looper is idled.
        screen.binding.rcvSetting.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        looper.idle()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<SettingSpecPropertyDialog>().single()
        // The third format is AMR.
        dialog.binding.rcvProperty.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        dialog.binding.btnConfirm.performClick()
        looper.idle()
        val row = screen.binding.rcvSetting.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("amr", row.findViewById<android.widget.TextView>(R.id.tvValue)!!.text.toString())

        // The first command carries no action. One second of looper time passes before
        // DONE_ACTION, and the event it causes supplies savedPath.
        val service = Robolectric.buildService(RecorderService::class.java, Intent(app, RecorderService::class.java)).create()
        service.startCommand(0, 1)
        looper.idleFor(Duration.ofSeconds(1))
        service.withIntent(Intent(app, RecorderService::class.java).setAction(RecorderService.DONE_ACTION)).startCommand(0, 2)
        assertEquals("amr", savedPath!!.substringAfterLast('.'))
    }
}
