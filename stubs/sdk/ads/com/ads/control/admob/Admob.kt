/*
 * Stand-in for the ad SDK com.ads.control (AdMob side), which no registry serves. No ad network is
 * reached; the app's settings are kept.
 */
package com.ads.control.admob

class Admob private constructor() {
    var isOpenActivityAfterShowInterAds = false

    companion object {
        private val instance = Admob()

        @JvmStatic
        fun getInstance() = instance
    }
}
