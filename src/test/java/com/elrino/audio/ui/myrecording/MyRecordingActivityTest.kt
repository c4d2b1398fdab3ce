/*
 * Exercises the My Audios tab of MyRecordingActivity against three WAV recordings that are saved
 * through MediaStoreHelper before each test, with last-modified times one minute apart. Each test
 * opens the activity, waits until MyAudiosFragment is resumed and its adapter lists all three, and
 * then works through the UI: typing and clearing a search, and the rename, delete and cut entries
 * of a row's popup. Results are read from the adapter's currentList and checked against the
 * MediaStore. Because list updates arrive asynchronously, await polls while moving the main looper
 * clock forward.
 */
package com.elrino.audio.ui.myrecording

import android.os.Looper
import android.view.View
import com.elrino.audio.R
import com.elrino.audio.device.FakeDevice
import com.elrino.audio.helper.MediaStoreHelper
import com.elrino.audio.ui.common.adapter.AudioFileAdapter
import com.elrino.audio.ui.cutfile.CutFileActivity
import com.elrino.audio.ui.dialog.CustomAlertDialogFragment
import com.elrino.audio.ui.dialog.RenameAudioDialog
import com.elrino.audio.ui.myrecording.myaudio.MyAudiosFragment
import java.io.File
import java.time.Duration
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
class MyRecordingActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var store: MediaStoreHelper

    @Before
    fun setUp() {
        FakeDevice.install(app)
        // A fresh helper per test; it both seeds the files and reads them back in storedNames.
        store = MediaStoreHelper(app)
        // Oldest first on disk; the tab lists them newest first.
        listOf("Meeting notes.wav", "Song idea.wav", "Meeting follow-up.wav").forEachIndexed { i, name ->
            File(store.saveFileToMediaStore(name, FakeDevice.wav(1000))!!).setLastModified(1_700_000_000_000 + i * 60_000L)
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun await(condition: () -> Boolean) {
        // assertTrue fails once five seconds have passed. Each round moves the looper clock
        // forward 50 ms, so delayed posts also get to run.
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            assertTrue(System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun openAudioTab(): MyAudiosFragment {
        val screen = Robolectric.buildActivity(MyRecordingActivity::class.java).setup().get()
        await { screen.supportFragmentManager.fragments.any { it is MyAudiosFragment && it.isResumed } }
        // single() fails if there is no MyAudiosFragment or more than one.
        return screen.supportFragmentManager.fragments.filterIsInstance<MyAudiosFragment>().single()
    }

    /**
     * currentList is the list the adapter last received, not what is drawn on screen.
     */
    private fun MyAudiosFragment.names() = (binding.rcvMyCording.adapter as AudioFileAdapter).currentList.map { it.name }

    /**
     * Sorted, so the comparisons do not depend on the order the store returns.
     */
    private fun storedNames() = store.getAllAudioFiles(app)!!.map { it.name }.sorted()

    @Test
    fun listsRecordingsNewestFirstAndSearchNarrowsThem() {
        val tab = openAudioTab()
        await { tab.names().size == 3 }
        assertEquals(listOf("Meeting follow-up.wav", "Song idea.wav", "Meeting notes.wav"), tab.names())

        // Lowercase "meeting" keeps both "Meeting" files, still newest first, so the match ignores
        // case.
        tab.binding.edtSearch.setText("meeting")
        await { tab.names().size == 2 }
        assertEquals(listOf("Meeting follow-up.wav", "Meeting notes.wav"), tab.names())
        // Clearing the query must bring back all three rows.
        tab.binding.imvClearQuery.performClick()
        await { tab.names().size == 3 }
    }

    private fun MyAudiosFragment.popupAction(row: Int, action: Int) {
        // The row's view holder exists only once it is bound, so it is awaited before the more
        // button is clicked.
        await { binding.rcvMyCording.findViewHolderForAdapterPosition(row) != null }
        binding.rcvMyCording.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.ivMoreAction)!!.performClick()
        // The popup is the latest PopupWindow the shadow application recorded, and the action is
        // looked up by id in its content view.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(action)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun renameAndDeleteFromThePopupChangeTheListAndTheMediaStore() {
        val tab = openAudioTab()
        await { tab.names().size == 3 }

        // Row 1 is "Song idea.wav", so the stored names afterwards have "Chorus.wav" in its place.
        tab.popupAction(1, R.id.tvRename)
        val rename = tab.childFragmentManager.fragments.filterIsInstance<RenameAudioDialog>().single()
        rename.binding.edtName.setText("Chorus.wav")
        rename.binding.btnSave.performClick()
        await { "Chorus.wav" in tab.names() }
        assertEquals(listOf("Chorus.wav", "Meeting follow-up.wav", "Meeting notes.wav"), storedNames())

        // Row 0 here is "Meeting follow-up.wav", which is the file missing from the stored names
        // afterwards.
        tab.popupAction(0, R.id.tvDelete)
        val confirm = tab.childFragmentManager.fragments.filterIsInstance<CustomAlertDialogFragment>().single()
        // The file is removed only after the confirm dialog's positive button is pressed.
        confirm.requireView().findViewById<View>(R.id.btnPositive)!!.performClick()
        await { tab.names().size == 2 }
        assertEquals(listOf("Chorus.wav", "Meeting notes.wav"), storedNames())
    }

    @Test
    fun cutFromThePopupOpensTheCutScreenOnThatRecordingAndBackAndSaveCloseIt() {
        val tab = openAudioTab()
        await { tab.names().size == 3 }

        tab.popupAction(1, R.id.tvCutfile)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CutFileActivity::class.java.name, intent.component?.className)
        assertEquals("Song idea.wav", File(intent.getStringExtra("AUDIO_PATH_KEY")!!).name)
        // Each close button gets its own CutFileActivity built from the same intent, because the
        // first click finishes the screen.
        for (close in listOf(R.id.imgBack, R.id.txtSave)) {
            val screen = Robolectric.buildActivity(CutFileActivity::class.java, intent).setup().get()
            screen.findViewById<View>(close)!!.performClick()
            assertTrue(screen.isFinishing)
        }
    }
}
