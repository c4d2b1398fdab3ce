package com.elrino.audio.ads

import android.app.Activity
import com.ads.control.billing.AppPurchase
import com.elrino.audio.remoteconfig.RemoteInitializer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdManagersTest {
    @Test
    fun nextStepRunsWhenNoAdShowsWithAndWithoutPurchase() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        RemoteInitializer.initWithApplication(activity.application)
        var steps = 0
        val rewards = mutableListOf<String>()
        for (purchased in listOf(false, true)) {
            AppPurchase.getInstance().isPurchased = purchased
            try {
                InterstitialAdManager.loadInterBackAll(activity)
                InterstitialAdManager.showInterBackAll(activity) { steps++ }
                InterstitialAdManager.loadInterFunctionHome(activity)
                InterstitialAdManager.showInterFunctionHome(activity) { steps++ }
                RewardAdManager.loadRewardEffect(activity)
                RewardAdManager.showReward(activity, { rewards += "rewarded" }, { rewards += "failed" })
            } finally {
                AppPurchase.getInstance().isPurchased = false
            }
        }
        assertEquals(4, steps)
        // With no ad to watch, a non-purchaser gets no reward; a purchaser needs none.
        assertEquals(listOf("failed", "rewarded"), rewards)
    }
}
