/*
 * Stand-in for the ad SDK's Adjust bridge com.ads.control.event.AperoAdjust, which no registry
 * serves. Nothing is sent; the event name is kept.
 */
package com.ads.control.event

object AperoAdjust {
    var purchaseEventName: String? = null
        private set

    @JvmStatic
    fun setEventNamePurchase(event: String) {
        purchaseEventName = event
    }
}
