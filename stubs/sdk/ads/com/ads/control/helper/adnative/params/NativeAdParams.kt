/*
 * Stand-in for the ad SDK's native ad request and state types
 * (com.ads.control.helper.adnative.params), which no registry serves.
 */
package com.ads.control.helper.adnative.params

sealed class NativeAdParam {
    object Request : NativeAdParam() {
        @JvmStatic
        fun create(): Request = this
    }
}

sealed class AdNativeState {
    object None : AdNativeState()

    /** No ad will be shown for the request. */
    object Cancel : AdNativeState()
}
