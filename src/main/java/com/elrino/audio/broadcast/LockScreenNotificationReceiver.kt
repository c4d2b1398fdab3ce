/*
 * Shows a full-screen notification when the screen is off or the keyguard is locked, then
 * schedules further broadcasts back to this receiver. Each broadcast carries a notification type
 * (NORMAL, HALLOWEN, DIWALI), which is passed on to the full-screen activity. The cycle stops once
 * the unlock-effect preference is true. Rescheduling also needs that preference to be exactly
 * false, so a null preference still shows the notification but schedules nothing further. Remote
 * configuration supplies the delays and decides whether the seasonal types are scheduled.
 */
package com.elrino.audio.broadcast

import android.app.KeyguardManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.elrino.audio.R
import com.elrino.audio.helper.TaskScheduler
import com.elrino.audio.preferences.ConfigPreferences
import com.elrino.audio.remoteconfig.extension.remoteLogic
import com.elrino.audio.ui.notification.LockScreenNotificationActivity
import org.koin.java.KoinJavaComponent

class LockScreenNotificationReceiver : BroadcastReceiver() {
    /**
     * Koin resolves this lazily on first access, so Koin must be started before any broadcast
     * arrives here.
     */
    private val sharePref by KoinJavaComponent.inject<ConfigPreferences>(ConfigPreferences::class.java)
    override fun onReceive(context: Context, intent: Intent) {
        Log.d("TaskScheduler", "onReceive: ${intent.getStringExtra("TYPE_NOTIFICATION")}")
        if (sharePref.wasUnlockEffect == true) return
        showUnlockEffectNotification(context, intent)
        reScheduleUnlockEffectNotification(context)
    }

    private fun reScheduleUnlockEffectNotification(context: Context) {
        if (sharePref.wasUnlockEffect != false) return
        // Up to three schedules are requested for each broadcast, and each is tagged with its own
        // type in TYPE_NOTIFICATION.
        scheduleNotification(context, "NORMAL", remoteLogic.timeToShowUnlockEffectNotification)
        if (remoteLogic.notiLockHallowen) {
            scheduleNotification(context, "HALLOWEN", remoteLogic.timeNotiHallowen)
        }
        if (remoteLogic.notiLockDiwali) {
            scheduleNotification(context, "DIWALI", remoteLogic.timeNotiDiwali)
        }
    }

    private fun scheduleNotification(context: Context, type: String, time: Int) {
        val intentCallUnlockNoti = Intent(
            context,
            LockScreenNotificationReceiver::class.java
        )
        intentCallUnlockNoti.putExtra("TYPE_NOTIFICATION", type)
        TaskScheduler(
            context,
            intentCallUnlockNoti
        ).schedule(time)
    }

    private fun showUnlockEffectNotification(context: Context, intent: Intent) {
        // Nothing is shown while the device is awake and unlocked, but onReceive still reschedules
        // afterwards.
        if (!isAvailableToShowUnlockEffectNotification(context)) return
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26. Creating a channel again with an existing
        // ID does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "unlock_effect_notification_channel",
                "Unlock Effect Notification",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
        }
        val fullscreenIntent = Intent(context, LockScreenNotificationActivity::class.java)
        fullscreenIntent.putExtra("TYPE_NOTIFICATION", intent.getStringExtra("TYPE_NOTIFICATION"))
        // FLAG_IMMUTABLE is required for PendingIntents on API 31+. With FLAG_ONE_SHOT, the intent
        // can be sent only once; FLAG_UPDATE_CURRENT gives an unsent one this post's type.
        val fullscreenPendingIntent = PendingIntent.getActivity(
            context,
            0,
            fullscreenIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationCompat.Builder(context, "unlock_effect_notification_channel")
            .setSmallIcon(R.drawable.ic_notification)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_RECOMMENDATION)
            .setFullScreenIntent(fullscreenPendingIntent, true)
            .build()
        // The fixed ID 99999 keeps at most one such notification on screen. The earlier one is
        // cancelled before the new one is posted.
        notificationManager.cancel(99999)
        notificationManager.notify(99999, notification)
    }

    private fun isAvailableToShowUnlockEffectNotification(context: Context): Boolean {
        // The !! asserts that both services are present, so a missing service throws before any
        // check runs.
        val pm = ContextCompat.getSystemService(context, PowerManager::class.java)!!
        val km = ContextCompat.getSystemService(context, KeyguardManager::class.java)!!

        val isScreenOff = !pm.isInteractive
        val isKeyguardOn = km.isKeyguardLocked
        // Either condition is enough: with the screen on and the keyguard still showing, the
        // result is true.
        return isScreenOff || isKeyguardOn
    }
}
