/*
 * Stand-in for the ad SDK's ad unit id holder com.ads.control.ads.AdUnit, which no registry serves.
 */
package com.ads.control.ads

class AdUnit private constructor(val adUnitId: String) {
    companion object {
        @JvmStatic
        fun from(adUnitId: String) = AdUnit(adUnitId)
    }
}
