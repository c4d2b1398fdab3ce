/*
 * Sends each tracked event to every plugin registered with the shared mediator, in list order; if
 * no plugins are registered, a call does nothing.
 */
package com.elrino.audio.analytics

object Analytics {
    private val mediator = AnalyticsMediator.getInstance()

    @JvmStatic
    fun track(event: String) {
        // A new event object is built inside the loop for each plugin, so no two plugins receive
        // the same instance.
        mediator.plugins.forEach { plugin ->
            plugin.execute(
                AnalyticsEvent.from(event)
            )
        }
    }

    @JvmStatic
    fun track(eventName: String, params: Map<String, Any?>) {
        mediator.plugins.forEach { plugin ->
            plugin.execute(
                AnalyticsEvent.from(eventName, params)
            )
        }
    }

    @JvmStatic
    fun track(eventName: String, vararg param: Pair<String, Any?>) {
        mediator.plugins.forEach { plugin ->
            plugin.execute(
                AnalyticsEvent.from(eventName, *param)
            )
        }
    }
}
