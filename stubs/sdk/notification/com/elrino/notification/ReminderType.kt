/*
 * Stand-in for the maker's reminder library com.elrino.notification, which no registry serves:
 * when a reminder fires, once after a delay or every day at a wall-clock time.
 */
package com.elrino.notification

import java.util.concurrent.TimeUnit

sealed class ReminderType {
    class OneTime(val delay: Long, val unit: TimeUnit) : ReminderType()

    class Daily(val hour: Int, val minute: Int) : ReminderType()
}
