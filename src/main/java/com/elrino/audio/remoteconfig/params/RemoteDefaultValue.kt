/*
 * Fallback values for remote parameters: a 5-second native full countdown, and INTER as the ad
 * type for both back and tool navigation.
 */
package com.elrino.audio.remoteconfig.params

internal object RemoteDefaultValue {
    // --- Numeric Defaults ---
    const val DEFAULT_NATIVE_FULL_COUNTDOWN_SECONDS = 5L

    // --- Enum Defaults ---
    val DEFAULT_BACK_NAVIGATION_AD_TYPE = RemoteValue.AdNavigateType.INTER
    val DEFAULT_TOOL_NAVIGATION_AD_TYPE = RemoteValue.AdNavigateType.INTER
}
