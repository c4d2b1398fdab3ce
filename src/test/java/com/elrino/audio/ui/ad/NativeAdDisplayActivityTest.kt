/*
 * Starts NativeAdDisplayActivity with the RECORD destination and no ad to show, and checks that it
 * finishes at once with the result code that belongs to that destination.
 */
package com.elrino.audio.ui.ad

import android.content.Intent
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NativeAdDisplayActivityTest {

    @After
    fun tearDown() {
        // Stops the global Koin context so the next test's application can start one again.
        stopKoin()
    }

    @Test
    fun withNoAdItFinishesWithTheCodeOfItsDestination() {
        val intent = Intent(RuntimeEnvironment.getApplication(), NativeAdDisplayActivity::class.java)
            .putExtra(NativeAdDisplayActivity.EXTRA_DESTINATION, DestinationScreen.RECORD)
        val screen = Robolectric.buildActivity(NativeAdDisplayActivity::class.java, intent).setup().get()
        // Runs the work posted during setup, so any finish it schedules has happened before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
        assertEquals(NativeAdDisplayActivity.REQUEST_CODE_RECORD, shadowOf(screen).resultCode)
    }
}
