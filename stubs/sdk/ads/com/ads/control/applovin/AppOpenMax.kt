/*
 * Stand-in for the ad SDK's AppLovin MAX app-open manager (com.ads.control), which no registry
 * serves. No app-open ad ever loads; the enable/disable state is kept.
 */
package com.ads.control.applovin

class AppOpenMax private constructor() {
    var isAppResumeEnabled = true
        private set
    var isDisabledByClickAction = false
        private set

    fun enable() {
        isAppResumeEnabled = true
        isDisabledByClickAction = false
    }

    fun disableAppResume() {
        isAppResumeEnabled = false
    }

    fun disableAdResumeByClickAction() {
        isDisabledByClickAction = true
    }

    companion object {
        private val instance = AppOpenMax()

        @JvmStatic
        fun getInstance() = instance
    }
}
