/*
 * Plants a Timber tree at app startup through AndroidX App Startup, with no initializer
 * dependencies, that forwards log calls to Firebase Crashlytics. Verbose and debug messages are
 * dropped. Other messages become Crashlytics log lines, or recorded exceptions when a throwable is
 * attached, with tag, priority and message joined into one string.
 */
package com.elrino.audio.analytics.starter

import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class TimberInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        plantTimberTree()
    }

    private fun plantTimberTree() {
        val crashlytics = FirebaseCrashlytics.getInstance()
        Timber.plant(ReleaseTree(crashlytics))
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }

    private class CustomDebugTree : Timber.DebugTree() {
        override fun createStackElementTag(element: StackTraceElement): String {
            return String.format(
                "C:line %s:%s",
                super.createStackElementTag(element),
                element.lineNumber
            )
        }
    }

    class ReleaseTree(private val crashlytics: FirebaseCrashlytics) : Timber.Tree() {
        override fun log(
            priority: Int,
            tag: String?,
            message: String,
            t: Throwable?
        ) {
            if (priority == Log.VERBOSE || priority == Log.DEBUG) {
                return
            }
            // For example, tag "Player", priority 6 (Log.ERROR) and message "x" give "tag:Player,
            // pi:6, mes:x".
            val content = "tag:" + tag +
                    ", pi:" + priority +
                    ", mes:" + message
            if (t != null) {
                // The throwable is wrapped as the cause, so Crashlytics keeps its stack trace
                // alongside the formatted text.
                crashlytics.recordException(Exception(content, t))
            } else {
                crashlytics.log(content)
            }
        }
    }
}
