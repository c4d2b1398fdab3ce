/*
 * Builds the two Android notifications the podcast reminder can post. Both use one content entry,
 * picked at random from a fixed list and kept for the lifetime of this manager.
 * getLockScreenNotification sets no title or text; its full-screen intent opens
 * FullScreenPodcastNotificationActivity with the content parcelled into the intent.
 * getStatusBarLockNotification renders the same content into collapsed, expanded and heads-up
 * RemoteViews, and a tap opens SplashActivity. Both share the app channel, high priority,
 * recommendation category and auto-cancel. FullscreenNotificationContent holds only resource ids
 * and is Parcelable so it can travel inside an intent.
 */
package com.elrino.audio.ui.notification.fullscreen

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import com.elrino.audio.App
import androidx.core.content.ContextCompat
import com.elrino.audio.R
import com.elrino.audio.ui.notification.getNotificationIcon
import com.elrino.audio.ui.splash.SplashActivity
import com.elrino.audio.ui.view.LauncherNextAction

class FullscreenNotificationManager(private val context: Context) {
    /**
     * Holds a single entry, so random always returns it; adding entries lets each new manager pick
     * one. The list must not be empty, since random throws NoSuchElementException on an empty
     * list.
     */
    private val fullscreenNotificationContents = listOf(
        FullscreenNotificationContent(
            titleRes = R.string.fresh_ai_podcast_just_for_you,
            contentRes = R.string.curated_daily_content_start_listening_now,
            imageSmallRes = R.drawable.ic_noti_collapse,
            imageRes = R.drawable.img_noti_podcast
        )
    )
    /**
     * Lazy and cached, so every view and intent built by one manager shows the same entry. Since
     * getBy creates a new manager on each call, a later call may pick a different entry.
     */
    private val currentNotificationContent: FullscreenNotificationContent by lazy {
        notificationContent()
    }

    private fun notificationContent(): FullscreenNotificationContent {
        return fullscreenNotificationContents.random()
    }

    fun getLockScreenNotification(): Notification {
        val intent = Intent(context, FullScreenPodcastNotificationActivity::class.java)
        intent.putExtra(FullScreenPodcastNotificationActivity.ARG_NOTIFICATION_CONTENT, currentNotificationContent)
        // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TOP reuses an
        // existing instance of the screen, finishing any activities above it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // FLAG_ONE_SHOT lets this PendingIntent fire only once, and UPDATE_CURRENT replaces the
        // extras of a matching one. The tap intent in createPendingIntent shares the request code
        // but targets another component, so the two PendingIntents stay distinct.
        val contentIntent =
            PendingIntent.getActivity(
                context,
                NotificationConstants.PODCAST_NOTIFICATION_FULLSCREEN_REQUEST_CODE,
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        return NotificationCompat.Builder(context, App.NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(getNotificationIcon())
            .setVisibility(NotificationCompat.VISIBILITY_SECRET)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_RECOMMENDATION)
            .setFullScreenIntent(contentIntent, true)
            .build()
    }

    /**
     * Collapsed and heads-up views get the small image, and the expanded view gets the large
     * imageRes.
     */
    fun getStatusBarLockNotification(): Notification {
        val remoteHeadUpView = RemoteViews(context.packageName, R.layout.layout_noti_head_up)
        remoteHeadUpView.setupTextViewText(context)
        remoteHeadUpView.setImageViewResource(R.id.imvDescription, currentNotificationContent.imageSmallRes)

        val remoteCollapseView = RemoteViews(context.packageName, R.layout.layout_noti_collapse)
        remoteCollapseView.setupTextViewText(context)
        remoteCollapseView.setImageViewResource(R.id.imvDescription, currentNotificationContent.imageSmallRes)
        val remoteExpandView = RemoteViews(context.packageName, R.layout.layout_noti_expand)
        remoteExpandView.setupTextViewText(context)
        remoteExpandView.setImageViewResource(R.id.imvDescription, currentNotificationContent.imageRes)
        val builder =
            NotificationCompat.Builder(context, App.NOTIFICATION_CHANNEL_ID).run {
                setSmallIcon(getNotificationIcon())
                color = ContextCompat.getColor(context, R.color.colorPrimary)
                setCustomContentView(remoteCollapseView)
                setCustomBigContentView(remoteExpandView)
                setCustomHeadsUpContentView(remoteHeadUpView)
                setCategory(NotificationCompat.CATEGORY_RECOMMENDATION)
                priority = NotificationCompat.PRIORITY_HIGH
                setContentIntent(createPendingIntent())
                setOngoing(false)
                setAutoCancel(true)
                setShowWhen(false)
                // DecoratedCustomViewStyle keeps the system header and actions around the custom
                // RemoteViews.
                setStyle(NotificationCompat.DecoratedCustomViewStyle())
                this
            }
        return builder.build()
    }

    /**
     * Opens SplashActivity with the same extra key, action and task flags as the activity's
     * openApp, so tapping here or on the full-screen screen leads to the same launch action.
     */
    private fun createPendingIntent(): PendingIntent {
        val intent = Intent(context, SplashActivity::class.java).apply {
            putExtra("ARG_LAUNCHER_NEXT_ACTION", LauncherNextAction.Notification.AiPodcast)
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        return PendingIntent.getActivity(
            context,
            NotificationConstants.PODCAST_NOTIFICATION_FULLSCREEN_REQUEST_CODE,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
    }

    /**
     * Reads the cached currentNotificationContent, so all three RemoteViews show the same title
     * and text.
     */
    private fun RemoteViews.setupTextViewText(context: Context) {
        setTextViewText(
            R.id.tvTitle, context.getString(currentNotificationContent.titleRes)
        )
        setTextViewText(
            R.id.tvContent,
            context.getString(currentNotificationContent.contentRes)
        )
    }

    data class FullscreenNotificationContent(
        @StringRes val titleRes: Int,
        @StringRes val contentRes: Int,
        @DrawableRes val imageSmallRes: Int,
        @DrawableRes val imageRes: Int
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Writes the ids in the order titleRes, contentRes, imageSmallRes, imageRes, and
         * createFromParcel reads them in the same order. Since all four are ints, reordering only
         * one side would swap values without any error.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(titleRes)
            parcel.writeInt(contentRes)
            parcel.writeInt(imageSmallRes)
            parcel.writeInt(imageRes)
        }

        companion object CREATOR : Parcelable.Creator<FullscreenNotificationContent> {
            override fun createFromParcel(parcel: Parcel): FullscreenNotificationContent {
                return FullscreenNotificationContent(
                    titleRes = parcel.readInt(),
                    contentRes = parcel.readInt(),
                    imageSmallRes = parcel.readInt(),
                    imageRes = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<FullscreenNotificationContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
