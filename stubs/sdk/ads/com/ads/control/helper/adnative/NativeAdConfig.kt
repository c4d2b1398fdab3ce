/*
 * Stand-in for the ad SDK's native ad config com.ads.control.helper.adnative.NativeAdConfig, which
 * no registry serves.
 */
package com.ads.control.helper.adnative

open class NativeAdConfig(
    val adUnitId: String,
    val isEnable: Boolean,
    val isReload: Boolean,
    val layoutCustomNativeAd: Int
)
