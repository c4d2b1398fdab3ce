/*
 * Both placements share one private load and show pair, which takes the placement's remote flag
 * and a placement string used only in the log line. The flag and the purchase state are read on
 * every call rather than cached. show invokes onNext before it returns, on the caller's thread.
 */
package com.elrino.audio.ads

import android.app.Activity
import android.util.Log
import com.ads.control.billing.AppPurchase
import com.elrino.audio.remoteconfig.extension.remoteAds

/**
 * Interstitials for going back (inter_back_all) and for opening a tool from Home
 * (inter_function_home). Nothing loads for purchasers or with the flag off. onNext always runs,
 * right away when no ad is ready.
 */
object InterstitialAdManager {
    private const val TAG = "InterstitialAdManager"

    fun loadInterBackAll(activity: Activity) = load(remoteAds.showInterBackAll, "inter_back_all")

    fun showInterBackAll(activity: Activity, onNext: () -> Unit) =
        show(remoteAds.showInterBackAll, "inter_back_all", onNext)

    fun loadInterFunctionHome(activity: Activity) =
        load(remoteAds.showInterFunctionHome, "inter_function_home")

    fun showInterFunctionHome(activity: Activity, onNext: () -> Unit) =
        show(remoteAds.showInterFunctionHome, "inter_function_home", onNext)

    /**
     * True only with the flag on and no purchase; e.g. flag true and purchased gives false.
     */
    private fun canShowAd(isEnabled: Boolean) = isEnabled && !AppPurchase.getInstance().isPurchased

    private fun load(isEnabled: Boolean, placement: String) {
        if (!canShowAd(isEnabled)) return
        // No interstitial is requested here, so none is ever ready.
        Log.d(TAG, "$placement: no ad loaded")
    }

    private fun show(isEnabled: Boolean, placement: String, onNext: () -> Unit) {
        // onNext sits outside the if, so a false check drops only the log line.
        if (canShowAd(isEnabled)) Log.d(TAG, "$placement: no ad to show")
        onNext()
    }
}
