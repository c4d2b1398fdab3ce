/*
 * Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics.FirebaseCrashlytics), which no
 * registry serves here. Log lines and exceptions are kept in memory and written to the log; nothing
 * is sent.
 */
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    /**
     * Grows without limit; Crashlytics keeps only the most recent 64 KB of log lines.
     */
    val logs = mutableListOf<String>()
    val recordedExceptions = mutableListOf<Throwable>()

    fun log(message: String) {
        synchronized(logs) { logs.add(message) }
        Log.i("FirebaseCrashlytics", message)
    }

    fun recordException(throwable: Throwable) {
        synchronized(recordedExceptions) { recordedExceptions.add(throwable) }
        Log.w("FirebaseCrashlytics", "recordException", throwable)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance() = instance
    }
}
