/*
 * Builds the native-ad configs for the LFO and onboarding screens. Each config pairs an ad unit
 * from AdUnitIdManager with two layout ids and a string key. The LFO and onboarding configs take
 * their layouts from remote UI values. A per-screen mode decides whether the two layout slots
 * differ or share the Meta-style or AdMob-style layout, and a medium flag picks a button layout
 * over a big one. The nested configs are Kotlin object declarations, so each is built on first
 * access and reads remote config only then; later remote changes do not alter a config that is
 * already built.
 */
package com.elrino.audio.ads

import com.elrino.audio.R
import com.elrino.audio.remoteconfig.extension.getRemoteUI
import com.elrino.audio.remoteconfig.params.RemoteValue
import com.elrino.firstopen.core.ads.config.NativeConfig

object AdConfigManager {
    /**
     * Picks the layout for one of the two LFO slots; callers pass false for the first slot and
     * true for the second. Under META_ONLY the slots differ (Meta-style for the second,
     * AdMob-style for the first). SAME_META and SAME_ADMOB give both slots the same layout, and
     * any other mode yields -1. Example: SAME_ADMOB with usingNativeLFOMedium true gives
     * layout_ad_native_dark_button for both slots.
     */
    private fun getLayoutIdOnLFO(isMeta: Boolean): Int = when (getRemoteUI().uiLFOResistMeta) {
        RemoteValue.UiResistMeta.META_ONLY -> {
            if (isMeta) getLFONativeLayoutMeta() else getLFONativeLayoutAdmob()
        }

        RemoteValue.UiResistMeta.SAME_META -> {
            getLFONativeLayoutMeta()
        }

        RemoteValue.UiResistMeta.SAME_ADMOB -> {
            getLFONativeLayoutAdmob()
        }
        else -> -1
    }

    /**
     * Same mapping as getLayoutIdOnLFO, driven by uiOBResistMeta and the onboarding layouts.
     */
    private fun getLayoutIdOnOb(isMeta: Boolean): Int = when (getRemoteUI().uiOBResistMeta) {
        RemoteValue.UiResistMeta.META_ONLY -> {
            if (isMeta) getObNativeLayoutMeta() else getObNativeLayoutAdmob()
        }

        RemoteValue.UiResistMeta.SAME_META -> {
            getObNativeLayoutMeta()
        }

        RemoteValue.UiResistMeta.SAME_ADMOB -> {
            getObNativeLayoutAdmob()
        }
        else -> -1
    }

    /**
     * The medium flag swaps the big layout for a button layout; the Meta and AdMob variants differ
     * as light versus dark button, and as big_meta versus big_other.
     */
    private fun getLFONativeLayoutMeta() =
        if (getRemoteUI().usingNativeLFOMedium) {
            R.layout.layout_ad_native_light_button
        } else {
            R.layout.layout_lfo_ad_native_big_meta
        }

    private fun getObNativeLayoutMeta() =
        if (getRemoteUI().usingNativeOBMedium) {
            R.layout.layout_ob_ad_native_light_button
        } else {
            R.layout.layout_ob_ad_native_big_meta
        }

    private fun getLFONativeLayoutAdmob() =
        if (getRemoteUI().usingNativeLFOMedium) {
            R.layout.layout_ad_native_dark_button
        } else {
            R.layout.layout_lfo_ad_native_big_other
        }

    private fun getObNativeLayoutAdmob() =
        if (getRemoteUI().usingNativeOBMedium) {
            R.layout.layout_ob_ad_native_dark_button
        } else {
            R.layout.layout_ob_ad_native_big_other
        }

    private const val LFO1_KEY = "LFO1"
    private const val LFO2_KEY = "LFO2"
    private const val ON_BOARDING_1_KEY = "ON_BOARDING_1"
    private const val ON_BOARDING_2_KEY = "ON_BOARDING_2"
    private const val ON_BOARDING_3_KEY = "ON_BOARDING_3"
    private const val ON_BOARDING_FULL_1_KEY = "ON_BOARDING_FULL_1"
    private const val ON_BOARDING_FULL_2_KEY = "ON_BOARDING_FULL_2"


    /**
     * The LFO and onboarding configs pass the layout for isMeta false before the one for isMeta
     * true, so the Meta-style layout under META_ONLY always lands in the second slot.
     */
    object LFO1 : NativeConfig(
        AdUnitIdManager.LFO1,
        getLayoutIdOnLFO(false),
        getLayoutIdOnLFO(true),
        LFO1_KEY
    )

    object LFO2 : NativeConfig(
        AdUnitIdManager.LFO2,
        getLayoutIdOnLFO(false),
        getLayoutIdOnLFO(true),
        LFO2_KEY
    )

    object Onboarding1 : NativeConfig(
        AdUnitIdManager.ON_BOARDING_1,
        getLayoutIdOnOb(false),
        getLayoutIdOnOb(true),
        ON_BOARDING_1_KEY
    )

    object Onboarding2 : NativeConfig(
        AdUnitIdManager.ON_BOARDING_2,
        getLayoutIdOnOb(false),
        getLayoutIdOnOb(true),
        ON_BOARDING_2_KEY
    )

    object Onboarding3 : NativeConfig(
        AdUnitIdManager.ON_BOARDING_3,
        getLayoutIdOnOb(false),
        getLayoutIdOnOb(true),
        ON_BOARDING_3_KEY
    )

    /**
     * Both full-screen configs share one ad unit and one layout, leave the second layout slot null
     * and differ only in their key.
     */
    object OnboardingFullScreen1 : NativeConfig(
        AdUnitIdManager.ON_BOARDING_FULL,
        R.layout.layout_onboarding_ad_full_screen,
        null,
        ON_BOARDING_FULL_1_KEY
    )

    object OnboardingFullScreen2 : NativeConfig(
        AdUnitIdManager.ON_BOARDING_FULL,
        R.layout.layout_onboarding_ad_full_screen,
        null,
        ON_BOARDING_FULL_2_KEY
    )
}
