/*
 * Writes each analytics event to the Android debug log under a fixed tag, using its string form.
 */
package com.elrino.audio.analytics.plugin

import android.util.Log
import com.elrino.audio.analytics.AnalyticsEvent

class ConsoleAnalyticsPlugin : AnalyticsPlugin{
    override fun execute(event: AnalyticsEvent) {
        Log.d("ConsoleAnalyticsPlugin", "Received analytics event: $event")
    }
}
