/*
 * Holds notification helpers: one schedules the daily full-screen podcast reminder from remote
 * settings, and one supplies the notification icon resource.
 */
package com.elrino.audio.ui.notification

import android.content.Context
import androidx.annotation.DrawableRes
import com.elrino.audio.R
import com.elrino.audio.domain.model.HourAndMinute
import com.elrino.audio.remoteconfig.extension.remoteLogic
import com.elrino.audio.ui.notification.fullscreen.FullScreenPodcastNotification
import com.elrino.notification.NotificationSDK
import com.elrino.notification.ReminderType

/**
 * Hands the podcast reminder to NotificationSDK for every day at the remote "HH:mm" time, while
 * the remote switch is on. Pushing again replaces the reminder, as its request code is fixed.
 */
fun scheduleFullScreenPodcastNotification(context: Context) {
    if (!remoteLogic.getEnableFullScreenNotification()) return
    // A value such as "8:05" splits into 8 and 5. A third part, as in "8:05:30", is ignored. A
    // value with no colon fails the destructuring, and a non-number fails toInt, so nothing is
    // scheduled.
    val (hour, minute) = remoteLogic.getTimePushNotificationFullScreen().split(":").map { it.trim().toInt() }
    val time = HourAndMinute(hour, minute)
    NotificationSDK.pushNotificationReminder(
        content = FullScreenPodcastNotification(),
        type = ReminderType.Daily(time.hour, time.minute)
    )
}

@DrawableRes
fun getNotificationIcon(): Int = R.drawable.ic_notification
