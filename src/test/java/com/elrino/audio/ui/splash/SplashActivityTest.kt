/*
 * Checks that SplashActivity finishes and starts HomeActivity, passing on the launcher action it
 * was started with. By then the app must have flagged the splash as passed and loaded the effect
 * list.
 */
package com.elrino.audio.ui.splash

import android.content.Intent
import android.os.Looper
import com.elrino.audio.App
import com.elrino.audio.data.local.repository.EffectDataRepository
import com.elrino.audio.ui.home.HomeActivity
import com.elrino.audio.ui.view.LauncherNextAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Idles the main looper after setup so the splash's posted steps run. The splash must be
     * finishing by then, and the activity it started is returned.
     */
    private fun launch(intent: Intent): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun opensHomeHandingOnTheLauncherAction() {
        val next = launch(
            Intent(app, SplashActivity::class.java)
                .putExtra("ARG_LAUNCHER_NEXT_ACTION", LauncherNextAction.Notification.AiPodcast)
        )
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        // The parcelable must arrive at home as the same AiPodcast type.
        assertTrue(
            next.getParcelableExtra<LauncherNextAction>("ARG_LAUNCHER_NEXT_ACTION")
                is LauncherNextAction.Notification.AiPodcast
        )
        assertTrue(App.isPassedSplash)
        assertTrue(EffectDataRepository.effectList.isNotEmpty())
    }
}
