/*
 * Stand-in for the ad SDK's banner config com.ads.control.helper.banner.BannerAdConfig, which no
 * registry serves.
 */
package com.ads.control.helper.banner

import com.ads.control.helper.banner.params.BannerType

class BannerAdConfig(
    val adUnitId: String,
    val isShowAd: Boolean,
    val isEnableSmartReload: Boolean,
    val bannerType: BannerType = BannerType.Adaptive
)
