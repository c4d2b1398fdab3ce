/*
 * Holds the ad unit ids used by the app's ad configs. Each is wrapped as an
 * AdUnitId.AdUnitIdDouble with two ids or an AdUnitId.AdUnitIdTriple with three. The values are
 * created once, when the object is first accessed, and AdConfigManager passes them into its
 * NativeConfig objects.
 */
package com.elrino.audio.ads

import com.elrino.firstopen.core.ads.AdUnitId

object AdUnitIdManager {

    val LFO1 = AdUnitId.AdUnitIdDouble(
        "ca-app-pub-0000000000000000/0000000001", "ca-app-pub-0000000000000000/0000000002",
    )

    val LFO2 = AdUnitId.AdUnitIdTriple(
        "ca-app-pub-0000000000000000/0000000003", "ca-app-pub-0000000000000000/0000000004",
        "ca-app-pub-0000000000000000/0000000005"
    )

    val ON_BOARDING_1 = AdUnitId.AdUnitIdTriple(
        "ca-app-pub-0000000000000000/0000000006", "ca-app-pub-0000000000000000/0000000007",
        "ca-app-pub-0000000000000000/0000000008"
    )

    /**
     * ON_BOARDING_2 and ON_BOARDING_3 each pass the same id in both positions.
     */
    val ON_BOARDING_2 = AdUnitId.AdUnitIdDouble(
        "ca-app-pub-0000000000000000/0000000009", "ca-app-pub-0000000000000000/0000000009",
    )

    val ON_BOARDING_3 = AdUnitId.AdUnitIdDouble(
        "ca-app-pub-0000000000000000/0000000010", "ca-app-pub-0000000000000000/0000000010",
    )
    /**
     * Shared by both full-screen onboarding configs in AdConfigManager; its first and third ids
     * are also the ones FullScreenNativeAdManager builds its load strategies from.
     */
    val ON_BOARDING_FULL = AdUnitId.AdUnitIdTriple(
        "ca-app-pub-0000000000000000/0000000011",
        "ca-app-pub-0000000000000000/0000000012",
        "ca-app-pub-0000000000000000/0000000013"
    )

    val INTER_SPLASH_SS1 = AdUnitId.AdUnitIdDouble(
        "ca-app-pub-0000000000000000/0000000014", "ca-app-pub-0000000000000000/0000000015",
    )

    val INTER_SPLASH_SS2 = AdUnitId.AdUnitIdDouble(
        "ca-app-pub-0000000000000000/0000000016", "ca-app-pub-0000000000000000/0000000017",
    )

    val BANNER_SPLASH = AdUnitId.AdUnitIdDouble(
        "ca-app-pub-0000000000000000/0000000018",
        "ca-app-pub-0000000000000000/0000000018",
    )
}
