/*
 * Wraps an event name, with or without parameters, in one of two immutable event types; the
 * factory overloads choose which one.
 */
package com.elrino.audio.analytics

sealed class AnalyticsEvent(open val eventName: String) {

    companion object {
        fun from(eventName: String): AnalyticsEvent {
            return OnlyEvent(eventName)
        }

        fun from(eventName: String, params: Map<String, Any?>): AnalyticsEvent {
            return Event(eventName, params)
        }

        /**
         * Duplicate keys collapse and the last pair wins, e.g. ("a" to 1, "a" to 2) gives {a=2}.
         */
        fun from(eventName: String, vararg param: Pair<String, Any?>): AnalyticsEvent {
            return Event(eventName, mapOf(*param))
        }
    }

    data class Event(
        override val eventName: String,
        val params: Map<String, Any?>
    ) : AnalyticsEvent(eventName) {
        override fun toString(): String {
            // Entries are joined with commas, e.g. id=3 and src=null print as
            // params(id:3,src:null), and an empty map prints params().
            return "eventName($eventName), params(${params.entries.joinToString(",") { (key, value) -> "$key:$value" }})"
        }
    }

    data class OnlyEvent(
        override val eventName: String
    ) : AnalyticsEvent(eventName) {
        override fun toString(): String {
            return "eventName($eventName)"
        }
    }

}
