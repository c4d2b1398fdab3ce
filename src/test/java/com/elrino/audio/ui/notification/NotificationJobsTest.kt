/*
 * Covers the app's notification jobs end to end: the hide-app notification posted when the process
 * goes to the background, the ongoing not-clear notification after notification permission is
 * granted, the lock-screen unlock reminders scheduled as alarms, and the podcast reminder. Alarms
 * are fired by sending their PendingIntents. The keyguard is locked and unlocked through its
 * shadow, and full-screen intents are launched by hand as activities. startedBy empties the queue
 * of started activities so each test reads exactly the screen an action opens, and leaveApp drives
 * ProcessLifecycleOwner to the stopped state.
 */
package com.elrino.audio.ui.notification

import android.Manifest
import android.app.AlarmManager
import android.app.Activity
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.elrino.audio.App
import com.elrino.audio.R
import com.elrino.audio.broadcast.LockScreenNotificationReceiver
import com.elrino.audio.device.FakeDevice
import com.elrino.audio.notification.NotificationFactory
import com.elrino.audio.preferences.ConfigPreferences
import com.elrino.audio.ui.home.HomeActivity
import com.elrino.audio.ui.landingpage.LandingPage1Activity
import com.elrino.audio.ui.landingpage.LandingPage2Activity
import com.elrino.audio.ui.notification.fullscreen.FullScreenPodcastNotificationActivity
import com.elrino.audio.ui.record.AudioRecordingActivity
import com.elrino.audio.ui.splash.SplashActivity
import com.elrino.notification.ReminderReceiver
import java.io.File
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm
import org.robolectric.shadows.ShadowNotificationManager

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NotificationJobsTest.FullScreenIntentAllowed::class])
class NotificationJobsTest {
    /** The user has allowed full-screen intents (Robolectric's NotificationManager says no). */
    @Implements(NotificationManager::class)
    class FullScreenIntentAllowed : ShadowNotificationManager() {
        /**
         * Returning true here overrides the shadow's answer for every NotificationManager in this
         * class's tests.
         */
        @Implementation
        protected fun canUseFullScreenIntent() = true
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * These are getters, not stored values, so each access reads the current shadow of this test's
     * system service.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
    private val keyguard get() = shadowOf(app.getSystemService(KeyguardManager::class.java))

    @Before
    fun setUp() {
        FakeDevice.install(app)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The looper is idled after setup so work posted while the activity starts has already run
     * when the activity is returned.
     */
    private fun <T : Activity> launch(clazz: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(clazz, intent).setup().get().also { idle() }

    /** The activity the action starts; earlier starts are dropped first. */
    private fun startedBy(action: () -> Unit): Intent {
        // Reading nextStartedActivity removes it from the queue, so this loop empties the queue
        // and the returned intent can only come from action.
        while (shadowOf(app).nextStartedActivity != null) Unit
        action()
        idle()
        return shadowOf(app).nextStartedActivity
    }

    private fun launchHome(intent: Intent? = null, granted: Array<String> = arrayOf(NOTIFY)): HomeActivity {
        // READ_MEDIA_AUDIO is always granted. granted defaults to POST_NOTIFICATIONS, and passing
        // an empty array leaves notifications ungranted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, *granted)
        ConfigPreferences(app).wasAIPodcastTutorialShown = true
        return launch(HomeActivity::class.java, intent)
    }

    /**
     * The process goes to the background, as ProcessLifecycleOwner reports it. That owner is one
     * per JVM and still holds the observers of earlier tests' Apps, so those are dropped first.
     */
    private fun leaveApp() = (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).run {
        // LifecycleRegistry keeps its observers in a private observerMap, which is read by
        // reflection as entries keyed by observer.
        @Suppress("UNCHECKED_CAST")
        val observers = LifecycleRegistry::class.java.getDeclaredField("observerMap")
            .apply { isAccessible = true }.get(this) as Iterable<Map.Entry<LifecycleObserver, *>>
        // An observer is dropped only if it has a field of type App that holds a different
        // instance than this test's app; observers without such a field stay.
        observers.map { it.key }.filter { observer ->
            observer.javaClass.declaredFields.any { it.type == App::class.java && it.apply { isAccessible = true }.get(observer) !== app }
        }.forEach(::removeObserver)
        // ON_START first moves the registry to STARTED, so the ON_STOP that follows is a real move
        // to the background.
        handleLifecycleEvent(Lifecycle.Event.ON_START)
        handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    /**
     * The intent saved in the alarm's PendingIntent tells which receiver and type the alarm
     * targets.
     */
    private fun ScheduledAlarm.target() = shadowOf(operation).savedIntent
    private fun unlockReminders() =
        alarms.filter { it.target().component?.className == LockScreenNotificationReceiver::class.java.name }

    @Test
    fun leavingAfterSplashPostsHideAppButNotFromTheLockScreenScreen() {
        // Splash is launched first and Home is launched from the intent Splash started, so Home
        // arrives as it does after the splash screen.
        launchHome(startedBy { launch(SplashActivity::class.java) })
        leaveApp()
        assertNotNull(notifications.getNotification(NotificationFactory.HIDE_APP_ID))

        // Clears the first notification so the next check sees only what the second leave posts.
        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        // With the lock-screen activity as the last one created, leaving must post nothing.
        launch(LockScreenNotificationActivity::class.java)
        leaveApp()
        assertNull(notifications.getNotification(NotificationFactory.HIDE_APP_ID))
    }

    @Test
    fun grantingNotificationsPostsNotClearWhoseIntentOpensRecording() {
        val home = launchHome(granted = emptyArray())
        assertNull(notifications.getNotification(NotificationFactory.NOT_CLEAR_ID))
        // Home's own permission request is answered as granted after the shadow grant, in the way
        // the system returns a result.
        val request = shadowOf(home).lastRequestedPermission
        shadowOf(app).grantPermissions(NOTIFY)
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        val notClear = notifications.getNotification(NotificationFactory.NOT_CLEAR_ID)
        assertTrue(notClear.flags and Notification.FLAG_ONGOING_EVENT != 0)
        val tap = shadowOf(notClear.contentIntent).savedIntent
        // With Home open too: the tap makes a new task, so Home is created again and opens recording.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, tap.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Home, created from the tap's intent, must go on to AudioRecordingActivity.
        val opened = startedBy { launchHome(tap) }
        assertEquals(AudioRecordingActivity::class.java.name, opened.component?.className)
    }

    @Test
    fun dueNormalAlarmOnTheLockScreenLeadsThroughTheGiftToRecording() {
        launchHome()
        // Launching Home schedules one unlock reminder for each type, and they are told apart by
        // the TYPE extra.
        assertEquals(setOf("NORMAL", "HALLOWEN", "DIWALI"), unlockReminders().map { it.target().getStringExtra(TYPE) }.toSet())
        keyguard.setKeyguardLocked(true)
        // A reminder of another type came first; its full-screen intent was never sent.
        unlockReminders().first { it.target().getStringExtra(TYPE) == "DIWALI" }.operation!!.send()
        idle()
        // The NORMAL reminder fires second while the screen is still locked.
        unlockReminders().first { it.target().getStringExtra(TYPE) == "NORMAL" }.operation!!.send()
        idle()

        // The notification with id 99999 carries the full-screen intent, which is launched here as
        // the activity it targets.
        val fullScreen = notifications.getNotification(99999).fullScreenIntent
        val screen = launch(LockScreenNotificationActivity::class.java, shadowOf(fullScreen).savedIntent)
        // The text is the NORMAL content, effect_noti_content, even though the DIWALI reminder
        // fired first.
        assertEquals(app.getString(R.string.effect_noti_content), screen.binding.tvContent.text.toString())
        // Claim is pressed while the screen is locked and then the keyguard is unlocked;
        // LandingPage1 is only read after both steps, because startedBy idles after the whole
        // action.
        val page1 = startedBy {
            screen.binding.bntClaim.performClick()
            keyguard.setKeyguardLocked(false) // the user unlocks
        }
        assertEquals(LandingPage1Activity::class.java.name, page1.component?.className)
        val page2 = startedBy { launch(LandingPage1Activity::class.java, page1).binding.btnOpenGift.performClick() }
        // Opening the gift both sets wasUnlockEffect and cancels every unlock reminder alarm.
        assertEquals(true, ConfigPreferences(app).wasUnlockEffect)
        assertTrue(unlockReminders().isEmpty())
        val record = startedBy { launch(LandingPage2Activity::class.java, page2).binding.btnStartRecord.performClick() }
        assertEquals(AudioRecordingActivity::class.java.name, record.component?.className)
    }

    @Test
    fun receiverShowsOnlyOnALockedScreenAndStopsOnceEffectsAreUnlocked() {
        fun fire() {
            // A DIWALI broadcast sent straight to the receiver, without an alarm.
            app.sendBroadcast(Intent(app, LockScreenNotificationReceiver::class.java).putExtra(TYPE, "DIWALI"))
            idle()
        }
        // The screen is unlocked, so the receiver posts nothing and all three reminder alarms
        // stay.
        fire()
        assertNull(notifications.getNotification(99999))
        assertEquals(3, unlockReminders().size)

        // Once effects are unlocked, even a locked screen gets no notification.
        ConfigPreferences(app).wasUnlockEffect = true
        keyguard.setKeyguardLocked(true)
        fire()
        assertNull(notifications.getNotification(99999))
    }

    @Test
    fun holidayScreenShowsItsGiftAndLaterCloses() {
        val screen = launch(LockScreenNotificationActivity::class.java, Intent(app, LockScreenNotificationActivity::class.java).putExtra(TYPE, "DIWALI"))
        assertEquals(app.getString(R.string.noti_lock_diwali_des), screen.binding.tvContent.text.toString())
        // The holiday layout is shown and the claim button is hidden for a DIWALI screen.
        assertEquals(View.VISIBLE, screen.binding.llHallowenDiwali.visibility)
        assertEquals(View.GONE, screen.binding.bntClaim.visibility)
        screen.binding.bntLater.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun podcastReminderFiresAtItsTimeAndItsCardOpensHomeOnThePodcastTab() {
        launchHome()
        // single() also checks that exactly one alarm targets ReminderReceiver.
        val reminder = alarms.single { it.target().component?.className == ReminderReceiver::class.java.name }
        val at = Calendar.getInstance().apply { timeInMillis = reminder.triggerAtTime }
        // The trigger time, read in the default time zone, must be 19:05; the date is not checked.
        assertEquals(listOf(19, 5), listOf(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)))
        // The app is in the background and the screen is locked before the alarm fires.
        leaveApp()
        keyguard.setKeyguardLocked(true)
        reminder.operation!!.send()
        idle()

        // The notification with id 221101 carries the full-screen intent for the podcast card.
        val fullScreen = notifications.getNotification(221101).fullScreenIntent
        val card = launch(FullScreenPodcastNotificationActivity::class.java, shadowOf(fullScreen).savedIntent)
        val splash = startedBy {
            card.binding.clNotificationItem.performClick()
            keyguard.setKeyguardLocked(false)
        }
        // Splash, launched from the card's intent, forwards to Home, which must open on tab 1, the
        // podcast tab.
        val home = launchHome(startedBy { launch(SplashActivity::class.java, splash) })
        assertEquals(1, home.binding.viewPager.currentItem)
    }

    @Test
    fun podcastReminderIsNotSetWhenSwitchedOff() {
        // notification_lock_scr set to false turns the podcast reminder off.
        File(app.filesDir, "remote_config.json").writeText("""{"notification_lock_scr": false}""")
        launch(SplashActivity::class.java) // fetches and syncs remote config
        // Called directly after the sync, so it sees the turned-off value and must schedule no
        // ReminderReceiver alarm.
        scheduleFullScreenPodcastNotification(app)
        assertTrue(alarms.none { it.target().component?.className == ReminderReceiver::class.java.name })
    }

    private companion object {
        /**
         * Extra key that carries a reminder's type: NORMAL, HALLOWEN or DIWALI.
         */
        const val TYPE = "TYPE_NOTIFICATION"
        const val NOTIFY = Manifest.permission.POST_NOTIFICATIONS
    }
}
