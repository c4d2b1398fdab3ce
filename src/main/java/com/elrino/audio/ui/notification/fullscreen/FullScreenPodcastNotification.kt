/*
 * Supplies the podcast reminder that NotificationSDK posts. canShowNotify decides whether it may
 * show, and getBy builds the notification through FullscreenNotificationManager. When the app is
 * in the foreground, getBy returns nothing and schedules a follow-up copy of this class instead.
 * Each follow-up carries the next request code in a chain of four, so the chain ends with the
 * DELAY_15 instance. The request code is the only state, and it is written to and read back from a
 * Parcel so the instance can be rebuilt after parcelling.
 */
package com.elrino.audio.ui.notification.fullscreen

import android.app.Notification
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.elrino.audio.App
import com.elrino.audio.extension.createContextLocaleDevice
import com.elrino.audio.extension.isGrantedFullScreenIntent
import com.elrino.audio.extension.isScreenLocking
import com.elrino.audio.ui.notification.fullscreen.NotificationConstants.PODCAST_NOTIFICATION_FULLSCREEN_DELAY_10_REQUEST_CODE
import com.elrino.audio.ui.notification.fullscreen.NotificationConstants.PODCAST_NOTIFICATION_FULLSCREEN_DELAY_15_REQUEST_CODE
import com.elrino.audio.ui.notification.fullscreen.NotificationConstants.PODCAST_NOTIFICATION_FULLSCREEN_DELAY_5_REQUEST_CODE
import com.elrino.audio.ui.notification.fullscreen.NotificationConstants.PODCAST_NOTIFICATION_FULLSCREEN_ID
import com.elrino.audio.ui.notification.fullscreen.NotificationConstants.PODCAST_NOTIFICATION_FULLSCREEN_REQUEST_CODE
import com.elrino.notification.NotificationContent
import com.elrino.notification.NotificationSDK
import com.elrino.notification.ReminderType
import java.util.concurrent.TimeUnit

class FullScreenPodcastNotification(
    private val requestCode: Int = PODCAST_NOTIFICATION_FULLSCREEN_REQUEST_CODE
) : NotificationContent(requestCode) {

    /**
     * Maps the current code to the next one: base to DELAY_5, DELAY_5 to DELAY_10, DELAY_10 to
     * DELAY_15. DELAY_15, or any other code, hits the early return, so at most three follow-ups
     * come after the first attempt. Every follow-up uses the same five-minute one-time delay. For
     * example, if the base instance runs at t and the app stays in the foreground, follow-ups are
     * due at t+5, t+10 and t+15 minutes.
     */
    private fun reminderNextNotify() {
        val nextNotification = when (requestCode) {
            PODCAST_NOTIFICATION_FULLSCREEN_REQUEST_CODE -> PODCAST_NOTIFICATION_FULLSCREEN_DELAY_5_REQUEST_CODE
            PODCAST_NOTIFICATION_FULLSCREEN_DELAY_5_REQUEST_CODE -> PODCAST_NOTIFICATION_FULLSCREEN_DELAY_10_REQUEST_CODE
            PODCAST_NOTIFICATION_FULLSCREEN_DELAY_10_REQUEST_CODE -> PODCAST_NOTIFICATION_FULLSCREEN_DELAY_15_REQUEST_CODE
            else -> null
        }?.let {
            FullScreenPodcastNotification(requestCode = it)
        } ?: return

        NotificationSDK.pushNotificationReminder(
            content = nextNotification,
            type = ReminderType.OneTime(5L, TimeUnit.MINUTES)
        )
    }

    /**
     * All four request codes share this one id, so a newer post replaces one already shown, and
     * the activity cancels it by this id.
     */
    override val notifyId: Int
        get() = PODCAST_NOTIFICATION_FULLSCREEN_ID

    override fun canShowNotify(): Boolean {
        val app = App.getInstance()
        // True when full-screen intents are granted and the screen is locked, or when the app is
        // in the background. So a foreground app with a locked screen and the grant still passes
        // here, but getBy then returns null and schedules a follow-up.
        return (isGrantedFullScreenIntent(app) && isScreenLocking(app)) || !app.isInForeground
    }

    /**
     * In the background, a granted full-screen intent plus a locked screen gives the full-screen
     * notification; otherwise the status-bar version is used. The manager gets the device-locale
     * context, so its strings follow the device language.
     */
    override fun getBy(context: Context): Notification? {
        return if (App.getInstance().isInForeground) {
            reminderNextNotify()
            null
        } else {
            FullscreenNotificationManager(context.createContextLocaleDevice()).run {
                if (isGrantedFullScreenIntent(context) && isScreenLocking(context)) {
                    getLockScreenNotification()
                } else {
                    getStatusBarLockNotification()
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Only requestCode is written, and createFromParcel reads back exactly one int, so the two
     * must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(requestCode)
    }

    /**
     * The companion is named CREATOR because Parcelable looks up a static field of that name.
     */
    companion object CREATOR : Parcelable.Creator<FullScreenPodcastNotification> {
        override fun createFromParcel(parcel: Parcel): FullScreenPodcastNotification {
            return FullScreenPodcastNotification(parcel.readInt())
        }

        override fun newArray(size: Int): Array<FullScreenPodcastNotification?> {
            return arrayOfNulls(size)
        }
    }

}
