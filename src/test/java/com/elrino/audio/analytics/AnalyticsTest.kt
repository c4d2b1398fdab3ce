/*
 * Runs two Robolectric tests of the analytics path. In the first, one event from Analytics.track
 * must reach the console log, the Firebase Analytics plugin and the day's log file. In the second,
 * the release Timber tree must drop debug lines, log info lines, and record errors as exceptions
 * in Crashlytics.
 */
package com.elrino.audio.analytics

import android.app.Application
import android.util.Log
import androidx.test.core.app.ApplicationProvider
import com.elrino.audio.analytics.starter.TimberInitializer
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    // Each test's App registers its plugins anew on the one mediator.
    @After
    fun tearDown() {
        // Without clearing, a later test would find each plugin registered twice.
        AnalyticsMediator.getInstance().plugins.clear()
    }

    @Test
    fun eventReachesEveryPluginAndStorageWritesTheDayLog() {
        // The plugins are the ones the app's start (App.initAnalytics) registered.
        val firebase = FirebaseAnalytics.getInstance(app)

        Analytics.track("effect_click", "effect" to "Robot")

        val text = "eventName(effect_click), params(effect:Robot)"
        assertTrue(ShadowLog.getLogsForTag("ConsoleAnalyticsPlugin").any { it.msg.contains(text) })
        val (name, params) = firebase.loggedEvents.last()
        assertEquals("effect_click", name)
        assertEquals("Robot", params?.getString("effect"))
        // The file name uses the run's day as dd_MM_yyyy, so the check expects today's log.
        val day = SimpleDateFormat("dd_MM_yyyy", Locale.ROOT).format(Date())
        assertTrue(File(app.filesDir, "Logs/analytics_$day.txt").readText().contains(text))
    }

    @Test
    fun releaseTreeDropsDebugAndSendsTheRestToCrashlytics() {
        val crashlytics = FirebaseCrashlytics.getInstance()
        val tree = TimberInitializer.ReleaseTree(crashlytics)
        // Sizes are taken first, so only what this test adds is compared.
        val logs = crashlytics.logs.size
        val exceptions = crashlytics.recordedExceptions.size

        val failure = IllegalStateException("boom")
        tree.d("debug line")
        tree.i("started")
        tree.e(failure, "failed")

        // Log.INFO is 4, so the line reads pi:4; the debug line added nothing.
        assertEquals(listOf("tag:null, pi:${Log.INFO}, mes:started"), crashlytics.logs.drop(logs))
        // Exactly one exception comes from the error line; its message carries Log.ERROR, which is
        // 6.
        val recorded = crashlytics.recordedExceptions.drop(exceptions).single()
        assertTrue(recorded.message!!.startsWith("tag:null, pi:${Log.ERROR}, mes:failed"))
        assertEquals(failure, recorded.cause)
    }
}
