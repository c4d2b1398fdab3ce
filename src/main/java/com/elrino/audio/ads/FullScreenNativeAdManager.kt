/*
 * Decides when a full-screen native ad may appear during tool navigation, and preloads it ahead of
 * time. A single in-memory counter counts navigation attempts; it starts at 1 and resets whenever
 * the process restarts. An ad is allowed only for users who have not purchased, only when remote
 * logic selects NATIVE_FULL, and only when the counter lands on the remote schedule.
 * prepareNativeFullScreenAd checks the current count before attemptToShowAd reports on it and
 * advances it, so the preload is requested for the attempt that will show the ad.
 */
package com.elrino.audio.ads

import android.content.Context
import com.ads.control.billing.AppPurchase
import com.ads.control.helper.adnative.preload.NativeAdPreload
import com.ads.control.helper.adnative.strategy.NativeLoadHighFloorAlternateStrategy
import com.ads.control.helper.adnative.strategy.NativeLoadSingleStrategy
import com.ads.control.helper.adnative.strategy.NativeLoadStrategy
import com.elrino.audio.R
import com.elrino.audio.ads.native_.NativeAdPreloadKeys
import com.elrino.audio.remoteconfig.extension.getRemoteAds
import com.elrino.audio.remoteconfig.extension.getRemoteLogic
import com.elrino.audio.remoteconfig.params.RemoteValue

object FullScreenNativeAdManager {
    private var adDisplayCounter = 1

    fun prepareNativeFullScreenAd(context: Context) {
        if (!shouldDisplayAd()) return
        // Both strategies use the onboarding full-screen layout; the high-floor variant alternates
        // two ad units, and the single strategy uses only the second of them.
        val adStrategy = determineAdStrategy()
        NativeAdPreload.getInstance()
            .preloadWithKeyIfEmpty(
                NativeAdPreloadKeys.KEY_NATIVE_TOOL_FULL_SCREEN_PRELOAD,
                context,
                adStrategy,
            )
    }

    private fun determineAdStrategy(): NativeLoadStrategy {
        return if (getRemoteAds().enableNativeAdToolHigh) {
            NativeLoadHighFloorAlternateStrategy(
                "ca-app-pub-0000000000000000/0000000011",
                "ca-app-pub-0000000000000000/0000000013",
                R.layout.layout_onboarding_ad_full_screen
            )
        } else {
            NativeLoadSingleStrategy(
                "ca-app-pub-0000000000000000/0000000013",
                R.layout.layout_onboarding_ad_full_screen
            )
        }
    }

    private fun isOnScheduledStep(): Boolean {
        // With a start value of 1, every step qualifies. Otherwise the counter must equal the
        // start or lie a positive multiple of the frequency beyond it. Example: start 3 and
        // frequency 2 give true at 3, 5 and 7, and false at 1, 2, 4 and 6.
        return if (getRemoteLogic().timesStartShowInterFunction == 1) true
        else
            (adDisplayCounter == getRemoteLogic().timesStartShowInterFunction)
                    || ((adDisplayCounter - getRemoteLogic().timesStartShowInterFunction) > 0 && (adDisplayCounter - getRemoteLogic().timesStartShowInterFunction) % getRemoteLogic().frequencyShowInterFunction == 0)
    }

    private fun shouldDisplayAd(): Boolean {
        return !AppPurchase.getInstance().isPurchased && getRemoteLogic().toolNavigationAdType == RemoteValue.AdNavigateType.NATIVE_FULL && isOnScheduledStep()
    }

    fun attemptToShowAd(adDisplayCallback: (isShowAd: Boolean) -> Unit) {
        // The callback gets the decision for the current count, and the counter advances
        // afterwards whether or not an ad was allowed. Purchased users and other ad types
        // therefore still move the schedule forward.
        adDisplayCallback(shouldDisplayAd())
        adDisplayCounter++
    }
}
