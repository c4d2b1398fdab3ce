package com.elrino.audio.ads.native_

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.ads.control.helper.adnative.NativeAdConfig
import com.ads.control.helper.adnative.NativeAdHelper
import com.ads.control.helper.adnative.highfloor.NativeAdHighFloorConfig

/**
 * Builds native ad configs and helpers; the high floor and standard paths read different ad unit
 * IDs.
 */
object NativeAdFactory {
    
    /**
     * Create native ad config
     * 
     * @param adUnitId Primary ad unit ID
     * @param adUnitIdHighFloor High floor ad unit ID (used only when isHighFloor = true)
     * @param adUnitIdAllPrice All prices ad unit ID (used only when isHighFloor = true)
     * @param isHighFloor Whether to create high floor config (returns NativeAdHighFloorConfig)
     * @param canShowAd Whether the ad can be shown
     * @param canReloadAd Whether the ad can be reloaded
     * @param layoutId Custom layout resource ID
     * @return NativeAdConfig or NativeAdHighFloorConfig based on isHighFloor parameter
     */
    @JvmStatic
    fun createNativeAdConfig(
        adUnitId: String,
        adUnitIdHighFloor: String = adUnitId,
        adUnitIdAllPrice: String = adUnitId,
        isHighFloor: Boolean = false,
        canShowAd: Boolean,
        canReloadAd: Boolean = true,
        layoutId: Int
    ): NativeAdConfig {
        // When isHighFloor is true, adUnitId is ignored. The high floor and all-price IDs default
        // to adUnitId, so passing only adUnitId loads both from the same unit.
        return if (isHighFloor) {
            createHighFloorConfig(
                adUnitIdHighFloor = adUnitIdHighFloor,
                adUnitIdAllPrice = adUnitIdAllPrice,
                canShowAd = canShowAd,
                canReloadAd = canReloadAd,
                layoutId = layoutId
            )
        } else {
            // The high floor and all-price IDs are ignored here.
            createStandardConfig(
                adUnitId = adUnitId,
                canShowAd = canShowAd,
                canReloadAd = canReloadAd,
                layoutId = layoutId
            )
        }
    }

    /**
     * Create high floor NativeAdHighFloorConfig
     */
    private fun createHighFloorConfig(
        adUnitIdHighFloor: String,
        adUnitIdAllPrice: String,
        canShowAd: Boolean,
        canReloadAd: Boolean,
        layoutId: Int
    ): NativeAdHighFloorConfig {
        // Arguments are positional, so their order must match the NativeAdHighFloorConfig
        // constructor: high floor ID, all-price ID, show flag, reload flag, layout.
        return NativeAdHighFloorConfig(
            adUnitIdHighFloor,
            adUnitIdAllPrice,
            canShowAd,
            canReloadAd,
            layoutId
        )
    }

    /**
     * Create standard NativeAdConfig
     */
    private fun createStandardConfig(
        adUnitId: String,
        canShowAd: Boolean,
        canReloadAd: Boolean,
        layoutId: Int
    ): NativeAdConfig {
        // Positional order: ad unit ID, show flag, reload flag, layout.
        return NativeAdConfig(
            adUnitId,
            canShowAd,
            canReloadAd,
            layoutId
        )
    }

    /**
     * Create NativeAdHelper
     * 
     * @param activity Activity instance
     * @param lifecycleOwner LifecycleOwner instance
     * @param nativeAdConfig Native ad configuration
     * @return NativeAdHelper instance
     */
    @JvmStatic
    fun createNativeAdHelper(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        nativeAdConfig: NativeAdConfig
    ): NativeAdHelper {
        return NativeAdHelper(
            activity,
            lifecycleOwner,
            nativeAdConfig
        )
    }
}
