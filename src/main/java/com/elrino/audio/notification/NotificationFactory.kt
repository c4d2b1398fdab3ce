package com.elrino.audio.notification

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.elrino.audio.App
import com.elrino.audio.R
import com.elrino.audio.ui.home.HomeActivity
import java.io.File

/**
 * Builds and posts the app's notifications on App.NOTIFICATION_CHANNEL_ID. The context is only
 * read when posting, since App creates its factory before its base context is attached.
 */
class NotificationFactory private constructor(private val context: Context) {

    private val appContext: Context
        get() = context.applicationContext ?: context

    @SuppressLint("MissingPermission")
    fun createNotifyByType(type: NotificationType) {
        val id = when (type) {
            is NotificationType.Default -> DEFAULT_ID
            is NotificationType.HideApp -> HIDE_APP_ID
            is NotificationType.NotClear -> NOT_CLEAR_ID
            is NotificationType.NewAudioFile -> NEW_AUDIO_FILE_ID
            is NotificationType.NewVideoFile -> NEW_VIDEO_FILE_ID
        }
        NotificationManagerCompat.from(appContext).notify(id, build(type, id))
    }

    fun cancel(id: Int) {
        NotificationManagerCompat.from(appContext).cancel(id)
    }

    private fun build(type: NotificationType, id: Int): Notification {
        val context = appContext
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val homeIntent = Intent(context, HomeActivity::class.java)
        val (title, text, intent) = when (type) {
            is NotificationType.HideApp -> {
                val hasPermission = ContextCompat.checkSelfPermission(
                    context, Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
                Triple(
                    context.getString(
                        if (hasPermission) R.string.title_noti_hide_app_has_permission
                        else R.string.title_noti_hide_app_no_permission
                    ),
                    context.getString(R.string.app_name),
                    launchIntent
                )
            }

            is NotificationType.NotClear -> Triple(
                context.getString(R.string.app_name),
                context.getString(R.string.start_recorder),
                // A new task: Home (singleTask) is created again, and only its creation opens recording.
                homeIntent.setAction(NOT_CLEAR_NOTIFICATION_ACTION)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )

            is NotificationType.NewAudioFile -> Triple(
                context.getString(R.string.new_audio_notification_title),
                File(type.path).name,
                homeIntent
            )

            is NotificationType.NewVideoFile -> Triple(
                context.getString(R.string.you_have_a_new_file),
                File(type.path).name,
                homeIntent
            )

            is NotificationType.Default -> Triple(
                context.getString(R.string.app_name),
                context.getString(R.string.start_recorder),
                launchIntent
            )
        }
        return NotificationCompat.Builder(context, App.NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(text)
            .setOngoing(!type.allowClear)
            .setAutoCancel(type.allowClear)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .apply {
                intent?.let {
                    setContentIntent(
                        PendingIntent.getActivity(
                            context, id, it,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                }
            }
            .build()
    }

    companion object {
        const val NOT_CLEAR_NOTIFICATION_ACTION = "NOT_CLEAR_NOTIFICATION_ACTION"
        const val HIDE_APP_ID = 100001
        const val NOT_CLEAR_ID = 100002
        const val DEFAULT_ID = 100003
        const val NEW_AUDIO_FILE_ID = 100004
        const val NEW_VIDEO_FILE_ID = 100005

        /**
         * A light wrapper, so each caller gets its own; it keeps no state besides the context.
         */
        fun getInstance(context: Context) = NotificationFactory(context)
    }
}
