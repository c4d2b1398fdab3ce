package com.elrino.audio.stubs

import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import androidx.test.core.app.ApplicationProvider
import com.elrino.effect.ElrinoSound
import com.elrino.notification.NotificationContent
import com.elrino.notification.NotificationSDK
import com.elrino.notification.ReminderType
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SdkStandInsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun saveSoundFollowsTheEffectRateAndNoEffectPassesThrough() {
        // 1 s of 8 kHz mono 16-bit PCM.
        val frames = 8000
        val wav = ByteBuffer.allocate(44 + frames * 2).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + frames * 2).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(frames * 2)
        repeat(frames) { wav.putShort(((it % 100) * 300).toShort()) }
        val input = File(app.cacheDir, "in.wav").apply { writeBytes(wav.array()) }
        val plain = File(app.cacheDir, "plain.wav")
        val fast = File(app.cacheDir, "fast.wav")

        assertEquals(0, ElrinoSound.saveSound(input.path, plain.path, ElrinoSound.NO_EFFECT))
        assertArrayEquals(input.readBytes(), plain.readBytes())
        // TYPE_CHIPMUNK_2 plays at twice the rate, so half the frames remain.
        assertEquals(0, ElrinoSound.saveSound(input.path, fast.path, ElrinoSound.TYPE_CHIPMUNK_2))
        assertEquals(44L + frames, fast.length())
        assertNotEquals(0, ElrinoSound.saveSound(File(app.cacheDir, "none.wav").path, fast.path, ElrinoSound.NO_EFFECT))
    }

    class Reminder(private val show: Boolean) : NotificationContent(42) {
        override val notifyId = 7
        override fun canShowNotify() = show
        override fun getBy(context: Context): Notification =
            Notification.Builder(context, "reminders").setSmallIcon(android.R.drawable.ic_dialog_info).build()

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(if (show) 1 else 0)

        companion object CREATOR : Parcelable.Creator<Reminder> {
            override fun createFromParcel(parcel: Parcel) = Reminder(parcel.readInt() == 1)
            override fun newArray(size: Int) = arrayOfNulls<Reminder>(size)
        }
    }

    @Test
    fun dueOneTimeReminderPostsOnlyWhenTheContentAllowsIt() {
        val alarmManager = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val notificationManager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        NotificationSDK.install(app)
        for (show in listOf(false, true)) {
            NotificationSDK.pushNotificationReminder(
                content = Reminder(show),
                type = ReminderType.OneTime(5L, TimeUnit.MINUTES)
            )
            val alarm = alarmManager.scheduledAlarms.single()
            assertEquals(android.os.SystemClock.elapsedRealtime() + 300_000L, alarm.triggerAtTime)
            alarmManager.fireAlarm(alarm)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(show, notificationManager.getNotification(7) != null)
        }
    }
}
