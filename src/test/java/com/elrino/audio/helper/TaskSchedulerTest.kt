package com.elrino.audio.helper

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class TaskSchedulerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms

    // As the app builds them: one receiver intent per type, told apart only by the extra.
    private fun scheduler(type: String) = TaskScheduler(
        context,
        Intent().setClassName(context, "com.elrino.audio.broadcast.LockScreenNotificationReceiver")
            .putExtra("TYPE_NOTIFICATION", type)
    )

    private fun typeOf(alarm: org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm) =
        shadowOf(alarm.operation).savedIntent.getStringExtra("TYPE_NOTIFICATION")

    @Test
    fun nextAlarmIsTheComingFullHourTodayOrTomorrow() {
        val now = System.currentTimeMillis()
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        scheduler("NORMAL").schedule((hour + 1) % 24)
        scheduler("DIWALI").schedule((hour + 23) % 24)

        val byType = alarms.associateBy { typeOf(it) }
        val soon = byType.getValue("NORMAL").triggerAtTime - now
        val tomorrow = byType.getValue("DIWALI").triggerAtTime - now
        assertTrue(soon in 1..3_600_000)
        assertTrue(tomorrow in 22 * 3_600_000L + 1..23 * 3_600_000L)
        alarms.forEach {
            val at = Calendar.getInstance().apply { timeInMillis = it.triggerAtTime }
            assertEquals(0, at.get(Calendar.MINUTE) + at.get(Calendar.SECOND) + at.get(Calendar.MILLISECOND))
            assertEquals(AlarmManager.INTERVAL_DAY, it.interval)
        }
    }

    @Test
    fun eachTypeKeepsItsOwnAlarmAndCancelsOnlyItself() {
        listOf("NORMAL", "HALLOWEN", "DIWALI").forEach { scheduler(it).schedule(19) }
        scheduler("NORMAL").schedule(20)
        assertEquals(setOf("NORMAL", "HALLOWEN", "DIWALI"), alarms.map { typeOf(it) }.toSet())
        assertEquals(3, alarms.size)

        scheduler("HALLOWEN").cancelSchedule()
        assertEquals(setOf("NORMAL", "DIWALI"), alarms.map { typeOf(it) }.toSet())
    }
}
