/*
 * Registers the app's notification channel, named by app_name, at a chosen importance.
 */
package com.elrino.audio.extension

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import com.elrino.audio.R

/**
 * The app's own channel carries heads-up and full-screen notifications, so it is high importance.
 */
fun Context.createNotificationChannel(channelId: String) {
    createNotificationChannel(this, channelId, NotificationManagerCompat.IMPORTANCE_HIGH)
}

/**
 * Does nothing below API 26, where channels do not exist.
 */
fun createNotificationChannel(context: Context, channelId: String, importance: Int) {
    // Calling again with an existing id keeps that channel rather than adding another; a later
    // higher importance is not applied.
    NotificationManagerCompat.from(context).createNotificationChannel(
        NotificationChannelCompat.Builder(channelId, importance)
            .setName(context.getString(R.string.app_name))
            .build()
    )
}
