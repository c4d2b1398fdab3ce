/*
 * Stand-in for the ad SDK's high-floor native config
 * com.ads.control.helper.adnative.highfloor.NativeAdHighFloorConfig, which no registry serves.
 */
package com.ads.control.helper.adnative.highfloor

import com.ads.control.helper.adnative.NativeAdConfig

class NativeAdHighFloorConfig(
    val adUnitIdHighFloor: String,
    val adUnitIdAllPrice: String,
    isEnable: Boolean,
    isReload: Boolean,
    layoutCustomNativeAd: Int
) : NativeAdConfig(adUnitIdHighFloor, isEnable, isReload, layoutCustomNativeAd)
