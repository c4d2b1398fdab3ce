/*
 * Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics), which no
 * registry serves here. Events are kept in memory and written to the log; nothing is sent.
 */
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    val loggedEvents = mutableListOf<Pair<String, Bundle?>>()

    /**
     * No name check; Firebase drops invalid or reserved event names.
     */
    fun logEvent(name: String, params: Bundle?) {
        synchronized(loggedEvents) { loggedEvents.add(name to params) }
        Log.i("FirebaseAnalytics", "logEvent $name $params")
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
