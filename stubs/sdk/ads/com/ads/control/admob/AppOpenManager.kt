/*
 * Stand-in for the ad SDK's AdMob app-open manager (com.ads.control), which no registry serves.
 * No app-open ad ever loads; the enable/disable state is kept.
 */
package com.ads.control.admob

class AppOpenManager private constructor() {
    var isAppResumeEnabled = true
        private set
    var isDisabledByClickAction = false
        private set
    val disabledAppResumeActivities = mutableSetOf<Class<*>>()

    fun enable() {
        isAppResumeEnabled = true
        isDisabledByClickAction = false
    }

    fun disableAppResume() {
        isAppResumeEnabled = false
    }

    // Skips the app-open ad on the next return to the app only.
    fun disableAdResumeByClickAction() {
        isDisabledByClickAction = true
    }

    fun disableAppResumeWithActivity(activityClass: Class<*>) {
        disabledAppResumeActivities.add(activityClass)
    }

    companion object {
        private val instance = AppOpenManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
