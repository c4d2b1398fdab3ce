/*
 * Holds the single process-wide list of plugins that Analytics iterates, with chainable add and
 * remove methods on one lazily created instance.
 */
package com.elrino.audio.analytics

import com.elrino.audio.analytics.plugin.AnalyticsPlugin

class AnalyticsMediator private constructor() {
    val plugins = mutableListOf<AnalyticsPlugin>()

    fun addPlugin(plugin: AnalyticsPlugin): AnalyticsMediator {
        // Duplicates are kept, so a plugin added twice receives each event twice.
        plugins.add(plugin)
        return this
    }

    fun removePlugin(plugin: AnalyticsPlugin): AnalyticsMediator {
        plugins.remove(plugin)
        return this
    }

    fun removePlugin(plugin: Class<AnalyticsPlugin>): AnalyticsMediator {
        // Only the exact runtime class matches, so subclasses of the given class stay registered.
        plugins.removeAll { it.javaClass == plugin }
        return this
    }

    companion object {
        @Volatile
        private var _instance: AnalyticsMediator? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): AnalyticsMediator {
            return synchronized(this) {
                _instance ?: AnalyticsMediator().also { _instance = it }
            }
        }
    }
}
