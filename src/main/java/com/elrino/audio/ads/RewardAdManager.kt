/*
 * showReward checks the purchase first and never reads showRewardEffect, while loading needs the
 * flag on and no purchase. Both read that state fresh on every call.
 */
package com.elrino.audio.ads

import android.app.Activity
import android.util.Log
import com.ads.control.billing.AppPurchase
import com.elrino.audio.remoteconfig.extension.remoteAds

/**
 * The reward ad that unlocks a locked effect (reward_effect). Purchasers get the reward without an
 * ad; anyone else gets it only from a watched ad, so with none shown (the flag off, or no ad ready)
 * the caller's failure step runs.
 */
object RewardAdManager {
    private const val TAG = "RewardAdManager"

    fun loadRewardEffect(activity: Activity) {
        if (!canShowAd()) return
        // No reward ad is requested here, so none is ever ready.
        Log.d(TAG, "reward_effect: no ad loaded")
    }

    fun showReward(activity: Activity, onRewarded: () -> Unit, onFailed: () -> Unit) {
        // The return ends the call here, so a purchaser never reaches onFailed.
        if (AppPurchase.getInstance().isPurchased) return onRewarded()
        Log.d(TAG, "reward_effect: no ad to show")
        onFailed()
    }

    /**
     * Used only by loadRewardEffect.
     */
    private fun canShowAd() = remoteAds.showRewardEffect && !AppPurchase.getInstance().isPurchased
}
