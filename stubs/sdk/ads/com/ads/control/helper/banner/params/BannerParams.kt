/*
 * Stand-in for the ad SDK's banner request and type classes (com.ads.control.helper.banner.params),
 * which no registry serves.
 */
package com.ads.control.helper.banner.params

sealed class BannerAdParam {
    object Request : BannerAdParam() {
        @JvmStatic
        fun create(): Request = this
    }

    object Reload : BannerAdParam()

    class Clickable(val minimumTimeKeepAdsDisplay: Long) : BannerAdParam()
}

sealed class BannerType {
    object Adaptive : BannerType()

    class Collapsible(val gravity: Gravity) : BannerType() {
        enum class Gravity { Top, Bottom }
    }
}
