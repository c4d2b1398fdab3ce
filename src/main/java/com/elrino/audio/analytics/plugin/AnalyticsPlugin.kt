/*
 * A one-method contract in which execute receives an AnalyticsEvent to handle.
 */
package com.elrino.audio.analytics.plugin

import com.elrino.audio.analytics.AnalyticsEvent

interface AnalyticsPlugin {
    fun execute(event: AnalyticsEvent)
}
