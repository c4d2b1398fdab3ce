/*
 * Stand-in for the ad SDK's native ad preloader
 * com.ads.control.helper.adnative.preload.NativeAdPreload, which no registry serves. No ad loads,
 * so no key ever holds one.
 */
package com.ads.control.helper.adnative.preload

import android.app.Activity
import android.content.Context
import com.ads.control.helper.adnative.strategy.NativeLoadStrategy

class NativeAdPreload private constructor() {

    fun preloadWithKeyIfEmpty(key: String, context: Context, strategy: NativeLoadStrategy) {}

    fun preloadWithKey(key: String, activity: Activity, strategy: NativeLoadStrategy) {}

    companion object {
        @JvmField
        val instance = NativeAdPreload()

        @JvmStatic
        fun getInstance() = instance
    }
}
