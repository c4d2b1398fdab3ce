/*
 * Stand-in for the ad SDK's entry point com.ads.control.ads.AperoAd, which no registry serves. It
 * keeps the config it is given; no ad network is started.
 */
package com.ads.control.ads

import android.app.Application
import com.ads.control.config.AperoAdConfig

class AperoAd private constructor() {
    var adConfig: AperoAdConfig? = null
        private set

    /** 0 is AdMob; it follows the config given to init. */
    val mediationProvider: Int
        get() = adConfig?.mediationProvider ?: 0

    fun init(application: Application, config: AperoAdConfig, enableDebugMediation: Boolean) {
        adConfig = config
    }

    // No ad network exists here, so nothing is started.
    fun initAdsNetwork() {}

    companion object {
        private val instance = AperoAd()

        @JvmStatic
        fun getInstance() = instance
    }
}
