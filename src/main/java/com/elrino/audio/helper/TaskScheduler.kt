package com.elrino.audio.helper

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import java.util.Calendar

/**
 * Broadcasts intent daily at a given hour. Schedulers whose intents differ only in their extras
 * still get separate alarms: the request code is taken from the whole intent, extras included,
 * since PendingIntent matching ignores extras.
 */
class TaskScheduler(private val context: Context, private val intent: Intent) {

    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    fun schedule(hourOfDay: Int) {
        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP,
            nextTimeAt(hourOfDay),
            AlarmManager.INTERVAL_DAY,
            pendingIntent()
        )
    }

    fun cancelSchedule() {
        alarmManager.cancel(pendingIntent())
    }

    private fun pendingIntent(): PendingIntent = PendingIntent.getBroadcast(
        context,
        intent.toUri(0).hashCode(),
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    /**
     * The next hourOfDay:00 after now: today if still ahead, otherwise tomorrow.
     */
    private fun nextTimeAt(hourOfDay: Int): Long {
        val now = System.currentTimeMillis()
        val calendar = Calendar.getInstance().apply {
            timeInMillis = now
            set(Calendar.HOUR_OF_DAY, hourOfDay)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        if (calendar.timeInMillis <= now) calendar.add(Calendar.DAY_OF_YEAR, 1)
        return calendar.timeInMillis
    }
}
