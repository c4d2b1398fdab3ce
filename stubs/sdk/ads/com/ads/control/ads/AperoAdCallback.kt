/*
 * Stand-in for the ad SDK's listener com.ads.control.ads.AperoAdCallback, which no registry
 * serves. The helpers call onAdFailedToLoad, as no ad ever loads.
 */
package com.ads.control.ads

import com.ads.control.ads.wrapper.ApAdError

open class AperoAdCallback {
    open fun onAdClicked() {}
    open fun onAdImpression() {}
    open fun onAdFailedToShow(adError: ApAdError?) {}
    open fun onAdFailedToLoad(adError: ApAdError?) {}
}
