/*
 * Routes app-resume ad control to either the AdMob or the AppLovin MAX open-ad manager, according
 * to the mediation provider AperoAd reports at the moment each method is called.
 */
package com.elrino.audio.ads

import com.ads.control.admob.AppOpenManager
import com.ads.control.ads.AperoAd
import com.ads.control.applovin.AppOpenMax

object AppOpenManagerUtils {
    // Mediation provider 0 is AdMob; anything else goes through AppLovin MAX
    fun enableAppResume() {
        if (AperoAd.getInstance().mediationProvider == 0) {
            AppOpenManager.getInstance().enable()
        } else {
            AppOpenMax.getInstance().enable()
        }
    }

    /**
     * Because the provider is read on every call, an enable and a later disable reach the same
     * manager only while the provider stays unchanged.
     */
    fun disableAppResume() {
        if (AperoAd.getInstance().mediationProvider == 0) {
            AppOpenManager.getInstance().disableAppResume()
        } else {
            AppOpenMax.getInstance().disableAppResume()
        }
    }

    fun disableAppResumeByClick() {
        if (AperoAd.getInstance().mediationProvider == 0) {
            AppOpenManager.getInstance().disableAdResumeByClickAction()
        } else {
            AppOpenMax.getInstance().disableAdResumeByClickAction()
        }
    }
}
