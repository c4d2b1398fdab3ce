/*
 * Stand-in for the maker's reminder library com.elrino.notification, which no registry serves.
 * A reminder is an AlarmManager alarm to ReminderReceiver (declared in the app manifest); when it
 * fires, content.getBy(context) is posted under content.notifyId if content.canShowNotify().
 */
package com.elrino.notification

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcel
import android.os.SystemClock
import java.util.Calendar

object NotificationSDK {
    private const val EXTRA_CONTENT = "com.elrino.notification.CONTENT"
    private lateinit var application: Application

    @JvmStatic
    fun install(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun pushNotificationReminder(content: NotificationContent, type: ReminderType) {
        val context = application
        // The content travels as bytes, so the system never has to unparcel the app's class.
        val parcel = Parcel.obtain()
        val bytes = try {
            parcel.writeParcelable(content, 0)
            parcel.marshall()
        } finally {
            parcel.recycle()
        }
        val intent = Intent(context, ReminderReceiver::class.java).putExtra(EXTRA_CONTENT, bytes)
        val operation = PendingIntent.getBroadcast(
            context, content.alarmRequestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        when (type) {
            is ReminderType.OneTime -> {
                val triggerAt = SystemClock.elapsedRealtime() + type.unit.toMillis(type.delay)
                if (Build.VERSION.SDK_INT >= 31 && !alarmManager.canScheduleExactAlarms()) {
                    alarmManager.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, operation)
                } else {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, operation)
                }
            }

            is ReminderType.Daily -> {
                val next = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, type.hour)
                    set(Calendar.MINUTE, type.minute)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                    if (timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_YEAR, 1)
                }
                alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP, next.timeInMillis, AlarmManager.INTERVAL_DAY, operation
                )
            }
        }
    }

    @JvmStatic
    fun cancelNotification(id: Int) {
        (application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(id)
    }

    internal fun readContent(intent: Intent): NotificationContent? {
        val bytes = intent.getByteArrayExtra(EXTRA_CONTENT) ?: return null
        val parcel = Parcel.obtain()
        return try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("DEPRECATION")
            parcel.readParcelable(NotificationContent::class.java.classLoader)
        } finally {
            parcel.recycle()
        }
    }
}

class ReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val content = NotificationSDK.readContent(intent) ?: return
        if (!content.canShowNotify()) return
        val notification = content.getBy(context) ?: return
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(content.notifyId, notification)
    }
}
