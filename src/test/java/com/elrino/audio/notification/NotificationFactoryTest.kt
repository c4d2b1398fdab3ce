package com.elrino.audio.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.elrino.audio.App
import com.elrino.audio.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Kept out of the build (.pending) until NotificationFactory joins it with HomeActivity and App.
@RunWith(RobolectricTestRunner::class)
class NotificationFactoryTest {
    @Test
    fun hideAppAndNotClearArePostedWithTheirIdsChannelAndIntent() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        val factory = NotificationFactory.getInstance(context)

        factory.createNotifyByType(NotificationType.HideApp())
        factory.createNotifyByType(NotificationType.NotClear())

        val hideApp = manager.getNotification(100001)
        assertEquals(App.NOTIFICATION_CHANNEL_ID, hideApp.channelId)
        assertEquals(0, hideApp.flags and Notification.FLAG_ONGOING_EVENT)

        val notClear = manager.getNotification(NotificationFactory.NOT_CLEAR_ID)
        assertEquals(App.NOTIFICATION_CHANNEL_ID, notClear.channelId)
        assertTrue(notClear.flags and Notification.FLAG_ONGOING_EVENT != 0)
        val opened = shadowOf(notClear.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, opened.component?.className)
        assertEquals("NOT_CLEAR_NOTIFICATION_ACTION", opened.action)

        factory.cancel(100001)
        assertNull(manager.getNotification(100001))
    }
}
