package com.elrino.audio.ui.base

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.elrino.audio.ui.dialog.FeatureComingSoonDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseDialogFragmentTest {
    @Test
    fun theSameDialogShownTwiceIsAddedOnce() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = FeatureComingSoonDialog()
        dialog.show(activity.supportFragmentManager)
        dialog.show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(dialog), activity.supportFragmentManager.fragments)
        assertTrue(dialog.isInitialized() && dialog.dialog!!.isShowing)
    }
}
