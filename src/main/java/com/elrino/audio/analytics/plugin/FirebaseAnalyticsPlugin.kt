/*
 * Forwards analytics events to Firebase Analytics under their event name; any event that is not
 * the Event subtype is logged with no parameter bundle.
 */
package com.elrino.audio.analytics.plugin

import androidx.core.os.bundleOf
import com.elrino.audio.analytics.AnalyticsEvent
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsPlugin(private val firebaseAnalytics: FirebaseAnalytics) : AnalyticsPlugin{
    override fun execute(event: AnalyticsEvent) {
        val bundle = when(event) {
            is AnalyticsEvent.Event -> {
                // A parameter with a null value is sent with its own key as the value, so "screen"
                // to null becomes "screen" to "screen".
                bundleOf(
                    *event.params.mapValues { it.value ?: it.key }.toList().toTypedArray()
                )
            }
            else -> null
        }
        firebaseAnalytics.logEvent(event.eventName, bundle)
    }
}
