/*
 * Checks that the remote reward_effect flag cannot unlock a reward. For each value, the test
 * writes the flag, fetches and syncs remote config, and confirms that remoteAds took it. It then
 * loads and shows a reward ad with no ad watched. A final call, made as a purchaser, must reward
 * at once.
 */
package com.elrino.audio.ads

import android.app.Activity
import com.ads.control.billing.AppPurchase
import com.elrino.audio.remoteconfig.RemoteInitializer
import com.elrino.audio.remoteconfig.extension.remoteAds
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdManagersTest {
    @Test
    fun lockedEffectStaysLockedForNonPurchasersWhateverRewardEffectSays() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The default Firebase app must exist before remote config is read.
        FirebaseApp.initializeApp(activity)
        RemoteInitializer.initWithApplication(activity.application)
        val rewards = mutableListOf<String>()
        for (flag in listOf(false, true)) {
            // Rewritten before each fetch; the next assertion checks that the synced remoteAds
            // value follows it.
            File(activity.filesDir, "remote_config.json").writeText("""{"reward_effect": $flag}""")
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
            RemoteInitializer.sync(FirebaseRemoteConfig.getInstance())
            assertEquals(flag, remoteAds.showRewardEffect)
            RewardAdManager.loadRewardEffect(activity)
            RewardAdManager.showReward(activity, { rewards += "rewarded" }, { rewards += "failed" })
        }
        // Set only after the loop, so both flag rounds run as a non-purchaser.
        AppPurchase.getInstance().isPurchased = true
        RewardAdManager.showReward(activity, { rewards += "rewarded" }, { rewards += "failed" })
        // With no ad watched a non-purchaser gets no reward under either flag; a purchaser needs none.
        assertEquals(listOf("failed", "failed", "rewarded"), rewards)
    }
}
