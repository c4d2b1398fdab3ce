/*
 * Stand-in for the ad SDK's configuration classes (com.ads.control.config), which no registry
 * serves. They only keep what the app sets.
 */
package com.ads.control.config

import android.app.Application

class AperoAdConfig(
    val application: Application,
    val mediationProvider: Int,
    val environment: String
) {
    var adResumeId: String? = null
        private set
    var adsApiKey: String? = null
        private set
    var adjust: AdjustConfig? = null
        private set
    var numberOfTimesReloadAds = 0
    var adsConsentConfig: AdsConsentConfig? = null

    fun setIdAdResume(idAdResume: String) {
        adResumeId = idAdResume
    }

    fun setApiKey(apiKey: String) {
        adsApiKey = apiKey
    }

    fun setAdjustConfig(adjustConfig: AdjustConfig) {
        adjust = adjustConfig
    }
}

class AdjustConfig(val adjustToken: String) {
    var adImpressionEvent: String? = null
        private set
    var purchaseEventName: String? = null
        private set

    fun setEventAdImpression(event: String) {
        adImpressionEvent = event
    }

    fun setEventNamePurchase(event: String) {
        purchaseEventName = event
    }
}

class AdsConsentConfig(val isEnableUMP: Boolean)
