/*
 * Fixed ids for the podcast reminder: one notify id shared by every instance, and four request
 * codes marking the first attempt and its three follow-ups.
 */
package com.elrino.audio.ui.notification.fullscreen

object NotificationConstants {
    const val PODCAST_NOTIFICATION_FULLSCREEN_ID = 221101
    const val PODCAST_NOTIFICATION_FULLSCREEN_REQUEST_CODE = 151201
    const val PODCAST_NOTIFICATION_FULLSCREEN_DELAY_5_REQUEST_CODE = 151202
    const val PODCAST_NOTIFICATION_FULLSCREEN_DELAY_10_REQUEST_CODE = 151203
    const val PODCAST_NOTIFICATION_FULLSCREEN_DELAY_15_REQUEST_CODE = 151204
}
